/*
 * Minimal blocking HTTP client on HttpURLConnection. get and post both end in read, which returns
 * the whole response body as UTF-8 text and then disconnects. Every call blocks, so on Android it
 * has to run off the main thread.
 */
package com.example.api;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;

public class HttpUtils {

    public static String get(String url) throws IOException {
        return read((HttpURLConnection) new URL(url).openConnection());
    }

    //以表单提交 map
    public static String post(String url, Map<String, Object> map) throws IOException {
        // Builds key=value pairs joined by &, with both sides URL-encoded. For example,
        // {phoneNumber=138, nickname=Ann B} gives phoneNumber=138&nickname=Ann+B, in the map's
        // iteration order. Values pass through String.valueOf, so a null value is sent as the text
        // null.
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // With output enabled, HttpURLConnection sends the request as a POST once the body is
        // written.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        return read(connection);
    }

    private static String read(HttpURLConnection connection) throws IOException {
        // getInputStream throws IOException for 4xx and 5xx statuses, so callers see those as
        // failures rather than as a body.
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The \A delimiter matches only at the start of the input, so next() returns the whole
            // stream as one token. An empty body has no token and gives an empty string.
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        } finally {
            connection.disconnect();
        }
    }
}
