package uz.fido_biznes.mobile.client.savdogar.base

import java.io.Serializable

/**
 * One choice of a bottom-sheet list: the code that is sent, the name that is shown and, for
 * priced items, the price shown after the name. Serializable so a list can go into a Bundle.
 */
class AllServiceLists : Serializable {
    var code: String? = null
    var name: String? = null
    var price: String? = null
}
