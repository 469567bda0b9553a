/*
 * Sends a text body by POST to the configured server and delivers the outcome on the main thread.
 * Each postBodyAsync call starts its own thread and runs post there. Any exception is wrapped in
 * HttpRequestException, and a single runnable is posted to the main-looper handler, which calls
 * onSuccess or onFailed and then onComplete. post writes the body as UTF-8 with a fixed length,
 * and readAll reads either the normal stream or the error stream.
 */
package com.galnelia.personcheck.http;

import android.os.Handler;
import android.os.Looper;

import com.galnelia.autils.http.HttpRequestException;
import com.galnelia.autils.http.HttpResponse;
import com.galnelia.personcheck.utils.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 网络请求：以文本body POST到 AppConfig.BASE_URL + path，后台线程执行，结果回到主线程
 */
public class AppHttp {
    public static final Integer HTTP_OK = 200;

    private static final int CONNECT_TIMEOUT = 10000;
    private static final int READ_TIMEOUT = 30000;

    /**
     * Bound to the main looper, so every listener callback runs on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void postBodyAsync(final String path, final String body, final AppHttpListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpResponse response = null;
                HttpRequestException error = null;
                try {
                    response = post(AppConfig.BASE_URL + path, body);
                } catch (Exception e) {
                    // Only exceptions become failures; an HTTP error status still counts as a
                    // response and reaches onSuccess with its code.
                    error = new HttpRequestException(e);
                }
                final HttpResponse result = response;
                final HttpRequestException failure = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            listener.onSuccess(result);
                        } else {
                            listener.onFailed(failure);
                        }
                        listener.onComplete();
                    }
                });
            }
        }).start();
    }

    private static HttpResponse post(String url, String body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
            // A null body is sent as an empty body.
            byte[] bytes = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
            // Fixed-length mode sends a Content-Length header instead of chunked data; the length
            // is the UTF-8 byte count, not the character count.
            conn.setFixedLengthStreamingMode(bytes.length);
            OutputStream os = conn.getOutputStream();
            os.write(bytes);
            os.close();

            int code = conn.getResponseCode();
            // For a status of 400 or above the body comes from the error stream, which may be
            // null; readAll then returns an empty string.
            InputStream is = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            return new HttpResponse(code, conn.getResponseMessage(), readAll(is));
        } finally {
            // Runs even when writing or reading throws.
            conn.disconnect();
        }
    }

    private static String readAll(InputStream is) throws IOException {
        if (is == null) {
            return "";
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = is.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        is.close();
        // The whole body is buffered in memory and decoded as UTF-8, whatever charset the server
        // declares.
        return new String(bos.toByteArray(), StandardCharsets.UTF_8);
    }
}
