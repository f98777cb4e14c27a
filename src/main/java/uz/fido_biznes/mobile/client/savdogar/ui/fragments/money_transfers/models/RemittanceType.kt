/*
 * Describes one remittance type by name, id, description and image name, all nullable.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.money_transfers.models

data class RemittanceType(
    var remittance_type_name: String? = null,
    var remittance_type_id: String? = null,
    var remittance_descript: String? = null,
    var remittance_image_name: String? = null,
)
