/*
 * Callback contract handed between screens, e.g. to showMessageWithListener; every method has an
 * empty default body, so implementers override only the events they handle.
 */
package uz.fido_biznes.mobile.client.savdogar.base

import uz.fido_biznes.mobile.client.savdogar.beans.Account

interface BaseInterface {

    fun chosenCard(account: Account) {}

    fun onBackPressedInterface() {}

    fun onItemClick(position: Int) {}

    fun openPage(position: Int) {}

    fun acceptPrivacy() {}

    fun selectedCard(cardNumber: String) {}

    /**
     * Overload of selectedCard taking four nullable strings instead of one card number.
     */
    fun selectedCard(
        amount: String?,
        owner: String?,
        card: String?,
        some: String?
    ) {
    }

    fun setToEditText(allServiceLists: AllServiceLists, tag: String) {}

    fun onItemClickType(any: Any, position: Int, type: String) {}

    fun suspendCard() {}

    fun activateCard() {}

    fun removeCard() {}

    fun makeNfcPayment(){}

    fun makeNfcCardDefault(){}

    fun nfcCardOperations(position: Int){}
}
