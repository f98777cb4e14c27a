/*
 * A plain stand-in of the device payment (HCE) SDK com.d8corporation.hce, not the real one: no
 * registry serves that SDK. It has only the members the app calls; see HCEAPI for how the
 * stand-in works.
 */
package com.d8corporation.hce.http;

/** Receives the outcome of an asynchronous HTTPClient call; exactly one method is called. */
public interface HTTPCallback {

    void onResponse(HTTPResponse response);

    void onFailure(HTTPException exception);
}
