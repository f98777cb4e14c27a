/*
 * Shows credit records from the activity-scoped CreditViewModel in one RecyclerView, switching
 * between three lists: applications, online credits and offline credits. Each new response from
 * the view model builds a new adapter on the online list. After that, the three buttons only tell
 * the adapter which list to show. Whether the RecyclerView or the empty-state icon is visible
 * depends on the size of the matching list in the latest response. Tapping an item opens
 * CreditDetailFragment with just the list type and position.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import uz.fido_biznes.mobile.client.savdogar.R
import uz.fido_biznes.mobile.client.savdogar.base.BaseFragment
import uz.fido_biznes.mobile.client.savdogar.base.BaseInterface
import uz.fido_biznes.mobile.client.savdogar.databinding.FragmentMyCreditBinding
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.CreditViewModel
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.adapters.MyCreditAdapter
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.MobileCreditListResponse

/**
 * Arizalar, onlayn va oflayn kreditlar ro'yxatini ko'rsatuvchi fragment.
 */
class MyCreditFragment : BaseFragment(), BaseInterface, View.OnClickListener {

    //Layout biriktiriladi
    private lateinit var binding: FragmentMyCreditBinding


    //Ro'yxat adapteri
    private lateinit var adapter: MyCreditAdapter

    //Activity bilan umumiy viewmodel
    private lateinit var viewModel: CreditViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyCreditBinding.inflate(inflater, container, false)
        // Scoping the view model to the activity lets other fragments of the same activity share
        // it, and its last response outlives this fragment's view.
        viewModel = ViewModelProvider(this.requireActivity()).get(CreditViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Buttonlarga click listener biriktirdik
        binding.application.setOnClickListener(this)
        binding.onlineCredit.setOnClickListener(this)
        binding.offlineCredit.setOnClickListener(this)

        //Viewmodeldagi mobileCreditResponse da ozgarish bolishini kuzatayapmiz
        //Ro'yxat bo'sh yoki bo'sh emasligiga qarab ro'yxat yoki icon korsatiladi
        viewModel.mobileCreditResponse.observe(viewLifecycleOwner, object : Observer<MobileCreditListResponse>{
            // Every emission replaces the adapter and resets the screen to the online list, so a
            // list picked earlier with a button is not kept across updates.
            override fun onChanged(response: MobileCreditListResponse?) {
                listAdapter(response!!,"online")
                // This checks credit_list because the adapter was just built with "online". For
                // example, an empty credit_list shows the icon even if application_list has
                // entries.
                if(response!!.credit_list.size > 0){
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.icon.visibility = View.GONE
                }else{
                    binding.recyclerView.visibility = View.GONE
                    binding.icon.visibility = View.VISIBLE
                }
            }
        })
    }

    //Responseni adapterga berib, recyclerView ni sozlaymiz
    private fun listAdapter(item: MobileCreditListResponse, type: String) {
        // The fragment is passed as the listener, so item taps come back through onItemClickType.
        adapter = MyCreditAdapter(item,this,type)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        // The layout manager and adapter are set again on every response, but the divider is added
        // only once. Without this guard, each update would stack another divider.
        if (binding.recyclerView.itemDecorationCount == 0) binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                layoutManager.orientation
            )
        )
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
    }

    //Bosilgan buttonga qarab ro'yxat turi almashtiriladi
    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        when(v?.id) {
            R.id.application -> {
                //Adapterga qaysi ro'yxatni ko'rsatish kerakligi aytiladi
                adapter.changeList("application")
                // This reads the latest response straight from the LiveData. The branch expects a
                // response to have been delivered already, which is also when adapter gets set.
                if(viewModel.mobileCreditResponse.value!!.application_list.size > 0){
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.icon.visibility = View.GONE
                }else{
                    binding.recyclerView.visibility = View.GONE
                    binding.icon.visibility = View.VISIBLE
                }
            }
            R.id.online_credit -> {
                adapter.changeList("online")
                if(viewModel.mobileCreditResponse.value!!.credit_list.size > 0){
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.icon.visibility = View.GONE
                }else{
                    binding.recyclerView.visibility = View.GONE
                    binding.icon.visibility = View.VISIBLE
                }
            }
            R.id.offline_credit -> {
                adapter.changeList("offline")
                if(viewModel.mobileCreditResponse.value!!.offline_credit_list.size > 0){
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.icon.visibility = View.GONE
                }else{
                    binding.recyclerView.visibility = View.GONE
                    binding.icon.visibility = View.VISIBLE
                }
            }
        }
    }

    //Ro'yxat elementi bosilganda kredit tafsilotlari sahifasi ochiladi
    override fun onItemClickType(any: Any, position: Int, type: String) {
        val fragment = CreditDetailFragment()
        // The position is an index into the list named by type. The detail screen gets only these
        // two keys, not the item itself.
        fragment.arguments =  bundleOf("type" to type, "position" to position) //tanlangan tur va pozitsiya uzatiladi
        // The fragment is added to the back stack, so Back returns to this list.
        switchFragmentAddToBackStack(fragment)
    }
}
