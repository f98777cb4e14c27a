/*
 * Binds the news-detail layout, a LinearLayout root with three MyTextView children. Either inflate
 * overload inflates R.layout.fragment_news_in_detail and passes it to bind. bind builds the
 * binding only after finding all three views, so tvDate, tvDescription and tvName are never null.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public final class FragmentNewsInDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyTextView tvDate;

    @NonNull
    public final MyTextView tvDescription;

    @NonNull
    public final MyTextView tvName;

    /**
     * All three parameters share the MyTextView type, so a swap in bind's call would compile and
     * bind the wrong views.
     */
    private FragmentNewsInDetailBinding(@NonNull LinearLayout rootView,
            @NonNull MyTextView tvDate, @NonNull MyTextView tvDescription,
            @NonNull MyTextView tvName) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewsInDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsInDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the layout's own root as the return value, which bind then casts; the parent
        // is used only for layout params.
        View root = inflater.inflate(R.layout.fragment_news_in_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsInDetailBinding bind(@NonNull View rootView) {
        // Keeps the id of the view being looked up so a missing one can be reported by name.
        int id;
        // Lookups go tvDate, tvDescription, tvName. If tvDescription is missing, id stays
        // R.id.tvDescription, tvName is skipped, and the exception names tvDescription.
        missingId: {
            id = R.id.tvDate;
            MyTextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            MyTextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvName;
            MyTextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new FragmentNewsInDetailBinding((LinearLayout) rootView, tvDate, tvDescription,
                    tvName);
        }
        // Converts the failed id to its resource name, so the message shows a name rather than a
        // raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
