/*
 * Binds the new-deposit-info layout, a RelativeLayout root holding two MyButton fields, a
 * LinearLayout and two MyTextView fields. Either inflate overload hands the tree to bind, which
 * looks up the five children by id. The binding is built only when all five exist, so callers can
 * use each field without null checks.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public final class FragmentNewDepositInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MyButton btnCalculate;

    @NonNull
    public final MyButton btnNext;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final MyTextView tvInfo;

    @NonNull
    public final MyTextView tvName;

    /**
     * Private; bind is its only caller and passes the views in the same order it looks them up.
     */
    private FragmentNewDepositInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull MyButton btnCalculate, @NonNull MyButton btnNext,
            @NonNull LinearLayout linearLayout, @NonNull MyTextView tvInfo,
            @NonNull MyTextView tvName) {
        this.rootView = rootView;
        this.btnCalculate = btnCalculate;
        this.btnNext = btnNext;
        this.linearLayout = linearLayout;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewDepositInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent, so the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewDepositInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the returned view as the layout's own root, which bind casts
        // to RelativeLayout. Attaching happens afterwards through addView and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_new_deposit_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewDepositInfoBinding bind(@NonNull View rootView) {
        // Keeps the id of the view being looked up so a missing one can be reported by name.
        int id;
        // The first miss wins. With btnNext absent, id is R.id.btnNext when the block exits,
        // linearLayout, tvInfo and tvName are never searched, and the message ends in
        // ":id/btnNext".
        missingId: {
            id = R.id.btnCalculate;
            MyButton btnCalculate = rootView.findViewById(id);
            if (btnCalculate == null) {
                break missingId;
            }

            id = R.id.btnNext;
            MyButton btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            MyTextView tvInfo = rootView.findViewById(id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tvName;
            MyTextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new FragmentNewDepositInfoBinding((RelativeLayout) rootView, btnCalculate,
                    btnNext, linearLayout, tvInfo, tvName);
        }
        // Reached only through a break, so id always holds a resource id that was looked up and
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
