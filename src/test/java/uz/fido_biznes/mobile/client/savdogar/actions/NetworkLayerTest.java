/*
 * Runs the app's own network classes against the server that AppRun.startServer() brings up.
 * Before each test, StartAppHandler performs a handshake that leaves a session id and key in
 * MobileSession. Each test then sends one JSON request through PipeLine, sharing one
 * PipeLineResponse, and checks either the decrypted reply text or the result code PipeLine leaves
 * in that response.
 */
package uz.fido_biznes.mobile.client.savdogar.actions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uz.fido_biznes.mobile.client.savdogar.AppRun;
import uz.fido_biznes.mobile.client.savdogar.MobileSession;
import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app's own network core (StartAppHandler, PipeLine, the crypto classes) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    @Before
    public void handshake() throws Exception {
        AppRun.startServer();
        // MobileSession is set through static calls, so its values outlive a single test;
        // resetting them first keeps an earlier test's session from reaching this handshake.
        MobileSession.setSessionId("");
        MobileSession.setKey(null);
        // The time prefix gives each run a different device string, and doInBackground runs on the
        // test thread, so the handshake is finished when the asserts run.
        StartAppHandler.Results results = (StartAppHandler.Results)
                new StartAppHandler(80, System.currentTimeMillis() + "device", null).doInBackground();
        assertEquals(0, results.result);
        assertEquals(0, results.error_code);
    }

    /**
     * JUnit 4 makes a new test instance per test method, so each test gets a fresh response; send
     * overwrites dbTypes before each request.
     */
    private final PipeLineResponse response = new PipeLineResponse();

    private PipeLine send(DB_TYPES type, String json) {
        response.dbTypes = type;
        return new PipeLine(response, json);
    }

    @Test
    public void handshakeLeavesSessionIdAndKey() {
        assertFalse(MobileSession.getSessionId().isEmpty());
        assertNotNull(MobileSession.getKey());
    }

    @Test
    public void requestComesBackDecrypted() {
        PipeLine pipeLine = send(DB_TYPES.INIT_PIN, "{\"phone_number\":\"998901234567\"}");
        assertEquals("{\"result\":\"0\",\"msg\":\"\"}", pipeLine.responseText);
    }

    @Test
    public void expiredSessionGivesMinusTen() {
        // An id the server never issued should make PipeLine give no text and set resultCode to
        // "-10".
        MobileSession.setSessionId("no-such-session");
        PipeLine pipeLine = send(DB_TYPES.INIT_PIN, "{\"phone_number\":\"998901234567\"}");
        assertNull(pipeLine.responseText);
        assertEquals("-10", response.resultCode);
    }

    @Test
    public void wrongKeyGivesAnErrorNotAReply() {
        // This replaces the negotiated key, so the request cannot be read with the session's key;
        // only a non-"0" code is required, not a particular one.
        MobileSession.setKey(new byte[32]);
        PipeLine pipeLine = send(DB_TYPES.INIT_PIN, "{\"phone_number\":\"998901234567\"}");
        assertNull(pipeLine.responseText);
        assertTrue(response.resultCode != null && !response.resultCode.equals("0"));
    }
}
