/*
 * Shows a credit's operation history. onCreate turns the JSON string in the "data" argument into a
 * list of CreditOperationsHistory. onViewCreated gets the activity-scoped CreditViewModel and
 * hands it the list, the binding and the activity, and buildOperationHistory fills the screen.
 * Because of this order, the list must be parsed before the view is built.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import uz.fido_biznes.mobile.client.savdogar.base.BaseFragment
import uz.fido_biznes.mobile.client.savdogar.databinding.FragmentCreditOperationHistoryBinding
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.CreditViewModel
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.CreditOperationsHistory

class CreditOperationHistoryFragment : BaseFragment() {

    private lateinit var binding: FragmentCreditOperationHistoryBinding
    private lateinit var viewModel: CreditViewModel

    /**
     * Assigned only when arguments exist, so without them the read in onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var list: ArrayList<CreditOperationsHistory>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // CreditOperationsHistory objects instead of untyped maps.
            val type = object : TypeToken<ArrayList<CreditOperationsHistory>>() {}.type
            list = Gson().fromJson(it.getString("data"), type)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCreditOperationHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping to the activity gives every fragment in the same activity one shared
        // CreditViewModel.
        viewModel = ViewModelProvider(requireActivity()).get(CreditViewModel::class.java)

        binding.appBar.ivBack.setOnClickListener { onBackPressedFragment() }

        viewModel.buildOperationHistory(list, binding, requireActivity())

    }
}
