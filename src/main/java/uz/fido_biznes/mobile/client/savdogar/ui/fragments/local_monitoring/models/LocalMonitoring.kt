/*
 * Holds one transaction as text fields, of which the adapter shows amount, provider_name or
 * service_type_name, and date_time. Serializable allows Java serialization of the whole record.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.local_monitoring.models

import java.io.Serializable

data class
LocalMonitoring (
    val contract_id: String,
    val amount: String,
    val service_type: String,
    val currency_code: String,
    val provider_name: String,
    val icon_name: String,
    val date_birth: String,
    val provider_amount: String,
    val transact_id: String,
    val date_time: String,
    val card_number: String,
    val service_type_name: String,
): Serializable
