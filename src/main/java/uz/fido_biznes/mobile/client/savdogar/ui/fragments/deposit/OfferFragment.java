/*
 * Shows an offer page in a WebView and lets the user go on to open a new deposit. The deposit type
 * code and minimum sum arrive as string arguments. onCreateView picks the page address from the
 * deposit type and loads it with JavaScript enabled. The Next button forwards both arguments
 * unchanged to CreateNewDeposit.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.deposit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;

public class OfferFragment extends Fragment {

    @BindView(R.id.webView)
    WebView webView;

    /**
     * Both values are stored as strings under "deposit_type" and "min_sum", the keys read back in
     * onCreateView and onClick.
     */
    public static OfferFragment newInstance(String deposit_type, String min_sum) {
        Bundle args = new Bundle();
        args.putString("deposit_type", deposit_type);
        args.putString("min_sum", min_sum);
        OfferFragment fragment = new OfferFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offert, container, false);
        ButterKnife.bind(this, view);
        ((HomeActivity) getActivity()).setTitle(getString(R.string.offert), 0);

        // The address defaults to a string resource and is replaced only when the deposit type
        // equals one of three fixed codes; the codes are distinct, so at most one replacement
        // applies.
        String offerogly = getString(R.string.offert_text);
        // equals is called on the argument, so deposit_type must be present and non-null.
        if(getArguments().getString("deposit_type").equals("987"))
            offerogly = "https://m.bank.example/yz/oferta_baxor/" ;
        if(getArguments().getString("deposit_type").equals("988"))
            offerogly = "https://m.bank.example/yz/oferta_samara/" ;
        if(getArguments().getString("deposit_type").equals("1107"))
            offerogly = "https://m.bank.example/yz/oferta_yuksalish/" ;
        // Setting a plain WebViewClient makes links followed inside the page load in this WebView
        // instead of being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(offerogly);
        return view;
    }

    /**
     * Passes the deposit type and minimum sum on exactly as received, under the back stack tag
     * "offer_fragment".
     */
    @OnClick(R.id.btnNext)
    void onClick() {
        ((HomeActivity) getActivity()).switchFragmentAddToBackStack(
                CreateNewDeposit.newInstance(
                        getArguments().getString("deposit_type"),
                        getArguments().getString("min_sum")),
                "offer_fragment");
    }
}
