/*
 * Callback for a card choice, given either as account code and name or as an Account; both
 * overloads default to no-ops, so implementers override only the one they use.
 */
package uz.fido_biznes.mobile.client.savdogar.interfaces;

import uz.fido_biznes.mobile.client.savdogar.beans.Account;

public interface ChooseCardInterface {

    default void chosenCard(String accountCode, String cardName) {}

    default void chosenCard(Account account) {}

}
