/*
 * Serves the HCE SDK's network requests by relaying them through the app's backend rather than
 * opening an HTTP connection itself. The callback form of call packs method, path, trimmed body
 * and headers into one JSON object and hands it to DbApi.nfc_Transporter_Request inside a
 * CustomAsyncTask. It then unpacks the backend's JSON reply into an HTTPResponse or HTTPException
 * for the SDK's HTTPCallback. The synchronous form always throws.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.humo_pay;

import android.content.Context;

import com.d8corporation.hce.http.HTTPCallback;
import com.d8corporation.hce.http.HTTPClient;
import com.d8corporation.hce.http.HTTPException;
import com.d8corporation.hce.http.HTTPResponse;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.TopLevelAsyncTask;
import uz.fido_biznes.mobile.client.savdogar.network.DbApi;
import uz.fido_biznes.mobile.client.savdogar.network.NetworkInterface;
import uz.fido_biznes.mobile.client.savdogar.utils.Logger;

public class CustomHttpClientFido implements HTTPClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client;
    TopLevelAsyncTask.CustomAsyncTask customAsyncTask = null;
    Context context;

    private String SERVER_URL = "https://203.0.113.10:9443";

    public CustomHttpClientFido(OkHttpClient client) {
        this.client = client;
    }

    public CustomHttpClientFido(OkHttpClient client, Context context) {
        this.client = client;
        this.context = context;
    }

    @Override
    public HTTPResponse call(String method, String path, Map<String, String> headers, byte[] data) throws HTTPException {
        // Blocking requests are refused with code 405; the SDK must use the callback variant.
        throw new HTTPException(405, HTTPException.Reason.Unknown, "Synchronous HTTP client call is deprecated . Use method with callback . ");
    }

    @Override
    public void call(String method, String path, Map<String, String> headers, byte[] data, HTTPCallback callback) {
        Logger.writeErrorLog("\n \n \n");
        try {
            // The body is decoded with the platform default charset and trimmed, and the path is
            // sent unchanged as relativeUrl.
            String bodyStr = new String(data).trim();

            JSONObject tVespaResponse = new JSONObject();
            tVespaResponse.put("method", method);
            tVespaResponse.put("relativeUrl", path);
            tVespaResponse.put("body", bodyStr);

            // The header map becomes a nested object, so headers travel as name-value pairs under
            // headers.
            JSONObject headerParams = new JSONObject(headers);
            tVespaResponse.put("headers", headerParams);

            Logger.writeErrorLog(tVespaResponse.toString());

            // The request is relayed through the backend transporter instead of being sent directly
            customAsyncTask = new TopLevelAsyncTask.CustomAsyncTask(() -> new DbApi(new NetworkInterface() {
                @Override
                public void onResponse(Object object) {
                    PipeLineResponse pipeLineResponse = (PipeLineResponse) object;
                    String responseCode = pipeLineResponse.resultCode;
                    JSONObject jsonResponse = (JSONObject) pipeLineResponse.result;
                    final String responseType;
                    try {
                        // response_type selects the outcome. onResponse yields resp_code with
                        // resp_body; onFailure yields a timeout or unknown error chosen by
                        // exception_type; any other value is reported as an Unknown failure whose
                        // message is the type itself. A missing key throws JSONException, which
                        // the outer catch turns into an Unknown failure.
                        responseType = jsonResponse.getString("response_type");
                        if (responseType.equalsIgnoreCase("onResponse")) {
                            try {
                                Logger.writeLogByKey("onResponse transporter", jsonResponse.getString("resp_body"));
                                Logger.writeLogByKey("onResponse transporter bytes", String.valueOf(jsonResponse.getString("resp_body").getBytes().length));
                                // resp_body arrives as text and is re-encoded with the platform
                                // default charset before reaching the SDK.
                                callback.onResponse(new HTTPResponse(jsonResponse.getInt("resp_code"), jsonResponse.getString("resp_body").getBytes()));
                            } catch (Exception e) {
                                callback.onFailure(new HTTPException(HTTPException.Reason.Unknown, e.getMessage()));
                            }
                        } else if (responseType.equalsIgnoreCase("onFailure")) {
                            // Only an exception_type equal to SocketTimeoutException, ignoring
                            // case, maps to Reason.Timeout, just as the direct OkHttp client
                            // reports timeouts.
                            if (jsonResponse.getString("exception_type").equalsIgnoreCase("SocketTimeoutException")) {
                                callback.onFailure(new HTTPException(HTTPException.Reason.Timeout, jsonResponse.getString("exception_msg")));
                            } else {
                                callback.onFailure(new HTTPException(HTTPException.Reason.Unknown, jsonResponse.getString("exception_msg")));
                            }
                        } else {
                            callback.onFailure(new HTTPException(HTTPException.Reason.Unknown, responseType));
                        }
                    } catch (Exception e) {
                        callback.onFailure(new HTTPException(HTTPException.Reason.Unknown, e.getMessage()));
                    }
                }

                @Override
                public void onError(String error) {
                    // On a transport error the pending task is cancelled before the SDK is told
                    // the request failed with the backend's error text.
                    customAsyncTask.cancel(true);
                    callback.onFailure(new HTTPException(HTTPException.Reason.Unknown, error));
                }
            }).nfc_Transporter_Request(tVespaResponse));
            // The task runs asynchronously, so call returns at once and the SDK callback fires
            // later from the handlers above.
            customAsyncTask.execute();
        } catch (Exception e) {
            // Errors while building the request JSON or starting the task reach the SDK as Unknown
            // failures instead of propagating.
            Logger.writeErrorLog(e.getMessage());
            callback.onFailure(new HTTPException(HTTPException.Reason.Unknown, e.getMessage()));
        }
    }
}
