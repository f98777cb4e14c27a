/*
 * Carries a local monitoring reply: history entries plus a result code and message.
 */
package fido.mkb_mobile.ui.fragments.my_cards.models

import uz.fido_biznes.mobile.client.savdogar.ui.fragments.local_monitoring.models.LocalMonitoring

data class LocalMonitoringResponse(
    val histories: ArrayList<LocalMonitoring>,
    val result: String,
    val msg: String
)
