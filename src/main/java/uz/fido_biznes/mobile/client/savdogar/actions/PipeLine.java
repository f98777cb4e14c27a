/*
 * Sends one request to the server and waits for its decrypted reply, all inside the constructor.
 * Each constructor turns its input into message text and clears the shared PipeLineResponse's
 * result. It then calls run() while holding a class-wide lock, so exchanges from different
 * PipeLine objects happen one at a time. run() sends the session id in clear followed by the
 * message encrypted with the session key from MobileSession, the key that the StartAppHandler
 * handshake stores. A reply with the request's own id fills responseText. Other reply ids and
 * exceptions set errorCodeId, and for known server errors also resultCode and message on the
 * PipeLineResponse.
 */
package uz.fido_biznes.mobile.client.savdogar.actions;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.UUID;

import org.json.JSONObject;

import uz.fido_biznes.mobile.client.savdogar.AppPreferences;
import uz.fido_biznes.mobile.client.savdogar.AppSettings;
import uz.fido_biznes.mobile.client.savdogar.MobileSession;
import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.network.ConnectionException;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.network.MBMessage;
import uz.fido_biznes.mobile.client.savdogar.network.NetworkHelper;
import uz.fido_biznes.mobile.client.savdogar.utils.Gzip;
import uz.fido_biznes.mobile.client.savdogar.utils.Logger;
import uz.fido_biznes.mobile.client.savdogar.utils.MessageUtil;
import uz.fido_biznes.mobile.client.savdogar.utils.crypto.TripleDES;

public class PipeLine {
    /**
     * Static, so every PipeLine instance shares the same monitor and no two run() calls overlap in
     * this process.
     */
    private static Object lock = new Object();
    public String responseText;
    /**
     * Stays 0 on success; otherwise it holds either a negative code or an Android string resource
     * id, depending on which branch or catch ran.
     */
    public int errorCodeId = 0;
    public String message;
    private PipeLineResponse pipeLineResponse;

    public PipeLine(PipeLineResponse pipeLineResponse, JsonObject jo) {
        try {

            // The id is a random UUID with dashes removed and upper-cased, e.g.
            // "123e4567-e89b-..." becomes "123E4567E89B...", giving 32 hex characters. If adding
            // it fails, the error is only printed and the request is still sent without it.
            jo.addProperty("request_id", createTransactionID());
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.message = jo.toString();
        this.pipeLineResponse = pipeLineResponse;
        // Cleared so the caller does not read a result left on this response object by an earlier
        // request.
        this.pipeLineResponse.result = null;
        synchronized (lock) {
            // run() is synchronous, so the constructor returns only after the network exchange has
            // finished or failed.
            this.run();
        }
    }

    /**
     * Unlike the JSON constructors, no request_id is added; the text is sent exactly as given.
     */
    public PipeLine(PipeLineResponse pipeLineResponse, String message) {
        this.message = message;
        this.pipeLineResponse = pipeLineResponse;
        this.pipeLineResponse.result = null;
        synchronized (lock) {
            this.run();
        }
    }

    public PipeLine(PipeLineResponse pipeLineResponse, JSONObject jo) {

        try {

            // org.json's put declares a checked JSONException, which is why this call is wrapped
            // in try.
            jo.put("request_id", createTransactionID());
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.message = jo.toString();
        this.pipeLineResponse = pipeLineResponse;
        this.pipeLineResponse.result = null;
        synchronized (lock) {
            this.run();
        }
    }

    private String createTransactionID() throws Exception {
        String transID = UUID.randomUUID().toString().replaceAll("-", "").toUpperCase();
        return transID;
    }

    private void run() {
        NetworkHelper networkHelper = AppSettings.getNetworkHelper();
        networkHelper.setTimeout(AppPreferences.getTimeoutOther());
        try {
            // Connects only when needed. If the link is still down after connect(), nothing is
            // sent and responseText and errorCodeId keep their current values.
            if (!networkHelper.isConnected()) networkHelper.connect();
            if (networkHelper.isConnected()) {
                // Request body: session id in clear, followed by the 3DES-encrypted message
                ByteArrayOutputStream baosMessage = new ByteArrayOutputStream();
                DataOutputStream dosMessage = new DataOutputStream(baosMessage);
                AppSettings.getSession();
                dosMessage.writeUTF(MobileSession.getSessionId());
                TripleDES des = TripleDES.getInstance();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                DataOutputStream dos = new DataOutputStream(baos);
                // The message is length-framed with writeUTF before encryption, so the plaintext
                // is a 2-byte length plus modified UTF-8. Text over 65535 encoded bytes makes
                // writeUTF throw an IOException, which the catch below reports as
                // error_received_message.
                dos.writeUTF(message);
                Logger.writeLog("sessionKey==================");
                byte[] plain = baos.toByteArray();
                AppSettings.getSession();
                byte[] msg_crypt = des.encrypt(plain, MobileSession.getKey());
                dos.close();
                baos.close();
                dosMessage.write(msg_crypt);


                // The request id is the response's dbTypes value, and the reply is matched against
                // that same value below.
                MBMessage message_req = new MBMessage(pipeLineResponse.dbTypes.getValue(), MBMessage.VERSION50, baosMessage.toByteArray());
                dosMessage.close();
                baosMessage.close();
                MBMessage message = networkHelper.send(message_req);
                // A reply carrying the request's own id means success; any other id is treated as
                // an error code.
                if (message.getId() == pipeLineResponse.dbTypes.getValue()) {
                    byte[] body = message.getBody();
                    AppSettings.getSession();
                    byte[] termsMsg = des.decrypt(body, MobileSession.getKey());
                    ByteArrayInputStream bais = new ByteArrayInputStream(termsMsg);
                    DataInputStream dis = new DataInputStream(bais);
                    // For a ByteArrayInputStream, available() is the count of bytes left, so the
                    // whole decrypted body is read at once.
                    byte[] readdata = new byte[dis.available()];
                    dis.readFully(readdata);
                    // Only DOWNLOAD_PAYMENTS replies are gzip-compressed; all other types are
                    // plain UTF-8 text, trimmed of leading and trailing whitespace.
                    if (pipeLineResponse.dbTypes == DB_TYPES.DOWNLOAD_PAYMENTS) {
                        responseText = Gzip.decompress(readdata);
                    } else {
                        responseText = new String(readdata, "UTF-8").trim();
                    }
                    errorCodeId = 0;
                } else if (message.getId() == MBMessage.ERROR_SESSION_TIMEOUT) {
                    errorCodeId = -10;
                    pipeLineResponse.message = MessageUtil.getErrorText(message.getBody());
                    this.pipeLineResponse.resultCode = "-10";
                    Logger.writeLog("ERROR_SESSION_TIMEOUT=========================");
                } else if (message.getId() == MBMessage.ERROR_VERSION) {
                    errorCodeId = -6;
                    errorCodeId = R.string.error_version;
                    pipeLineResponse.message = MessageUtil.getErrorText(message.getBody());
                    this.pipeLineResponse.resultCode = "-12";
                    Logger.writeLog("ERROR_VERSION=========================");
                } else if (message.getId() == MBMessage.ERROR_GENERAL_CODE) {
                    errorCodeId = R.string.error_version;
                    // This branch sets a fixed message instead of reading error text from the
                    // reply body.
                    pipeLineResponse.message = "Смс неправильно введен!";
                    this.pipeLineResponse.resultCode = "-5";
                    errorCodeId = -5;
                    Logger.writeLog("ERROR_GENERAL_CODE=========================");
                } else if (message.getId() == MBMessage.ERROR_GENERAL) {
                    errorCodeId = -6;
                    this.pipeLineResponse.resultCode = "-13";
                    pipeLineResponse.message = MessageUtil.getErrorText(message.getBody());
                    Logger.writeLog("Exception-2=========================");
                } else {
                    errorCodeId = -6;
                    this.pipeLineResponse.resultCode = "-13";
                    pipeLineResponse.message = MessageUtil.getErrorText(message.getBody());
                    Logger.writeLog("Exception7=========================");
                }

            }
        } catch (SocketTimeoutException e) {
            errorCodeId = R.string.error_timeout;
            Logger.writeLog("SocketTimeoutException=========================");
            e.printStackTrace();
        } catch (ConnectionException e) {
            errorCodeId = R.string.please_try_later;
            Logger.writeLog("ConnectionException=========================" + errorCodeId);
            e.printStackTrace();
        } catch (IOException e) {
            errorCodeId = R.string.error_received_message;
            Logger.writeLog("IOException=========================");
            e.printStackTrace();
        } catch (Exception e) {
            errorCodeId = R.string.error_unknown;
            Logger.writeLog("Exception=========================");
            e.printStackTrace();

        } finally {
            // The connection is closed after every exchange, success or failure, so the next run()
            // reconnects through the check above.
            networkHelper.close();
        }
    }
}
