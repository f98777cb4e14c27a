package uz.fido_biznes.mobile.client.savdogar.ui.fragments.p2p;

/**
 * Callback for a tapped history entry; the caller decides what object holds.
 */
public interface P2PHistoryInterface {
    void cardSelected(Object object);
}
