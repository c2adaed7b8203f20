// Stand-in for the referral backend that ReferralApi calls: a local HTTP server keeping accounts and codes in memory.
package com.example.pedometer.referral.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Answers POST /api/create-account/, /api/check-referral-code/ and /api/get-referral-count/ with
 * the JSON that the app's referral models read. Each account (user and package) gets its own code;
 * a code is counted once for each other user that checks it.
 */
public final class ReferralServer {
    private static final String CODE_CHARACTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    /** package name + "/" + user uuid to the account's code. */
    private final Map<String, String> codeByAccount = new HashMap<>();
    /** package name + "/" + code to the account's user uuid. */
    private final Map<String, String> ownerByCode = new HashMap<>();
    /** package name + "/" + code to the users that used it. */
    private final Map<String, Set<String>> usersByCode = new HashMap<>();
    private final Map<String, String> tokenByAccount = new HashMap<>();

    public ReferralServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/create-account/", exchange -> answer(exchange, createAccount(read(exchange))));
        server.createContext("/api/check-referral-code/", exchange -> answer(exchange, checkReferralCode(read(exchange))));
        server.createContext("/api/get-referral-count/", exchange -> answer(exchange, getReferralCount(read(exchange))));
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL to hand the app, e.g. as the system property referral.base_url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private synchronized Reply createAccount(JsonObject body) {
        String userUuid = text(body, "user_uuid");
        String packageName = text(body, "package_name");
        if (userUuid.isEmpty() || packageName.isEmpty()) {
            return new Reply(400, failure("user_uuid and package_name are required"));
        }
        String account = packageName + "/" + userUuid;
        tokenByAccount.put(account, text(body, "notification_token"));
        String code = codeByAccount.get(account);
        if (code == null) {
            do {
                code = newCode();
            } while (ownerByCode.containsKey(packageName + "/" + code));
            codeByAccount.put(account, code);
            ownerByCode.put(packageName + "/" + code, userUuid);
        }
        Map<String, Object> reply = status("success", "Account created");
        reply.put("data", packageData(code, packageName));
        return new Reply(200, reply);
    }

    private synchronized Reply checkReferralCode(JsonObject body) {
        String packageName = text(body, "package_name");
        String code = text(body, "referral_code");
        String userUuid = text(body, "user_uuid");
        String owner = ownerByCode.get(packageName + "/" + code);
        if (owner == null) {
            return new Reply(404, failure("Invalid referral code"));
        }
        if (owner.equals(userUuid)) {
            return new Reply(400, failure("Own referral code"));
        }
        usersByCode.computeIfAbsent(packageName + "/" + code, key -> new LinkedHashSet<>()).add(userUuid);
        Map<String, Object> reply = status("success", "Referral code applied");
        reply.put("data", packageData(code, packageName));
        return new Reply(200, reply);
    }

    private synchronized Reply getReferralCount(JsonObject body) {
        String key = text(body, "package_name") + "/" + text(body, "referral_code");
        if (!ownerByCode.containsKey(key)) {
            return new Reply(404, failure("Invalid referral code"));
        }
        Set<String> users = usersByCode.get(key);
        Map<String, Object> count = new LinkedHashMap<>();
        count.put("count", users == null ? 0 : users.size());
        Map<String, Object> reply = status("success", null);
        reply.put("total_use_referral_code", count);
        return new Reply(200, reply);
    }

    private String newCode() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            code.append(CODE_CHARACTERS.charAt(random.nextInt(CODE_CHARACTERS.length())));
        }
        return code.toString();
    }

    private static Map<String, Object> packageData(String code, String packageName) {
        Map<String, Object> pkg = new LinkedHashMap<>();
        pkg.put("referral_code", code);
        pkg.put("package_name", packageName);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("package", pkg);
        return data;
    }

    private static Map<String, Object> status(String status, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        if (message != null) {
            reply.put("message", message);
        }
        return reply;
    }

    private static Map<String, Object> failure(String message) {
        return status("error", message);
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }

    private JsonObject read(HttpExchange exchange) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (RuntimeException malformed) {
            return new JsonObject();
        }
    }

    private void answer(HttpExchange exchange, Reply reply) throws IOException {
        byte[] bytes = gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(reply.code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static final class Reply {
        final int code;
        final Map<String, Object> body;

        Reply(int code, Map<String, Object> body) {
            this.code = code;
            this.body = body;
        }
    }
}
