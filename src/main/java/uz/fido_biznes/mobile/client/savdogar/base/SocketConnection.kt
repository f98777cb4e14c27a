/*
 * Sends one JSON request over a socket and records the outcome on a shared PipeLineResponse.
 * Construction stamps the JSON with a random request_id, serializes it into message and clears the
 * response's result, message and baseResponse. run then frames the session id plus the
 * 3DES-encrypted message, sends it through NetworkHelper on the IO dispatcher and decodes the
 * reply. On success responseText holds the body; on an exception, an error frame or a non-"0"
 * result, responseText is null and baseResponse describes the error. pipeLineResponse.dbTypes must
 * be set before run, because it is dereferenced with !!.
 */
package uz.fido_biznes.mobile.client.savdogar.base

import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uz.fido_biznes.mobile.client.savdogar.MobileSession
import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse
import uz.fido_biznes.mobile.client.savdogar.R
import uz.fido_biznes.mobile.client.savdogar.network.ConnectionException
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES
import uz.fido_biznes.mobile.client.savdogar.network.MBMessage
import uz.fido_biznes.mobile.client.savdogar.network.NetworkHelper
import uz.fido_biznes.mobile.client.savdogar.utils.Gzip
import uz.fido_biznes.mobile.client.savdogar.utils.Logger
import uz.fido_biznes.mobile.client.savdogar.utils.MessageUtil
import uz.fido_biznes.mobile.client.savdogar.utils.crypto.TripleDES
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.util.UUID

class SocketConnection(private var pipeLineResponse: PipeLineResponse, var jsonObject: JsonObject) {

    var responseText: String? = null
    var message: String? = null

    /**
     * A UUID loses its four dashes, turning 36 characters into 32 uppercase hex characters.
     */
    private fun createTransactionID(): String {
        return UUID.randomUUID().toString().replace("-".toRegex(), "").uppercase()
    }

    /**
     * Every exception is caught and mapped to a BaseResponse, and the finally block closes the
     * connection whatever the outcome.
     */
    suspend fun run() = withContext(Dispatchers.IO) {
        val networkHelper = NetworkHelper()
        try {

                // Connects only when not already connected; the second check decides whether
                // anything is sent at all.
                if (!networkHelper.isConnected()) {
                    networkHelper.connect()
                }
                if (networkHelper.isConnected()) {

                    val tripleDES = TripleDES.getInstance()
                    val baos = ByteArrayOutputStream()
                    val dos = DataOutputStream(baos)
                    // writeUTF puts a two-byte length before the text, which lets the receiver
                    // tell where the session id ends and the encrypted bytes begin.
                    dos.writeUTF(MobileSession.getSessionId())

                    // the request body is encrypted with the session key and appended after the session id
                    val baos1 = ByteArrayOutputStream()
                    val dos1 = DataOutputStream(baos1)
                    // message was set in init, so it is non-null unless a caller reassigned it.
                    dos1.writeUTF(message!!)
                    val encrypt = tripleDES.encrypt(baos1.toByteArray(), MobileSession.getKey())
                    dos1.close()
                    baos1.close()

                    dos.write(encrypt)
                    // The frame id is the dbTypes value, and the reply is accepted as data only
                    // when it carries that same id back.
                    val mbMessage = MBMessage(pipeLineResponse.dbTypes!!.value, MBMessage.VERSION50, baos.toByteArray())
                    dos.close()
                    baos.close()


                    Logger.writeLogByKey("request ", "$pipeLineResponse $jsonObject")
                    val response: MBMessage = networkHelper.send(mbMessage)
                        if (response.id == pipeLineResponse.dbTypes!!.value) {
                            val baseResponse: BaseResponse

                            val message = tripleDES.decrypt(response.body, MobileSession.getKey())
                            val bais3 = ByteArrayInputStream(message)
                            val dis3 = DataInputStream(bais3)
                            // On a ByteArrayInputStream available() is the count of unread bytes,
                            // so m3 receives the entire decrypted buffer.
                            val m3 = ByteArray(dis3.available())

                            dis3.readFully(m3)



                            // payments are delivered gzip-compressed, everything else as plain UTF-8 text
                            responseText = if (pipeLineResponse.dbTypes == DB_TYPES.DOWNLOAD_PAYMENTS) {
                                Gzip.decompress(m3)
                            } else {
                                // The trim removes spaces and control characters at both ends, not
                                // only ordinary whitespace.
                                String(m3, Charset.forName("UTF-8")).trim { it <= ' ' }
                            }

                            Logger.writeLogByKey("response ", "$pipeLineResponse$responseText")
                            // A body Gson cannot parse becomes a "404" response carrying the raw
                            // text, so the check below treats it as a failure.
                            baseResponse = try {
                                Gson().fromJson(responseText, BaseResponse::class.java)
                            } catch (e: Exception) {
                                BaseResponse("404", responseText + "", R.string.error_data)
                            }
                            // Only result "0" keeps responseText; baseResponse then stays null
                            // from init, so callers can tell success by which field is set.
                            if (baseResponse.result != "0") {
                                responseText = null
                                pipeLineResponse.baseResponse = baseResponse
                            }


                        } else if (response.id == MBMessage.ERROR_SESSION_TIMEOUT) {
                            pipeLineResponse.baseResponse = BaseResponse("110", MessageUtil.getErrorText(response.body), R.string.error_timeout)
                            networkHelper.close()
                        } else if (response.id == MBMessage.ERROR_GENERAL_CODE) {
                            pipeLineResponse.baseResponse = BaseResponse("-5", MessageUtil.getErrorText(response.body), R.string.error_timeout)
                            networkHelper.close()
                        } else {
                            // Any other frame id gets a generic received-message error without
                            // closing here; finally still closes.
                            pipeLineResponse.baseResponse = BaseResponse("110", "", R.string.error_received_message)
                        }
                } else {
                    pipeLineResponse.baseResponse = BaseResponse("110", "", R.string.please_check_internet_connection)
                }
        } catch (e: UnknownHostException) {
            pipeLineResponse.baseResponse = BaseResponse("101", "",R.string.please_check_internet_connection)
            e.printStackTrace()
        } catch (e: SocketTimeoutException) {
            pipeLineResponse.baseResponse= BaseResponse("110", "",R.string.error_session)
            e.printStackTrace()
        } catch (e: ConnectionException) {
            pipeLineResponse.baseResponse = BaseResponse("110", "",R.string.please_check_internet_connection)
            e.printStackTrace()
        } catch (e: IOException) {
            pipeLineResponse.baseResponse = BaseResponse("110","", R.string.please_check_internet_connection)
            e.printStackTrace()
        } catch (e: Exception) {
            pipeLineResponse.baseResponse = BaseResponse("110","", R.string.error_received_message)
            e.printStackTrace()
        } finally {
            networkHelper.close()
        }
    }


    /**
     * Adding request_id changes the caller's JsonObject, and clearing the three response fields
     * keeps results from an earlier request from surviving into this one.
     */
    init {
        try {
            jsonObject.addProperty("request_id", createTransactionID())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        message = jsonObject.toString()
        pipeLineResponse.result = null
        pipeLineResponse.message = ""
        pipeLineResponse.baseResponse = null
    }
}
