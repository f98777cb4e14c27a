/*
 * Shows a card's debit history for a date range as a list grouped by day. On start it takes the
 * first card from getUzsCardList and a range from the first of the current month to today, then
 * sends a GET_CARD_DEBIT_HISTORIES request through HomeActivity. response turns the returned
 * histories into header and item rows inside the single list that the adapter and its header
 * decoration both read. update takes the card and date filters from the activity, empties that
 * list and requests again. openPage opens a detail screen for a tapped row.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.local_monitoring

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import fido.mkb_mobile.ui.fragments.my_cards.models.LocalMonitoringHeader
import fido.mkb_mobile.ui.fragments.my_cards.models.LocalMonitoringResponse
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import uz.fido_biznes.mobile.client.savdogar.HeaderRecyclerItemDecoration
import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse
import uz.fido_biznes.mobile.client.savdogar.R
import uz.fido_biznes.mobile.client.savdogar.base.BaseFragment
import uz.fido_biznes.mobile.client.savdogar.base.BaseInterface
import uz.fido_biznes.mobile.client.savdogar.databinding.FragmentLocalMonitoringBinding
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage
import uz.fido_biznes.mobile.client.savdogar.interfaces.UpdateFragmentInterface
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.local_monitoring.adapters.LocalMonitoringAdapter
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.local_monitoring.models.LocalMonitoring
import uz.fido_biznes.mobile.client.savdogar.utils.DateConvert

class LocalMonitoringFragment : BaseFragment(), BaseInterface, UpdateFragmentInterface, ResponseMessage {

    /**
     * The card number and both dates stay null until onViewCreated or update sets them;
     * fetchMonitoring uses !! on all three, so it must run only after they are set.
     */
    private var cardNumber: String? = null
    /**
     * Both dates are held as dd.MM.yyyy strings, the form the request map sends.
     */
    private var dateBegin: String? = null
    private var dateEnd: String? = null
    private lateinit var binding: FragmentLocalMonitoringBinding
    private lateinit var localMonitoringAdapter: LocalMonitoringAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLocalMonitoringBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as HomeActivity).setTitle(getString(R.string.monitoring), R.drawable.ic_filter)

        //init recyclerView
        binding.recyclerView.let {
            it.setHasFixedSize(true)
            val linearLayoutManager = LinearLayoutManager(requireContext())
            it.layoutManager = linearLayoutManager
            it.addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    linearLayoutManager.orientation
                )
            )
        }

        //initializing recyclerViewAdapter; the day header sticks to the top while its rows scroll
        localMonitoringAdapter = LocalMonitoringAdapter(this, list as ArrayList<Any>)
        binding.recyclerView.adapter = localMonitoringAdapter
        binding.recyclerView.addItemDecoration(HeaderRecyclerItemDecoration(localMonitoringAdapter))

        val cardList = (requireActivity() as HomeActivity).getUzsCardList()

        // With no card there is nothing to query, so the screen shows a toast and leaves without
        // sending a request.
        if (cardList.size > 0) {
            cardNumber = cardList[0].card_number
            initDate()
            fetchMonitoring()
        } else {
            Toast.makeText(requireContext(), getString(R.string.please_add_card), Toast.LENGTH_SHORT)
                .show()
            requireActivity().onBackPressed()
        }
    }

    private fun initDate() {
        // Setting DAY_OF_MONTH to 1 gives the start of the current month; if today is the 17th,
        // the range runs from the 1st to the 17th.
        val haveMth = Calendar.getInstance()
        haveMth[Calendar.DAY_OF_MONTH] = 1
        val date_begin = haveMth.time
        val c = Calendar.getInstance()
        val date_end = c.time
        val dateFormat = SimpleDateFormat("dd.MM.yyyy")
        dateBegin = dateFormat.format(date_begin)
        dateEnd = dateFormat.format(date_end)
    }

    private fun fetchMonitoring() {
        // The progress bar stays visible until response hides it.
        binding.progressBar.visibility = View.VISIBLE
        val map: HashMap<String, Any> = hashMapOf(
            "card_number" to cardNumber!!,
            "service_type" to "",
            "date_begin" to dateBegin!!,
            "date_end" to dateEnd!!
        )

        (requireActivity() as HomeActivity).sendRequest(
            map,
            DB_TYPES.GET_CARD_DEBIT_HISTORIES,
            false
        )
    }

    // Groups the items by date, putting a header with the day's total before each group
    private fun refreshOutcomes(all: List<LocalMonitoring>) {
        // An empty history returns at once and leaves the list as it was.
        if (all.isEmpty()) return

        val group: MutableList<Any> = mutableListOf()
        val map: HashMap<String, Any> = hashMapOf()

        // Each item is appended after everything added so far; a date seen again passes its amount
        // to addToSum on that date's existing header. Example: A(day1, 100), B(day1, 50), C(day2,
        // 20) gives [header day1 starting at 100 then given 50, A, B, header day2 at 20, C].
        all.forEachIndexed { _, localMonitoring ->
            val i = indexOf(group, localMonitoring.date_birth)
            if (i == -1) {
                group.add(
                    LocalMonitoringHeader(
                        localMonitoring.date_birth,
                        BigDecimal(localMonitoring.amount)
                    )
                )
            } else if (group[i] is LocalMonitoringHeader) {
                (group[i] as LocalMonitoringHeader).addToSum(localMonitoring.amount)
            }
            group.add(localMonitoring)
        }
        map["list"] = group
        map["flag"] = true
        // The cast changes only the static type. At runtime this list holds headers and
        // LocalMonitoring items mixed, in display order, so its positions match the adapter's
        // rows. It is refilled in place: the adapter and its header decoration keep this list.
        list.clear()
        (list as ArrayList<Any>).addAll(group)
    }

    // Position of the header with the given date, or -1
    private fun indexOf(list: List<Any>, date: String?): Int {
        // A linear scan over the rows built so far, done once per incoming item; a null date
        // matches a header whose date is also null.
        list.forEachIndexed { index, item ->
            if (item is LocalMonitoringHeader && item.date == date) return index
        }
        return -1
    }

    override fun update() {
        (activity as HomeActivity).let {
            // Each filter the activity leaves null keeps the current value. A set date is read
            // with the pattern yyyyMMdd and rewritten as dd.MM.yyyy.
            if (it.monitoringBeginDate != null)
                dateBegin =
                    DateConvert.getDate(
                        DateConvert.convertDateToMl(it.monitoringBeginDate!!, "yyyyMMdd"),
                        "dd.MM.yyyy"
                    )

            if (it.monitoringEndDate != null)
                dateEnd =
                    DateConvert.getDate(
                        DateConvert.convertDateToMl(it.monitoringEndDate!!, "yyyyMMdd"),
                        "dd.MM.yyyy"
                    )

            if (it.selectedCardNumberFilter != null)
                cardNumber = it.selectedCardNumberFilter
        }

        // The list is cleared and the adapter told before the new request, so the old rows are
        // gone while the new ones load.
        list.clear()
        localMonitoringAdapter.notifyDataSetChanged()
        fetchMonitoring()
    }

    override fun response(response: PipeLineResponse?) {
        binding.progressBar.visibility = View.GONE

        // The !! calls and the cast mean a null response, a null additionalObject or a different
        // payload type throws here instead of leaving the list unchanged.
        refreshOutcomes((response!!.additionalObject!! as LocalMonitoringResponse).histories)
        localMonitoringAdapter.notifyDataSetChanged()

    }

    override fun openPage(position: Int) {
        // The position indexes the mixed list, so the extra passed as model can be a day header as
        // well as a LocalMonitoring item.
        startActivity(
            Intent(requireActivity(), LocalMonitoringInfoActivity::class.java).putExtra(
                "model",
                list[position]
            )
        )
    }

    /**
     * The adapter receives this same instance when it is built, so the list must be changed in
     * place and never reassigned.
     */
    private var list: ArrayList<LocalMonitoring> = arrayListOf()
}
