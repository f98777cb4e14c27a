/*
 * Hosts the QR payment flow. onCreate takes the "list" extra from the launching intent and places
 * a QrCodeFragment built by newInstance into paymentContainer. switchFragment later replaces
 * whatever occupies that container.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.qr;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.base.BaseActivity;

public class QrPaymentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_payment);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        // Needs the intent to carry extras; if getExtras() returns null, this line throws.
        ArrayList<QrCode> list = extras.getParcelableArrayList("list");
        getSupportFragmentManager().beginTransaction().replace(R.id.paymentContainer, QrCodeFragment.newInstance(list)).commit();
    }

    /**
     * Replaces the container's fragment without adding to the back stack, so Back does not return
     * to the replaced screen.
     */
    public void switchFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.paymentContainer, fragment).commit();
    }
}
