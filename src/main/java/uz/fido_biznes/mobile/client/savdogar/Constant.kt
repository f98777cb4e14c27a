/*
 * Shared storage keys and server result codes, all kept as strings and compared against response
 * results.
 */
package uz.fido_biznes.mobile.client.savdogar

object Constant {

    const val PAPER_NFC_CARDS_LIST = "nfc_cards_list"
    const val PAPER_NFC_AVAILABLE = "nfc_available"
    const val PAPER_HUMO_PAY_PIN = "nfc_humo_pin"

    const val CODE_ERROR_MSG = "1"
    const val CODE_ERROR_GENERAL = "-5"
    const val CODE_SMTH_WRONG = "404"
    /**
     * Same value as CODE_SUCCESS, so checkForError matches "0" here and treats it as a usable
     * response.
     */
    const val CODE_ERROR_SERVER = "0"
    const val CODE_ERROR_INTERNET = "101"
    const val CODE_SUCCESS = "0"
    const val CODE_SOCKET_TIMEOUT = "110"
    const val CODE_ERROR_SESSION_TIMEOUT = "110"
    const val FCM_TOKEN = "fcm_token"
}
