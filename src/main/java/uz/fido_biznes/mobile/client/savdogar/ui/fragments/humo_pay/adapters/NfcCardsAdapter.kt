/*
 * Shows NFC cards in a RecyclerView, one row per card, and forwards the row buttons' taps to a
 * BaseInterface. setList swaps the backing list and redraws every row. onBindViewHolder passes the
 * card at each position to ViewHolder.bind, which fills in the card number, the default badge and
 * the status message. The pay and delete buttons call the interface with no arguments; only the
 * options button passes the row's position.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.humo_pay.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.d8corporation.hce.dao.CardStatus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import uz.fido_biznes.mobile.client.savdogar.base.BaseInterface
import uz.fido_biznes.mobile.client.savdogar.databinding.ItemNfcCardsBinding
import uz.fido_biznes.nfc.models.NfcCard

/**
 * The list is kept by reference, and both getItemCount and onBindViewHolder read from it, so it
 * must match what the RecyclerView was last told.
 */
class NfcCardsAdapter(
    private val baseInterface: BaseInterface,
    private var list: ArrayList<NfcCard>
) :
    RecyclerView.Adapter<NfcCardsAdapter.ViewHolder>() {


    /**
     * Replaces the reference and rebinds all rows, since no per-item change is computed; an empty
     * list shows no rows.
     */
    fun setList(newList: ArrayList<NfcCard>) {
        list = newList
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ItemNfcCardsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val coroutineScope = CoroutineScope(Job() + Dispatchers.Main)

        /**
         * Visibility is set on both branches because holders are recycled and would otherwise keep
         * the previous card's badge or message.
         */
        fun bind(item: NfcCard) {
            binding.textCardNumber.text =item.externalId
            item.let {
                if (it.isDefault) {
                    binding.imageDefault.visibility = View.VISIBLE
                } else {
                    binding.imageDefault.visibility = View.GONE
                }
                // ACTIVATED hides the message and SUSPENDED shows it. NOT_ACTIVATED and any other
                // status also call activateCard on the interface, and this happens on every bind
                // of that row.
                when (it.cardStatus) {
                    CardStatus.ACTIVATED -> {
                        binding.textError.visibility = View.GONE
                    }

                    CardStatus.SUSPENDED -> {
                        binding.textError.text="Карта не активна"
                        binding.textError.visibility=View.VISIBLE
                    }

                    CardStatus.NOT_ACTIVATED -> {
                        baseInterface.activateCard()
                        binding.textError.text="Карта не активна"
                        binding.textError.visibility=View.VISIBLE
                    }

                    else ->{
                        baseInterface.activateCard()
                        binding.textError.text="Неизвестная ошибка"
                        binding.textError.visibility=View.VISIBLE
                    }

                }
            }
            binding.imageOptions.setOnClickListener {
                // adapterPosition is read when the click happens, so it reflects the row's current
                // position rather than its position at bind time.
                baseInterface.nfcCardOperations(adapterPosition)
            }
            binding.imageOptions.visibility=View.GONE
            binding.buttonPay.setOnClickListener {
                baseInterface.makeNfcPayment()
            }
            binding.buttonDelete.setOnClickListener {
                baseInterface.removeCard()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemNfcCardsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The position is in the range 0 until list.size, as reported by getItemCount.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(list[position])
}
