/*
 * Binds the limit-info layout, a LinearLayout root with five MyTextView children found by id. The
 * inflate overloads inflate R.layout.fragment_my_limit_info and defer to bind. bind builds the
 * object only if all five lookups succeed, and it also works on a tree inflated by other means.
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

public final class FragmentMyLimitInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyTextView tvAmount;

    @NonNull
    public final MyTextView tvCardNO;

    @NonNull
    public final MyTextView tvDate;

    @NonNull
    public final MyTextView tvMainCard;

    @NonNull
    public final MyTextView tvName;

    /**
     * All five children share one type, so matching the argument order in bind's call is the only
     * thing that keeps each field on the right view.
     */
    private FragmentMyLimitInfoBinding(@NonNull LinearLayout rootView,
            @NonNull MyTextView tvAmount, @NonNull MyTextView tvCardNO, @NonNull MyTextView tvDate,
            @NonNull MyTextView tvMainCard, @NonNull MyTextView tvName) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvCardNO = tvCardNO;
        this.tvDate = tvDate;
        this.tvMainCard = tvMainCard;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyLimitInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyLimitInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and then attached by hand. Asking to attach with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_my_limit_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyLimitInfoBinding bind(@NonNull View rootView) {
        // Keeps the id of the view being looked up so a missing one can be reported by name.
        int id;
        // Checks run in the order tvAmount, tvCardNO, tvDate, tvMainCard, tvName. Example: if
        // tvDate is absent, id ends as R.id.tvDate, the last two ids are not searched, and the
        // message names tvDate.
        missingId: {
            id = R.id.tvAmount;
            MyTextView tvAmount = rootView.findViewById(id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvCardNO;
            MyTextView tvCardNO = rootView.findViewById(id);
            if (tvCardNO == null) {
                break missingId;
            }

            id = R.id.tvDate;
            MyTextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvMainCard;
            MyTextView tvMainCard = rootView.findViewById(id);
            if (tvMainCard == null) {
                break missingId;
            }

            id = R.id.tvName;
            MyTextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout; otherwise ClassCastException is
            // thrown, even though every lookup has passed.
            return new FragmentMyLimitInfoBinding((LinearLayout) rootView, tvAmount, tvCardNO,
                    tvDate, tvMainCard, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
