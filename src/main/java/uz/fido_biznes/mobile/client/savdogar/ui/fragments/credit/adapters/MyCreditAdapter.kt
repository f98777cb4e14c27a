/*
 * Shows one of three lists held in a single MobileCreditListResponse in a RecyclerView, picking
 * the list by the type string "offline", "online" or "application". getItemCount and bind switch
 * on the same type, so each row position indexes the list the count came from. changeList swaps
 * the type and redraws every row, but the response object stays the one given to the constructor.
 * Each row shows a name, a status, an optional rate and an amount rounded up to whole units with
 * the som suffix. Clicks are passed to the listener.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import java.math.RoundingMode
import uz.fido_biznes.mobile.client.savdogar.R
import uz.fido_biznes.mobile.client.savdogar.base.BaseInterface
import uz.fido_biznes.mobile.client.savdogar.base.Format
import uz.fido_biznes.mobile.client.savdogar.databinding.MycreditItemBinding
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.MobileCreditListResponse

/**
 * list is the whole response, not one sublist; type chooses which of its sublists is shown.
 */
class MyCreditAdapter(
    private var list: MobileCreditListResponse,
    private var listener: BaseInterface,
    private var type: String
) : RecyclerView.Adapter<MyCreditAdapter.ViewHolder>() {
    inner class ViewHolder(private val binding: MycreditItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * position indexes the sublist chosen by type. For any other type no text is set, but the
         * click listener is still attached.
         */
        fun bind(item: MobileCreditListResponse, position: Int, type: String) {
            when (type) {
                "offline" -> {
                    binding.creditName.text = item.offline_credit_list[position].product_name
                    binding.status.text = item.offline_credit_list[position].condition_name
                    // Cleared first because holders are reused, so an empty perc_rate would
                    // otherwise keep the previous row's rate.
                    binding.percent.text = ""
                    if (item.offline_credit_list[position].perc_rate.isNotEmpty())
                        binding.percent.text = item.offline_credit_list[position].perc_rate + "%"
                    if(item.offline_credit_list[position].summ_loan.isNotEmpty()) {
                        // Amount comes with spaces as group separators and a comma as decimal mark
                        val sum = BigDecimal(item.offline_credit_list[position].summ_loan.replace(" ", "").replace(",", "."))
                            .setScale(2, RoundingMode.CEILING)
                            .setScale(0, RoundingMode.UP).toString()
                        // sum is already a whole-number string, e.g. "1 234,561" becomes 1234.561,
                        // then 1234.57 by CEILING, then 1235 by UP. Text that is still not a
                        // number after the replacements makes the BigDecimal constructor throw.
                        val formatSum = Format.formatAmount(sum)
                        binding.amount.text = "${formatSum} " + binding.root.context.resources.getString(R.string.som)
                    } else {
                        // An empty amount is shown as 0 with the same suffix.
                        binding.amount.text = 0.toString() + " " + binding.root.context.resources.getString(R.string.som)
                    }
                }
                "online" -> {
                    binding.creditName.text = item.credit_list[position].product_name
                    binding.status.text = item.credit_list[position].condition_name
                    binding.percent.text = ""
                    if (item.credit_list[position].perc_rate.isNotEmpty())
                        binding.percent.text = item.credit_list[position].perc_rate + "%"
                    if(item.credit_list[position].summ_loan.isNotEmpty()) {
                        // Same conversion as the offline branch, applied to the online list's
                        // summ_loan.
                        val sum = BigDecimal(item.credit_list[position].summ_loan.replace(" ", "").replace(",", "."))
                            .setScale(2, RoundingMode.CEILING)
                            .setScale(0, RoundingMode.UP).toString()
                        val formatSum = Format.formatAmount(sum)
                        binding.amount.text = "${formatSum} " + binding.root.context.resources.getString(R.string.som)
                    }  else {
                        binding.amount.text = 0.toString() + " " + binding.root.context.resources.getString(R.string.som)
                    }
                }
                "application" -> {
                    binding.creditName.text = item.application_list[position].product_name
                    // Application rows take status instead of condition_name, and their amount
                    // comes from summ_claim instead of summ_loan.
                    binding.status.text = item.application_list[position].status
                    binding.percent.text = ""
                    if (item.application_list[position].perc_rate.isNotEmpty())
                        binding.percent.text = item.application_list[position].perc_rate + "%"
                    if(item.application_list[position].summ_claim.isNotEmpty()) {
                        val sum = BigDecimal(item.application_list[position].summ_claim.replace(" ", "").replace(",", "."))
                            .setScale(2, RoundingMode.CEILING)
                            .setScale(0, RoundingMode.UP).toString()
                        val formatSum = Format.formatAmount(sum)
                        binding.amount.text = "${formatSum} " + binding.root.context.resources.getString(R.string.som)
                    }  else {
                        binding.amount.text = 0.toString() + " " + binding.root.context.resources.getString(R.string.som)
                    }
                }
            }
            // The listener gets the whole response with the position and type, so it has to find
            // the row in the matching sublist itself.
            binding.root.setOnClickListener { listener.onItemClickType(item, position, type) }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(MycreditItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Only the type changes. notifyDataSetChanged makes getItemCount and every binding run again
     * against the newly chosen sublist.
     */
    fun changeList(type: String){
        this.type = type
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int){
        holder.bind(list,position, type)
    }
    override fun getItemCount(): Int {
        // An unknown type gives a count of 0, so bind is never called for it.
        return when(type) {
            "offline" -> {
                list.offline_credit_list.size
            }
            "online" -> {
                list.credit_list.size
            }
            "application" -> {
                list.application_list.size
            }
            else -> 0
        }
    }
}
