/*
 * Shows a credit table in one of two modes, chosen by the "type" argument. In "calculator" mode,
 * onCreate parses a JSON list of OperationsCredit from the "data" argument, and CreditViewModel
 * renders it once the view exists. In "graph" mode, the fragment keeps the "loan_id" argument and
 * asks HomeActivity to send a GET_MOBILE_CREDIT_GRAPH request. It renders the table when the reply
 * arrives through response. The arguments must be read in onCreate, before onViewCreated picks
 * which path to take.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse
import uz.fido_biznes.mobile.client.savdogar.R
import uz.fido_biznes.mobile.client.savdogar.base.BaseFragment
import uz.fido_biznes.mobile.client.savdogar.databinding.FragmentCreditCalculatedBinding
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.CreditViewModel
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.MobileCreditGraphResponse
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.OperationsCredit

class CreditCalculatedFragment : BaseFragment(), ResponseMessage {

    private lateinit var binding: FragmentCreditCalculatedBinding
    private lateinit var viewModel: CreditViewModel
    private var type = ""
    private var loan_id = ""
    /**
     * Holds the parsed calculator rows and stays an empty list when the mode is not "calculator".
     */
    private var result = arrayListOf<OperationsCredit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getString("type", "")
            when(type) {
                "calculator" -> {
                    // This local TypeToken shadows the field of the same name and carries the
                    // generic element type, which Gson needs to build OperationsCredit items
                    // instead of untyped maps.
                    val type = object : TypeToken<ArrayList<OperationsCredit>>() {}.type
                    result = Gson().fromJson<ArrayList<OperationsCredit>>(
                        arguments?.getString("data", ""),
                        type
                    ) as ArrayList<OperationsCredit>
                }
                "graph" -> {
                    loan_id = it.getString("loan_id", "")
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreditCalculatedBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the view model lives and dies with the fragment rather than
        // with HomeActivity.
        viewModel = ViewModelProvider(this)[CreditViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity as HomeActivity
        activity.bothToolbarVisibility(View.GONE)
        binding.appBar.apply {
            ivBack.setOnClickListener {
                onBackPressedFragment()
            }
            tvTitle.text = getString(R.string.credits)
        }
        // Any other value, including an empty or missing type, falls through to the calculator
        // rendering.
        if (type == "graph") {
            val jsonObject = JsonObject()
            jsonObject.addProperty("loan_id", loan_id)
            activity.sendRequest(
                jsonObject, DB_TYPES.GET_MOBILE_CREDIT_GRAPH,
                true
            )
        } else {
            viewModel.buildCalculatedResult(result, binding, requireActivity())
        }
    }

    override fun response(response: PipeLineResponse?) {
        // Only the graph path sends a request, so the reply is read as the credit graph payload.
        val data = response!!.additionalObject as MobileCreditGraphResponse
        val result = data.graphs
        viewModel.buildTable(result, binding, requireActivity())
    }
}
