package uz.fido_biznes.mobile.client.savdogar.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import uz.fido_biznes.mobile.client.savdogar.databinding.FragmentDepositCalculationResultBinding;

/**
 * Shows the deposit calculator's result: the server's reply message, rendered in a WebView. The
 * message is HTML; a message without any tag is shown as plain text with its line breaks kept.
 */
public class DepositCalculationResultFragment extends Fragment {

    /**
     * The message travels in the arguments, so it survives re-creation of the fragment.
     */
    public static DepositCalculationResultFragment newInstance(String message) {
        Bundle args = new Bundle();
        args.putString("message", message);
        DepositCalculationResultFragment fragment = new DepositCalculationResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentDepositCalculationResultBinding binding = FragmentDepositCalculationResultBinding.inflate(inflater, container, false);

        String message = getArguments() != null ? getArguments().getString("message") : null;
        if (message == null) message = "";
        String html = message.contains("<")
                ? message
                : TextUtils.htmlEncode(message).replace("\n", "<br>");
        binding.depositWeb.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        return binding.getRoot();
    }
}
