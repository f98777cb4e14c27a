/*
 * Shows the credit IDs found by a passport search. onCreate takes a TakeCreditInfoResult from the
 * "model" argument. onViewCreated then lists its online_credit_info_list through CreditIdAdapter,
 * or shows the empty-state text when there is nothing to list.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import uz.fido_biznes.mobile.client.savdogar.base.BaseFragment
import uz.fido_biznes.mobile.client.savdogar.databinding.FragmentCreditIdResultBinding
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.adapters.CreditIdAdapter

class CreditIdResultFragment : BaseFragment() {

    private lateinit var binding: FragmentCreditIdResultBinding
    private var takeCreditInfoResult: TakeCreditInfoResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast is not a safe cast, so a missing or different "model" value makes it throw.
            // When there are no arguments at all, the field stays null.
            takeCreditInfoResult = it.getSerializable("model") as TakeCreditInfoResult
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCreditIdResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.ivBack.setOnClickListener { onBackPressedFragment() }

        val list = takeCreditInfoResult?.online_credit_info_list
        // A null result, a null list and an empty list all end up here and show only the empty
        // text.
        if (list.isNullOrEmpty()) {
            binding.textEmpty.visibility = View.VISIBLE
        } else {
            binding.textEmpty.visibility = View.GONE

            binding.recyclerView.apply {
                // The fixed-size hint lets RecyclerView skip remeasuring itself when the adapter's
                // contents change.
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(requireContext())
                adapter = CreditIdAdapter(list)
            }
        }
    }

}
