/*
 * Binds the deposit-info layout, whose RelativeLayout root holds one MyButton and twelve
 * MyTextView fields. Either inflate overload inflates R.layout.fragment_my_deposit_info and passes
 * the tree to bind. bind finds the thirteen children one by one and builds the object only if all
 * are present, so each public field is non-null once constructed. The lookups go through the
 * generic findViewById, so each local's declared type sets the cast. A view of another class under
 * one of these ids fails with ClassCastException rather than a missing-view error.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public final class FragmentMyDepositInfoBinding implements ViewBinding {
    /**
     * Narrowed to RelativeLayout by getRoot, so a caller can use it as one without a cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MyButton btnOperations;

    @NonNull
    public final MyTextView closedDateDChangedTXT;

    @NonNull
    public final MyTextView creatDateChangedTXT;

    @NonNull
    public final MyTextView currentAmountDChangedTXT;

    @NonNull
    public final MyTextView endDateDChangedTXT;

    @NonNull
    public final MyTextView mainAccountDChangedTXT;

    @NonNull
    public final MyTextView percentAccountDChangedTXT;

    @NonNull
    public final MyTextView percentAmountDChangedTXT;

    @NonNull
    public final MyTextView percentChangedTXT;

    @NonNull
    public final MyTextView startAmountChangedTXT;

    @NonNull
    public final MyTextView stateChangedTXT;

    @NonNull
    public final MyTextView tvName;

    @NonNull
    public final MyTextView untilDepClosed;

    /**
     * There are thirteen child parameters, twelve of them of type MyTextView, so the compiler
     * cannot catch two swapped arguments. Any reordering must be made both in this signature and
     * in the call in bind.
     */
    private FragmentMyDepositInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull MyButton btnOperations, @NonNull MyTextView closedDateDChangedTXT,
            @NonNull MyTextView creatDateChangedTXT, @NonNull MyTextView currentAmountDChangedTXT,
            @NonNull MyTextView endDateDChangedTXT, @NonNull MyTextView mainAccountDChangedTXT,
            @NonNull MyTextView percentAccountDChangedTXT,
            @NonNull MyTextView percentAmountDChangedTXT, @NonNull MyTextView percentChangedTXT,
            @NonNull MyTextView startAmountChangedTXT, @NonNull MyTextView stateChangedTXT,
            @NonNull MyTextView tvName, @NonNull MyTextView untilDepClosed) {
        this.rootView = rootView;
        this.btnOperations = btnOperations;
        this.closedDateDChangedTXT = closedDateDChangedTXT;
        this.creatDateChangedTXT = creatDateChangedTXT;
        this.currentAmountDChangedTXT = currentAmountDChangedTXT;
        this.endDateDChangedTXT = endDateDChangedTXT;
        this.mainAccountDChangedTXT = mainAccountDChangedTXT;
        this.percentAccountDChangedTXT = percentAccountDChangedTXT;
        this.percentAmountDChangedTXT = percentAmountDChangedTXT;
        this.percentChangedTXT = percentChangedTXT;
        this.startAmountChangedTXT = startAmountChangedTXT;
        this.stateChangedTXT = stateChangedTXT;
        this.tvName = tvName;
        this.untilDepClosed = untilDepClosed;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent, so the root gets no layout params from a
     * container until it is added to one.
     */
    @NonNull
    public static FragmentMyDepositInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyDepositInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed whatever attachToParent says, so the inflater returns the layout's own
        // root, which bind expects. With true it would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_my_deposit_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyDepositInfoBinding bind(@NonNull View rootView) {
        // Keeps the id of the view being looked up so a missing one can be reported by name.
        int id;
        // The thirteen lookups run in declaration order, and the first that returns null breaks
        // out with its id still in the variable. Example: a tree missing both tvName and
        // until_dep_closed reports only tvName, because the checks stop before the last one.
        missingId: {
            id = R.id.btnOperations;
            MyButton btnOperations = rootView.findViewById(id);
            if (btnOperations == null) {
                break missingId;
            }

            id = R.id.closedDateDChangedTXT;
            MyTextView closedDateDChangedTXT = rootView.findViewById(id);
            if (closedDateDChangedTXT == null) {
                break missingId;
            }

            id = R.id.creatDateChangedTXT;
            MyTextView creatDateChangedTXT = rootView.findViewById(id);
            if (creatDateChangedTXT == null) {
                break missingId;
            }

            id = R.id.currentAmountDChangedTXT;
            MyTextView currentAmountDChangedTXT = rootView.findViewById(id);
            if (currentAmountDChangedTXT == null) {
                break missingId;
            }

            id = R.id.endDateDChangedTXT;
            MyTextView endDateDChangedTXT = rootView.findViewById(id);
            if (endDateDChangedTXT == null) {
                break missingId;
            }

            id = R.id.mainAccountDChangedTXT;
            MyTextView mainAccountDChangedTXT = rootView.findViewById(id);
            if (mainAccountDChangedTXT == null) {
                break missingId;
            }

            id = R.id.percentAccountDChangedTXT;
            MyTextView percentAccountDChangedTXT = rootView.findViewById(id);
            if (percentAccountDChangedTXT == null) {
                break missingId;
            }

            id = R.id.percentAmountDChangedTXT;
            MyTextView percentAmountDChangedTXT = rootView.findViewById(id);
            if (percentAmountDChangedTXT == null) {
                break missingId;
            }

            id = R.id.percentChangedTXT;
            MyTextView percentChangedTXT = rootView.findViewById(id);
            if (percentChangedTXT == null) {
                break missingId;
            }

            id = R.id.startAmountChangedTXT;
            MyTextView startAmountChangedTXT = rootView.findViewById(id);
            if (startAmountChangedTXT == null) {
                break missingId;
            }

            id = R.id.stateChangedTXT;
            MyTextView stateChangedTXT = rootView.findViewById(id);
            if (stateChangedTXT == null) {
                break missingId;
            }

            id = R.id.tvName;
            MyTextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // This is the only id here written with underscores, so an error for this view names
            // until_dep_closed rather than the field untilDepClosed.
            id = R.id.until_dep_closed;
            MyTextView untilDepClosed = rootView.findViewById(id);
            if (untilDepClosed == null) {
                break missingId;
            }

            return new FragmentMyDepositInfoBinding((RelativeLayout) rootView, btnOperations,
                    closedDateDChangedTXT, creatDateChangedTXT, currentAmountDChangedTXT,
                    endDateDChangedTXT, mainAccountDChangedTXT, percentAccountDChangedTXT,
                    percentAmountDChangedTXT, percentChangedTXT, startAmountChangedTXT,
                    stateChangedTXT, tvName, untilDepClosed);
        }
        // getResourceName turns the numeric id back into its package:type/name form for the
        // message. The exception type is NullPointerException even though nothing was
        // dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
