/*
 * Sets P2PFirstFragment's annotated fields from views in its layout. It sends clicks on the
 * get-info button, the sender field and the available-banks view to onClick, each through a
 * DebouncingOnClickListener. The three clicked views are kept so unbind can remove their listeners
 * after clearing the fields. unbind may run only once.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.p2p;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MaskEditText;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyEditText;

public class P2PFirstFragment_ViewBinding implements Unbinder {
  private P2PFirstFragment target;

  /**
   * Kept only so unbind can detach the click listeners. The banks view has no field on the
   * fragment.
   */
  private View p2pInfoButtonView;
  private View cardSenderView;
  private View availableBanksView;

  public P2PFirstFragment_ViewBinding(final P2PFirstFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The view is both a field and a click source, so it is found once, cast to MyButton, and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.btnP2PGetInfo, "field 'myButton' and method 'onClick'");
    target.myButton = Utils.castView(view, R.id.btnP2PGetInfo, "field 'myButton'", MyButton.class);
    p2pInfoButtonView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_card_number = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'et_card_number'", MaskEditText.class);
    target.text_input_card_number = Utils.findRequiredViewAsType(source, R.id.text_input_card_number, "field 'text_input_card_number'", TextInputLayout.class);
    target.text_input_card_sender = Utils.findRequiredViewAsType(source, R.id.text_input_card_sender, "field 'text_input_card_sender'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.et_card_sender, "field 'et_card_sender' and method 'onClick'");
    target.et_card_sender = Utils.castView(view, R.id.et_card_sender, "field 'et_card_sender'", MyEditText.class);
    cardSenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound only for its click, so nothing is stored on the fragment.
    view = Utils.findRequiredView(source, R.id.availablebanks, "method 'onClick'");
    availableBanksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    P2PFirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.myButton = null;
    target.et_card_number = null;
    target.text_input_card_number = null;
    target.text_input_card_sender = null;
    target.et_card_sender = null;

    // The listeners are removed here through the kept references, and only then are those
    // references dropped.
    p2pInfoButtonView.setOnClickListener(null);
    p2pInfoButtonView = null;
    cardSenderView.setOnClickListener(null);
    cardSenderView = null;
    availableBanksView.setOnClickListener(null);
    availableBanksView = null;
  }
}
