/*
 * Collects a phone number, a card number and a card expiry date, checks them as the user types,
 * and sends them through the host activity's sendRequest with the Connect_Sms_Notification_To_Card
 * sub-protocol id. The fragment is the text watcher for all three fields. afterTextChanged finds
 * the field that changed by comparing the edited Editable with each field's own Editable, then
 * sets that field's error text and the connect button's enabled state. The expiry year bounds are
 * computed in onViewCreated before any expiry text is checked. When a reply reaches response(),
 * the user goes back to the card management screen with a success message.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.manage_cards

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.textfield.TextInputLayout

import java.text.SimpleDateFormat
import java.util.Calendar

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse
import uz.fido_biznes.mobile.client.savdogar.R
import uz.fido_biznes.mobile.client.savdogar.base.BaseActivity
import uz.fido_biznes.mobile.client.savdogar.base.BaseFragment
import uz.fido_biznes.mobile.client.savdogar.controls.MaskEditText
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES
import uz.fido_biznes.mobile.client.savdogar.network.Sub_protocol
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity

class ConnectSmsInfoFragment : BaseFragment(), TextWatcher, ResponseMessage {

    /**
     * Lowest two-digit expiry year accepted, the partner of year below; both are compared
     * inclusively in the five-character expiry check.
     */
    private var yearOld: Int = 0
    /**
     * Holds the fields in phone, card, expiry order. checkForButton reads it only to test for
     * empty text, so a field left out of this list is never required.
     */
    private lateinit var maskEditTextArrayList: ArrayList<MaskEditText>
    private var year = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_connect_sms_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        (requireActivity() as HomeActivity).setTitle("", 0)

        maskEditTextArrayList = ArrayList<MaskEditText>()
        maskEditTextArrayList.add(requireView().findViewById(R.id.et_phone_number))
        maskEditTextArrayList.add(requireView().findViewById(R.id.et_card_number))
        maskEditTextArrayList.add(requireView().findViewById(R.id.et_card_expire))


        // Accepted expiry years: two-digit current year plus or minus five
        val date = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy")
        val currentYear = dateFormat.format(date.time)

        // substring(2) keeps the last two digits of the four-digit year. For a year ending in 24
        // this gives year = 29 and yearOld = 19, the window a typed two-digit expiry year must
        // fall in.
        year = currentYear.substring(2, currentYear.length).toInt()+5
        yearOld = currentYear.substring(2, currentYear.length).toInt()-5


        // The same watcher instance is added to all three fields. Registration comes after the
        // year bounds are set, so the first expiry check already sees them.
        requireView().findViewById<MaskEditText>(R.id.et_phone_number).addTextChangedListener(this)
        requireView().findViewById<MaskEditText>(R.id.et_card_number).addTextChangedListener(this)
        requireView().findViewById<MaskEditText>(R.id.et_card_expire).addTextChangedListener(this)


        // The click handler reads the fields again at click time and does no checking of its own.
        // It relies on the watcher branches to have left the button disabled for rejected input.
        requireView().findViewById<MyButton>(R.id.buttonConnect).setOnClickListener {

            val hashMap = HashMap<String, String>()
            // Expiry and card number are sent as the mask control's rawText, while the phone
            // number is sent as its displayed text.
            hashMap["exp_date"] = requireView().findViewById<MaskEditText>(R.id.et_card_expire).rawText
            hashMap["card_number"] = requireView().findViewById<MaskEditText>(R.id.et_card_number).rawText
            hashMap["phone_number"] = requireView().findViewById<MaskEditText>(R.id.et_phone_number).text.toString()
            // The operation is named by the string form of the Sub_protocol value. The map is then
            // passed to the host activity's sendRequest together with DB_TYPES.SUB_PROTOCOL.
            hashMap["sub_protocol_id"] = Sub_protocol.Connect_Sms_Notification_To_Card.toString()


            (requireActivity() as HomeActivity).sendRequest(hashMap,
                DB_TYPES.SUB_PROTOCOL, true)
        }
    }


    /**
     * Checks that every field is non-empty and that the card number field shows no error; date
     * validity is applied by the watcher branches, which set the button to false.
     */
    private fun checkForButton(): Boolean {
        // Starts true and stops at the first empty field, so any single empty field keeps the
        // button disabled.
        var allFilled = true
        for (maskEditText in maskEditTextArrayList) {
            if (maskEditText.text.toString().isEmpty()) {
                allFilled = false
                break
            }
        }
        // The card error is read back from the TextInputLayout, so any caller that clears the card
        // error must do so before calling this.
        return allFilled && requireView().findViewById<TextInputLayout>(R.id.text_input_card_number).error == null
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // The phone field gets no format check; each edit only re-evaluates emptiness and the card
        // error.
        if (s == requireView().findViewById<MaskEditText>(R.id.et_phone_number).editableText) {
            requireView().findViewById<MyButton>(R.id.buttonConnect).isEnabled = checkForButton()
        } else if (s == requireView().findViewById<MaskEditText>(R.id.et_card_number).editableText) {
            // The length test uses rawText but the prefix test uses the displayed text. For
            // example, 16 raw digits beginning with 8600 pass, while any other length or prefix
            // falls to the error branch.
            if (s.toString().isNotEmpty()) {
                // Only 16-digit cards starting with 8600, 9860 or 9000 are accepted
                if (requireView().findViewById<MaskEditText>(R.id.et_card_number).rawText.length == 16 && requireView().findViewById<MaskEditText>(
                        R.id.et_card_number
                    ).text.toString().startsWith("8600")
                    || requireView().findViewById<MaskEditText>(R.id.et_card_number).rawText.length == 16 && requireView().findViewById<MaskEditText>(
                        R.id.et_card_number
                    ).text.toString().startsWith("9860")
                    || requireView().findViewById<MaskEditText>(R.id.et_card_number).rawText.length == 16 && requireView().findViewById<MaskEditText>(
                        R.id.et_card_number
                    ).text.toString().startsWith("9000")
                ) {
                    // The error is cleared before checkForButton runs, because that method treats
                    // any remaining card error as a failure.
                    requireView().findViewById<TextInputLayout>(R.id.text_input_card_number).error = null
                    requireView().findViewById<TextInputLayout>(R.id.text_input_card_number).isErrorEnabled =
                        false
                    requireView().findViewById<MyButton>(R.id.buttonConnect).isEnabled =
                        checkForButton()
                } else {
                    requireView().findViewById<TextInputLayout>(R.id.text_input_card_number).isErrorEnabled =
                        true
                    requireView().findViewById<TextInputLayout>(R.id.text_input_card_number).error =
                        getString(R.string.validation_error_card_number)
                    // The button is disabled directly here rather than through checkForButton,
                    // since the error just set would make that method return false anyway.
                    requireView().findViewById<MyButton>(R.id.buttonConnect).isEnabled = false
                    return
                }
            } else {
                // An emptied card field shows the must-fill message instead of the format error.
                requireView().findViewById<TextInputLayout>(R.id.text_input_card_number).isErrorEnabled =
                    true
                requireView().findViewById<TextInputLayout>(R.id.text_input_card_number).error =
                    getString(R.string.necc_fill)
                requireView().findViewById<MyButton>(R.id.buttonConnect).isEnabled = false
            }


        } else if (s==requireView().findViewById<MaskEditText>(R.id.et_card_expire).editableText){
            // Each expiry edit first clears the date error. For lengths other than 2 and 5 nothing
            // else runs, so the button keeps whatever state the previous edit left.
            requireView().findViewById<TextInputLayout>(R.id.text_input_date).error = null
            requireView().findViewById<TextInputLayout>(R.id.text_input_date).isErrorEnabled =
                false


            // At two characters only the month has been typed: 01 to 12 passes, while 00 or 13
            // shows the date error and disables the button.
            if(s.toString().length==2){
                if(s.toString().toInt()<=12&&s.toString().toInt()!=0){

                    requireView().findViewById<MyButton>(R.id.buttonConnect).isEnabled=checkForButton()
                    requireView().findViewById<TextInputLayout>(R.id.text_input_date).error = null
                    requireView().findViewById<TextInputLayout>(R.id.text_input_date).isErrorEnabled =
                        false
                }else{
                    requireView().findViewById<MyButton>(R.id.buttonConnect).isEnabled=false
                    requireView().findViewById<TextInputLayout>(R.id.text_input_date).isErrorEnabled =
                        true
                    requireView().findViewById<TextInputLayout>(R.id.text_input_date).error =
                        getString(R.string.validation_error_card_exp_date)
                }
            }
            // At five characters, characters 0–1 are read as the month and characters 3–4 as the
            // year. For example, text with month 07 and year 27 gives monthC 7 and yearC 27, which
            // is accepted when yearOld ≤ 27 ≤ year.
            if(s.toString().length==5){
                val yearC=s.toString().substring(3,s.toString().length)
                // A month that fails to parse becomes 0, which fails the 1..12 range below.
                val monthC=s.toString().substring(0,2).toIntOrNull() ?: 0
                // Both year bounds are inclusive, so with year 29 and yearOld 19 the years 19
                // through 29 pass.
                if(monthC in 1..12&&yearC.toInt()<=year&&yearC.toInt()>=yearOld){
                    requireView().findViewById<MyButton>(R.id.buttonConnect).isEnabled=checkForButton()
                    requireView().findViewById<TextInputLayout>(R.id.text_input_date).error = null
                    requireView().findViewById<TextInputLayout>(R.id.text_input_date).isErrorEnabled =
                        false
                }else{
                    requireView().findViewById<MyButton>(R.id.buttonConnect).isEnabled=false
                    requireView().findViewById<TextInputLayout>(R.id.text_input_date).isErrorEnabled =
                        true
                    requireView().findViewById<TextInputLayout>(R.id.text_input_date).error =
                        getString(R.string.validation_error_card_exp_date)
                }
            }


        }
    }

    /**
     * The reply's contents are not inspected. Any response goes back to the fragment tagged
     * manage_cards and then shows the success snackbar.
     */
    override fun response(response: PipeLineResponse) {
        (requireActivity() as HomeActivity).onBackToTaggedFragment("manage_cards")
        (requireActivity() as BaseActivity).snackBar(getString(R.string.operation_success),false)

    }


}
