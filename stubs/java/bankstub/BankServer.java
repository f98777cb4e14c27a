/*
 * Stand-in bank server for tests and the start command (not the real bank). Started in-process:
 * new BankServer().start(), then the app is pointed at 127.0.0.1:getPort().
 */
package bankstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPOutputStream;

import uz.fido_biznes.mobile.client.savdogar.utils.crypto.Digest;
import uz.fido_biznes.mobile.client.savdogar.utils.crypto.TripleDES;

/**
 * Listens on 127.0.0.1 on a free port and speaks the app's protocol (PROTOCOL.md) with the app's
 * own crypto classes. Each connection carries one frame (id byte, version byte, int32 length,
 * body) and gets one frame back: version 8 is the handshake, version 50 a session request, which
 * is handed to the Handler registered for its type (SUB_PROTOCOL 125 by its sub_protocol_id).
 * Handlers are registered per area in {@link Areas}.
 */
public class BankServer {
    static final byte VERSION_HANDSHAKE = 8;
    static final byte VERSION_SESSION = 50;
    static final int SUB_PROTOCOL = 125;
    static final int DOWNLOAD_PAYMENTS = 2;
    static final byte ERROR_UNKNOWN_VERSION = -1;
    static final byte ERROR_GENERAL = -2;
    static final byte ERROR_SESSION_TIMEOUT = -3;
    static final byte ERROR_GENERAL_CODE = -5;
    private static final int MAX_BODY = 1 << 20;
    private static final byte[] HANDSHAKE_KEY = "HANDSHAKE_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8);

    private final BankState state;
    private final Map<Integer, Handler> handlers = new HashMap<>();
    private final Map<Integer, Handler> subHandlers = new HashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> lastSmsCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final TripleDES des = TripleDES.getInstance();
    private volatile int commandCode;
    private volatile int errorCode;
    private volatile String errorText = "";
    private ServerSocket serverSocket;

    public BankServer() {
        this(BankState.fromSeed());
    }

    public BankServer(BankState state) {
        this.state = state;
        Areas.registerAll(this);
    }

    public BankState state() {
        return state;
    }

    /** The handshake's command_code: 0 continue, 1 forced update, 2 optional update. */
    public void setCommandCode(int commandCode) {
        this.commandCode = commandCode;
    }

    /** The error code and text the handshake reply carries (code above 0: the app stops with the text). */
    public void setHandshakeError(int code, String text) {
        this.errorCode = code;
        this.errorText = text;
    }

    /** Forgets every session, as the bank does when sessions time out. */
    public void expireSessions() {
        sessions.clear();
    }

    /** Returns the handler this one replaces (null if none), so that an area can hand on what it does not answer. */
    public Handler register(int type, Handler handler) {
        return handlers.put(type, handler);
    }

    public void registerSub(int subProtocolId, Handler handler) {
        subHandlers.put(subProtocolId, handler);
    }

    /** The last SMS code "sent" to this phone, or null. */
    public String getLastSmsCode(String phone) {
        return lastSmsCodes.get(phone);
    }

    /** Issues a random 5-digit code to the phone; it becomes a key candidate of the session. */
    public String issueSmsCode(Session session, String phone) {
        String code = String.format("%05d", random.nextInt(100_000));
        session.smsCode = code;
        session.smsPending = true;
        lastSmsCodes.put(phone, code);
        log("SMS code for " + phone + ": " + code);
        return code;
    }

    public synchronized void start() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptLoop, "bank-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        log("listening on 127.0.0.1:" + getPort());
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public synchronized void stop() throws IOException {
        if (serverSocket != null) serverSocket.close();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread worker = new Thread(() -> serve(socket), "bank-conn");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                if (!serverSocket.isClosed()) log("accept failed: " + e);
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            int first = in.read();
            if (first < 0) return; // probe connection: closed without data
            byte id = (byte) first;
            byte version = in.readByte();
            int length = in.readInt();
            if (length < 0 || length > MAX_BODY) return;
            byte[] body = new byte[length];
            in.readFully(body);

            Frame reply;
            if (version == VERSION_HANDSHAKE) reply = handshake(id, body);
            else if (version == VERSION_SESSION) reply = sessionRequest(id, body);
            else reply = error(ERROR_UNKNOWN_VERSION, "unknown version " + version);

            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            out.writeByte(reply.id);
            out.writeByte(version);
            out.writeInt(reply.body.length);
            out.write(reply.body);
            out.flush();
        } catch (EOFException e) {
            // the client went away mid-frame (it retries on a new connection)
        } catch (IOException e) {
            log("connection failed: " + e);
        }
    }

    /** PROTOCOL.md §2.2-2.4: eight writeUTF fields in, (session id, B, command_code, 0, "") out. */
    private Frame handshake(byte id, byte[] body) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(
                    des.decrypt(body, Digest.getDigest(HANDSHAKE_KEY))));
            String rand = in.readUTF();
            for (int i = 0; i < 4; i++) in.readUTF(); // time, date, "16", "A"
            BigInteger a = new BigInteger(in.readUTF(), 16);
            BigInteger p = new BigInteger(in.readUTF(), 16);
            BigInteger g = new BigInteger(in.readUTF(), 16);
            if (p.bitLength() < 2048 || a.compareTo(BigInteger.ONE) <= 0 || a.compareTo(p.subtract(BigInteger.ONE)) >= 0) {
                return error(ERROR_GENERAL, "bad Diffie-Hellman parameters");
            }
            BigInteger b = new BigInteger(256, random).setBit(255);
            String keyK = a.modPow(b, p).toString(16);
            Session session = new Session(UUID.randomUUID().toString().replace("-", ""), rand,
                    Digest.getDigest((keyK + rand).getBytes(StandardCharsets.UTF_8)));
            sessions.put(session.id, session);

            ByteArrayOutputStream plain = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(plain);
            out.writeUTF(session.id);
            out.writeUTF(g.modPow(b, p).toString(16));
            out.writeInt(commandCode);
            out.writeInt(errorCode);
            out.writeUTF(errorText);
            log("handshake: session " + session.id);
            return new Frame(id, des.encrypt(plain.toByteArray(), Digest.getDigest(rand.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            return error(ERROR_GENERAL, "bad handshake");
        }
    }

    /** PROTOCOL.md §3: writeUTF(session id) in clear, then the encrypted writeUTF(JSON). */
    private Frame sessionRequest(byte id, byte[] body) {
        Session session;
        byte[] cipherText;
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(body));
            session = sessions.get(in.readUTF());
            cipherText = in.readAllBytes();
        } catch (IOException e) {
            return error(ERROR_GENERAL, "bad request");
        }
        if (session == null) return error(ERROR_SESSION_TIMEOUT, "Сессия истекла");

        synchronized (state) {
            JsonObject request = null;
            for (Candidate candidate : candidates(session)) {
                request = decryptRequest(cipherText, candidate.key);
                if (request != null) {
                    session.key = candidate.key;
                    session.keyKind = candidate.kind;
                    if (candidate.kind == Session.KeyKind.SMS) session.smsPending = false;
                    break;
                }
            }
            if (request == null) {
                return session.smsPending ? error(ERROR_GENERAL_CODE, "Неверный код СМС")
                        : error(ERROR_SESSION_TIMEOUT, "Сессия истекла");
            }

            Handler handler;
            String what;
            if (id == SUB_PROTOCOL) {
                String sub = Handler.str(request, "sub_protocol_id");
                handler = sub != null && sub.matches("\\d+") ? subHandlers.get(Integer.parseInt(sub)) : null;
                what = "sub_protocol " + sub;
            } else {
                handler = handlers.get((int) id);
                what = "type " + id;
            }
            if (handler == null) {
                log("no handler for " + what);
                return error(ERROR_GENERAL, "no handler for " + what);
            }
            try {
                JsonObject reply = handler.handle(session, request);
                log(what + " [" + session.keyKind + " key] -> result " + reply.get("result"));
                byte[] plain = reply.toString().getBytes(StandardCharsets.UTF_8);
                if (id == DOWNLOAD_PAYMENTS) plain = gzip(plain);
                return new Frame(id, des.encrypt(plain, session.key));
            } catch (Exception e) {
                log(what + " failed: " + e);
                return error(ERROR_GENERAL, "error in " + what + ": " + e.getMessage());
            }
        }
    }

    /** Keys the client may be using now (PROTOCOL.md §2.5), the last one that worked first. */
    private List<Candidate> candidates(Session session) {
        List<Candidate> list = new ArrayList<>();
        list.add(new Candidate(session.keyKind, session.key));
        list.add(new Candidate(Session.KeyKind.SESSION, session.sessionKey));
        try {
            if (session.smsCode != null) {
                list.add(new Candidate(Session.KeyKind.SMS, Digest.getDigest(session.smsCode.getBytes(StandardCharsets.UTF_8))));
            }
            BankState.Client client = session.phone == null ? null : state.client(session.phone);
            if (client != null && client.pin != null) {
                list.add(new Candidate(Session.KeyKind.PIN, Digest.getDigest(client.pin.getBytes(StandardCharsets.UTF_8))));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    /** The request JSON object if the key fits: right padding, exact writeUTF length, an object. */
    private JsonObject decryptRequest(byte[] cipherText, byte[] key) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(des.decrypt(cipherText, key)));
            String text = in.readUTF();
            if (in.available() != 0) return null;
            JsonElement json = JsonParser.parseString(text);
            return json.isJsonObject() ? json.getAsJsonObject() : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
            zip.write(data);
        }
        return out.toByteArray();
    }

    /** Error replies carry writeUTF(text) in clear (PROTOCOL.md §1.4). */
    private static Frame error(byte id, String text) {
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            new DataOutputStream(body).writeUTF(text);
            return new Frame(id, body.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void log(String line) {
        System.out.println("[bank] " + line);
    }

    private static final class Frame {
        final byte id;
        final byte[] body;

        Frame(byte id, byte[] body) {
            this.id = id;
            this.body = body;
        }
    }

    private static final class Candidate {
        final Session.KeyKind kind;
        final byte[] key;

        Candidate(Session.KeyKind kind, byte[] key) {
            this.kind = kind;
            this.key = key;
        }
    }
}
