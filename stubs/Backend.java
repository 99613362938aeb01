// Stand-in for the app's backend (R.string.host) in plain JDK Java: app records from <folder>/<package>.json,
// users in memory. Run: java stubs/Backend.java [port] [records folder]   (defaults: 18080, stubs/apps)
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Backend {
    private final HttpServer server;
    private final List<Map<String, String>> users = new ArrayList<>();

    public Backend(int port, Path records) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/app/info", exchange -> {
            Path record = records.resolve(params(exchange.getRequestURI().getRawQuery()).get("pkgName") + ".json");
            answer(exchange, Files.isRegularFile(record) ? "{\"code\":200,\"data\":" + Files.readString(record) + "}"
                    : error("No app for this package"));
        });
        server.createContext("/api/user/register", exchange -> answer(exchange, register(form(exchange))));
        server.createContext("/api/user/login", exchange -> {
            Map<String, String> params = form(exchange), user = find(params);
            answer(exchange, user != null && user.get("password").equals(params.get("password")) ? userData(user)
                    : error("Wrong phone number or password"));
        });
        server.createContext("/api/user/logOut", exchange -> {
            String id = form(exchange).get("id");
            answer(exchange, users.stream().anyMatch(user -> user.get("id").equals(id))
                    ? "{\"code\":200,\"data\":null}" : error("Unknown user"));
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        new Backend(port, Path.of(args.length > 1 ? args[1] : "stubs/apps"));
        System.out.println("Backend stand-in on http://127.0.0.1:" + port);
    }

    private String register(Map<String, String> params) {
        if (params.getOrDefault("phoneNumber", "").isEmpty() || params.getOrDefault("password", "").isEmpty()) {
            return error("Phone number and password are required");
        }
        if (find(params) != null) return error("Phone number already registered");
        Map<String, String> user = new HashMap<>(params);
        user.put("id", String.valueOf(users.size() + 1));
        users.add(user);
        return userData(user);
    }

    private Map<String, String> find(Map<String, String> params) {
        for (Map<String, String> user : users) {
            if (user.get("appId").equals(params.get("appId")) && user.get("phoneNumber").equals(params.get("phoneNumber"))) {
                return user;
            }
        }
        return null;
    }

    private static String userData(Map<String, String> user) {
        return "{\"code\":200,\"data\":{\"id\":" + user.get("id") + ",\"phoneNumber\":" + quote(user.get("phoneNumber"))
                + ",\"nickname\":" + quote(user.get("nickname")) + "}}";
    }

    private static String error(String message) {
        return "{\"code\":400,\"message\":" + quote(message) + "}";
    }

    private static String quote(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        return params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] keyValue = pair.split("=", 2);
            params.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                    URLDecoder.decode(keyValue.length > 1 ? keyValue[1] : "", StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
