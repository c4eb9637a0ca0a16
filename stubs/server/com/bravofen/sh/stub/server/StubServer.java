/*
 * Stand-in for the app's backend server, for the tests and the start example (not the real one).
 * This file is its HTTP side and Java API: it listens on 127.0.0.1, turns each request (GET query,
 * POST form, PUT query, multipart) into parameters for Backend and answers Backend's JSON. It serves
 * stored files (uploads, invoice PDFs) under /files/ and generated pictures under /pic/. Admin paths:
 * /admin/reviewMonthApply?tradeNo=..[&pass=0&memo=..] and /admin/state.
 */
package com.bravofen.sh.stub.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public final class StubServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final Backend backend = new Backend(Backend.loadSeed());

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
        backend.baseUrl = baseUrl();
    }

    /** Starts a fresh server, seeded from seed.json, on 127.0.0.1:port (0 picks a free port). */
    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port);
            Backend.log("started at " + server.baseUrl());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("the stub server could not start on port " + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /** The app's base URL, e.g. "http://127.0.0.1:8089/". */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code "sent" to this phone (also printed to the log), or null. */
    public String lastCode(String phone) { return backend.lastCode(phone); }

    /** The staff's review of a month-card application: pass moves "0"/"1" to "2" (待缴费), else to "3" with the memo. */
    public void reviewMonthApply(String tradeNo, boolean pass, String memo) { backend.reviewApply(tradeNo, pass, memo); }

    public void approveMonthApply(String tradeNo) { backend.reviewApply(tradeNo, true, null); }

    /** A copy of the whole state: users, cars, records, files, invoices, monthApplies, payments, invoiceRequests. */
    public JsonObject state() { return backend.state(null); }

    /** A copy of one user's part of the state (same keys), or null. */
    public JsonObject user(String phone) { return backend.userState(phone); }

    /** Runs it on its own; the port is the first argument or -Dstub.server.port (default 8089). */
    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.server.port", "8089")));
        System.out.println("Stub server running at " + server.baseUrl() + " (admin: " + server.baseUrl() + "admin/...)");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), host = ex.getRequestHeaders().getFirst("Host");
            if (path.startsWith("/files/") || path.startsWith("/pic/")) {
                Backend.Stored f = path.startsWith("/pic/") ? Backend.picture(path.substring(5)) : backend.file(path.substring(7));
                send(ex, f == null ? 404 : 200, f == null ? "text/plain" : f.contentType, f == null ? new byte[0] : f.data);
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, Backend.Stored> files = new LinkedHashMap<>();
            query(ex.getRequestURI().getRawQuery(), params);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) query(body.toString("UTF-8"), params);
            if (type.startsWith("multipart/")) multipart(body.toByteArray(), attr(type, "boundary"), params, files);
            JsonObject json = backend.call(path, new Backend.Req(params, files, host == null ? baseUrl() : "http://" + host + "/"));
            Backend.log(ex.getRequestMethod() + " " + path + " " + params.keySet() + " -> " + (json == null ? 404 : json.get("code") + " " + json.get("msg")));
            send(ex, json == null ? 404 : 200, "application/json; charset=utf-8",
                    Backend.GSON.toJson(json != null ? json : Backend.obj("code", "404", "msg", "接口不存在")).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", "{\"code\":\"500\",\"msg\":\"服务器错误\"}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static void query(String raw, Map<String, String> into) throws IOException {
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Splits a multipart/form-data body: text parts become params, file parts files (kept only by an upload). */
    private static void multipart(byte[] body, String boundary, Map<String, String> params, Map<String, Backend.Stored> files) {
        String all = "\r\n" + new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("\r\n--" + Pattern.quote(String.valueOf(boundary)))) {
            int head = part.indexOf("\r\n\r\n");
            if (boundary == null || head < 0 || part.startsWith("--")) continue;
            String headers = new String(part.substring(0, head).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), name = null, file = null;
            String type = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    file = attr(line, "filename");
                }
                if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
            }
            byte[] data = part.substring(head + 4).getBytes(StandardCharsets.ISO_8859_1);
            if (name != null && file == null) params.put(name, new String(data, StandardCharsets.UTF_8));
            if (name != null && file != null) {
                Backend.Stored f = new Backend.Stored();
                f.name = file;
                f.contentType = type;
                f.data = data;
                files.put(name, f);
            }
        }
    }

    /** key=value or key="value" among the ";"-separated parts of a header. */
    private static String attr(String header, String key) {
        for (String part : header.split(";")) {
            if (part.trim().startsWith(key + "=")) return part.trim().substring(key.length() + 1).replaceAll("^\"|\"$", "");
        }
        return null;
    }
}
