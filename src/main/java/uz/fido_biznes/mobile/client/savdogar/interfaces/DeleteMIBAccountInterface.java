/*
 * Callback invoked with the PersonalAccount whose MIB account should be deleted.
 */
package uz.fido_biznes.mobile.client.savdogar.interfaces;

import uz.fido_biznes.mobile.client.savdogar.beans.PersonalAccount;

public interface DeleteMIBAccountInterface {
    void deleteMIBAccount(PersonalAccount personalAccount);
}
