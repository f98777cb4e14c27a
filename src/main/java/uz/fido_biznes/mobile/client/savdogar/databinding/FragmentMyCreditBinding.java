/*
 * Binds the my-credit layout, giving typed access to its ConstraintLayout root and ten children.
 * The children include several nested ConstraintLayouts, a LinearLayoutCompat, a TextView and a
 * RecyclerView. The inflate overloads build the tree from R.layout.fragment_my_credit and pass it
 * to bind. bind looks up all ten views by id and only then calls the private constructor, so no
 * field is ever null. Layout ids use underscores while the fields use camel case, so a
 * missing-view error names the id, not the field.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;

public final class FragmentMyCreditBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout appl;

    @NonNull
    public final ConstraintLayout application;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final LinearLayoutCompat icon;

    @NonNull
    public final ConstraintLayout offline;

    @NonNull
    public final ConstraintLayout offlineCredit;

    @NonNull
    public final ConstraintLayout online;

    @NonNull
    public final ConstraintLayout onlineCredit;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout topBar;

    /**
     * Takes the views in the order bind found them. Several parameters share the ConstraintLayout
     * type, so a swapped argument would still compile; the parameter order and the call in bind
     * must change together.
     */
    private FragmentMyCreditBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout appl, @NonNull ConstraintLayout application,
            @NonNull TextView emptyText, @NonNull LinearLayoutCompat icon,
            @NonNull ConstraintLayout offline, @NonNull ConstraintLayout offlineCredit,
            @NonNull ConstraintLayout online, @NonNull ConstraintLayout onlineCredit,
            @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout topBar) {
        this.rootView = rootView;
        this.appl = appl;
        this.application = application;
        this.emptyText = emptyText;
        this.icon = icon;
        this.offline = offline;
        this.offlineCredit = offlineCredit;
        this.online = online;
        this.onlineCredit = onlineCredit;
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyCreditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyCreditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater give the root the parent's layout params
        // without attaching it twice; the manual addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_my_credit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyCreditBinding bind(@NonNull View rootView) {
        // Keeps the id of the view being looked up so a missing one can be reported by name.
        int id;
        // Searches the root and its descendants for each id in turn and breaks out at the first
        // null. Example: if the tree has appl and application but no empty_text, id is left as
        // R.id.empty_text. The message then reads "Missing required view with ID:
        // …:id/empty_text", and icon and the later ids are never searched.
        missingId: {
            id = R.id.appl;
            ConstraintLayout appl = rootView.findViewById(id);
            if (appl == null) {
                break missingId;
            }

            id = R.id.application;
            ConstraintLayout application = rootView.findViewById(id);
            if (application == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = rootView.findViewById(id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.icon;
            LinearLayoutCompat icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.offline;
            ConstraintLayout offline = rootView.findViewById(id);
            if (offline == null) {
                break missingId;
            }

            id = R.id.offline_credit;
            ConstraintLayout offlineCredit = rootView.findViewById(id);
            if (offlineCredit == null) {
                break missingId;
            }

            id = R.id.online;
            ConstraintLayout online = rootView.findViewById(id);
            if (online == null) {
                break missingId;
            }

            id = R.id.online_credit;
            ConstraintLayout onlineCredit = rootView.findViewById(id);
            if (onlineCredit == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.top_bar;
            ConstraintLayout topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
            // ClassCastException instead of the missing-view error.
            return new FragmentMyCreditBinding((ConstraintLayout) rootView, appl, application,
                    emptyText, icon, offline, offlineCredit, online, onlineCredit, recyclerView,
                    topBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
