/*
 * Shows a list of remittance records as rows of recycler_money_transfer_list. onCreateViewHolder
 * inflates a row, ViewHolder looks up its views once, and onBindViewHolder fills them for each
 * position. Rows whose state_id is "2" show the reason block and a red status and hide the amount;
 * other rows show amount and currency and restore the status colour captured when the holder was
 * built.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.money_transfers.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import uz.fido_biznes.mobile.client.savdogar.R
import uz.fido_biznes.mobile.client.savdogar.base.BaseInterface
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.money_transfers.models.RemmitanceItem

class MoneyTransferOperationsAdapter(
    private val list: ArrayList<RemmitanceItem>,
    private val baseInterface: BaseInterface
) : RecyclerView.Adapter<MoneyTransferOperationsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return ViewHolder(
                LayoutInflater.from(parent.context!!).inflate(R.layout.recycler_money_transfer_list, parent, false))
    }


    override fun getItemCount(): Int {
        return list.size

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textCardNumber.text = list[position].card_number
        holder.textFio.text = list[position].fio
        holder.textCountry.text = list[position].country
        holder.textType.text = list[position].remittance_type_name
        holder.end_date.text = list[position].created_date
        // equals on a nullable String is null-safe, so a null state_id takes the else branch.
        if (list[position].state_id.equals("2")) {
            holder.linearReason.visibility = android.view.View.VISIBLE
            holder.textStatus.setTextColor(Color.RED)
            holder.textReason.text = list[position].message
            holder.linearAmount.visibility = android.view.View.GONE
        } else {
            // Recycled holders may still carry the rejected-state layout
            holder.linearReason.visibility = android.view.View.GONE
            holder.linearAmount.visibility = android.view.View.VISIBLE
            // Undoes the red set above for holders reused from a state "2" row.
            holder.textStatus.setTextColor(holder.defaultStatusColors)
            // Both !! throw NullPointerException if a row outside state "2" lacks amount or
            // currency; for example "100" and "USD" give "100 USD".
            val remittance_amount = list[position].remittance_amount!!
            val currency_name = list[position].currency_name!!
            holder.textAmount.text = "$remittance_amount $currency_name"
        }
        // Set after the branch, so every row shows its state_name.
        holder.textStatus.text = list[position].state_name
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each !! fails when the holder is built if the layout lacks that id.
         */
        val textAmount = itemView.findViewById<TextView>(R.id.textAmount)!!
        val linearAmount = itemView.findViewById<LinearLayout>(R.id.linearAmount)!!
        val textFio = itemView.findViewById<TextView>(R.id.textFio)!!
        val textCardNumber = itemView.findViewById<TextView>(R.id.textCardNumber)!!
        val textCountry = itemView.findViewById<TextView>(R.id.textCountry)!!
        val textType = itemView.findViewById<TextView>(R.id.textType)!!
        val end_date = itemView.findViewById<TextView>(R.id.end_date)!!
        val textStatus = itemView.findViewById<TextView>(R.id.textStatus)!!
        /**
         * Read before any bind changes the colour, so it keeps the layout's original
         * ColorStateList.
         */
        val defaultStatusColors = textStatus.textColors
        val textReason = itemView.findViewById<TextView>(R.id.textReason)!!
        val linearReason = itemView.findViewById<LinearLayout>(R.id.linearReason)!!
    }
}
