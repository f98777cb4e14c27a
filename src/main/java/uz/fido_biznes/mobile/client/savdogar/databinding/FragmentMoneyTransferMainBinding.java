/*
 * Ties the money-transfer main layout to typed references for its ConstraintLayout root and five
 * child views, so callers reach them without repeated lookups. Either inflate overload builds the
 * view tree and passes it to bind, which finds every child by id and then hands them to the
 * private constructor. bind can also be called on its own with a tree inflated elsewhere. Because
 * an instance is built only after all five lookups succeed, every public field is non-null for the
 * life of the object.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;

public final class FragmentMoneyTransferMainBinding implements ViewBinding {
    /**
     * Returned by getRoot, whose return type narrows ViewBinding's View to ConstraintLayout so
     * callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final LinearLayout linearLayoutGetMoneyTransfers;

    @NonNull
    public final LinearLayout linearLayoutList;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final View viewLine;

    /**
     * Private, so an instance exists only once bind has found every child view; the fields are
     * final and never reassigned.
     */
    private FragmentMoneyTransferMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView2, @NonNull LinearLayout linearLayoutGetMoneyTransfers,
            @NonNull LinearLayout linearLayoutList, @NonNull TextView textView2,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.imageView2 = imageView2;
        this.linearLayoutGetMoneyTransfers = linearLayoutGetMoneyTransfers;
        this.linearLayoutList = linearLayoutList;
        this.textView2 = textView2;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMoneyTransferMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMoneyTransferMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed as false here. The parent is supplied only so the
        // inflater can build layout params for the root, and attaching is done by hand below.
        // Asking to attach with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_money_transfer_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMoneyTransferMainBinding bind(@NonNull View rootView) {
        // Keeps the id of the view being looked up so a missing one can be reported by name.
        int id;
        // Each lookup stores its id before searching, so on a break the variable holds exactly the
        // id that failed. Lookups stop at the first missing view, in the order written, so only
        // that view is reported.
        missingId: {
            id = R.id.imageView2;
            ImageView imageView2 = rootView.findViewById(id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.linearLayoutGetMoneyTransfers;
            LinearLayout linearLayoutGetMoneyTransfers = rootView.findViewById(id);
            if (linearLayoutGetMoneyTransfers == null) {
                break missingId;
            }

            id = R.id.linearLayoutList;
            LinearLayout linearLayoutList = rootView.findViewById(id);
            if (linearLayoutList == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            return new FragmentMoneyTransferMainBinding((ConstraintLayout) rootView, imageView2,
                    linearLayoutGetMoneyTransfers, linearLayoutList, textView2, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
