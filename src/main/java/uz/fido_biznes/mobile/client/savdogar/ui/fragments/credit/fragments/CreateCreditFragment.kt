/*
 * Runs the screen for either calculating or applying for one mobile credit product, picked from a
 * group list held in an activity-scoped CreditViewModel. The arguments choose the mode and the
 * indexes of the group and product. A watcher on the amount field checks each entry against a
 * ceiling. In create mode, that ceiling is replaced by the server's available amount once a card
 * is chosen. Bottom-sheet lists fill the purpose, provider and insurance ids, and the button sends
 * either a calculation or, after consent in a web view dialog, an application. Requests go out
 * through HomeActivity.sendRequest and replies return to response(), which chains application,
 * take credit and success screen.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse
import uz.fido_biznes.mobile.client.savdogar.R
import uz.fido_biznes.mobile.client.savdogar.base.AllServiceLists
import uz.fido_biznes.mobile.client.savdogar.base.BaseFragment
import uz.fido_biznes.mobile.client.savdogar.base.BaseInterface
import uz.fido_biznes.mobile.client.savdogar.base.dialogs.BottomSheetListDialog
import uz.fido_biznes.mobile.client.savdogar.base.Format
import uz.fido_biznes.mobile.client.savdogar.controls.MyEditText
import uz.fido_biznes.mobile.client.savdogar.databinding.FragmentCreateCreditBinding
import uz.fido_biznes.mobile.client.savdogar.interfaces.ChooseCardInterface
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity
import uz.fido_biznes.mobile.client.savdogar.ui.dialogs.WebViewDialog
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.ChooseCardFragment
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.SuccessPaymentFragment
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.CreditViewModel
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.CalculateCreditResponse
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.CreateMobileCreditResponse
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.CreditGroupType
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.CreditProducts
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.MobileCreditAvailableAmountResponse

/**
 * Implements ChooseCardInterface to receive the picked card, OnClickListener for the card field,
 * list fields and button, and ResponseMessage so replies to requests sent through HomeActivity
 * reach response().
 */
class CreateCreditFragment : BaseFragment(), ChooseCardInterface, View.OnClickListener, ResponseMessage {
    /**
     * Mode read from the arguments; only "calculator" and "create" give the button an action, and
     * any other value makes a tap do nothing.
     */
    private var type: String = ""
    /**
     * position picks the product inside the group that parent_position picks; both index the view
     * model list in onViewCreated, so both must be in range there.
     */
    private var position: Int = 0
    private var parent_position: Int = 0
    private var cardNumber: String? = null
    private var cardBalance: String? = null
    private var isSms: Boolean = false
    /**
     * Amount parsed by the watcher with spaces removed; it only changes when the text is non-empty
     * and has no leading zero, and both request bodies read it.
     */
    private var amount: BigDecimal? = null
    /**
     * Upper bound for the typed amount; once a card is chosen, the server's available amount
     * replaces it in response(), so until then only this fixed ceiling applies.
     */
    private var maxAmount = BigDecimal(999999999)
    private lateinit var binding: FragmentCreateCreditBinding
    private lateinit var viewModel: CreditViewModel
    private lateinit var creditGroup: CreditGroupType
    private lateinit var creditProducts: CreditProducts
    /**
     * purpose_temp, insurance_temp and provider_id take the ids chosen through chooseFrom and are
     * sent as purpose_id, insurance_id and provider_id in the application body.
     */
    private var purpose_temp: String = ""
    private var insurance_temp: String = ""
    private var provider_id: String = ""
    private var phone_number: String = ""
    private var product_id: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getString("type", "")
            position = it.getInt("position", 0)
            parent_position = it.getInt("parent_position", 0)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateCreditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity scope shares the view model with the screens that filled creditGroupTypes;
        // the list must already hold a value here, or the non-null assertion throws.
        viewModel = ViewModelProvider(requireActivity())[CreditViewModel::class.java]
        creditGroup = viewModel.creditGroupTypes.value!![parent_position]
        creditProducts = creditGroup.credit_products[position]
        init()
        textWatcher()
    }

    /**
     * Hides the activity toolbars and wires the back arrow and every click target; in calculator
     * mode it also hides the card field and relabels the button.
     */
    private fun init() {
        (activity as HomeActivity).bothToolbarVisibility(View.GONE)
        binding.appBar.ivBack.setOnClickListener { this.onBackPressedFragment() }
        binding.appBar.tvTitle.text = getString(R.string.credits)

        binding.root.findViewById<MyEditText>(R.id.et_card_sender).setOnClickListener(this)
        binding.createButton.setOnClickListener(this)
        binding.editTextPurpose.setOnClickListener(this)
        binding.editTextProvider.setOnClickListener(this)
        binding.editTextInsurance.setOnClickListener(this)

        // The button stays off until the amount watcher or a list pick finds every required input
        // present.
        binding.createButton.isEnabled = false
        product_id = creditProducts.product_id
        if (type == "calculator") {
            binding.createButton.text = getString(R.string.calculate_title)
            binding.root.findViewById<TextInputLayout>(R.id.text_input_card_sender).visibility =
                View.GONE
            maxAmount = BigDecimal(999999999)
        }
    }

    private fun textWatcher() {
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // An empty field or one starting with "0" is rejected outright, so values such as
                // 0 or 05 never reach parsing.
                if (p0!!.isNotEmpty() && !p0.toString().startsWith("0")) {
                    binding.textInputAmount.error = null
                    binding.textInputAmount.isErrorEnabled = false
                    // Spaces are stripped because the field may show grouped digits, so "1 500
                    // 000" parses to 1500000.
                    amount = BigDecimal(p0.toString().replace(" ", ""))
                    // Example: with maxAmount at 2000000.00, typing 2500000 shows the max amount
                    // error with the formatted limit and disables the button, while 1500000 passes
                    // on to checkForErrorInputs.
                    if (maxAmount < BigDecimal(
                            binding.etAmount.text.toString().replace(
                                " ", ""
                            )
                        )
                    ) {
                        binding.createButton.isEnabled = false
                        binding.textInputAmount.isErrorEnabled = true
                        binding.textInputAmount.error =
                            getString(R.string.max_amount_credit, Format.formatAmount(maxAmount.toString()))
                    } else {
                        binding.createButton.isEnabled = checkForErrorInputs()
                        binding.textInputAmount.error = null
                        binding.textInputAmount.isErrorEnabled = false
                    }
                } else {
                    binding.createButton.isEnabled = false
                    binding.textInputAmount.isErrorEnabled = true
                    binding.textInputAmount.error = getString(R.string.error_amount)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })
    }

    /**
     * Receives the picked card, hides the toolbars again, stores the number and balance, and shows
     * the number formatted in the card field.
     */
    override fun chosenCard(card_number: String?, balance: String?) {
        (activity as HomeActivity).bothToolbarVisibility(View.GONE)
        cardNumber = card_number
        cardBalance = balance
        (binding.root.findViewById<MyEditText>(R.id.et_card_sender)).setText(Format.formatCardNumber(cardNumber!!))
        // Each chosen card fetches its own available amount, which replaces maxAmount in the else
        // branch of response. The typed amount is checked again once the new limit arrives.
        getMobileCreditAmount()
    }


    /**
     * Asks for this product's limit on the stored card; cardNumber must be set first, which
     * chosenCard does just before calling this. The reply lands in the else branch of response().
     */
    private fun getMobileCreditAmount() {
        val data = HashMap<String, String>()
        data["product_id"] = creditProducts.product_id
        data["card_number"] = cardNumber!!
        (activity as HomeActivity).sendRequest(data, DB_TYPES.GET_MOBILE_CREDIT_AVAILABLE_AMOUNT, true)
    }

    /**
     * Returns true when the inputs the current mode needs are present. Calculator mode needs only
     * an amount. Create mode also needs a card while the card field shows and, while the purpose
     * layout shows, a purpose, an insurance and a provider. It does not compare the amount with
     * maxAmount; the watcher and the error text cover that.
     */
    private fun checkForErrorInputs(): Boolean {
        if (type == "calculator") {
            if (binding.etAmount.text.toString().isEmpty()) return false
        } else {
            if (binding.etAmount.text.toString().isEmpty()) return false
            if (binding.root.findViewById<TextInputLayout>(R.id.text_input_card_sender).visibility == View.VISIBLE && cardNumber == null) return false
            if (binding.textInputPurpose.visibility == View.VISIBLE) {
                if (binding.editTextPurpose.text.toString().isEmpty()) return false
                if (binding.editTextInsurance.text.toString().isEmpty()) return false
                if (binding.editTextProvider.text.toString().isEmpty()) return false
            }
        }
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens card picking for UZS cards; the chosen card comes back through chosenCard.
            R.id.et_card_sender -> {
                (activity as HomeActivity).switchFragmentAddToBackStack(ChooseCardFragment.newInstance("UZS"), "")
            }
            R.id.create_button -> {
                when (type) {
                    "calculator" -> {
                        // The calculation request carries only the product id and the amount as
                        // sum_all; its reply is handled under CALC_MOBILE_CREDIT in response().
                        val json = JsonObject()
                        json.addProperty("product_id", product_id)
                        json.addProperty("sum_all", amount.toString())
                        (activity as HomeActivity).sendRequest(json, DB_TYPES.CALC_MOBILE_CREDIT, true)
                    }
                    "create" -> {
                        // The application goes out only after the user accepts in this dialog;
                        // acceptPrivacy builds the body from the card, amount and chosen ids
                        // stored in the fields at that moment.
                        val dialog = WebViewDialog(object : BaseInterface {
                            override fun acceptPrivacy() {
                                val body = JsonObject()
                                body.addProperty("product_id", product_id)
                                body.addProperty("card_number", cardNumber)
                                body.addProperty("amount", amount.toString())
                                body.addProperty("insurance_id", insurance_temp)
                                body.addProperty("purpose_id", purpose_temp)
                                body.addProperty("provider_id", provider_id)
                                body.addProperty("phone_number", phone_number)
                                (activity as HomeActivity).sendRequest(body, DB_TYPES.CREATE_MOBILE_CREDIT_APPLICATION, true)

                            }

                        })
                        dialog.show(childFragmentManager, "credit")
                    }
                }
            }
            // Each list maps the group's items to (id, name) pairs, and the callback stores the
            // chosen id in its own field.
            R.id.editTextPurpose -> chooseFrom(creditGroup.loan_purposes.map { it.purpose_id to it.name }, binding.editTextPurpose) { purpose_temp = it }
            R.id.editTextProvider -> chooseFrom(creditGroup.loan_providers.map { it.provider_id to it.account_name }, binding.editTextProvider) { provider_id = it }
            R.id.editTextInsurance -> chooseFrom(creditGroup.loan_insure_compnys.map { it.insurance_id to it.insurance_name }, binding.editTextInsurance) { insurance_temp = it }
        }
    }

    /** Lists the group's (id, name) pairs in a bottom sheet; the pick fills the field and hands its id on. */
    private fun chooseFrom(items: List<Pair<String, String>>, field: TextInputEditText, chosen: (String) -> Unit) {
        val dialog = BottomSheetListDialog()
        // Each pair becomes an AllServiceLists with the id as code and the label as name, so a
        // pick hands back both.
        dialog.arguments = bundleOf("list" to ArrayList(items.map { AllServiceLists().apply { code = it.first; name = it.second } }))
        dialog.setUpListener(object : BaseInterface {
            override fun setToEditText(allServiceLists: AllServiceLists, tag: String) {
                // The chosen code is passed to the caller's setter before the field shows the
                // name.
                chosen(allServiceLists.code!!)
                field.setText(allServiceLists.name)
                // A pick does not parse the amount again; an error already shown on the amount
                // field keeps the button off even when checkForErrorInputs passes.
                binding.createButton.isEnabled = binding.textInputAmount.error == null && checkForErrorInputs()
            }
        })
        dialog.show(childFragmentManager, "credit_list")
    }

    /**
     * Dispatches on the reply's dbTypes; the three credit types form a chain, and every other type
     * is read as the available-amount reply.
     */
    override fun response(response: PipeLineResponse?) {
        when (response!!.dbTypes) {
            DB_TYPES.CALC_MOBILE_CREDIT -> {
                val cr = response.additionalObject as CalculateCreditResponse
                val nextFragment = CreditCalculatedFragment()
                // The calculation's operations go to the next screen as JSON in its arguments,
                // together with calculator mode.
                nextFragment.arguments = bundleOf("type" to "calculator", "data" to Gson().toJson(cr.operations))
                switchFragmentAddToBackStack(nextFragment)
            }
            DB_TYPES.CREATE_MOBILE_CREDIT_APPLICATION -> {
                val cl = response.additionalObject as CreateMobileCreditResponse
                (activity as HomeActivity).sendRequest(cl.loan_id, DB_TYPES.TAKE_MOBILE_CREDIT, true)
            }
            DB_TYPES.TAKE_MOBILE_CREDIT -> {
                // The whole reply is handed to the success screen with the create_credit tag.
                switchFragmentAddToBackStack(SuccessPaymentFragment.newInstance(response, "create_credit"))
            }
            else -> {
                // The limit line is shown only from the first available-amount reply on.
                binding.availableAmountLayout.visibility = View.VISIBLE
                val cr = response.additionalObject as MobileCreditAvailableAmountResponse
                // the server reports the available amount in tiyin
                maxAmount = BigDecimal(cr.amount).divide(BigDecimal(100), 2, RoundingMode.CEILING)
                binding.availableAmount.text = "${Format.formatAmount(maxAmount.toString())} ${getString(R.string.som)}"
                if (binding.etAmount.text.toString().isNotEmpty()) {
                    // Setting the same text fires afterTextChanged again, so an amount typed
                    // earlier is checked against the new limit; the cursor is then moved back to
                    // the end because setText resets it.
                    binding.etAmount.setText(binding.etAmount.text.toString())
                    binding.etAmount.setSelection(binding.etAmount.length())
                }
            }
        }
    }
}
