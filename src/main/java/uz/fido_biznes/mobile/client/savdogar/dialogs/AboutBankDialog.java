/*
 * Shows a static about-bank screen in a dialog that slides in from the right. A back icon closes
 * the dialog, and a share icon hands a store-listing link to other apps as plain text.
 */
package uz.fido_biznes.mobile.client.savdogar.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import uz.fido_biznes.mobile.client.savdogar.R;

public class AboutBankDialog extends Dialog {

    @BindView(R.id.ivBack)
    ImageView ivBack;

    public AboutBankDialog(Context context) {
        super(context, R.style.DialogAnimationFromRight);
        View view = View.inflate(context, R.layout.dialog_about_bank, null);
        // Binding happens before setContentView. The back icon and both click handlers therefore
        // work as soon as the constructor returns.
        ButterKnife.bind(this, view);
        setContentView(view);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @OnClick({R.id.ivBack,R.id.ivShare})
    void onClick(View v){
        switch (v.getId()){
            case R.id.ivBack:
                dismiss();
                break;
            case R.id.ivShare:
                // ACTION_SEND with type text/plain lets the system offer every app that accepts
                // shared text; the dialog stays open behind the share.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=uz.fido_biznes.mobile.client.savdogar");
                sendIntent.setType("text/plain");
                getContext().startActivity(sendIntent);
                break;
        }
    }
}
