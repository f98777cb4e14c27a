/*
 * Shows a fixed list of P2pAvailableBanks as rows of the availablebankslist layout, each with a
 * name, a percent text and a logo chosen from the item's prefix. The list is passed in once and
 * the adapter never changes it, so getItemCount simply reads its size and new data means building
 * a new adapter, as the fragment does on each update.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.p2p

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import uz.fido_biznes.mobile.client.savdogar.R
import uz.fido_biznes.mobile.client.savdogar.beans.P2pAvailableBanks
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView

class P2PAvailableBanksAdapter( private val list: ArrayList<P2pAvailableBanks>): RecyclerView.Adapter<P2PAvailableBanksAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params resolve against it.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.availablebankslist,parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = list[position].bank_name
        holder.percent.text = list[position].percent

        // The logo is picked by exact string match on prefix, and any value not listed falls to
        // the generic account icon; some prefixes share a drawable, for example "860006" and
        // "626291" both give ic_xb_logo.
        holder.logo.setImageResource(when (list[position].prefix) {
            "860002" -> R.drawable.ic_bank_nbu
            "860003" -> R.drawable.ic_bank_psb
            "860004" -> R.drawable.ic_bank_agrobank
            "860005" -> R.drawable.ic_bank_mikrokredit
            "860006" -> R.drawable.ic_xb_logo
            "860008" -> R.drawable.ic_bank_savdogar
            "860009" -> R.drawable.ic_bank_qqb
            "860011" -> R.drawable.ic_bank_turon
            "860012" -> R.drawable.ic_bank_hamkor
            "860013"-> R.drawable.asaka_bank
            "860014" -> R.drawable.ic_bank_ipakyuli
            "860030" -> R.drawable.ic_bank_trast
            "860031" -> R.drawable.ic_bank_aloqa
            "860033" -> R.drawable.ipoteka
            "860038" -> R.drawable.ic_bank_turkiston
            "860049" -> R.drawable.kapitalbank
            "860053" -> R.drawable.ic_bank_infin_bank
            "860055" -> R.drawable.aab
            "860057" -> R.drawable.ic_bank_ofb
            "626291" -> R.drawable.ic_xb_logo
            "626247" -> R.drawable.ic_bank_aloqa
            else -> R.drawable.ic_supervisor_account_black_24dp
        })
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The three child views are looked up once per inflated row, so onBindViewHolder only sets
     * text and images on each bind.
     */
    class ViewHolder(itemview: View): RecyclerView.ViewHolder(itemview) {
        val name: MyTextView = itemview.findViewById(R.id.bankName)
        val percent: MyTextView = itemview.findViewById(R.id.banks_percent)
        val logo: ImageView = itemview.findViewById(R.id.banklogo)

    }
}
