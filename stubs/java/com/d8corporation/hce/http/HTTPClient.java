/*
 * A plain stand-in of the device payment (HCE) SDK com.d8corporation.hce, not the real one: no
 * registry serves that SDK. It has only the members the app calls; see HCEAPI for how the
 * stand-in works.
 */
package com.d8corporation.hce.http;

import java.util.Map;

/**
 * The HTTP transport the app gives the SDK: every call of the SDK to the bank goes through it.
 * path is relative to the bank's wallet host (e.g. "/cards/provision"); data is the UTF-8 JSON
 * body. The stand-in uses only the asynchronous call.
 */
public interface HTTPClient {

    HTTPResponse call(String method, String path, Map<String, String> headers, byte[] data) throws HTTPException;

    void call(String method, String path, Map<String, String> headers, byte[] data, HTTPCallback callback);
}
