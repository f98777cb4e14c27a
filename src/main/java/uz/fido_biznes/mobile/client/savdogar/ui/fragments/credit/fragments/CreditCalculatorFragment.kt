/*
 * Collects loan parameters from six input fields and enables the calculate button only while all
 * of them are filled and the grace period does not exceed the term. On click it sends the values
 * as a JSON request through the hosting HomeActivity. The start date is chosen in a date picker
 * rather than typed. When response is called with a result, the returned operations are serialized
 * to JSON and handed to CreditCalculatedFragment. The fragment assumes HomeActivity is its host,
 * since it casts activity to that type.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.util.Calendar
import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse
import uz.fido_biznes.mobile.client.savdogar.R
import uz.fido_biznes.mobile.client.savdogar.base.BaseFragment
import uz.fido_biznes.mobile.client.savdogar.base.Format
import uz.fido_biznes.mobile.client.savdogar.databinding.FragmentCreditCalculatorBinding
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.CalculateCreditResponse

class CreditCalculatorFragment : BaseFragment(), TextWatcher, ResponseMessage {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: FragmentCreditCalculatorBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCreditCalculatorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as HomeActivity).bothToolbarVisibility(View.GONE)
        binding.appBar.ivBack.setOnClickListener {
            onBackPressedFragment()
        }
        binding.appBar.tvTitle.text = getString(R.string.credits)
        binding.calculateButton.setOnClickListener {
            clickButton()
        }
        checkingEditText()
    }

    private fun clickButton() {
        // Only the amount is cleaned with Format.noSpaceNoComma; every other field is sent as its
        // raw text. The start_date key takes editTextType, which holds the picked date, and
        // term_month takes editTextDate.
        var `object` = JsonObject()
        `object`.addProperty(
            "sum_all",
            "${Format.noSpaceNoComma(binding.etAmount.text.toString())}"
        )
        `object`.addProperty("perc_rate", "${binding.editTextPercent.text}")
        `object`.addProperty("initial_percent", "${binding.editTextInitialPerc.text}")
        `object`.addProperty("term_month", "${binding.editTextDate.text}")
        `object`.addProperty("grace_period", "${binding.editTextLgot.text}")
        `object`.addProperty("start_date", "${binding.editTextType.text}")
        (activity as HomeActivity).sendRequest(`object`, DB_TYPES.CALC_MOBILE_CREDIT_MANUAL, true)
    }

    private fun checkingEditText() {
        var date1 = ""
        // The picker opens on today's date taken from Calendar.
        binding.editTextType.setOnClickListener {
            val calendar = Calendar.getInstance()
            val day = calendar[Calendar.DAY_OF_MONTH]
            val month = calendar[Calendar.MONTH]
            val year = calendar[Calendar.YEAR]
            // Picked date is written as d.MM.yyyy
            DatePickerDialog(requireActivity(), { _, year, month, day ->
                date1 = if (month + 1 < 10) "$day.0${month + 1}.$year"
                else "$day.${month + 1}.$year"
                // The picker's month is zero-based, so it is shifted by one and zero-padded while
                // the day is not; day 5 with month index 2 gives "5.03.<year>". Setting the text
                // fires afterTextChanged, so the button state is checked again.
                binding.editTextType.setText(date1)
            }, year, month, day).show()
        }
        // Every field shares this one watcher, so an edit to any of them reruns the full
        // validation in afterTextChanged.
        binding.editTextDate.addTextChangedListener(this)
        binding.editTextType.addTextChangedListener(this)
        binding.editTextPercent.addTextChangedListener(this)
        binding.editTextInitialPerc.addTextChangedListener(this)
        binding.editTextLgot.addTextChangedListener(this)
        binding.etAmount.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Spaces are stripped only for the term and the percent before the emptiness check; the
        // other fields count as filled even if they contain just spaces.
        val status1: Boolean = binding.editTextDate.text.toString().replace(" ", "").isNotEmpty()
        val status2: Boolean = binding.editTextType.text.toString().isNotEmpty()
        val status3: Boolean = binding.editTextPercent.text.toString().replace(" ", "").isNotEmpty()
        val status4: Boolean = binding.editTextInitialPerc.text.toString().isNotEmpty()
        val status5: Boolean = binding.editTextLgot.text.toString().isNotEmpty()
        val status6: Boolean = binding.etAmount.text.toString().isNotEmpty()
        if (status1 && status2 && status3 && status4 && status5 && status6) {
            // The term in months is compared with the grace period. For example, a term of 12 with
            // a grace period of 18 disables the button and shows an error, while equal values are
            // accepted.
            val a = binding.editTextDate.text.toString().toBigDecimal()
            val b = binding.editTextLgot.text.toString().toBigDecimal()
            if (a < b) {
                binding.calculateButton.isEnabled = false
                binding.textInputLgot.error = getString(R.string.question_calculator)
            } else {
                binding.textInputLgot.error = null
                binding.calculateButton.isEnabled = true
            }
        } else
            binding.calculateButton.isEnabled = false
    }

    /**
     * The payload is read from additionalObject. Its operations list travels as a JSON string
     * under "data", and the "calculator" type tells the next screen where the data came from.
     */
    override fun response(response: PipeLineResponse) {
        val data: CalculateCreditResponse? = response.additionalObject as CalculateCreditResponse?
        val creditCalculatedFragment = CreditCalculatedFragment()
        creditCalculatedFragment.arguments = bundleOf("type" to "calculator",
            "data" to Gson().toJson(data!!.operations))
        switchFragmentAddToBackStack(creditCalculatedFragment)
    }
}
