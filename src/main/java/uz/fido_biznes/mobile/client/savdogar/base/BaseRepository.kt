/*
 * Sends requests over a SocketConnection for the card list, PIN setup, sign-in and HUMO info, and
 * reads HCE card details. Each request method sets the request type on the shared response object,
 * builds a connection from that object and a JSON body, and runs it. It then parses the reply text
 * with Gson, or returns error data held on the response object when no text came back.
 */
package uz.fido_biznes.mobile.client.savdogar.base

import com.d8corporation.hce.dao.HCECard
import com.d8corporation.hce.dao.HCECardDetails
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uz.fido_biznes.mobile.client.savdogar.FidoApplication
import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse
import uz.fido_biznes.mobile.client.savdogar.beans.client.ClientAccount
import uz.fido_biznes.mobile.client.savdogar.enums.MessageFormat
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES
import uz.fido_biznes.nfc.models.NfcHUMOInfoResponse

// Base repository

open class BaseRepository {

    /**
     * One response object is shared by every call on this repository, and each method overwrites
     * its dbTypes before connecting, so the type in force is the one set by the latest call.
     */
    val response: PipeLineResponse = PipeLineResponse()
    init {
        response.messageFormat = MessageFormat.JSON
    }

    /**
     * Returns Any: a parsed ClientAccount when reply text exists, otherwise a BaseResponse built
     * from the response's result code, message and error message, so callers must check the type.
     */
    suspend fun fetchCardList(): Any {
        response.dbTypes = DB_TYPES.GET_CARD_LIST

        val connection = SocketConnection(response, JsonObject())
        connection.run()
        return if (connection.responseText != null) {
            Gson().fromJson(connection.responseText, ClientAccount::class.java)
        } else {
            BaseResponse(result = response.resultCode, msg = response.message, errorMessage = response.errorMessage)
        }
    }

    suspend fun initPin(phoneNumber: String?, jsonObject: JsonObject): Any {
        response.dbTypes = DB_TYPES.INIT_PIN
        // The phone number is added to the caller's JsonObject, so that object is changed in place
        // and carries this property afterwards.
        jsonObject.addProperty("phone_number", phoneNumber)
        val connection = SocketConnection(response, jsonObject)
        connection.run()
        return if (connection.responseText != null) {
            Gson().fromJson(connection.responseText, BaseResponse::class.java)
        } else {
            response.baseResponse
        }
    }

    suspend fun signIn(phoneNumber: String?, languageId: String?, versionId: Int?, smsNotification: String?, jsonObject: JsonObject): Any {
        response.dbTypes = DB_TYPES.SIGN_IN
        jsonObject.addProperty("phone_number", phoneNumber)
        jsonObject.addProperty("language_id", languageId)
        jsonObject.addProperty("version", versionId)
        // need_card_list is always sent as N here, whatever the caller passes.
        jsonObject.addProperty("need_card_list", "N")
        jsonObject.addProperty("need_sms_notification", smsNotification)
        val connection = SocketConnection(response, jsonObject)
        connection.run()

        return if (connection.responseText != null) {
            Gson().fromJson(connection.responseText, ClientAccount::class.java)
        } else {
            response.baseResponse
        }
    }

    suspend fun getHUMOInfo(jsonObject: JsonObject): Any{
        // HUMO info uses the sub-protocol request type and sends the caller's body without adding
        // any fields.
        response.dbTypes = DB_TYPES.SUB_PROTOCOL
        val getInfo = SocketConnection(response, jsonObject)
        getInfo.run()
        return if (getInfo.responseText != null) {
            Gson().fromJson(getInfo.responseText, NfcHUMOInfoResponse::class.java)
        } else {
            response.baseResponse
        }
    }

    /**
     * Runs the HCE card details lookup on the IO dispatcher so the calling coroutine's thread is
     * not blocked by it.
     */
    suspend fun getCardInfo(hceCard: HCECard): HCECardDetails = withContext(Dispatchers.IO) {
        FidoApplication.HCE.getCardDetails(hceCard)
    }
}
