/*
 * Shows the details of one credit application or credit account taken from a list held in the
 * activity-scoped CreditViewModel. From there the user can open the payment graph, the repayment
 * and issue screens, and per-account operation histories. The arguments give a type
 * ("application", "online" or "offline") and a position, which together pick the list and the item
 * that setData copies into the views. For online and offline credits it also requests the allowed
 * operations, and taps on account numbers request a history. Both answers return through
 * response(), which reveals the permitted buttons or opens the history screen, so setData must
 * have set loan_id before any request or navigation.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.math.BigDecimal
import java.math.RoundingMode

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse
import uz.fido_biznes.mobile.client.savdogar.R
import uz.fido_biznes.mobile.client.savdogar.base.BaseFragment
import uz.fido_biznes.mobile.client.savdogar.base.Format
import uz.fido_biznes.mobile.client.savdogar.databinding.FragmentCreditDetailBinding
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.CreditViewModel
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.MobileCreditListResponse
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.MobileCreditOperHistoryResponse
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.MobileCreditOperationsResponse

/**
 * Serves both as the click listener for the account fields and as the ResponseMessage receiver for
 * the two network answers it sends.
 */
class CreditDetailFragment: BaseFragment(), View.OnClickListener, ResponseMessage {
    private lateinit var binding : FragmentCreditDetailBinding
    /**
     * Falls back to "" when the argument is missing; setData then matches no branch, and every
     * view keeps its layout defaults.
     */
    private var type: String = ""
    /**
     * Index into whichever list the type selects; a value outside that list makes setData throw.
     */
    private var position = 0
    private lateinit var viewModel: CreditViewModel
    lateinit var mobileCreditListResponse: MobileCreditListResponse
    /**
     * Filled only by the online and offline branches of setData; for applications it stays "",
     * although the buttons that read it are hidden then.
     */
    private var loan_id = ""
    /**
     * One arrow-direction flag that both expandable headers read and flip.
     */
    private var rotated = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getString("type", "")
            position = it.getInt("position", 0)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCreditDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[CreditViewModel::class.java]
        // Requires the shared view model to already hold a list response when this view is
        // created; a null value throws here.
        mobileCreditListResponse = viewModel.mobileCreditResponse.value!!

        binding.appBar.ivBack.setOnClickListener {
            onBackPressedFragment()
        }

        setData()

        // Each tap turns the arrow between 0° and 180° and opens or closes the matching expandable
        // section.
        binding.father.setOnClickListener {
            if (rotated) {
                binding.arrow.animate().rotation(180F).start()
                rotated = false
            }else{
                binding.arrow.animate().rotation(0F).start()
                rotated = true
            }
            binding.expandableLayout.toggle(true)
        }

        binding.applMother.setOnClickListener {
            if (rotated) {
                binding.applArrow.animate().rotation(180F).start()
                rotated = false
            }else{
                binding.applArrow.animate().rotation(0F).start()
                rotated = true
            }
            binding.applExpandableLayout.toggle(true)
        }

        // The graph screen receives only loan_id, so it depends on setData having run first, as it
        // does just above.
        binding.graphButton.setOnClickListener {
            val fragment = CreditCalculatedFragment()
            fragment.arguments = bundleOf(
                "type" to "graph",
                "loan_id" to loan_id
            )
            switchFragmentAddToBackStack(fragment)
        }

        // Repayment and issue share one destination and differ only in the type string; position
        // and loan_id let that screen find the same credit.
        binding.repaymentButton.setOnClickListener {
            val fragment = CreditOperationFragment()
            val args = bundleOf(
                "type" to "pogash",
                "position" to position,
                "loan_id" to loan_id
            )
            fragment.arguments = args
            switchFragmentAddToBackStack(fragment)
        }

        binding.issueButton.setOnClickListener {
            val fragment = CreditOperationFragment()
            val args = bundleOf(
                "type" to "vidacha",
                "position" to position,
                "loan_id" to loan_id
            )
            fragment.arguments = args
            switchFragmentAddToBackStack(fragment)
        }

        // The contract date is registered too, but onClick acts only on the five account ids, so
        // taps on it do nothing.
        binding.contractDate.setOnClickListener(this)
        binding.accDeptArrear.setOnClickListener(this)
        binding.accDeptCurr.setOnClickListener(this)
        binding.accPercArrear.setOnClickListener(this)
        binding.accPercArrear2.setOnClickListener(this)
        binding.accPercCurr.setOnClickListener(this)
    }

    /**
     * Chooses one of three layouts by type: applications hide the credit section and every
     * operation button, while online and offline credits show the credit section and then load
     * their allowed operations.
     */
    private fun setData() {
        when (type) {
            "application" -> {
                binding.father.visibility = View.GONE
                binding.applMother.visibility = View.VISIBLE
                binding.issueButton.visibility = View.GONE
                binding.repaymentButton.visibility = View.GONE
                binding.graphButton.visibility = View.GONE

                val data = mobileCreditListResponse.application_list[position]
                binding.applProductName.text = data.product_name
                binding.claimDate.text = data.claim_date
                // An empty claim sum is shown as a literal "0" instead of being passed to the
                // formatter.
                if (data.summ_claim.isNotEmpty()){
                    binding.summClaim.text = Format.formatAmount(data.summ_claim)
                }else{
                    binding.summClaim.text = "0"
                }
                binding.loanTerm.text = data.loan_term
                binding.percRateAppl.text = data.perc_rate
                binding.guarTypeAppl.text = data.guar_type
                binding.status.text = data.status
                binding.initiationDate.text = data.initiation_date
                binding.mfo.text = data.mfo
                binding.additionInfo.text = data.description

                // The error label and text are only made visible here and never hidden again, the
                // same in every branch.
                if (data.error_msg.isNotEmpty()) {
                    binding.errorTxt.visibility = View.VISIBLE
                    binding.error.visibility = View.VISIBLE
                    binding.error.text = data.error_msg
                }
            }
            "online" -> {
                // Online and offline credits fill the same views from different lists; only
                // offline hides the issue button up front.
                val data = mobileCreditListResponse.credit_list[position]
                binding.father.visibility = View.VISIBLE
                loan_id = data.loan_id
                binding.productName.text = data.product_name
                binding.contractCode.text = data.contract_code
                binding.contractDate.text = data.contract_date
                binding.accDeptArrear.text = Format.formatCreditAccount(data.acc_dept_arrear)
                binding.accDeptCurr.text = Format.formatCreditAccount(data.acc_dept_curr)
                binding.accPercArrear.text = Format.formatCreditAccount(data.acc_perc_arrear)
                binding.accPercArrear2.text = Format.formatCreditAccount(data.acc_perc_arrear2)
                binding.accPercCurr.text = Format.formatCreditAccount(data.acc_perc_curr)
                binding.summLoan.text = Format.formatAmount(data.summ_loan)
                binding.openDate.text = data.open_date
                binding.closeDate.text = data.close_date
                binding.guarType.text = data.guar_types
                binding.percRate.text = data.perc_rate
                binding.deptCurr.text = Format.formatAmount(data.dept_curr)
                binding.deptArrear.text = Format.formatAmount(data.dept_arrear)
                binding.percCurr.text = Format.formatAmount(data.perc_curr)
                binding.percArrear.text = data.perc_arrear
                // Kred_Curr must be numeric text, since BigDecimal rejects anything else; it is
                // divided by 100 and rounded up to two decimals, so "12345.5" becomes 123.455 and
                // shows as 123.46.
                binding.creditCurr.text = Format.formatAmount(
                    BigDecimal(data.Kred_Curr)
                        .divide(BigDecimal(100), 2, RoundingMode.CEILING)
                        .toString()
                )
                binding.creditArrear.text = Format.formatAmount(data.Acc_Kred_Arrear)

                if (data.error_msg.isNotEmpty()) {
                    binding.errorTxt.visibility = View.VISIBLE
                    binding.error.visibility = View.VISIBLE
                    binding.error.text = data.error_msg
                }

                // The answer arrives later in response(), where it decides which operation buttons
                // appear.
                getMobileCreditOperation(data.product_id, data.loan_id)
            }

            "offline" ->  {

                // Offline credits never offer issue: the button is hidden here, and the response
                // handler only reveals repayment for them.
                binding.issueButton.visibility = View.GONE
                val data = mobileCreditListResponse.offline_credit_list[position]
                loan_id = data.loan_id
                binding.father.visibility = View.VISIBLE
                binding.productName.text = data.product_name
                binding.contractCode.text = data.contract_code
                binding.contractDate.text = data.contract_date
                binding.accDeptArrear.text = Format.formatCreditAccount(data.acc_dept_arrear)
                binding.accDeptCurr.text = Format.formatCreditAccount(data.acc_dept_curr)
                binding.accPercArrear.text = Format.formatCreditAccount(data.acc_perc_arrear)
                binding.accPercArrear2.text = Format.formatCreditAccount(data.acc_perc_arrear2)
                binding.accPercCurr.text = Format.formatCreditAccount(data.acc_perc_curr)
                binding.summLoan.text = Format.formatAmount(data.summ_loan)
                binding.openDate.text = data.open_date
                binding.closeDate.text = data.close_date
                binding.guarType.text = data.guar_types
                binding.percRate.text = data.perc_rate
                binding.deptCurr.text = Format.formatAmount(data.dept_curr)
                binding.deptArrear.text = Format.formatAmount(data.dept_arrear)
                binding.percCurr.text = Format.formatAmount(data.perc_curr)
                binding.percArrear.text = data.perc_arrear
                binding.creditCurr.text = Format.formatAmount(
                    BigDecimal(data.Kred_Curr)
                        .divide(BigDecimal(100), 2, RoundingMode.CEILING)
                        .toString()
                )
                binding.creditArrear.text = Format.formatAmount(data.Acc_Kred_Arrear)

                if (data.error_msg.isNotEmpty()) {
                    binding.errorTxt.visibility = View.VISIBLE
                    binding.error.visibility = View.VISIBLE
                    binding.error.text = data.error_msg
                }

                getMobileCreditOperation(data.product_id, data.loan_id)
            }
        }
    }

    /**
     * Sends product_id and loan_id to the activity; the result comes back as
     * GET_MOBILE_CREDIT_OPERATIONS in response().
     */
    private fun getMobileCreditOperation(product_id: String, loan_id: String) {
        val json = JsonObject()
        json.addProperty("product_id", product_id)
        json.addProperty("loan_id", loan_id)

        (activity as HomeActivity).sendRequest(
            json,
            DB_TYPES.GET_MOBILE_CREDIT_OPERATIONS,
            true
        )
    }

    /**
     * Uses the loan_id field set by setData together with the tapped account code; the result
     * comes back as GET_MOBILE_CREDIT_OPER_HISTORIES.
     */
    private fun calculateCreditOperationHistory(account: String) {
        val json = JsonObject()
        json.addProperty("loan_id", loan_id)
        json.addProperty("account_code", account)

        (activity as HomeActivity).sendRequest(
            json,
            DB_TYPES.GET_MOBILE_CREDIT_OPER_HISTORIES,
            true
        )
    }

    override fun onClick(view: View?) {
        // Only the five account fields start a history request; any other registered view falls
        // through with no effect.
        when (view!!.id) {
            R.id.acc_dept_arrear, R.id.acc_dept_curr, R.id.acc_perc_arrear, R.id.acc_perc_arrear2, R.id.acc_perc_curr -> {
                val tV = view as TextView
                // The account code is read back from the displayed text, so it depends on
                // Format.noSpaceNoComma turning the formatCreditAccount output back into a value
                // the server accepts.
                calculateCreditOperationHistory(Format.noSpaceNoComma(tV.text.toString()))
            }
        }
    }

    override fun response(response: PipeLineResponse?) {
        // Dispatches on the request type that produced the answer; other types are ignored.
        when(response!!.dbTypes) {
            DB_TYPES.GET_MOBILE_CREDIT_OPERATIONS -> {
                val response = response.additionalObject as MobileCreditOperationsResponse
                // Stored in the activity-scoped view model so the operation screens opened later
                // read the same list; postValue delivers it on the main thread.
                viewModel.mobileCreditOperations.postValue(response.credit_operations)
                when (type) {
                    "online" -> {
                        // For online credits, index 0 gates repayment and index 1 gates issue, as
                        // CreditOperationFragment reads them, so the list needs at least two
                        // entries. Only an exact "Y" counts. Buttons are only ever made visible
                        // here, never hidden.
                        if (response.credit_operations[0].is_allowed.equals("Y")) {
                            binding.repaymentButton.visibility = View.VISIBLE
                        }
                        if (response.credit_operations[1].is_allowed.equals("Y")) {
                            binding.issueButton.visibility = View.VISIBLE
                        }
                    }
                    "offline" -> {
                        // For offline credits only the first entry matters, so a single-entry list
                        // is enough here.
                        if (response.credit_operations[0].is_allowed.equals("Y")) {
                            binding.repaymentButton.visibility = View.VISIBLE
                        }
                    }
                }
            }
            DB_TYPES.GET_MOBILE_CREDIT_OPER_HISTORIES -> {
                val response = response.additionalObject as MobileCreditOperHistoryResponse
                val fragment = CreditOperationHistoryFragment()
                fragment.arguments = bundleOf(
                    "data" to Gson().toJson(response.credit_operations_histories)
                )
                // Each history answer pushes a new screen onto the back stack, one per tapped
                // account.
                switchFragmentAddToBackStack(fragment)
            }
            else -> {}
        }
    }
}
