/*
 * Holds a loan creation reply, where loan_id reads "0" until it is assigned.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models

class CreateMobileCreditResponse {
	lateinit var result: String
	lateinit var msg: String
	var loan_id: String = "0"
}
