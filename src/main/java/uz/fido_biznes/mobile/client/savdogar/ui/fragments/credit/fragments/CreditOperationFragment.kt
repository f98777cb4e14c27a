/*
 * Screen for one credit action: repaying a loan when type is "pogash", or otherwise taking funds
 * for a credit chosen from a list. It reads the limits and operation id from the activity-scoped
 * CreditViewModel and checks the typed amount against the limit on every edit. It also requires a
 * source card, returned through chosenCard, unless the credit has a purpose. When the pay button
 * is enabled and tapped, it sends loan_id, oper_id, amount and card number through HomeActivity.
 * The reply arrives in response, which opens the success screen.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import java.math.BigDecimal
import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse
import uz.fido_biznes.mobile.client.savdogar.R
import uz.fido_biznes.mobile.client.savdogar.base.BaseFragment
import uz.fido_biznes.mobile.client.savdogar.base.Format
import uz.fido_biznes.mobile.client.savdogar.controls.MyEditText
import uz.fido_biznes.mobile.client.savdogar.databinding.FragmentCreditOperationBinding
import uz.fido_biznes.mobile.client.savdogar.interfaces.ChooseCardInterface
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.ChooseCardFragment
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.SuccessPaymentFragment
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.CreditViewModel
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.CreditData

class CreditOperationFragment : BaseFragment(), View.OnClickListener, ChooseCardInterface,
    ResponseMessage {

    /**
     * "pogash" selects operation entry 0; any other value selects entry 1 and a credit from
     * credit_list.
     */
    private var type: String = ""
    private var loan_id: String = ""
    private var oper_id: String = ""
    /**
     * Stays null until a card is chosen, which keeps the pay button disabled while the card field
     * is shown.
     */
    private var cardNumber: String? = null
    private var cardBalance: String? = null
    /**
     * Index into mobileCreditResponse.credit_list, used only outside the "pogash" branch.
     */
    private var position: Int = 0
    private lateinit var binding: FragmentCreditOperationBinding
    private lateinit var viewModel: CreditViewModel
    /**
     * Parsed amount with spaces stripped, for example "1 500" becomes 1500; it is null whenever
     * the field is empty or starts with "0".
     */
    private var amount: BigDecimal? = null
    /**
     * Limit in major units with scale 2. For example, a max_amount of "150000" becomes 1500.00.
     */
    private var maxAmount: BigDecimal? = null
    private lateinit var online_credit: CreditData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getString("type", "")
            loan_id = it.getString("loan_id", "")
            position = it.getInt("position")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentCreditOperationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the operation and credit lists must already be loaded by an
        // earlier screen; the code reads them with !!.
        viewModel = ViewModelProvider(requireActivity()).get(CreditViewModel::class.java)
        binding.appBar.ivBack.setOnClickListener {
            onBackPressedFragment()
        }
        init()
    }

    // max_amount comes in minor units, so it is divided by 100 for display and validation
    private fun init() {
        binding.payButton.isEnabled = false
        // The repay branch assumes at least one operation entry, while the other branch reads
        // index 1 and so needs at least two.
        if (type == "pogash") {
            binding.maxAmount.text = "${Format.formatAmount("${
                BigDecimal(viewModel.mobileCreditOperations.value!![0].max_amount).divide(
                    BigDecimal(100),
                    2,
                    BigDecimal.ROUND_CEILING
                )
            }")} ${getString(R.string.som)}"
            maxAmount =
                BigDecimal(viewModel.mobileCreditOperations.value!![0].max_amount).divide(
                    BigDecimal(100),
                    2,
                    BigDecimal.ROUND_CEILING
                )

            oper_id = viewModel.mobileCreditOperations.value!![0].oper_id
            binding.payButton.text = getString(R.string.make_title)
        } else {
            binding.payButton.text = getString(R.string.issue_title)
            online_credit = viewModel.mobileCreditResponse.value!!.credit_list[position]

            // A credit with a purpose hides the sender-card field and shows its provider instead,
            // so checkForErrorInputs then skips the card requirement.
            if (online_credit.purpose_id.isNotEmpty()) {
                (binding.root.findViewById(R.id.text_input_card_sender) as TextInputLayout).visibility =
                    View.GONE
                binding.textInputProvider.visibility = View.VISIBLE
                binding.editTextProvider.setText(online_credit.provider_id)
            }

            binding.maxAmount.text = "${Format.formatAmount("${
                BigDecimal(viewModel.mobileCreditOperations.value!![1].max_amount).divide(
                    BigDecimal(100),
                    2,
                    BigDecimal.ROUND_CEILING
                )
            }")} ${getString(R.string.som)}"

            maxAmount =
                BigDecimal(viewModel.mobileCreditOperations.value!![1].max_amount).divide(
                    BigDecimal(100),
                    2,
                    BigDecimal.ROUND_CEILING
                )
            oper_id = viewModel.mobileCreditOperations.value!![1].oper_id
        }
        // The watcher is attached only after maxAmount is set, because afterTextChanged
        // dereferences it with !!.
        textWatcher()
        binding.root.findViewById<MyEditText>(R.id.et_card_sender).setOnClickListener(this)
        binding.payButton.setOnClickListener(this)
    }

    private fun textWatcher() {
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, cnt: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, cnt: Int) {}

            override fun afterTextChanged(e: Editable) {
                // Input starting with "0" is rejected, so "05" and "0.5" both show the amount
                // error, just like empty input.
                if (e.isNotEmpty() && !e.toString().startsWith("0")) {
                    binding.textInputAmount.error = null
                    binding.textInputAmount.isErrorEnabled = false
                    amount = BigDecimal(e.toString().replace(" ", ""))

                    // The comparison is below zero when the typed amount exceeds the limit. For
                    // example, with a limit of 1500.00, "1 600" is rejected.
                    if (
                        maxAmount!!.compareTo(
                            BigDecimal(
                                binding.etAmount.text.toString().replace(" ", "")
                            )
                        ) < 0
                    ) {
                        binding.payButton.isEnabled = false
                        binding.textInputAmount.isErrorEnabled = true
                        binding.textInputAmount.error =
                            getString(
                                R.string.max_amount_error,
                                Format.formatAmount(
                                    "$maxAmount"
                                )
                            )
                    } else {
                        // The limit check passed, so the button state now depends on the card and
                        // balance rules as well.
                        binding.payButton.isEnabled = checkForErrorInputs()
                        binding.textInputAmount.error = null
                        binding.textInputAmount.isErrorEnabled = false
                    }

                } else {
                    binding.payButton.isEnabled = false
                    binding.textInputAmount.isErrorEnabled = true
                    binding.textInputAmount.error = getString(R.string.error_amount)
                    amount = null
                }
            }
        })
    }

    /**
     * Checks run in order: non-blank text, not above the limit, a card when the card field is
     * visible, a parsed amount, and for repayment a sufficient card balance. The first failure
     * returns false.
     */
    private fun checkForErrorInputs(): Boolean =
        if (binding.etAmount.text.isNullOrBlank())
            false
        else {
            if (maxAmount!!.compareTo(
                    BigDecimal(
                        binding.etAmount.text.toString().replace(" ", "")
                    )
                ) < 0
            ) {
                false
            } else {
                if ((binding.root.findViewById(R.id.text_input_card_sender) as TextInputLayout).visibility == View.VISIBLE && cardNumber == null) {
                    false
                } else {
                    if (amount == null)
                        false
                    else {
                        if (type == "pogash") {
                            // The card balance string is normalized before parsing; "1 234,56"
                            // becomes 1234.56. This assumes a card with a balance was already
                            // chosen.
                            if (!Format.checkForBalance(
                                    BigDecimal(cardBalance!!.replace(" ", "").replace(",", ".")),
                                    amount!!
                                )
                            ) {
                                // Only this failure sets an error message on the field; the other
                                // failures just return false.
                                binding.textInputAmount.isErrorEnabled = true
                                binding.textInputAmount.error = getString(R.string.not_enough_money)
                                false
                            } else
                                true
                        } else
                            true
                    }
                }
            }
        }

    /**
     * Tapping the card field opens card selection for UZS cards. Tapping pay submits the
     * operation.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.et_card_sender -> {
                (activity as HomeActivity).apply {
                    switchFragmentAddToBackStack(
                        ChooseCardFragment.newInstance("UZS"),
                        ""
                    )
                }
            }
            R.id.pay_button -> {
                executeMobileCreditOperations()
            }
        }
    }

    /**
     * Stores the selected card and its balance, shows the formatted number, and re-runs the
     * validation, because choosing a card can unlock the button.
     */
    override fun chosenCard(card_number: String?, balance: String?) {
        (activity as HomeActivity).bothToolbarVisibility(View.GONE)
        cardNumber = card_number
        cardBalance = balance
        binding.root.findViewById<MyEditText>(R.id.et_card_sender)
            .setText(Format.formatCardNumber(cardNumber!!))
        binding.payButton.isEnabled = checkForErrorInputs()
    }

    /**
     * The amount is sent as the field's raw text with spaces removed, not as the parsed
     * BigDecimal.
     */
    private fun executeMobileCreditOperations() {
        val postData = JsonObject()
        postData.addProperty("loan_id", loan_id)
        postData.addProperty("oper_id", oper_id)
        postData.addProperty("amount", binding.etAmount.text.toString().replace(" ", ""))
        // When the card field is hidden for a purpose credit, cardNumber can still be null here.
        postData.addProperty("card_number", cardNumber)
        (activity as HomeActivity).sendRequest(postData, DB_TYPES.EXECUTE_MOBILE_CREDIT_OPERATION, true)
    }

    /**
     * Every reply delivered here opens the success screen, passing the response and the
     * "credit_operation" tag.
     */
    override fun response(response: PipeLineResponse) {
        switchFragmentAddToBackStack(
            fragment = SuccessPaymentFragment.newInstance(response, "credit_operation")
        )
    }

}
