/*
 * Shows the credit products of one credit group, which it picks by index from the activity-scoped
 * CreditViewModel list, and opens CreateCreditFragment for the product the user chooses. The group
 * index comes in as the "position" argument in onCreate, which runs before onViewCreated looks the
 * group up. The adapter is built only after that lookup. Clicks come back through onItemClickType,
 * which passes on the product index, its type and the group index so the next screen can find the
 * same item in the shared list.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import uz.fido_biznes.mobile.client.savdogar.R
import uz.fido_biznes.mobile.client.savdogar.base.BaseFragment
import uz.fido_biznes.mobile.client.savdogar.base.BaseInterface
import uz.fido_biznes.mobile.client.savdogar.databinding.FragmentCreditTypeDetailBinding
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.CreditViewModel
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.adapters.CreditTypeDetailAdapter
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.CreditGroupType

class CreditTypeDetailFragment : BaseFragment(), BaseInterface {
    /**
     * Index of the group in the view model's creditGroupTypes list. It stays 0 when no argument is
     * given.
     */
    private var position = 0
    private lateinit var binding: FragmentCreditTypeDetailBinding
    private lateinit var adapter: CreditTypeDetailAdapter
    private lateinit var viewModel: CreditViewModel
    private lateinit var creditGroupTypes: CreditGroupType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        position = arguments?.getInt("position") ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCreditTypeDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so this fragment gets the same view model instance that
        // CreditTypesFragment observes.
        viewModel = ViewModelProvider(requireActivity())[CreditViewModel::class.java]

        // The list must already be loaded here: a null LiveData value throws at the !!, and an
        // index past the end of the list throws as well.
        creditGroupTypes = viewModel.creditGroupTypes.value!![position]
        init()
        setAdapter()
    }

    private fun init() {
        (activity as HomeActivity).bothToolbarVisibility(View.GONE)
        binding.appBar.ivBack.setOnClickListener { onBackPressedFragment() }
        binding.appBar.tvTitle.text = getString(R.string.credits)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = false
        }
    }

    private fun setAdapter() {
        adapter =
            CreditTypeDetailAdapter(requireActivity(), creditGroupTypes.credit_products, this)
        binding.recyclerView.adapter = adapter
    }

    override fun onItemClickType(any: Any, position: Int, type: String) {
        val fragment = CreateCreditFragment()
        // parent_position is this fragment's group index, while position is the clicked product's
        // index inside that group's credit_products.
        fragment.arguments = bundleOf(
            "type" to type,
            "position" to position,
            "parent_position" to this.position
        )
        switchFragmentAddToBackStack(fragment)
    }
}
