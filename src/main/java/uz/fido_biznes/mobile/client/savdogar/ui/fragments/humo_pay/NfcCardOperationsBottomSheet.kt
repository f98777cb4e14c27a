/*
 * Shows a bottom sheet of card actions and forwards the chosen one to the BaseInterface passed to
 * the constructor. The arguments decide which rows appear, and each row closes the sheet before
 * calling its matching callback.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.humo_pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.d8corporation.hce.dao.CardStatus
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import uz.fido_biznes.mobile.client.savdogar.base.BaseInterface
import uz.fido_biznes.mobile.client.savdogar.databinding.BottomSheetNfcCardOperBinding

class NfcCardOperationsBottomSheet(private val baseInterface: BaseInterface) : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetNfcCardOperBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetNfcCardOperBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe call compares a nullable Boolean with true, so when there are no arguments the
        // make-default row stays visible.
        if (arguments?.getBoolean("is_default") == true) binding.layoutMakeDefault.visibility = View.GONE
        // The pay row shows only for exactly CardStatus.ACTIVATED. A missing argument or any other
        // status hides it.
        if (arguments?.getSerializable("is_active") != CardStatus.ACTIVATED) binding.layoutPay.visibility = View.GONE

        binding.layoutPay.setOnClickListener {
            // Dismissing first closes the sheet before the callback starts the payment screen or
            // changes the card.
            dismiss()
            baseInterface.makeNfcPayment()
        }

        binding.layoutRemove.setOnClickListener {
            dismiss()
            baseInterface.removeCard()
        }

        binding.layoutMakeDefault.setOnClickListener {
            dismiss()
            baseInterface.makeNfcCardDefault()
        }
    }

}
