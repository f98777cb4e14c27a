/*
 * Binds the fragment_pin_lock layout: a main container, a RecyclerView and two text views, one for
 * a title and one for PIN text, under a RelativeLayout root. The inflate methods produce the view
 * tree and pass it to bind, which finds each child by id and throws a NullPointerException naming
 * the first one it cannot find. A successful bind yields fixed references that stay valid for as
 * long as the caller keeps the view tree.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public final class FragmentPinLockBinding implements ViewBinding {
    /**
     * Private and read through getRoot; its type must match the layout's top element because bind
     * casts to it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MyTextView tvPinText;

    @NonNull
    public final MyTextView tvTitle;

    private FragmentPinLockBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout mainLayout, @NonNull RecyclerView recyclerView,
            @NonNull MyTextView tvPinText, @NonNull MyTextView tvTitle) {
        this.rootView = rootView;
        this.mainLayout = mainLayout;
        this.recyclerView = recyclerView;
        this.tvPinText = tvPinText;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPinLockBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the root is returned free-standing for the caller
        // to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPinLockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching is requested, so the returned view
        // is the layout's root and bind searches the right tree.
        View root = inflater.inflate(R.layout.fragment_pin_lock, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPinLockBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Lookups run in this order and reassign id each time, so a failure reports the
            // earliest missing view: without mainLayout and tv_title, only mainLayout is named.
            id = R.id.mainLayout;
            LinearLayout mainLayout = rootView.findViewById(id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_pin_text;
            MyTextView tvPinText = rootView.findViewById(id);
            if (tvPinText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MyTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout makes this cast throw a ClassCastException.
            return new FragmentPinLockBinding((RelativeLayout) rootView, mainLayout, recyclerView,
                    tvPinText, tvTitle);
        }
        // The id left from the failed lookup is turned into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
