/*
 * Carries a result, message and amount as Strings; as a plain class it has no data-class equals or
 * copy.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models

class MobileCreditAvailableAmountResponse(
    var result: String,
    var msg: String,
    var amount: String
)
