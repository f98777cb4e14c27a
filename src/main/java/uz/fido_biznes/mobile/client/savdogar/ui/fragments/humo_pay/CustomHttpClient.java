/*
 * Serves the HCE SDK's network requests with OkHttp. Only the callback form of call works: it
 * builds a request through request, enqueues it, and maps OkHttp's failure and response callbacks
 * onto the SDK's HTTPCallback. The synchronous form always throws.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.humo_pay;

import com.d8corporation.hce.http.HTTPCallback;
import com.d8corporation.hce.http.HTTPClient;
import com.d8corporation.hce.http.HTTPException;
import com.d8corporation.hce.http.HTTPResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import uz.fido_biznes.mobile.client.savdogar.utils.Logger;

public class CustomHttpClient implements HTTPClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client;

    private String SERVER_URL = "https://203.0.113.10:9443";

    public CustomHttpClient(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public HTTPResponse call(String method, String path, Map<String, String> headers, byte[] data) throws HTTPException {
        // Whenever the SDK uses this blocking variant, it receives an HTTPException with code 405
        // instead of a response.
        throw new HTTPException(405, HTTPException.Reason.Unknown, "Synchronous HTTP client call is deprecated . Use method with callback . ");
    }

    @Override
    public void call(String method, String path, Map<String, String> headers, byte[] data, HTTPCallback callback) {
        Logger.writeErrorLog("\n \n \n");
        client.newCall(request(method, path, headers, data)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.writeErrorLog("onFailure: " + e.getMessage());
                // A SocketTimeoutException becomes Reason.Timeout so the SDK can tell timeouts
                // apart; any other IOException is reported as Unknown.
                callback.onFailure(new HTTPException(e instanceof SocketTimeoutException ? HTTPException.Reason.Timeout : HTTPException.Reason.Unknown, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reading the body can throw, for instance if the connection drops mid-stream;
                // such errors become an Unknown failure.
                try {
                    callback.onResponse(new HTTPResponse(response.code(), response.body().bytes()));
                } catch (Exception e) {
                    Logger.writeErrorLog("onFailure exception: " + e.getMessage());
                    callback.onFailure(new HTTPException(HTTPException.Reason.Unknown, e.getMessage()));
                }
            }
        });
    }

    private Request request(String method, String path, Map<String, String> headers, byte[] data) {
        // Paths beginning with http are used as given; anything else is relative to SERVER_URL, so
        // /cards/list becomes SERVER_URL followed by /cards/list.
        HttpUrl url = HttpUrl.parse(path.startsWith("http") ? path : SERVER_URL + path);
        if (url == null) {
            Logger.writeErrorLog("OkHTTP   Invalid URL " + path);
            return null;
        }
        // The body is decoded with the platform default charset and trimmed before being
        // re-encoded for sending.
        String bodyStr = new String(data);
        bodyStr = bodyStr.trim();
        Logger.writeErrorLog("bodyStr: " + bodyStr);

        Request.Builder builder = new Request.Builder().url(url);
        // Only POST attaches the body as JSON; for any other method the builder keeps OkHttp's
        // default GET and the data is not sent.
        if (method.equals("POST")) {
            builder = builder.post(RequestBody.create(JSON, bodyStr.getBytes()));
        }

        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder = builder.header(header.getKey(), header.getValue());
        }
        return builder.build();
    }

    public String session() {
        return "";
    }

}
