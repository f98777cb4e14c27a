/*
 * Shows a list of services as tappable text rows and hands the tapped item back. Each row is bound
 * by position from the list. A click passes that item and the adapter's tag to
 * baseInterface.setToEditText, so the receiver gets the tag along with the chosen service.
 */
package uz.fido_biznes.mobile.client.savdogar.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import uz.fido_biznes.mobile.client.savdogar.R

// Base services adapter

class BaseServicesAdapter(
    private val baseInterface: BaseInterface,
    private val list: ArrayList<AllServiceLists>,
    private val tag: String
) : RecyclerView.Adapter<BaseServicesAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.textView)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, p1: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.recycler_all_services, viewGroup, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // With a price, a row reads as name, dash, price and сум, e.g. name Water and price 500
        // give "Water - 500 сум"; without a price, only the name is shown.
        if (list[position].price != null) {
            viewHolder.textView.text = "${list[position].name} - ${list[position].price} сум"
        } else viewHolder.textView.text = list[position].name
        // The listener captures the position given at bind time and looks the item up in the list
        // when clicked.
        viewHolder.itemView.setOnClickListener {
            baseInterface.setToEditText(list[position], tag)
        }
    }

}
