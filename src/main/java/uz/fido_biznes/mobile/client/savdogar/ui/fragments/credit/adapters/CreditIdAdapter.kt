/*
 * Shows online credit records as RecyclerView rows with client name, loan id, formatted sum and
 * filial code. The adapter reads rows by position from the list given to its constructor. Each
 * view holder binds one record and makes a tap on the loan id copy it to the clipboard and show a
 * short toast.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import uz.fido_biznes.mobile.client.savdogar.R
import uz.fido_biznes.mobile.client.savdogar.base.Format
import uz.fido_biznes.mobile.client.savdogar.databinding.CreditIdItemBinding
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models.OnlineCreditInfo

class CreditIdAdapter(
    private var list: ArrayList<OnlineCreditInfo>
) : RecyclerView.Adapter<CreditIdAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CreditIdItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Nested rather than inner, so the holder cannot reach the adapter; everything it needs comes
     * through bind. Each bind replaces the click listener, so a recycled holder copies the id of
     * the record it now shows.
     */
    class ViewHolder(private var binding: CreditIdItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OnlineCreditInfo) {
            binding.clientName.text = item.client_name
            binding.creditId.text = item.loan_uid
            binding.creditSum.text = Format.formatAmount(item.loan_summ)
            binding.filialCode.text = item.filial_code

            // The underline spans the whole id, from index 0 to its length. This styled text is
            // what the id view ends up showing.
            val content = SpannableString(item.loan_uid)
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            binding.creditId.text = content

            // Tapping the credit id copies it to the clipboard
            binding.creditId.setOnClickListener {
                // The system clipboard service is fetched from the row's own context each time the
                // id is tapped.
                val clipboard = binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip carries the plain loan_uid without the underline span, and its label
                // comes from the copied_title string.
                val clip = ClipData.newPlainText(
                    binding.root.context.getString(R.string.copied_title),
                    item.loan_uid
                )
                clipboard.setPrimaryClip(clip)
                Toast.makeText(binding.root.context, binding.root.context.getString(R.string.credit_id_copied_title), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
