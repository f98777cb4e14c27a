/*
 * Shows a mixed list in which LocalMonitoring entries are drawn as transaction rows and every
 * other entry as a date header with a total. getItemViewType picks the row kind by an instance
 * check, and onCreateViewHolder and onBindViewHolder follow that kind. The class also answers a
 * sticky-header decoration: it finds the header above any position and fills the pinned header
 * view from that list entry. Tapping a row passes its position to baseInterface.openPage.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.local_monitoring.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fido.mkb_mobile.ui.fragments.my_cards.models.LocalMonitoringHeader

import uz.fido_biznes.mobile.client.savdogar.HeaderRecyclerItemDecoration
import uz.fido_biznes.mobile.client.savdogar.R
import uz.fido_biznes.mobile.client.savdogar.base.BaseInterface
import uz.fido_biznes.mobile.client.savdogar.base.Format
import uz.fido_biznes.mobile.client.savdogar.databinding.ItemLocalMonitoringBinding
import uz.fido_biznes.mobile.client.savdogar.databinding.ItemLocalMonitoringHeaderBinding
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.local_monitoring.models.LocalMonitoring

class LocalMonitoringAdapter(
    private val baseInterface: BaseInterface,
    private val list: ArrayList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), HeaderRecyclerItemDecoration.StickyHeaderInterface {
    /**
     * getItemViewType returns these codes, and onCreateViewHolder and isHeader compare against
     * them.
     */
    companion object{
        val TYPE_DATA = 1
        val TYPE_HEADER = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_DATA) {
            val binding: ItemLocalMonitoringBinding =
                ItemLocalMonitoringBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ViewHolder(binding)
        } else {
            val binding: ItemLocalMonitoringHeaderBinding =
                ItemLocalMonitoringHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ViewHolderHeader(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bind(list[position] as LocalMonitoring)
        } else if (holder is ViewHolderHeader) {
            holder.bind(list[position] as LocalMonitoringHeader)
        }
    }

    /**
     * Any entry that is not LocalMonitoring counts as a header and is later cast to
     * LocalMonitoringHeader, so the list must hold only these two types.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list[position] is LocalMonitoring) {
            TYPE_DATA
        } else {
            return TYPE_HEADER
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(val binding: ItemLocalMonitoringBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LocalMonitoring) {
            binding.textAmount.text = "- ${Format.formatAmount(item.amount)} сум"
            // The name falls back from provider_name to service_type_name. The final branch clears
            // text that a recycled row may still show.
            if (item.provider_name != "") {
                binding.textName.text = item.provider_name
            } else if (item.service_type_name != "") {
                binding.textName.text = item.service_type_name
            } else {
                binding.textName.text = ""
            }
            binding.textDate.text = item.date_time

            // adapterPosition is read when the click happens, not at bind time, and it indexes the
            // whole list, headers included.
            itemView.setOnClickListener {
                baseInterface.openPage(adapterPosition)
            }
        }
    }

    inner class ViewHolderHeader(val binding: ItemLocalMonitoringHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: LocalMonitoringHeader) {
            binding.textDate.text = data.dateFormatted
            binding.textAmount.text = "- ${Format.formatAmount(data.sumAsString)} сум"
        }
    }

    /**
     * Walks backward until it reaches a header. For a list [H, D, D, H, D], position 2 checks 2, 1
     * and 0 and returns 0, while position 4 returns 3. If no header is found, it returns 0.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var itemPosition = itemPosition
        var headerPosition = 0
        do {
            if (isHeader(itemPosition)) {
                headerPosition = itemPosition
                break
            }
            itemPosition -= 1
        } while (itemPosition >= 0)
        return headerPosition
    }

    override fun bindHeaderData(header: View, headerPosition: Int) {
        // The nullable casts leave a field unset instead of throwing when the layout lacks that
        // id.
        val tvDate = header.findViewById(R.id.text_date) as TextView?
        val tvSum = header.findViewById(R.id.text_amount) as TextView?
        val item: LocalMonitoringHeader = list[headerPosition] as LocalMonitoringHeader
        tvDate?.text = item.date
        tvSum?.text = "- ${Format.formatAmount(item.sumAsString)} сум"
    }

    override fun isHeader(itemPosition: Int): Boolean {
        return getItemViewType(itemPosition) == TYPE_HEADER
    }

    /**
     * Each position uses the same layout that in-list header rows inflate.
     */
    override fun getHeaderLayout(headerPosition: Int): Int {
        return R.layout.item_local_monitoring_header
    }
}
