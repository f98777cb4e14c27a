package uz.fido_biznes.mobile.client.savdogar.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.adapters.DepositOperationsHistoryAdapter;
import uz.fido_biznes.mobile.client.savdogar.beans.DepOperHis;
import uz.fido_biznes.mobile.client.savdogar.databinding.DialogDepositsHistoryBinding;

/**
 * Slide-in list of a deposit account's operations (main or percent account), each shown with the
 * deposit's currency name. ivCancel closes it.
 */
public class DepositOperationsHistoryDialog extends Dialog {

    /**
     * list holds the DepOperHis entries of the history reply; null shows an empty list.
     */
    public DepositOperationsHistoryDialog(Context context, ArrayList<DepOperHis> list, String currencyName) {
        super(context, R.style.DialogAnimationFromRight);
        DialogDepositsHistoryBinding binding = DialogDepositsHistoryBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(new DepositOperationsHistoryAdapter(
                list != null ? list : new ArrayList<DepOperHis>(), currencyName));

        binding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
