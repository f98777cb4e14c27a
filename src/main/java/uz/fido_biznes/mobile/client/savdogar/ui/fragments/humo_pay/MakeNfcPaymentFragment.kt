/*
 * Runs a contactless card payment screen: once the view exists, it registers itself as the UI
 * receiver of payment callbacks, plays a looping animation and calls makePayment. makePayment
 * first checks that the app's HCE service is the default handler for the payment category. If it
 * is not, makePayment opens the system prompt to change it and runs again from onActivityResult
 * when the user accepts. When the service is the default, the card at the index passed in the
 * arguments goes to the shared HCE object with the PIN read from Paper storage. The three listener
 * callbacks turn the outcome into a success screen or an error dialog, and onDestroyView stops
 * emulation.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.humo_pay

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.cardemulation.CardEmulation
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.os.bundleOf

import com.d8corporation.hce.HCEService
import com.d8corporation.hce.dao.CompletedTransactionOutcome
import com.d8corporation.hce.dao.HCECard
import com.d8corporation.hce.dao.Transaction
import com.d8corporation.hce.dao.TransactionAbortReason

import io.paperdb.Paper

import java.math.BigDecimal

import uz.fido_biznes.mobile.client.savdogar.FidoApplication
import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse
import uz.fido_biznes.mobile.client.savdogar.R
import uz.fido_biznes.mobile.client.savdogar.base.BaseFragment
import uz.fido_biznes.mobile.client.savdogar.base.BaseInterface
import uz.fido_biznes.mobile.client.savdogar.databinding.FragmentMakeNfcPaymentBinding
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.SuccessPaymentFragment
import uz.fido_biznes.nfc.listeners.NFCPaymentListener

class MakeNfcPaymentFragment : BaseFragment(), BaseInterface, NFCPaymentListener {

    private lateinit var binding: FragmentMakeNfcPaymentBinding
    companion object {
        private const val ASK_DEFAULT_CODE = 111
        const val PARAM_AMOUNT = "amount"
        const val PARAM_CURRENCY = "currency"
    }

    /**
     * Index into FidoApplication.HCE.cards of the card to pay with. It is set from the arguments
     * in onViewCreated and read with !! in makePayment, so it must be set before that call.
     */
    private var cardPosition: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMakeNfcPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getInt returns 0 when the key is absent, so a missing argument selects the first card
        // rather than failing.
        cardPosition = requireArguments().getInt("card_position")
        binding.root.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressedFragment()
        }

        binding.lottieAnimation.setAnimation("nfc_payment.json");
        binding.lottieAnimation.playAnimation()
        binding.lottieAnimation.loop(true)
        // Registered before makePayment so that the outcome callbacks below have a receiver once
        // emulation starts.
        FidoApplication.transactionLnr.setListenerForUI(this)
        makePayment()
    }

    private fun makePayment() {
        val nfcAdapter = NfcAdapter.getDefaultAdapter(requireActivity().applicationContext)
        val ce = CardEmulation.getInstance(nfcAdapter)
        val myComponent = ComponentName(
            requireActivity().applicationContext,
            HCEService::class.java
        )
        // Android sends payment-category taps only to the default service. When another service
        // holds that role, the user is asked to switch it, and the payment waits for that result.
        if (!ce.isDefaultServiceForCategory(myComponent, "payment")) {
            val intent =
                Intent(CardEmulation.ACTION_CHANGE_DEFAULT)
            intent.putExtra(
                CardEmulation.EXTRA_SERVICE_COMPONENT,
                ComponentName(
                    requireActivity().applicationContext,
                    HCEService::class.java
                )
            )
            intent.putExtra(CardEmulation.EXTRA_CATEGORY, "payment")
            startActivityForResult(intent, ASK_DEFAULT_CODE)
        } else {
            /*
             * Start contactless payment with the selected card and the stored PIN
             * */
            FidoApplication.HCE.startContactlessPayment(
                FidoApplication.HCE.cards[cardPosition!!],
                Paper.book().read<String>("nfc_humo_pin")
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the emulation session whenever the view goes away, whether after an outcome or on
        // back navigation.
        FidoApplication.HCE.stopContactlessPayment()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as the user declining, leaves the screen waiting with no payment
        // started and no message shown.
        if (requestCode == ASK_DEFAULT_CODE && resultCode == Activity.RESULT_OK) {
            makePayment()
        }
    }

    override fun onBackPressedInterface() {
        onBackPressedFragment()
    }

    override fun contactlessPaymentCompleted(
        hceCard: HCECard?,
        completedTransactionOutcome: CompletedTransactionOutcome?,
        transaction: Transaction?
    ) {
        // A null outcome skips the when and shows the same generic error, with "null" in its text.
        if (completedTransactionOutcome != null) {
            when (completedTransactionOutcome) {
                // Only this outcome leads to the success screen. Every other value, including
                // offline authentication, ends in an error dialog.
                CompletedTransactionOutcome.AUTHORIZE_ONLINE -> {
                    val successPaymentFragment = SuccessPaymentFragment()
                    val response  = PipeLineResponse()
                    response.resultCode = "0"
                    // Divides the transaction amount by 100 for the success screen, so 12345
                    // becomes "123.45". transaction must be non-null here, or !! throws.
                    response.additionalData =
                        BigDecimal.valueOf(transaction!!.amount).divide(BigDecimal(100)).toDouble()
                            .toString()

                    successPaymentFragment.arguments =
                        bundleOf(
                            "response" to response,
                            "operation" to "payment",
                        )
                    switchFragmentAddToBackStack(successPaymentFragment)
                    Log.d("Logger==", "Transaction was successful")
                }
                CompletedTransactionOutcome.DECLINE_BY_CARD, CompletedTransactionOutcome.DECLINE_BY_TERMINAL, CompletedTransactionOutcome.AUTHENTICATE_OFFLINE -> {
                    // These three outcomes share one message naming the enum value, with this
                    // fragment passed as the dialog listener.
                    showMessageWithListener(getString(R.string.error_data), "Transaction outcome was $completedTransactionOutcome", this)
                }
                CompletedTransactionOutcome.WALLET_ACTION_REQUIRED -> {
                    showMessageWithListener(getString(R.string.error_data), "Wallet action is required", this)
                }
                else -> {
                    showMessageWithListener(getString(R.string.error_data), "Transaction outcome was $completedTransactionOutcome", this)
                }
            }
        } else {
            showMessageWithListener(getString(R.string.error_data), "Transaction outcome was $completedTransactionOutcome", this)
        }
    }

    override fun contactlessPaymentAborted(
        hceCard: HCECard?,
        transactionAbortReason: TransactionAbortReason?,
        e: Exception?
    ) {
        // Shows only the abort reason name and leaves e out of the text. A null reason prints
        // "null".
        showMessageWithListener(getString(R.string.error_data), "Exception ${transactionAbortReason?.name}", this)
    }

    override fun contactlessPaymentFailed(hceCard: HCECard?, e: Exception?) {
        // Uses the exception's localized message, which prints "null" when e or its message is
        // null.
        showMessageWithListener(getString(R.string.error_data), "Exception ${e?.localizedMessage}", this)
    }
}
