/*
 * Collects the details for receiving a money transfer onto a card and submits them through the
 * host HomeActivity. When the view is created, the fragment wires click and text listeners and
 * asks the activity for transfer parameters. The response callback turns the returned remittance
 * types and countries into AllServiceLists entries for the two bottom-sheet pickers. Picking an
 * entry stores its code in remittanceTypeId or countryCode while its name fills the field, and
 * choosing a card through ChooseCardFragment stores the raw number in cardNumber. Each watched
 * text change and each card choice rechecks whether the send button may be enabled; a
 * CREATE_BANK_TRANSFER response opens the success screen.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.money_transfers

import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse
import uz.fido_biznes.mobile.client.savdogar.R
import uz.fido_biznes.mobile.client.savdogar.base.AllServiceLists
import uz.fido_biznes.mobile.client.savdogar.base.BaseFragment
import uz.fido_biznes.mobile.client.savdogar.base.BaseInterface
import uz.fido_biznes.mobile.client.savdogar.base.dialogs.BottomSheetListDialog
import uz.fido_biznes.mobile.client.savdogar.beans.Account
import uz.fido_biznes.mobile.client.savdogar.databinding.FragmentReceiveMoneyTransferBinding
import uz.fido_biznes.mobile.client.savdogar.interfaces.ChooseCardInterface
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.ChooseCardFragment
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.SuccessPaymentFragment
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.money_transfers.models.TransferParamsResponse
import uz.fido_biznes.mobile.client.savdogar.utils.DecimalFormatString

class ReceiveMoneyTransferFragment : BaseFragment(), BaseInterface, ResponseMessage,
    View.OnClickListener, TextWatcher, ChooseCardInterface {
    /**
     * Both lists start empty and are replaced only when the GET_TRANSFER_PARAMS response arrives,
     * so a picker opened before then shows no entries.
     */
    private var transferTypesList = ArrayList<AllServiceLists>()
    private var countriesList = ArrayList<AllServiceLists>()
    private var remittanceTypeId: String? = null
    private var countryCode: String? = null
    /**
     * Holds the unformatted card number from chosenCard; the field shows a formatted copy, and
     * only this value is sent.
     */
    private var cardNumber: String = ""
    /**
     * Holds the six fields that must be non-empty; amount and phone are checked separately in
     * checkForButton.
     */
    private var editTextList = ArrayList<AppCompatEditText>()
    private lateinit var binding: FragmentReceiveMoneyTransferBinding
    /**
     * Getters read through binding on each access, so they always refer to the views of the
     * binding inflated most recently in onCreateView.
     */
    private val et_card_sender get() = binding.choosePayment.etCardSender
    private val buttonSend get() = binding.buttonSend
    private val editTextAmount get() = binding.editTextAmount
    private val editTextCountry get() = binding.editTextCountry
    private val editTextIdNumber get() = binding.editTextIdNumber
    private val editTextName get() = binding.editTextName
    private val editTextPatronymic get() = binding.editTextPatronymic
    private val editTextPhone get() = binding.editTextPhone
    private val editTextSecondName get() = binding.editTextSecondName
    private val editTextTransferType get() = binding.editTextTransferType
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentReceiveMoneyTransferBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as HomeActivity).setTitle(getString(R.string.get_money_transf), 0)
        et_card_sender.setOnClickListener(this)
        buttonSend.setOnClickListener(this)
        editTextTransferType.setOnClickListener(this)
        editTextCountry.setOnClickListener(this)
        // The list is rebuilt on every view creation, so it holds this view's fields and not those
        // of an earlier, destroyed view.
        editTextList = ArrayList<AppCompatEditText>()
        editTextList.add(editTextTransferType)
        editTextList.add(editTextCountry)
        editTextList.add(editTextIdNumber)
        editTextList.add(editTextName)
        editTextList.add(editTextSecondName)
        editTextList.add(editTextPatronymic)
        editTextTransferType.addTextChangedListener(this)
        editTextCountry.addTextChangedListener(this)
        editTextIdNumber.addTextChangedListener(this)
        editTextName.addTextChangedListener(this)
        editTextSecondName.addTextChangedListener(this)
        editTextPatronymic.addTextChangedListener(this)
        editTextAmount.addTextChangedListener(this)
        editTextPhone.addTextChangedListener(this)
        // Moves the cursor to the end of any text already in the phone field, so typing continues
        // after it.
        Selection.setSelection(editTextPhone.getText() as Spannable?, editTextPhone.getText()!!.length)
        // The reply is delivered later through response(), which fills the picker lists.
        fetchTransferParams()
    }

    /**
     * Returns true only when the six listed fields, amount and phone all contain text and a card
     * has been chosen; a phone field holding just "+998" counts as filled.
     */
    private fun checkForButton(): Boolean {
        for (item in editTextList) {
            if (item.getText().toString().length == 0) return false
        }
        if (editTextAmount.getText().toString().length == 0) return false
        if (editTextPhone.getText().toString().length == 0) return false
        if (cardNumber.length == 0) return false
        return true
    }

    override fun afterTextChanged(editable: Editable?) {
        // The phone number must always keep the +998 country prefix
        if (editable == editTextPhone.getEditableText() && editable.toString().length > 0) {
            if (!editable.toString().startsWith("+998")) {
                // setText fires this watcher again, but the new text starts with "+998", so the
                // reset does not repeat. For example, typing "9" gives "+998" with the cursor at
                // the end.
                editTextPhone.setText("+998")
                Selection.setSelection(editTextPhone.getText() as Spannable?, editTextPhone.getText()!!.length)
            }
        }
        // Runs for every watched field, so the button follows each edit.
        buttonSend.setEnabled(checkForButton())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, after: Int) {}
    /**
     * Called when ChooseCardFragment returns a card; the balance is not used here.
     */
    override fun chosenCard(card_number: String, balance: String) {
        cardNumber = card_number
        et_card_sender.setText(DecimalFormatString.format(card_number))
        // Rechecks the button, because choosing a card can be the last missing requirement.
        buttonSend.setEnabled(checkForButton())
    }

    override fun onClick(view: View?) {
        when (view?.getId()) {
            // Opens the card chooser for UZS cards on the back stack; the choice comes back
            // through chosenCard.
            R.id.et_card_sender -> (activity as HomeActivity).switchFragmentAddToBackStack(
                ChooseCardFragment.newInstance("UZS"),
                "p2p_first"
            )
            R.id.button_send -> sendRequest()

            R.id.editText_transfer_type -> {
                val dialog = BottomSheetListDialog()
                val bundle = Bundle()
                // The picker receives whichever list is current at click time.
                bundle.putSerializable("list", transferTypesList)
                dialog.arguments = bundle
                dialog.setUpListener(object :BaseInterface{
                    override fun setToEditText(data: AllServiceLists, text: String) {
                        // The code goes into the request, while the name in the field only drives
                        // the enable check.
                        remittanceTypeId = data.code
                        editTextTransferType.setText(data.name)
                    }
                })
                dialog.show(childFragmentManager, dialog.tag)
            }

            R.id.editText_country -> {
                val dialog = BottomSheetListDialog()
                val bundle = Bundle()
                bundle.putSerializable("list", countriesList)
                dialog.arguments = bundle
                dialog.setUpListener(object : BaseInterface{
                    override fun setToEditText(data: AllServiceLists, text: String) {
                        countryCode = data.code
                        editTextCountry.setText(data.name)
                    }
                })
                dialog.show(childFragmentManager, dialog.tag)
            }
        }
    }

    private fun fetchTransferParams() {
        (activity as HomeActivity).sendRequest("", DB_TYPES.GET_TRANSFER_PARAMS, true)
    }

    /**
     * Builds the CREATE_BANK_TRANSFER payload from the stored codes, the raw card number and the
     * field texts.
     */
    private fun sendRequest() {
        val map = hashMapOf<String, String>()
        map["remittance_type_id"] = remittanceTypeId!!
        map["card_number"] = cardNumber
        // Spaces are removed so that a phone typed with spaces is sent as one unbroken string.
        map["client_phone"] = editTextPhone.getText().toString().replace(" ", "")
        // Amount is sent in minor currency units
        map["remittance_amount"] = Math.round(editTextAmount.getText().toString().replace(" ", "").toDouble()
            * 100).toString()
        map["remittance_code"] = editTextIdNumber.getText().toString().replace(" ", "")
        // Name fields are sent exactly as typed, with spaces kept.
        map["last_name"] = editTextSecondName.getText().toString()
        map["first_name"] = editTextName.getText().toString()
        map["patronymic"] = editTextPatronymic.getText().toString()
        map["country_code"] = countryCode!!

        (activity as HomeActivity).sendRequest(map, DB_TYPES.CREATE_BANK_TRANSFER, true)
    }

    /**
     * This overload of the card callback has no effect on this screen.
     */
    override fun chosenCard(account: Account) {}

    /**
     * Handles both requests this fragment makes, told apart by dbTypes.
     */
    override fun response(response: PipeLineResponse?) {
        if (response!!.dbTypes == DB_TYPES.GET_TRANSFER_PARAMS) {
            // Each remittance type and each country is copied into an AllServiceLists entry, with
            // its id or code as code and its display name as name.
            val response = response.result as TransferParamsResponse
            transferTypesList = ArrayList<AllServiceLists>()
            response.remittance_types.forEach {
                val data = AllServiceLists()
                data.code = it.remittance_type_id
                data.name = it.remittance_type_name
                transferTypesList.add(data)
            }

            countriesList = ArrayList<AllServiceLists>()
            response.countries.forEach {
                val data = AllServiceLists()
                data.code = it.country_code
                data.name = it.country_name
                countriesList.add(data)
            }
        }
        // The whole pipeline response is handed to the success screen.
        if (response.dbTypes == DB_TYPES.CREATE_BANK_TRANSFER)
            (activity as HomeActivity).switchFragmentAddToBackStack(SuccessPaymentFragment.newInstance(response, ""), "")
    }
}
