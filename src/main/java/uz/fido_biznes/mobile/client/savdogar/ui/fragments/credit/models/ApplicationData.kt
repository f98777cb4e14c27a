package uz.fido_biznes.mobile.client.savdogar.ui.fragments.credit.models

/**
 * A credit application of the client, an entry of application_list. Every value is held as text.
 * Reading a lateinit field before it is assigned throws UninitializedPropertyAccessException;
 * error_msg can be read unset and is empty when there is no error.
 */
class ApplicationData {
    lateinit var product_name: String
    lateinit var claim_date: String
    lateinit var summ_claim: String
    lateinit var loan_term: String
    lateinit var perc_rate: String
    lateinit var guar_type: String
    lateinit var status: String
    lateinit var initiation_date: String
    lateinit var mfo: String
    lateinit var description: String
    var error_msg: String = ""
}
