/*
 * Binds the fragment_rate_currency layout, exposing a FloatingActionButton and a RecyclerView
 * under a CoordinatorLayout root. The inflate overloads create the tree and pass it to bind, which
 * finds both children by id and throws a NullPointerException naming the first one it cannot find.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import uz.fido_biznes.mobile.client.savdogar.R;

public final class FragmentRateCurrencyBinding implements ViewBinding {
    /**
     * The root is a CoordinatorLayout here, unlike the RelativeLayout roots of nearby bindings,
     * and bind casts to this type.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentRateCurrencyBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FloatingActionButton fab, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.fab = fab;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRateCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRateCurrencyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept unattached at inflation so the returned view is this layout's root; the parent only
        // lends layout parameters.
        View root = inflater.inflate(R.layout.fragment_rate_currency, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRateCurrencyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // fab is looked up before recyclerView, so when both are missing the message names
            // fab.
            id = R.id.fab;
            FloatingActionButton fab = rootView.findViewById(id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // Throws a ClassCastException if the layout's top element is not a CoordinatorLayout.
            return new FragmentRateCurrencyBinding((CoordinatorLayout) rootView, fab, recyclerView);
        }
        // Turns the id of the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
