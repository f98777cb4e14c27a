/*
 * Binds cameraView from the inflated layout, failing if the view is missing or is not a
 * SurfaceView, and clears it again on unbind.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.qr;

import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.fido_biznes.mobile.client.savdogar.R;

public class QRscannerFragment_ViewBinding implements Unbinder {
  private QRscannerFragment target;

  public QRscannerFragment_ViewBinding(QRscannerFragment target, View source) {
    this.target = target;

    target.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraView'", SurfaceView.class);
  }

  @Override
  public void unbind() {
    QRscannerFragment target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraView = null;
  }
}
