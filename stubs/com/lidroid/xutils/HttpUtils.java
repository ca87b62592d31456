// Stand-in for xUtils 2's HttpUtils (not served by any registry): sends a real HTTP request on a
// background thread and calls the callback back on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Map;

public class HttpUtils {
    private final int timeout;

    public HttpUtils() {
        this(15000);
    }

    public HttpUtils(int timeoutMs) {
        this.timeout = timeoutMs;
    }

    public void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                     final RequestCallBack callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        // onLoading is never called here, so no upload or download progress reaches the callback,
        // unlike xUtils, which reports it.
        callBack.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String result = request(method, url, params);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            // The ResponseInfo here carries only the body text, with no status
                            // code or headers, which the xUtils one also holds.
                            callBack.onSuccess(new ResponseInfo<Object>(result));
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(new HttpException(e), String.valueOf(e));
                        }
                    });
                }
            }
        }).start();
    }

    private String request(HttpRequest.HttpMethod method, String url, RequestParams params) throws Exception {
        StringBuilder query = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.getQueryStringParams().entrySet()) {
                query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            }
        }
        String full = url;
        if (query.length() > 0) {
            full = url + (url.contains("?") ? (url.endsWith("?") || url.endsWith("&") ? "" : "&") : "?") + query;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(full).openConnection();
        conn.setConnectTimeout(timeout);
        conn.setReadTimeout(timeout);
        conn.setRequestMethod(method.name());
        if (params != null && !params.getBodyParams().isEmpty()) {
            // All body parameters are sent as multipart even when no file is among them, whereas
            // xUtils sends plain text fields as a URL-encoded form.
            writeMultipart(conn, params.getBodyParams());
        }
        InputStream in = conn.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST ? conn.getInputStream() : conn.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; in != null && (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        if (conn.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST) {
            throw new java.io.IOException("HTTP " + conn.getResponseCode());
        }
        return out.toString("UTF-8");
    }

    private void writeMultipart(HttpURLConnection conn, Map<String, Object> body) throws Exception {
        String boundary = "----xutils" + System.nanoTime();
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        OutputStream out = conn.getOutputStream();
        for (Map.Entry<String, Object> e : body.entrySet()) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"").getBytes("UTF-8"));
            if (e.getValue() instanceof File) {
                File f = (File) e.getValue();
                out.write(("; filename=\"" + f.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                out.write(Files.readAllBytes(f.toPath()));
            } else {
                out.write(("\r\n\r\n" + e.getValue()).getBytes("UTF-8"));
            }
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        out.close();
    }
}
