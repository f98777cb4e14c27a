/*
 * Shows the money transfer operations in a vertical RecyclerView with dividers. onViewCreated
 * binds the adapter to this fragment's own list and then asks the host activity to send the
 * request. The reply comes back through response, which fills that same list in place and notifies
 * the adapter. The adapter must therefore be created before fetchList runs.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.money_transfers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse
import uz.fido_biznes.mobile.client.savdogar.R
import uz.fido_biznes.mobile.client.savdogar.base.BaseFragment
import uz.fido_biznes.mobile.client.savdogar.base.BaseInterface
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.money_transfers.adapters.MoneyTransferOperationsAdapter
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.money_transfers.models.RemmitanceItem

class MoneyTransfersListFragment : BaseFragment(), BaseInterface, ResponseMessage {
    /**
     * This same list instance is handed to the adapter, so it is only mutated in place and never
     * reassigned.
     */
    private val list = ArrayList<RemmitanceItem>()
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MoneyTransferOperationsAdapter
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_money_transfers_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as HomeActivity).setTitle(getString(R.string.list_of_operations), 0)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(requireContext())
        val dividerItemDecoration = DividerItemDecoration(
            context,
            layoutManager.orientation
        )
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            dividerItemDecoration
        )
        adapter = MoneyTransferOperationsAdapter(list, this)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        fetchList()
    }

    /**
     * The request carries an empty payload string. Its reply is recognised in response by the
     * GET_BANK_TRANSFER_LIST type.
     */
    private fun fetchList() {
        (activity as HomeActivity).sendRequest(
            "",
            DB_TYPES.GET_BANK_TRANSFER_LIST,
            true
        )
    }

    override  fun response(response: PipeLineResponse?) {
        // A null response throws NullPointerException here; replies of any other type fall through
        // and are ignored.
        when (response!!.dbTypes) {
            DB_TYPES.GET_BANK_TRANSFER_LIST -> {
                // Assumes the result is a list of RemmitanceItem. Element types are not checked at
                // runtime because of erasure, so a wrong element type only fails later when an
                // item is read.
                val tempList = response.result as ArrayList<RemmitanceItem>
                // The list is cleared before the new items are added, so each fetch replaces it.
                list.clear()
                list.addAll(tempList)
                // A full refresh is signalled because every item may have been replaced.
                adapter.notifyDataSetChanged()
            }
            else -> {}
        }
    }
}
