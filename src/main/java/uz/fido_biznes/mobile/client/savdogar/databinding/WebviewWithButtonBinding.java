/*
 * Holds typed references into webview_with_button: a WebView with a loading progress bar, an app
 * bar bound as a nested AppBarBinding, and an acceptance area with a check box and continue
 * button. inflate builds the tree and passes it to bind. bind resolves the ids in a fixed order
 * and throws a NullPointerException naming the first one that is absent. The father field and
 * getRoot return the same ConstraintLayout, so the root is reachable under either name.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;

public final class WebviewWithButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding, not a raw view: the app bar's own children are reached through this
     * object's fields.
     */
    @NonNull
    public final AppBarBinding appBar;

    @NonNull
    public final ImageView btnContinue;

    @NonNull
    public final CheckBox checkBox;

    /**
     * Same object as rootView; bind gets it by casting the root, not through a lookup.
     */
    @NonNull
    public final ConstraintLayout father;

    @NonNull
    public final ConstraintLayout layoutAccept;

    @NonNull
    public final ContentLoadingProgressBar progress;

    @NonNull
    public final WebView webView;

    private WebviewWithButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarBinding appBar, @NonNull ImageView btnContinue,
            @NonNull CheckBox checkBox, @NonNull ConstraintLayout father,
            @NonNull ConstraintLayout layoutAccept, @NonNull ContentLoadingProgressBar progress,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnContinue = btnContinue;
        this.checkBox = checkBox;
        this.father = father;
        this.layoutAccept = layoutAccept;
        this.progress = progress;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebviewWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebviewWithButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added by hand when attachToParent is true, so a
        // null parent with that flag fails at addView.
        View root = inflater.inflate(R.layout.webview_with_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebviewWithButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Found as a plain View and handed to AppBarBinding.bind, so the app bar binding is
            // built before btn_continue is looked up; anything AppBarBinding.bind throws leaves
            // this method unchanged.
            id = R.id.appBar;
            View appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }
            AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

            // The resource ids use underscores (btn_continue, check_box, layout_accept, web_view)
            // while the fields are camelCase, so an error message shows the underscore form.
            id = R.id.btn_continue;
            ImageView btnContinue = rootView.findViewById(id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.check_box;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            // A direct cast: if the layout's top element is not a ConstraintLayout, this throws
            // ClassCastException before the remaining children are checked.
            ConstraintLayout father = (ConstraintLayout) rootView;

            id = R.id.layout_accept;
            ConstraintLayout layoutAccept = rootView.findViewById(id);
            if (layoutAccept == null) {
                break missingId;
            }

            id = R.id.progress;
            ContentLoadingProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            return new WebviewWithButtonBinding((ConstraintLayout) rootView, binding_appBar,
                    btnContinue, checkBox, father, layoutAccept, progress, webView);
        }
        // Only reached through a break; id holds the last lookup, which is the one that came back
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
