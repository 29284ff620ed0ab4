package com.solrovia.stubs;

import com.alibaba.fastjson.JSON;
import com.solrovia.commonlib.CommonConfig;
import com.solrovia.commonlib.crypto.CryptoUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's backend: the splash-card, discover, ad-list, account, config and stats
 * servers, and the two ad networks (Pubnative, Appia). It runs in-process on a free localhost port
 * and answers from the JSON and image files under its data folder, by path ("/splash/cards" is
 * splash/cards.json); "${host}" in a JSON file becomes this server's host. Unknown paths answer
 * 404. Beyond that it only decrypts the ad-list body and answers that placement's file encrypted
 * and Base64-encoded, assigns a user id on login from the device id it is sent, and prints and
 * keeps each stats event it receives.
 */
public class StubBackend {

    public static final File DATA = new File("stubs/server/data");
    /** The stats events received, in order, each as its decoded form. */
    public final List<String> events = new CopyOnWriteArrayList<>();
    private final File data;
    private final HttpServer server;
    private final Map<String, Integer> users = new ConcurrentHashMap<>();

    public StubBackend(File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The value for the solrovia.host setting. */
    public String host() {
        return "localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] answer;
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            switch (path) {
                case "/ad/list":
                    answer = adList(body);
                    break;
                case "/account/login":
                    answer = login(form(body));
                    break;
                case "/stats/event":
                    answer = stats(form(body));
                    break;
                default:
                    answer = file(path);
            }
        } catch (Exception e) {
            System.out.println("[backend] " + path + " failed: " + e);
            answer = null;
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        }
        exchange.close();
    }

    private byte[] file(String path) throws IOException {
        File file = new File(data, path);
        if (!file.isFile()) {
            file = new File(data, path + ".json");
        }
        if (path.contains("..") || !file.isFile()) {
            return null;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        if (!file.getName().endsWith(".json")) {
            return bytes;
        }
        return new String(bytes, StandardCharsets.UTF_8).replace("${host}", host()).getBytes(StandardCharsets.UTF_8);
    }

    private byte[] adList(byte[] body) throws Exception {
        String request = new String(CryptoUtil.decrypt(body, body.length, CommonConfig.CRYPT_KEY), StandardCharsets.UTF_8);
        int placeId = JSON.parseObject(request).getIntValue("placeid");
        System.out.println("[backend] ad list for placement " + placeId);
        byte[] placements = file("/ad/list/" + placeId);
        if (placements == null) {
            return null;
        }
        byte[] encrypted = CryptoUtil.encrypt(placements, placements.length, CommonConfig.CRYPT_KEY);
        return Base64.getEncoder().encode(encrypted);
    }

    private byte[] login(Map<String, String> form) {
        int userId = users.computeIfAbsent(form.get("deviceId"), id -> users.size() + 1);
        System.out.println("[backend] device " + form.get("deviceId") + " logged in as user " + userId);
        return ("{\"code\":0,\"userId\":\"" + userId + "\"}").getBytes(StandardCharsets.UTF_8);
    }

    private byte[] stats(Map<String, String> form) throws IOException {
        events.add(form.toString());
        System.out.println("[backend] stats event " + form);
        return file("/stats/event");
    }

    private static Map<String, String> form(byte[] body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2) {
                form.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8), URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
