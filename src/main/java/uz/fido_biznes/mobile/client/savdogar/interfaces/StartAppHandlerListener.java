/*
 * Two callbacks keyed by an int flag: executeStartApp runs a start-app step, and startAppResult
 * receives a StartAppHandler.Results value.
 */
package uz.fido_biznes.mobile.client.savdogar.interfaces;

import uz.fido_biznes.mobile.client.savdogar.actions.StartAppHandler;

public interface StartAppHandlerListener {
    void startAppResult(int flag, StartAppHandler.Results result);
    void executeStartApp(int flag);
}
