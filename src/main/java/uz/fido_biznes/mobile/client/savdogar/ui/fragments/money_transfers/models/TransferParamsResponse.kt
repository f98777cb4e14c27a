package uz.fido_biznes.mobile.client.savdogar.ui.fragments.money_transfers.models

/**
 * Reply of GET_TRANSFER_PARAMS: the transfer types and countries the form offers. Both lists are
 * empty when the reply has no such key.
 */
data class TransferParamsResponse(
    var result: String? = null,
    var msg: String? = null,
    var remittance_types: ArrayList<RemittanceType> = ArrayList(),
    var countries: ArrayList<RemittanceCountry> = ArrayList(),
)
