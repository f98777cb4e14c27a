/*
 * Runs the session handshake on a background thread and reports a Results object to the listener
 * on the UI thread. doInBackground sends the client's random value, timestamps and Diffie-Hellman
 * public value with p and g, all encrypted under a digest of a fixed constant, because no session
 * key exists yet. The reply is decrypted with a digest of the random value. It yields the session
 * id, the server's value B and status codes. The session key is then set to the digest of the
 * shared secret followed by the random value, and PipeLine later uses that key and session id for
 * every request.
 */
package uz.fido_biznes.mobile.client.savdogar.actions;

import android.os.AsyncTask;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Date;

import uz.fido_biznes.mobile.client.savdogar.AppPreferences;
import uz.fido_biznes.mobile.client.savdogar.AppSettings;
import uz.fido_biznes.mobile.client.savdogar.MobileSession;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.interfaces.StartAppHandlerListener;
import uz.fido_biznes.mobile.client.savdogar.network.ConnectionException;
import uz.fido_biznes.mobile.client.savdogar.network.MBMessage;
import uz.fido_biznes.mobile.client.savdogar.network.NetworkHelper;
import uz.fido_biznes.mobile.client.savdogar.utils.Logger;
import uz.fido_biznes.mobile.client.savdogar.utils.crypto.DiffieHellman;
import uz.fido_biznes.mobile.client.savdogar.utils.crypto.Digest;
import uz.fido_biznes.mobile.client.savdogar.utils.crypto.TripleDES;

public class StartAppHandler extends AsyncTask<Object, Object, Object> {

    /**
     * Narrowed from int in the constructor, so values outside -128..127 wrap (e.g. 200 becomes
     * -56). It is used both as the request id and as the reply id that counts as success.
     */
    private byte messageType = -1;
    private final String rand;
    private final StartAppHandlerListener startAppHandlerListener;

    public StartAppHandler(int messageType, String rand,StartAppHandlerListener startAppHandlerListener) {
        this.messageType = (byte) messageType;
        this.rand = rand;
        this.startAppHandlerListener = startAppHandlerListener;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        // doInBackground returns a Results on every path, so this cast holds.
        Results res = (Results) result;
        startAppHandlerListener.startAppResult(messageType,res);
    }


    @Override
    protected Object doInBackground(Object... params) {
        NetworkHelper networkHelper = AppSettings.getNetworkHelper();
        networkHelper.setTimeout(AppPreferences.getTimeoutPayment());
        Results resultmsg = new Results();
        try {
            if (!networkHelper.isConnected()) networkHelper.connect();
            if (networkHelper.isConnected()) {
                TripleDES des = TripleDES.getInstance();
                Date date = new Date();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                DataOutputStream dos = new DataOutputStream(baos);


                // The field order is rand, epoch milliseconds, date text, "16", "A", key A, p, g.
                // The server must read the fields in this same order.
                dos.writeUTF(this.rand);
                dos.writeUTF(String.valueOf(date.getTime()));
                dos.writeUTF(date.toString());
                dos.writeUTF(String.valueOf(16));
                dos.writeUTF("A");
                Logger.writeLog(DiffieHellman.getDiffieHellman().getKeyA());
                Logger.writeLog(DiffieHellman.getDiffieHellman().get_p());
                Logger.writeLog(DiffieHellman.getDiffieHellman().get_g());
                dos.writeUTF(DiffieHellman.getDiffieHellman().getKeyA());
                dos.writeUTF(DiffieHellman.getDiffieHellman().get_p());
                dos.writeUTF(DiffieHellman.getDiffieHellman().get_g());

                byte[] msg_crypt = des.encrypt(baos.toByteArray(), Digest.getDigest("HANDSHAKE_KEY_PLACEHOLDER".getBytes()));
                dos.close();
                baos.close();
                MBMessage message = networkHelper.send(new MBMessage(messageType, MBMessage.VERSION8, msg_crypt));
                // Success is a reply whose id equals the sent messageType. The known error ids map
                // to result -1 or -4, and any other id maps to -5.
                if (message.getId() == messageType) {
                    // The reply is encrypted with a key derived from the client's random value
                    byte[] termsMsg = des.decrypt(message.getBody(), Digest.getDigest(this.rand.getBytes()));
                    ByteArrayInputStream bais = new ByteArrayInputStream(termsMsg);
                    DataInputStream dis = new DataInputStream(bais);
                    // The reply is read in the order session id, B, command code, error code,
                    // error text. The session id is stored first, so it is already set even if a
                    // later read fails and the IOException path gives result -2.
                    MobileSession.setSessionId(dis.readUTF());
                    String b = dis.readUTF();
                    Integer command_code = dis.readInt();
                    Integer error_code = dis.readInt();
                    String error = dis.readUTF();
                    Logger.writeLog("b==" + b);
                    Logger.writeLog("command_code==" + command_code.toString());
                    Logger.writeLog("error_code==" + error_code.toString());
                    Logger.writeLog("error==" + error);
                    dis.close();
                    bais.close();
                    resultmsg.result = command_code;
                    resultmsg.error_code = error_code;
                    resultmsg.error_message = error;
                    resultmsg.msg = R.string.error_unknown;
                    // B must be set before getKeyK(), because the shared secret K is computed from
                    // it.
                    DiffieHellman.getDiffieHellman().SetKeyB(b);
                    // Session key: digest of the shared Diffie-Hellman secret followed by the random value
                    String keyK = DiffieHellman.getDiffieHellman().getKeyK();
                    // The random value is appended as text before hashing, so the key is the
                    // digest of K's string followed by rand.
                    keyK = keyK + this.rand;
                    MobileSession.setKey(Digest.getDigest(keyK.getBytes()));
                } else if (message.getId() == MBMessage.ERROR_SESSION_TIMEOUT) {
                    resultmsg.result = -1;
                    resultmsg.msg = R.string.error_session;
                } else if (message.getId() == MBMessage.ERROR_VERSION) {
                    resultmsg.result = -4;
                    resultmsg.msg = R.string.error_version;
                } else {
                    resultmsg.result = -5;
                    resultmsg.msg = R.string.error_unknown;
                }

            }
        } catch (SocketTimeoutException e) {
            resultmsg.result = -2;
            resultmsg.msg = R.string.error_timeout;
            e.printStackTrace();
        } catch (ConnectionException e) {
            resultmsg.result = -2;
            resultmsg.msg = R.string.please_try_later;
            e.printStackTrace();
        } catch (IOException e) {
            resultmsg.result = -2;
            resultmsg.msg = R.string.error_received_message;
            e.printStackTrace();
        } catch (Exception e) {
            resultmsg.result = -2;
            resultmsg.msg = R.string.error_unknown;
            e.printStackTrace();
        } finally {
            networkHelper.close();
        }
        return resultmsg;
    }

    /**
     * Holds the outcome handed to the listener: result is the server's command code on success or
     * a negative code on failure, msg is a string resource id, and error_code and error_message
     * come from the server reply.
     */
    public static class Results {
        public int result;
        public int msg;
        public String error_message = "";
        public int error_code = 0;
    }
}
