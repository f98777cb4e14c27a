/*
 * Renders credit product cards showing name, purpose, yearly rate, delivery form, maximum sum and
 * maximum term. Each value is placed into a localized string template taken from the activity
 * passed to the constructor. Each card has two buttons that send the product, its position and an
 * action tag, either "calculator" or "create", to BaseInterface.onItemClickType. The listener must
 * tell the two actions apart by that exact string.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import uz.fido_biznes.mobile.client.savdogar.R
import uz.fido_biznes.mobile.client.savdogar.base.BaseInterface
import uz.fido_biznes.mobile.client.savdogar.base.Format
import uz.fido_biznes.mobile.client.savdogar.databinding.CreditTypeDetailItemBinding
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.CreditProducts

class CreditTypeDetailAdapter(
    private var activity: FragmentActivity,
    private var list: ArrayList<CreditProducts>,
    private var listener: BaseInterface
) : RecyclerView.Adapter<CreditTypeDetailAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CreditTypeDetailItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(activity, item, position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(private var binding: CreditTypeDetailItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(activity: FragmentActivity, item: CreditProducts, position: Int) {
            binding.productName.text = item.name
            binding.purpose.text = item.purpose_name
            // A percent sign is appended before the rate fills the template, so a rate of 24 is
            // shown as 24% inside the yearly-percent text.
            binding.yearPercent.text = activity.getString(
                R.string.credit_yearly_percent, item.percent_rate_max + "%"
            )
            binding.formCredit.text = activity.getString(
                R.string.form_credit, item.delivery_form_name
            )
            // The amount is formatted first, and then a space and the som unit string are added
            // after it.
            binding.maxAmount.text = activity.getString(
                R.string.max_amount_credit, Format.formatAmount(item.max_sum) + " " + activity.getString(
                    R.string.som)
            )

            // Term unit: Y = years, M = months, D = days
            var maxTerm = item.max_term
            // For example, a max_term of 12 with term_type M becomes 12 followed by a space and
            // the month string. Any other term_type matches no branch, so the bare term is shown
            // without a unit.
            when (item.term_type) {
                "Y" -> maxTerm += " " + activity.getString(R.string.year)
                "M" -> maxTerm += " " + activity.getString(R.string.month)
                "D" -> maxTerm += " " + activity.getString(R.string.day)
            }


            binding.period.text = activity.getString(R.string.period_credit, maxTerm)

            // The tag strings sent here must match the values the listener checks. Any change on
            // one side has to be made on the other.
            binding.calculateButton.setOnClickListener {
                listener.onItemClickType(item, position, "calculator")
            }

            binding.createButton.setOnClickListener {
                listener.onItemClickType(item, position, "create")
            }
        }
    }
}
