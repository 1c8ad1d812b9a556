/*
 * A request to /carrier/authUrl stores the body's secretKey and mobile under a random 32-hex-digit
 * id and answers with baseUrl + /carrier/access/ + id. The first request to that URL removes the
 * entry, so any repeat of it gets 404, and answers with a random accessCode and the stored mobile,
 * encrypted under the stored key. A key whose UTF-8 form is not 16 bytes makes the cipher's init
 * throw, because the key bytes also serve as the IV, so that request gets a 500. Each
 * /carrier/report body adds its errorReason to the list that reports() copies out.
 */
package com.evdeto.qkjz.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Plain stand-in of the carrier's auth service (a sign-in service) that com.ct.auth.onekey talks to:
 * hands out an auth URL per request, answers it with the access code and number encrypted the way
 * CryptoUtil.decrypt reads them (AES-128/CBC/PKCS5Padding, key and IV = the key's UTF-8 bytes,
 * Base64), and keeps the failure reports.
 */
public final class CarrierAuthStub {

    private static final String ACCESS_PATH = "/carrier/access/";

    private final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    /** Auth URL id -> {secretKey, mobile}. */
    private final Map<String, String[]> pending = new ConcurrentHashMap<>();
    private final List<String> reports = Collections.synchronizedList(new ArrayList<String>());

    public CarrierAuthStub(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void register(HttpServer server) {
        server.createContext("/carrier/authUrl", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                String body = readBody(ex);
                String id = randomHex(16);
                pending.put(id, new String[]{field(body, "secretKey"), field(body, "mobile")});
                reply(ex, 200, "{\"responseData\":{\"data\":{\"authUrl\":\""
                        + escape(baseUrl + ACCESS_PATH + id) + "\"}}}");
            }
        });
        server.createContext(ACCESS_PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                readBody(ex);
                String id = ex.getRequestURI().getPath().substring(ACCESS_PATH.length());
                String[] entry = pending.remove(id);
                if (entry == null) {
                    reply(ex, 404, "{\"error\":\"unknown auth url\"}");
                    return;
                }
                String plain = "{\"accessCode\":\"" + randomHex(16) + "\",\"number\":\"" + escape(entry[1]) + "\"}";
                try {
                    reply(ex, 200, "{\"data\":\"" + encrypt(plain, entry[0]) + "\"}");
                } catch (Exception e) {
                    reply(ex, 500, "{\"error\":\"" + escape(String.valueOf(e)) + "\"}");
                }
            }
        });
        server.createContext("/carrier/report", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                reports.add(field(readBody(ex), "errorReason"));
                reply(ex, 200, "{\"code\":0}");
            }
        });
    }

    /** errorReason texts of the failure reports received so far. */
    public List<String> reports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    static String encrypt(String plain, String key) throws Exception {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /** A string field of a flat JSON object (Gson output), with its escapes undone; "" if absent. */
    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        if (!m.find()) {
            return "";
        }
        String s = m.group(1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\' || i + 1 >= s.length()) {
                sb.append(c);
                continue;
            }
            char n = s.charAt(++i);
            switch (n) {
                case 'n': sb.append('\n'); break;
                case 't': sb.append('\t'); break;
                case 'r': sb.append('\r'); break;
                case 'b': sb.append('\b'); break;
                case 'f': sb.append('\f'); break;
                case 'u':
                    sb.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
                    i += 4;
                    break;
                default: sb.append(n);
            }
        }
        return sb.toString();
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static String readBody(HttpExchange ex) throws IOException {
        InputStream is = ex.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = is.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange ex, int status, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        OutputStream os = ex.getResponseBody();
        os.write(b);
        os.close();
    }
}
