/*
 * Stand-in for the app's backend server, for the tests and the start example (not the real
 * server). This file is the HTTP side: it binds 127.0.0.1, turns each request (GET query, POST
 * form, PUT query, multipart) into a parameter map, hands it to Backend and writes Backend's JSON
 * answer. It also serves stored files (uploads, invoice PDFs) under /files/ and generated pictures
 * under /pic/, and holds the admin paths and the Java API that tests use.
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final Backend backend;

    private StubServer(HttpServer http, ExecutorService pool, Backend backend) {
        this.http = http;
        this.pool = pool;
        this.backend = backend;
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port), seeded from seed.json. */
    public static StubServer start(int port) {
        try {
            Backend backend = new Backend(Backend.loadSeed());
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            StubServer server = new StubServer(http, pool, backend);
            http.createContext("/", server::handle);
            http.setExecutor(pool);
            http.start();
            backend.baseUrl = server.baseUrl();
            Backend.log("started at " + server.baseUrl());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /** e.g. http://127.0.0.1:8089/ (ends in "/"), the app's base URL. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code "sent" to this phone (also printed to the log), or null. */
    public String lastCode(String phone) { return backend.lastCode(phone); }

    /** The staff's review of a month-card application: pass moves "0"/"1" to "2" (待缴费), else "3". */
    public void reviewMonthApply(String tradeNo, boolean pass, String memo) { backend.reviewApply(tradeNo, pass, memo); }

    public void approveMonthApply(String tradeNo) { backend.reviewApply(tradeNo, true, null); }

    /** The staff's review of a bound car: approvalStatus 1 (pass) or 2. */
    public void reviewCar(String carNum, boolean pass) { backend.reviewCar(carNum, pass); }

    /**
     * The billing service's notice that a pre-order was paid (the stand-in SDKs never send it; a
     * test may). Marks the parking record paid or the month card in use ("5"); false if unknown.
     */
    public boolean confirmPayment(String outTradeNo) { return backend.confirmPayment(outTradeNo); }

    /** A copy of the whole stored state (users, cars, records, files, invoices, applies, payments). */
    public JsonObject state() { return backend.state(null); }

    /** A copy of one user's state: info, cars, records, invoices, month applies, payments; or null. */
    public JsonObject user(String phone) { return backend.userState(phone); }

    public static void main(String[] args) throws InterruptedException {
        String p = args.length > 0 ? args[0] : System.getProperty("stub.server.port", "8089");
        StubServer server = start(Integer.parseInt(p.trim()));
        System.out.println("Stub server at " + server.baseUrl() + "  (admin: " + server.baseUrl()
                + "admin/reviewMonthApply?tradeNo=...&pass=1, admin/state, admin/code?phone=...)");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null ? baseUrl() : "http://" + host + "/";
            if ("GET".equals(ex.getRequestMethod()) && (path.startsWith("/files/") || path.startsWith("/pic/"))) {
                Backend.Stored f = path.startsWith("/pic/") ? Backend.picture(path.substring(5))
                        : backend.file(path.substring(7));
                if (f == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, f.contentType, f.data);
                }
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, Backend.Stored> files = new LinkedHashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), params);
            } else if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type, params, files);
            }
            Backend.Answer a = backend.call(ex.getRequestMethod(), path, params, files, base);
            Backend.log(ex.getRequestMethod() + " " + path + " " + params.keySet() + " -> " + a.json.get("code"));
            send(ex, a.status, "application/json; charset=utf-8", Backend.GSON.toJson(a.json).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    "{\"code\":\"500\",\"msg\":\"服务器错误\"}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Splits a multipart/form-data body: text parts go to params, file parts to files. */
    static void parseMultipart(byte[] body, String type, Map<String, String> params, Map<String, Backend.Stored> files) {
        String boundary = attr(type, "boundary");
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || head < 0 || head > next) break;
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
            String name = null, filename = null, ctype = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    ctype = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (filename != null) {
                    Backend.Stored f = new Backend.Stored();
                    f.name = filename;
                    f.contentType = ctype;
                    f.data = data;
                    files.put(name, f);
                } else {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    /** Reads key=value or key="value" from a header line (the key must stand alone). */
    private static String attr(String line, String key) {
        List<String> parts = new ArrayList<>(Arrays.asList(line.split(";")));
        for (String part : parts) {
            String p = part.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1).trim();
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
