/*
 * Holds one TCP connection to the server and exchanges MBMessage frames over it. connect chooses
 * the server address, opens the socket and fetches its streams, so it must run before send. send
 * writes one request and reads one reply on those shared streams; on an I/O error it closes,
 * reconnects and retries once. close and isConnected both depend on the connected flag that
 * connect sets.
 */
package uz.fido_biznes.mobile.client.savdogar.network;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import uz.fido_biznes.mobile.client.savdogar.AppPreferences;

/**
 * Helps to establish a connection with the server.
 */
public class NetworkHelper {

    private Socket socketConnection;
    private InputStream is;
    private OutputStream os;
    private boolean connected;
    /**
     * Connect timeout in milliseconds, read from preferences when the object is created;
     * setTimeout only affects later connect calls.
     */
    private int timeout = AppPreferences.getTimeoutOther();
    private Integer id;

    public void setId(Integer id){
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Establishes a connection with the server.
     *
     * @throws SecurityException when security problem occurs
     * @throws SocketTimeoutException when the connection times out
     * @throws ConnectionException when any other I/O error occurs
     */
    public void connect() throws SecurityException, SocketTimeoutException, ConnectionException {

        // An address is chosen only while none is stored, so the probe runs once and later
        // connects reuse the stored choice.
        if (AppPreferences.getSelectedServerAdress() == null) {
            try {

                InetSocketAddress socketAddress = new InetSocketAddress(AppPreferences.getServerAddressHost(), AppPreferences.getServerPort());
                Socket sock = new Socket();

                // The probe socket only tests whether the host name is reachable and is closed at
                // once; any failure, including a timeout or an unresolvable name, selects the IP
                // address instead.
                sock.connect(socketAddress, 3500);
                sock.close();

                AppPreferences.setSelectedServerAdress(AppPreferences.getServerAddressHost());
            } catch (UnknownHostException e) {
                AppPreferences.setSelectedServerAdress(AppPreferences.getServerAddressIp());
                e.printStackTrace();
            } catch (IOException e) {
                AppPreferences.setSelectedServerAdress(AppPreferences.getServerAddressIp());
                e.printStackTrace();
            }
        }

        try {
            InetSocketAddress socketAddress = new InetSocketAddress(
                    AppPreferences.getSelectedServerAdress(), AppPreferences.getServerPort());

            socketConnection = new Socket();

            socketConnection.setKeepAlive(true);
            socketConnection.setTcpNoDelay(false);
            socketConnection.connect(socketAddress, timeout);
            connected = true;

            os = socketConnection.getOutputStream();
            is = socketConnection.getInputStream();
        } catch (IOException e) {
            e.printStackTrace();
            // Timeouts are rethrown as SocketTimeoutException and all other I/O errors as
            // ConnectionException, both without the original message.
            if (e instanceof SocketTimeoutException)
                throw new SocketTimeoutException();
            else
                throw new ConnectionException();
        }
    }

    /**
     * Closes a current connection.
     */
    public void close() {
        // Does nothing unless connected, so repeated calls are harmless; errors while closing are
        // printed, and the flag is still cleared.
        if (connected) {
            try {
                os.close();
                is.close();
                socketConnection.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            connected = false;
        }
    }



    /**
     * Sends a message and reads the answer, reconnecting once on failure.
     *
     * @param message a message object
     * @return server answer in form of {@link MBMessage}
     */
    public synchronized MBMessage send(MBMessage message) throws ConnectionException {
        // synchronized stops concurrent callers from interleaving their requests or reading each
        // other's replies on the shared streams.
        try {
            os.write(message.toByteArray());
            os.flush();

            MBMessage msg = new MBMessage();
            // The count is the number of bytes available right after the id and version were read,
            // and it is kept on the reply through setBytes.
            int bytes = msg.fromInputStream(is);
            msg.setBytes(bytes);

            return msg;
        } catch (IOException e) {
            e.printStackTrace();
            // There is only one retry: an I/O error in the second exchange becomes a
            // ConnectionException carrying that error's message, while a ConnectionException
            // thrown by connect propagates unchanged.
            close();
            try {
                connect();
                os.write(message.toByteArray());
                os.flush();

                MBMessage msg = new MBMessage();
                int bytes = msg.fromInputStream(is);
                msg.setBytes(bytes);

                return msg;
            } catch (IOException e1) {
                throw new ConnectionException(e1.getMessage());
            }
        }
    }

    /**
     * Sets the connection timeout.
     *
     * @param timeout time in millis
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public boolean isConnected() {
        return connected && socketConnection.isConnected() && !socketConnection.isInputShutdown() && !socketConnection.isOutputShutdown();
    }
}
