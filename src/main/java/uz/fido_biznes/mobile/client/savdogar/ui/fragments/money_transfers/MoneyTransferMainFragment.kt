/*
 * Shows a menu screen with two tappable rows that lead to the money transfer screens. In
 * onViewCreated the fragment registers itself as the click listener for both rows and sets the
 * host activity's title; onClick then pushes the chosen fragment onto the back stack, both under
 * the same tag.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.money_transfers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import uz.fido_biznes.mobile.client.savdogar.R
import uz.fido_biznes.mobile.client.savdogar.base.BaseFragment
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity

class MoneyTransferMainFragment : BaseFragment(), View.OnClickListener {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_money_transfer_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast to HomeActivity below requires this fragment to be hosted by HomeActivity,
        // otherwise it throws ClassCastException.
        requireView().findViewById<LinearLayout>(R.id.linearLayoutGetMoneyTransfers)
            .setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.linearLayoutList)
            .setOnClickListener(this)
        (activity as HomeActivity).setTitle(getString(R.string.money_transfers), 0)
    }

    override fun onClick(v: View?) {
        // A null view or an unknown id matches no branch, so the click is ignored.
        when (v?.id) {
            R.id.linearLayoutGetMoneyTransfers -> {
                val receiveMoneyTransferFragment = ReceiveMoneyTransferFragment()
                switchFragmentAddToBackStack(receiveMoneyTransferFragment,"money_transfers_list")
            }
            R.id.linearLayoutList -> {
                val moneyTransfersListFragment = MoneyTransfersListFragment()
                switchFragmentAddToBackStack(moneyTransfersListFragment,"money_transfers_list")
            }
        }
    }
}
