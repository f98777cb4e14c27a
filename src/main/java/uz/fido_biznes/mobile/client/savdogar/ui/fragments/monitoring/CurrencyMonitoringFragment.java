/*
 * Shows the "usd" page of the monitoring screen as a plain layout: it inflates a view, binds no
 * fields and loads no data.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.monitoring;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import uz.fido_biznes.mobile.client.savdogar.R;

public class CurrencyMonitoringFragment extends Fragment{

    /**
     * A public no-argument constructor lets the fragment manager recreate the fragment.
     */
    public CurrencyMonitoringFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_currency_monitoring, container, false);

        return view;
    }
    
}
