/*
 * Shows one branch's details in a right-sliding dialog and can start turn-by-turn navigation to
 * that branch. The constructor keeps the calling activity and the Filials record and binds the
 * views. onCreate runs when the dialog is first shown and fills the six text views from the
 * record. onClick either starts navigation to the record's coordinates or closes the dialog.
 */
package uz.fido_biznes.mobile.client.savdogar.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.beans.Filials;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public class BranchDetailInformationDialog extends Dialog {
    /**
     * Navigation is launched from this activity rather than from the dialog's own context.
     */
    private Activity activity;
    private Filials filials;

    @BindView(R.id.tvTitle)
    MyTextView tvTitle;
    @BindView(R.id.tvPhone)
    MyTextView tvPhone;
    @BindView(R.id.tvHelpline)
    MyTextView tvHelpline;
    @BindView(R.id.tvWorkingDays)
    MyTextView tvWorkingDays;
    @BindView(R.id.tvAddress)
    MyTextView tvAddress;
    @BindView(R.id.tvTransport)
    MyTextView tvTransport;

    public BranchDetailInformationDialog(Activity activity, Filials filials) {
        super(activity, R.style.DialogAnimationFromRight);
        this.activity = activity;
        this.filials = filials;
        View view = View.inflate(activity, R.layout.dialog_brach_details, null);
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvTitle.setText(filials.getName());
        tvPhone.setText(filials.getPhone());
        tvHelpline.setText(filials.getHelpline());
        // Days and hours share one line joined by a comma and a space. For example, "Mon-Sat" and
        // "9:00-18:00" give "Mon-Sat, 9:00-18:00". A null part shows as the text null.
        tvWorkingDays.setText(filials.getAdmission_days() + ", " + filials.getWorking_time());
        tvAddress.setText(filials.getAddress());
        tvTransport.setText(filials.getTransport());
    }

    @OnClick({R.id.fab, R.id.ivCancel})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab:
                // Start Google Maps navigation to the branch location
                Uri gmmTathIntentUri = Uri.parse("google.navigation:q=" + filials.getLatitude() + "," + filials.getLongitude());
                // With latitude 41.31 and longitude 69.28, the URI is
                // google.navigation:q=41.31,69.28, which asks for directions to that point.
                Intent mapTrahIntent = new Intent(Intent.ACTION_VIEW, gmmTathIntentUri);
                // Only the Maps app package may handle this intent; if no activity matches,
                // startActivity throws ActivityNotFoundException.
                mapTrahIntent.setPackage("com.google.android.apps.maps");
                activity.startActivity(mapTrahIntent);
                break;
            case R.id.ivCancel:
                dismiss();
                break;
        }
    }
}
