/*
 * Collects a passport serial and number and asks the hosting HomeActivity to look up online credit
 * IDs for them. The click handler builds a JSON body with the keys passport_serial and
 * passport_number and calls sendRequest with DB_TYPES.GET_ONLINE_CREDIT_ID. The reply comes back
 * through the ResponseMessage callback, which opens CreditIdResultFragment with the result.
 * Because of the cast in the click handler, this fragment works only inside a HomeActivity.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.fragments

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.gson.JsonObject
import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse
import uz.fido_biznes.mobile.client.savdogar.R
import uz.fido_biznes.mobile.client.savdogar.base.BaseFragment
import uz.fido_biznes.mobile.client.savdogar.databinding.FragmentCreditFindBinding
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity

class CreditFindFragment : BaseFragment(), ResponseMessage {

    private lateinit var binding: FragmentCreditFindBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCreditFindBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.ivBack.setOnClickListener { onBackPressedFragment() }
        binding.appBar.tvTitle.text = getString(R.string.credits)

        // The AllCaps filter is appended, so filters already set on the field stay in force and
        // typed letters are upper-cased before the serial is sent.
        binding.editTextPassportSeria.filters += InputFilter.AllCaps()

        binding.nextButton.setOnClickListener {
            // Both fields are sent as typed, even when empty, because nothing here checks them.
            val jsonObject = JsonObject()
            jsonObject.addProperty("passport_serial", binding.editTextPassportSeria.text.toString())
            jsonObject.addProperty("passport_number", binding.editTextPassportNumber.text.toString())
            (activity as HomeActivity).sendRequest(jsonObject, DB_TYPES.GET_ONLINE_CREDIT_ID, true)
        }

    }

    override fun response(response: PipeLineResponse?) {
        // Expects the reply's additionalObject to be a TakeCreditInfoResult; a null reply or
        // another type is ignored.
        val data = response?.additionalObject as? TakeCreditInfoResult ?: return
        // The key "model" must match the one CreditIdResultFragment reads in onCreate.
        val resultFragment = CreditIdResultFragment().apply {
            arguments = bundleOf(
                "model" to data
            )
        }
        switchFragmentAddToBackStack(resultFragment)
    }

}
