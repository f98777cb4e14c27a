/*
 * Lists credit groups from the activity-scoped CreditViewModel and opens CreditTypeDetailFragment
 * for the tapped one. The adapter starts empty and is refilled each time the view model's
 * creditGroupTypes LiveData emits. The observer is tied to the view lifecycle, so updates stop
 * once the view is destroyed. A click sends only the row index, and the detail screen uses it to
 * look the group up in the same shared list.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import uz.fido_biznes.mobile.client.savdogar.base.BaseFragment
import uz.fido_biznes.mobile.client.savdogar.base.BaseInterface
import uz.fido_biznes.mobile.client.savdogar.databinding.FragmentCreditTypesBinding
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.CreditViewModel
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.adapters.CreditTypeAdapter
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.CreditGroupType

class CreditTypesFragment : BaseFragment(), BaseInterface {
    private lateinit var binding: FragmentCreditTypesBinding
    private lateinit var viewModel: CreditViewModel
    private lateinit var creditTypeAdapter: CreditTypeAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCreditTypesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[CreditViewModel::class.java]

        creditTypeAdapter = CreditTypeAdapter(
            arrayListOf(), this
        )

        binding.creditTypeList.apply {
            val layoutManager = LinearLayoutManager(requireContext())
            // A fixed size lets RecyclerView skip re-measuring itself when the adapter's content
            // changes.
            setHasFixedSize(true)
            this.layoutManager = layoutManager

            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    layoutManager.orientation
                )
            )
            adapter = creditTypeAdapter
        }

        // Observing with viewLifecycleOwner keeps a recreated view from stacking observers left by
        // an old view, and the current value is delivered as soon as the view starts.
        viewModel.creditGroupTypes.observe(viewLifecycleOwner) {
            loadData(it)
        }
    }

    private fun loadData(list: ArrayList<CreditGroupType>) {
        creditTypeAdapter.replaceList(list)
    }

    /**
     * This index must match the order of the view model's list, because the detail screen reads
     * that list by this same index.
     */
    override fun onItemClick(position: Int) {
        val fragment = CreditTypeDetailFragment()
        fragment.arguments = bundleOf("position" to position)

        switchFragmentAddToBackStack(fragment)
    }


}
