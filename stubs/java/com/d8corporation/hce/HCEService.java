/*
 * A plain stand-in of the device payment (HCE) SDK com.d8corporation.hce, not the real one: no
 * registry serves that SDK. It has only the members the app calls; see HCEAPI for how the
 * stand-in works.
 */
package com.d8corporation.hce;

import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

/**
 * The host card emulation service the app names as the default "payment" service. The stand-in
 * speaks no EMV over APDUs: it answers every command with "file or application not found"
 * (6A82), so a real reader sees no payment application. Taps are simulated with
 * HCEAPI.simulateTerminalTap.
 */
public class HCEService extends HostApduService {

    private static final byte[] SW_FILE_NOT_FOUND = {(byte) 0x6A, (byte) 0x82};

    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        return SW_FILE_NOT_FOUND.clone();
    }

    @Override
    public void onDeactivated(int reason) {
        // No APDU session state is kept, so there is nothing to end.
    }
}
