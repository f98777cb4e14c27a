/*
 * Maps recycler_template_list, a swipeable row rooted in a SwipeLayout, to typed fields: edit,
 * trash and ivMore icons, a logo and a name label. inflate creates the view tree and passes it to
 * bind. bind resolves every child by id and either returns a filled holder or throws a
 * NullPointerException naming the first id it could not find. The swipe field and getRoot return
 * the same SwipeLayout object.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public final class RecyclerTemplateListBinding implements ViewBinding {
    @NonNull
    private final SwipeLayout rootView;

    @NonNull
    public final ImageView edit;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivMore;

    /**
     * Same instance as rootView, so listeners or swipe state set through either act on one view.
     */
    @NonNull
    public final SwipeLayout swipe;

    @NonNull
    public final ImageView trash;

    @NonNull
    public final MyTextView tvName;

    private RecyclerTemplateListBinding(@NonNull SwipeLayout rootView, @NonNull ImageView edit,
            @NonNull ImageView ivLogo, @NonNull ImageView ivMore, @NonNull SwipeLayout swipe,
            @NonNull ImageView trash, @NonNull MyTextView tvName) {
        this.rootView = rootView;
        this.edit = edit;
        this.ivLogo = ivLogo;
        this.ivMore = ivMore;
        this.swipe = swipe;
        this.trash = trash;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public SwipeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the row is added with
     * parent.addView after it is inflated unattached.
     */
    @NonNull
    public static RecyclerTemplateListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler_template_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerTemplateListBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is edit, ivLogo, ivMore, trash, tvName, and it decides which id a
        // failure reports: if both ivLogo and trash are missing, the message names ivLogo.
        missingId: {
            id = R.id.edit;
            ImageView edit = rootView.findViewById(id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ivMore;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            // The root needs no lookup and is cast directly, so a layout whose top element is not
            // a SwipeLayout throws ClassCastException here, not the missing-view exception.
            SwipeLayout swipe = (SwipeLayout) rootView;

            id = R.id.trash;
            ImageView trash = rootView.findViewById(id);
            if (trash == null) {
                break missingId;
            }

            id = R.id.tvName;
            MyTextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new RecyclerTemplateListBinding((SwipeLayout) rootView, edit, ivLogo, ivMore,
                    swipe, trash, tvName);
        }
        // Only reached through a break, so id still holds the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
