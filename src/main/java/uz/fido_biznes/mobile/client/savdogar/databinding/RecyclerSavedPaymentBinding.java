/*
 * Wraps the recycler_saved_payment layout, a CardView holding an image and a MyTextView, in typed
 * fields so callers don't need findViewById. Both inflate overloads funnel into bind, which looks
 * up each child once and returns an immutable holder, or throws if a child is absent.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public final class RecyclerSavedPaymentBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MyTextView tvName;

    private RecyclerSavedPaymentBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
            @NonNull MyTextView tvName) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerSavedPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerSavedPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, even when the caller asked to attach, and
        // adds the view by hand below; the parent still supplies layout params during inflation.
        // Passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.recycler_saved_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerSavedPaymentBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so after a break the exception names the
        // first child that was not found.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.tvName;
            MyTextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The cast assumes the layout root is a CardView; any other root type throws
            // ClassCastException.
            return new RecyclerSavedPaymentBinding((CardView) rootView, imageView, tvName);
        }
        // getResourceName turns the int id into its "package:id/name" form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
