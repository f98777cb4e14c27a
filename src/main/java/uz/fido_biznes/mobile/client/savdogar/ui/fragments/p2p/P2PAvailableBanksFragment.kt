/*
 * Shows the banks available for P2P transfers. When the view is created it sets the activity
 * title, prepares the RecyclerView and asks HomeActivity to send a Get_P2p_Available_Banks
 * request. The reply comes back through response(), which posts bank_list into listLiveData, and
 * the observer then installs a fresh adapter. The fragment casts its activity straight to
 * HomeActivity, so it works only inside that activity.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.p2p

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import java.util.ArrayList

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse
import uz.fido_biznes.mobile.client.savdogar.R
import uz.fido_biznes.mobile.client.savdogar.base.BaseFragment
import uz.fido_biznes.mobile.client.savdogar.beans.AvailableBanksResponse
import uz.fido_biznes.mobile.client.savdogar.beans.P2pAvailableBanks
import uz.fido_biznes.mobile.client.savdogar.databinding.FragmentP2PAvailableBanksBinding
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity

class P2PAvailableBanksFragment : BaseFragment(), ResponseMessage {
    private lateinit var binding: FragmentP2PAvailableBanksBinding
    /**
     * Holds the latest bank list and outlives the view, so a recreated view gets the last posted
     * list as soon as it observes again.
     */
    private val listLiveData = MutableLiveData<ArrayList<P2pAvailableBanks>>()
    private lateinit var adapter: P2PAvailableBanksAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentP2PAvailableBanksBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as HomeActivity).setTitle(getString(R.string.available_banks), 0)
        // Tells RecyclerView that item changes never alter its own size, so it can skip relaying
        // itself out.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and a recreated
        // view does not stack a second observer; list!! throws if null is ever posted.
        listLiveData.observe(viewLifecycleOwner, object : Observer<ArrayList<P2pAvailableBanks>> {
            override fun onChanged(list: ArrayList<P2pAvailableBanks>?) {
                adapter = P2PAvailableBanksAdapter(list!!)
                binding.recyclerView.adapter = adapter
            }

        })
        // Sent after the observer is registered, so a reply cannot arrive before something listens
        // for it.
        getBanks()

    }

    fun getBanks(){
        (activity as HomeActivity).sendRequest(
            "", DB_TYPES.Get_P2p_Available_Banks,true
        )
    }

    /**
     * Replies for other request types are ignored by the dbTypes check; postValue hands the list
     * to the main thread, so this works whichever thread delivers the reply, and response!! throws
     * on a null reply.
     */
    override fun response(response: PipeLineResponse?) {
        if (response!!.dbTypes == DB_TYPES.Get_P2p_Available_Banks) {
            val myData = response.result as AvailableBanksResponse
            listLiveData.postValue(myData.bank_list)
        }
    }

}
