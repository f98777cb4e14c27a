/*
 * Binds the fragment_qr_scanner layout, whose only required child is a SurfaceView named
 * cameraView under a RelativeLayout root. The inflate overloads build the view tree and pass it to
 * bind, which throws if the camera surface is missing.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;

public final class FragmentQrScannerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SurfaceView cameraView;

    private FragmentQrScannerBinding(@NonNull RelativeLayout rootView,
            @NonNull SurfaceView cameraView) {
        this.rootView = rootView;
        this.cameraView = cameraView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQrScannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind gets this layout's own root; when attaching is
        // asked for, it is done below.
        View root = inflater.inflate(R.layout.fragment_qr_scanner, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQrScannerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // With only one required view, a break here always means cameraView was not found.
            id = R.id.cameraView;
            SurfaceView cameraView = rootView.findViewById(id);
            if (cameraView == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout and otherwise throws a
            // ClassCastException.
            return new FragmentQrScannerBinding((RelativeLayout) rootView, cameraView);
        }
        // Gives the readable resource name of the missing id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
