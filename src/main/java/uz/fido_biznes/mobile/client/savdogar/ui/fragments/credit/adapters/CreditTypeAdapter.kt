/*
 * Lists credit group types as tappable titles and reports a tap to the owning screen as the row's
 * position through BaseInterface.onItemClick. ViewHolder is inner so that it can reach the
 * adapter's listener, and replaceList swaps in new data and redraws every row.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uz.fido_biznes.mobile.client.savdogar.base.BaseInterface
import uz.fido_biznes.mobile.client.savdogar.databinding.CreditTypeItemBinding
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.CreditGroupType

class CreditTypeAdapter(
    private var list: ArrayList<CreditGroupType>,
    private var listener: BaseInterface
) : RecyclerView.Adapter<CreditTypeAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CreditTypeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item, position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(private var binding: CreditTypeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CreditGroupType, position: Int) {
            binding.title.text = item.name

            // The position is captured at bind time. It stays correct only while the list is
            // unchanged, which replaceList ensures by rebinding every row.
            binding.layoutCredit.setOnClickListener {
                listener.onItemClick(position)
            }
        }
    }


    fun replaceList(newList: ArrayList<CreditGroupType>) {
        // The adapter copies the items into a fresh list, so later changes to the caller's newList
        // do not alter the rows shown here.
        list = ArrayList()
        list.addAll(newList)
        notifyDataSetChanged()
    }

}
