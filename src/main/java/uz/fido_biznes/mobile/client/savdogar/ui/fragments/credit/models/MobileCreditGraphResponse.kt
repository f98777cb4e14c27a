/*
 * Bundles a result and message with a mutable ArrayList of Graphs entries.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models

import java.util.ArrayList

class MobileCreditGraphResponse(
    var result: String,
    var msg: String,
    var graphs: ArrayList<Graphs>,
)
