package uz.fido_biznes.mobile.client.savdogar.ui.fragments.money_transfers.models

/**
 * One transfer request of the client, an entry of client_requests. Every field defaults to null.
 * state_id "2" means rejected, with the reason in message; otherwise remittance_amount and
 * currency_name are shown and must be present.
 */
data class RemmitanceItem(
    var card_number: String? = null,
    var fio: String? = null,
    var country: String? = null,
    var remittance_type_name: String? = null,
    var created_date: String? = null,
    var state_id: String? = null,
    var state_name: String? = null,
    var message: String? = null,
    var remittance_amount: String? = null,
    var currency_name: String? = null,
)
