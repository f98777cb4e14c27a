package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse
import uz.fido_biznes.mobile.client.savdogar.R
import uz.fido_biznes.mobile.client.savdogar.base.BaseFragment
import uz.fido_biznes.mobile.client.savdogar.databinding.FragmentCreditMainBinding
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.CreditViewModel
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.adapters.CreditPagerAdapter
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.CreditTypesResponse
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.MobileCreditListResponse

/**
 * Credits screen with two tabs, credit types and the client's own credits. Both pages are child
 * fragments, so the replies reach this fragment, which puts them into the activity-scoped
 * CreditViewModel the pages observe. The app bar opens the calculator and the credit search.
 */
class CreditMainFragment : BaseFragment(), ResponseMessage {

    private lateinit var binding: FragmentCreditMainBinding
    private lateinit var viewModel: CreditViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreditMainBinding.inflate(inflater, container, false)
        // Activity-scoped, the same instance CreditTypesFragment and MyCreditFragment observe.
        viewModel = ViewModelProvider(requireActivity())[CreditViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This screen draws its own app bar.
        (activity as HomeActivity).bothToolbarVisibility(View.GONE)

        binding.appBar.tvTitle.text = getString(R.string.credits)
        binding.appBar.ivBack.setOnClickListener { onBackPressedFragment() }
        binding.appBar.ivAdditional.visibility = View.VISIBLE
        binding.appBar.ivAdditional.setImageResource(R.drawable.ic_calculating)
        binding.appBar.ivAdditional.setOnClickListener {
            switchFragmentAddToBackStack(CreditCalculatorFragment())
        }
        binding.appBar.ivAdditional2.visibility = View.VISIBLE
        binding.appBar.ivAdditional2.setImageResource(R.drawable.ic_search)
        binding.appBar.ivAdditional2.setOnClickListener {
            switchFragmentAddToBackStack(CreditFindFragment())
        }

        // Page order matches the tab titles set below.
        val pagerAdapter = CreditPagerAdapter(childFragmentManager)
        pagerAdapter.addFragment(CreditTypesFragment())
        pagerAdapter.addFragment(MyCreditFragment())
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.offscreenPageLimit = 2
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.getTabAt(0)?.setText(R.string.credit_types)
        binding.tabLayout.getTabAt(1)?.setText(R.string.my_credits)

        // The list is asked for once the types have arrived, so only one request runs at a time.
        (activity as HomeActivity).sendRequest("", DB_TYPES.GET_MOBILE_CREDIT_TYPES, true)
    }

    /**
     * HomeActivity forwards only successful replies; for both types the Gson-mapped reply is in
     * additionalObject.
     */
    override fun response(response: PipeLineResponse) {
        when (response.dbTypes) {
            DB_TYPES.GET_MOBILE_CREDIT_TYPES -> {
                val data = response.additionalObject as CreditTypesResponse
                viewModel.creditGroupTypes.value = data.credit_group_types
                (activity as HomeActivity).sendRequest("", DB_TYPES.GET_MOBILE_CREDIT_LIST, true)
            }
            DB_TYPES.GET_MOBILE_CREDIT_LIST -> {
                viewModel.mobileCreditResponse.value = response.additionalObject as MobileCreditListResponse
            }
            else -> {}
        }
    }
}
