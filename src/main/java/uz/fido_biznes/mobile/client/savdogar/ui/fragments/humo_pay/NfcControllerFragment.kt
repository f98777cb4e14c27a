package uz.fido_biznes.mobile.client.savdogar.ui.fragments.humo_pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.d8corporation.hce.dao.CardStatus

import io.paperdb.Paper
import io.reactivex.disposables.CompositeDisposable

import uz.fido_biznes.mobile.client.savdogar.Constant
import uz.fido_biznes.mobile.client.savdogar.FidoApplication
import uz.fido_biznes.mobile.client.savdogar.R
import uz.fido_biznes.mobile.client.savdogar.base.BaseActivity
import uz.fido_biznes.mobile.client.savdogar.base.BaseFragment
import uz.fido_biznes.mobile.client.savdogar.base.BaseInterface
import uz.fido_biznes.mobile.client.savdogar.base.BaseResponse
import uz.fido_biznes.mobile.client.savdogar.beans.Account
import uz.fido_biznes.mobile.client.savdogar.databinding.FragmentNfcControllerBinding
import uz.fido_biznes.mobile.client.savdogar.interfaces.ChooseCardInterface
import uz.fido_biznes.mobile.client.savdogar.interfaces.PinInterface
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.ChooseCardFragment
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.PinLockFragment
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.humo_pay.adapters.NfcCardsAdapter
import uz.fido_biznes.nfc.models.NfcCard
import uz.fido_biznes.nfc.models.NfcHUMOInfoResponse

/**
 * HUMO Pay: the HUMO cards kept in the device wallet for contactless payment. Adding a card picks
 * one of the client's HUMO cards, asks the bank for its HUMO info and provisions it into the
 * wallet; the wallet's card events refresh the list. Paying asks for the HUMO Pay PIN first, which
 * is set when the first card is added.
 *
 * The row buttons of NfcCardsAdapter carry no position, so pay, remove and make-default act on the
 * card last picked in the operations sheet, or else on the wallet's default card.
 */
class NfcControllerFragment : BaseFragment(), BaseInterface, ChooseCardInterface, PinInterface {

    private lateinit var binding: FragmentNfcControllerBinding
    private lateinit var viewModel: NFCViewModel
    private lateinit var adapter: NfcCardsAdapter

    private val disposables = CompositeDisposable()

    /**
     * What the PIN screen was opened for: "add" (setting the PIN before the first card) or "pay".
     */
    private var pinAction = ""
    private var selectedPosition: Int? = null
    /**
     * Wallet card ids whose activation was already asked for; the adapter asks again on every bind.
     * A card removed and added again is a new card in the wallet and is asked for again.
     */
    private val activationRequested = HashSet<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNfcControllerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as HomeActivity).bothToolbarVisibility(View.GONE)
        binding.appBar.tvTitle.text = getString(R.string.humo_pay)
        binding.appBar.ivBack.setOnClickListener { onBackPressedFragment() }

        viewModel = ViewModelProvider(this)[NFCViewModel::class.java]
        adapter = NfcCardsAdapter(this, arrayListOf())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        viewModel.cardList.observe(viewLifecycleOwner) { adapter.setList(it) }

        // FidoApplication records at start whether the device has an NFC adapter.
        if (Paper.book().read(Constant.PAPER_NFC_AVAILABLE, false) != true) {
            binding.layoutAdd.visibility = View.GONE
            binding.textOperation.text = getString(R.string.nfc_not_available)
            return
        }

        disposables.add(FidoApplication.cardLnr.cardEvent.subscribe { event ->
            // The SDK reports on its own thread.
            view.post { onCardEvent(event) }
        })
        disposables.add(FidoApplication.walletLnr.events.subscribe { event ->
            view.post { onWalletEvent(event) }
        })
        if (!FidoApplication.HCE.isWalletCreated) {
            showProgress()
            FidoApplication.HCE.createWallet()
        } else {
            loadCards()
        }

        binding.layoutAdd.setOnClickListener {
            if (Paper.book().read<String>(Constant.PAPER_HUMO_PAY_PIN) == null) {
                openPinLock("add", "set_nfc_pin")
            } else {
                chooseHumoCard()
            }
        }
    }

    private fun loadCards() {
        val cards = FidoApplication.HCE.cards.map { NfcCard(it.externalId, it.isDefault, it.cardStatus) }
        viewModel.cardList.value = ArrayList(cards)
    }

    private fun onWalletEvent(event: WalletLnr.WalletEvt) {
        when (event) {
            WalletLnr.WalletEvt.WALLET_CREATED -> {
                // createWallet leaves the API initialized with the new, empty wallet.
                hideProgress()
                loadCards()
            }
            WalletLnr.WalletEvt.WALLET_CREATION_FAILED -> {
                errorMessage(event.exception?.localizedMessage ?: getString(R.string.error_unknown))
            }
            else -> loadCards()
        }
    }

    private fun onCardEvent(event: CardLnr.CardEvent) {
        hideProgress()
        when (event) {
            CardLnr.CardEvent.PROVISION_FAIL, CardLnr.CardEvent.STATUS_CHANGE_FAILED -> {
                showMessage(event.exception?.localizedMessage ?: getString(R.string.error_unknown))
                loadCards()
            }
            CardLnr.CardEvent.PROVISIONED -> {
                (requireActivity() as BaseActivity).snackBar(getString(R.string.operation_success), false)
                loadCards()
            }
            else -> loadCards()
        }
    }

    private fun chooseHumoCard() {
        (activity as HomeActivity).switchFragmentAddToBackStack(ChooseCardFragment.newInstance("GL"), "nfc_controller")
    }

    private fun openPinLock(action: String, operation: String) {
        pinAction = action
        (activity as HomeActivity).switchFragmentAddToBackStack(PinLockFragment.newInstance(operation), "nfc_controller")
    }

    /**
     * The chosen HUMO card is looked up at the bank; its HUMO info carries what the wallet needs to
     * provision it, and the outcome comes back as a card event.
     */
    override fun chosenCard(accountCode: String?, cardName: String?) {
        val cardNumber = accountCode ?: return
        showProgress()
        viewModel.getHUMOInfo(cardNumber).observe(viewLifecycleOwner) { result ->
            when (result) {
                is NfcHUMOInfoResponse -> FidoApplication.HCE.provisionCard(result.activation_code)
                is BaseResponse -> checkForError(result)
                else -> errorMessage(getString(R.string.please_try_later))
            }
        }
    }

    /**
     * Both BaseInterface and ChooseCardInterface declare this; the card picker here reports the
     * number through the other overload.
     */
    override fun chosenCard(account: Account) {}

    /**
     * HomeActivity pops the PIN screen and hands the PIN here. "set_nfc_pin" has already checked
     * the PIN twice, "nfc_pin_confirm" against the stored one.
     */
    override fun setPin(pin: String?) {
        when (pinAction) {
            "add" -> {
                Paper.book().write(Constant.PAPER_HUMO_PAY_PIN, pin!!)
                chooseHumoCard()
            }
            "pay" -> {
                val fragment = MakeNfcPaymentFragment()
                fragment.arguments = bundleOf("card_position" to currentPosition())
                switchFragmentAddToBackStack(fragment, "nfc_controller")
            }
        }
        pinAction = ""
    }

    /**
     * The card picked in the operations sheet, else the default card, else the first.
     */
    private fun currentPosition(): Int {
        val list = viewModel.cardList.value ?: arrayListOf()
        selectedPosition?.let { if (it in list.indices) return it }
        val default = list.indexOfFirst { it.isDefault }
        return if (default >= 0) default else 0
    }

    private fun hasCards(): Boolean = !viewModel.cardList.value.isNullOrEmpty()

    override fun nfcCardOperations(position: Int) {
        val list = viewModel.cardList.value ?: return
        if (position !in list.indices) return
        selectedPosition = position
        val sheet = NfcCardOperationsBottomSheet(this)
        sheet.arguments = bundleOf(
            "is_default" to list[position].isDefault,
            "is_active" to list[position].cardStatus
        )
        sheet.show(childFragmentManager, "nfc_card_operations")
    }

    override fun makeNfcPayment() {
        if (hasCards()) openPinLock("pay", "nfc_pin_confirm")
    }

    override fun removeCard() {
        if (!hasCards()) return
        showProgress()
        FidoApplication.HCE.deleteCard(FidoApplication.HCE.cards[currentPosition()])
        selectedPosition = null
    }

    override fun makeNfcCardDefault() {
        if (!hasCards()) return
        FidoApplication.HCE.setDefaultCard(FidoApplication.HCE.cards[currentPosition()])
        loadCards()
    }

    /**
     * Called by the adapter for every card not yet active; each card is asked for once per screen.
     */
    override fun activateCard() {
        FidoApplication.HCE.cards
            .filter { it.cardStatus != CardStatus.ACTIVATED && it.cardStatus != CardStatus.SUSPENDED }
            .filter { activationRequested.add(it.cardId) }
            .forEach { FidoApplication.HCE.activateCard(it) }
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
