package uz.fido_biznes.mobile.client.savdogar.ui.fragments.money_transfers.models

/**
 * Reply of GET_BANK_TRANSFER_LIST. client_requests is an empty list when the reply has no such key.
 */
data class RemmitanceListResponse(
    var result: String? = null,
    var msg: String? = null,
    var client_requests: ArrayList<RemmitanceItem> = ArrayList(),
)
