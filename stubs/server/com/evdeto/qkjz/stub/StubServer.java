/*
 * start() loads the seed data, binds HTTPS with the keystore and routes /getApiServer, /api and
 * /upload through handle(). handle() runs each of them under the server's own lock and turns any
 * exception into a code-1 reply, so these paths always answer HTTP 200 and the outcome is in the
 * JSON code field. A device first calls /getApiServer with its android_id and gets a session, the
 * existing one if that id was seen before; /api finds that session by session_id, or by init_id
 * and link_token when the id is empty, and dispatches on the form's code field. A few calls work
 * without a login, and every other one goes to accountCall, which needs an account that an SMS
 * code or a three-part token "JV", an 11-digit mobile and a third part binds to the session. Jobs
 * take ids 1, 2, … from their order in the seed file, and job() works out their times, counts and
 * this account's order and collect ids anew on each reply.
 */
package com.evdeto.qkjz.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's back end (see SERVER.md): one HTTPS server on loopback, state in memory,
 * seeded from stub-data.json. Tests read the state through the public fields.
 */
public class StubServer {
    public static final String HOST = "api.server.example:9901";
    public static final String PACKAGE = "com.evdeto.qkjz";
    private static final String[] PROFILE = {"seeker_screen_name", "email", "link_qq", "alipay_account", "avatar", "sex", "profession", "age"};
    private static final String[] LINK_TEXT = {"", "QQ聊天", "QQ", "微信", "微信", "电话"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final Pattern PART_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern PART_FILE = Pattern.compile("filename=\"([^\"]*)\"");

    /** A device's session, found by android_id; a login binds an account to it. */
    public static class Session {
        public String session_id, init_id, link_token, android_id;
        public Account account;
    }

    /** An account, keyed by mobile. info holds the profile fields that setSelfInfo changes. */
    public static class Account {
        public String account_id, mobile;
        public JsonObject info;
        public int balance;
        public boolean new_user;
        /** Collected job ids with their collect time; a collection's id is its job's id. */
        public final Map<Integer, String> collects = new LinkedHashMap<>();
        /** Messages; each one's "unread" key is its read flag, as the app reads it. */
        public final List<JsonObject> messages = new ArrayList<>();
        public final Set<Integer> readNotices = new HashSet<>();
    }

    public final JsonObject data;
    /** The home data; null answers the home page with no data. */
    public JsonObject index;
    public final Map<Integer, JsonObject> jobs = new LinkedHashMap<>();
    public final List<JsonObject> notices = new ArrayList<>();
    public final Map<String, Session> sessions = new HashMap<>();
    public final Map<String, Account> accounts = new HashMap<>();
    /** Orders: job_order_id, job_id, account_id, order_state (1..4) and the four times. */
    public final List<JsonObject> orders = new ArrayList<>();
    public final List<JsonObject> complaints = new ArrayList<>();
    /** Paths, such as "/getApiServer", answered with an empty body. */
    public final Set<String> emptyReplies = ConcurrentHashMap.newKeySet();
    public final Map<String, byte[]> files = new HashMap<>();
    /** Sent SMS codes by verify_code_id: {mobile, code}. */
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, JsonObject> uploadTokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final LocalDateTime started = LocalDateTime.now();
    private int accountSeq = 10000, messageSeq = 1000, orderSeq = 0;
    private HttpsServer server;
    private ExecutorService executor;
    private CarrierAuthStub carrier;

    public StubServer() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-data.json")) {
            String text = new String(in.readAllBytes(), UTF_8).replace("${host}", HOST);
            data = JsonParser.parseString(text).getAsJsonObject();
        }
        index = data.getAsJsonObject("index");
        JsonArray list = data.getAsJsonArray("jobs");
        for (int i = 0; i < list.size(); i++) {
            JsonObject job = list.get(i).getAsJsonObject();
            job.addProperty("job_id", i + 1);
            job.addProperty("view_count", 0);
            jobs.put(i + 1, job);
        }
        list = data.getAsJsonArray("notices");
        for (int i = 0; i < list.size(); i++) {
            JsonObject notice = list.get(i).getAsJsonObject();
            notice.addProperty("notice_id", i + 1);
            notices.add(notice);
        }
        for (Map.Entry<String, JsonElement> page : data.getAsJsonObject("pages").entrySet()) {
            files.put(page.getKey(), page.getValue().getAsString().getBytes(UTF_8));
        }
    }

    /** Starts a fresh stand-in on 127.0.0.1:9901 with the keystore named by -Dstub.keystore. */
    public static StubServer start() throws Exception {
        StubServer stub = new StubServer();
        char[] password = "changeit".toCharArray();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(KeyStore.getInstance(new File(System.getProperty("stub.keystore")), password), password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        stub.server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 9901), 0);
        stub.server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        stub.server.createContext("/getApiServer", ex -> stub.handle(ex, () -> stub.apiServer(form(ex))));
        stub.server.createContext("/api", ex -> stub.handle(ex, () -> stub.api(form(ex))));
        stub.server.createContext("/upload", ex -> stub.handle(ex, () -> stub.upload(ex)));
        stub.server.createContext("/files/", stub::file);
        stub.server.createContext("/img/", stub::image);
        stub.carrier = new CarrierAuthStub("https://auth.carrier.example:9901");
        stub.carrier.register(stub.server);
        stub.executor = Executors.newFixedThreadPool(8);
        stub.server.setExecutor(stub.executor);
        stub.server.start();
        return stub;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public CarrierAuthStub carrier() {
        return carrier;
    }

    /** The last SMS code sent to this mobile, or null. */
    public synchronized String smsCode(String mobile) {
        return lastSms.get(mobile);
    }

    /** Standalone run; the server's threads keep the JVM alive. */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("[stub] listening on https://" + HOST);
    }

    private interface Reply {
        JsonObject get() throws Exception;
    }

    private void handle(HttpExchange ex, Reply reply) throws IOException {
        if (emptyReplies.contains(ex.getRequestURI().getPath())) {
            send(ex, 200, "application/json; charset=utf-8", new byte[0]);
            return;
        }
        JsonObject body;
        try {
            synchronized (this) {
                body = reply.get();
            }
        } catch (Exception e) {
            e.printStackTrace();
            body = fail("服务器错误: " + e);
        }
        send(ex, 200, "application/json; charset=utf-8", body.toString().getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return params;
    }

    private JsonObject apiServer(Map<String, String> p) {
        JsonObject r = new JsonObject();
        if (!PACKAGE.equals(p.get("code"))) {
            r.addProperty("code", 1);
            r.addProperty("text", "未知的应用");
            r.addProperty("error", "未知的应用: " + p.get("code"));
            return r;
        }
        String androidId = str(JsonParser.parseString(p.getOrDefault("data", "{}")).getAsJsonObject(), "android_id");
        Session s = null;
        for (Session each : sessions.values()) {
            if (each.android_id.equals(androidId)) s = each;
        }
        if (s == null) {
            s = new Session();
            s.session_id = hex(16);
            s.init_id = hex(8);
            s.link_token = hex(16);
            s.android_id = androidId;
            sessions.put(s.session_id, s);
        }
        r.addProperty("code", 0);
        r.addProperty("text", "");
        r.addProperty("error", "");
        r.addProperty("server_url", HOST);
        r.addProperty("init_id", s.init_id);
        r.addProperty("session_id", s.session_id);
        r.addProperty("link_token", s.link_token);
        r.addProperty("account_id", s.account == null ? "" : s.account.account_id);
        return r;
    }

    private JsonObject api(Map<String, String> p) {
        JsonObject d = JsonParser.parseString(p.getOrDefault("data", "{}")).getAsJsonObject();
        String sessionId = p.getOrDefault("session_id", "");
        Session s = sessions.get(sessionId);
        // cancelAccount clears the stored session id before it sends: init_id and link_token find the caller.
        for (Session each : sessions.values()) {
            if (sessionId.isEmpty() && each.init_id.equals(p.get("init_id")) && each.link_token.equals(p.get("link_token"))) s = each;
        }
        Account a = s == null ? null : s.account;
        String code = p.getOrDefault("code", "");
        switch (code) {
            case "app.user.sendVerifySms/1.0":
                return sendSms(d);
            case "app.user.loginBySms/1.0": {
                String[] sms = smsCodes.get(str(d, "verify_code_id"));
                if (sms == null || !sms[0].equals(str(d, "mobile")) || !sms[1].equals(str(d, "verify_code_text"))) {
                    return fail("验证码错误");
                }
                smsCodes.remove(str(d, "verify_code_id"));
                return login(s, sms[0]);
            }
            case "app.user.loginByJgLoginToken/1.0": {
                String[] token = str(d, "jg_login_token").split("\\.");
                if (token.length != 3 || !token[0].equals("JV") || !token[1].matches("\\d{11}")) {
                    return fail("一键登录失败，请使用验证码登录");
                }
                return login(s, token[1]);
            }
            case "app.indexPage/1.0":
                return ok(index);
            case "app.cityList/1.0":
                return ok("city_list", data.get("cities"));
            case "app.jobs.listPage/1.0":
                return jobList(d, a);
            case "app.jobs.detail/1.0": {
                JsonObject job = jobs.get(num(d, "job_id", 0));
                if (job == null) return fail("职位不存在");
                job.addProperty("view_count", job.get("view_count").getAsInt() + 1);
                return ok("job_info", job(job, a));
            }
            case "app.notice.listPage/1.0": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject notice : notices) {
                    JsonObject row = notice.deepCopy();
                    row.addProperty("unread", a != null && a.readNotices.contains(notice.get("notice_id").getAsInt()));
                    list.add(0, row);
                }
                return ok("notice_list", page(list, d));
            }
            case "deploy.file.applyUploadToken/1_0": {
                String token = hex(16);
                uploadTokens.put(token, d);
                JsonObject r = new JsonObject();
                r.addProperty("upload_token", token);
                r.addProperty("file_server", HOST + "/upload");
                return ok(r);
            }
            case "app.jobs.complaint/1.0": {
                if (str(d, "complaint_content").trim().isEmpty() || str(d, "mobile").trim().isEmpty()) {
                    return fail("请填写手机号和内容");
                }
                d.addProperty("account_id", a == null ? "" : a.account_id);
                d.addProperty("create_time", now());
                complaints.add(d);
                return ok(new JsonObject());
            }
        }
        if (a == null) return fail("请先登录");
        return accountCall(code, d, s, a);
    }

    /** The calls that need the account bound to the request's session. */
    private JsonObject accountCall(String code, JsonObject d, Session s, Account a) {
        switch (code) {
            case "app.user.getSelfInfo/1.0":
                return ok("user_info", userInfo(a));
            case "app.user.setSelfInfo/1.0":
                for (String key : PROFILE) {
                    String sent = key.equals("seeker_screen_name") ? "screen_name" : key;
                    if (d.has(sent) && !d.get(sent).isJsonNull()) a.info.add(key, d.get(sent));
                }
                return ok(new JsonObject());
            case "app.user.cashBalance/1.0": {
                if (str(a.info, "alipay_account").isEmpty()) return fail("请先绑定支付宝账号");
                int cents;
                try {
                    cents = new BigDecimal(str(d, "amount").trim()).movePointRight(2).intValue();
                } catch (NumberFormatException e) {
                    return fail("请输入正确的金额");
                }
                if (cents <= 0) return fail("请输入正确的金额");
                if (cents > a.balance) return fail("超出了可提现金额");
                a.balance -= cents;
                return ok(new JsonObject());
            }
            case "app.user.cancelAccount/1.0":
                accounts.remove(a.mobile);
                orders.removeAll(orders(a, null, 0));
                for (Session each : sessions.values()) {
                    if (each.account == a) each.account = null;
                }
                return ok(new JsonObject());
            case "app.jobs.signUp/1.0": {
                int jobId = num(d, "job_id", 0);
                if (!jobs.containsKey(jobId)) return fail("职位不存在");
                if (!orders(a, "job_id", jobId).isEmpty()) return fail("您已报名该职位");
                JsonObject o = new JsonObject();
                o.addProperty("job_order_id", ++orderSeq);
                o.addProperty("job_id", jobId);
                o.addProperty("account_id", a.account_id);
                o.addProperty("order_state", 1);
                o.addProperty("create_time", now());
                o.addProperty("accept_time", "");
                o.addProperty("work_time", "");
                o.addProperty("pay_time", "");
                orders.add(o);
                return ok("job_order_id", o.get("job_order_id"));
            }
            case "app.jobs.orderCancel/1.0": {
                List<JsonObject> mine = orders(a, "job_order_id", num(d, "job_order_id", 0));
                orders.removeAll(mine);
                return mine.isEmpty() ? fail("订单不存在") : ok(new JsonObject());
            }
            case "app.jobs.myList/1.0": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject o : orders(a, "order_state", num(d, "order_state", 1))) {
                    JsonObject row = job(jobs.get(num(o, "job_id", 0)), a);
                    for (Map.Entry<String, JsonElement> e : o.entrySet()) row.add(e.getKey(), e.getValue());
                    list.add(0, row);
                }
                return ok("job_order_list", page(list, d));
            }
            case "app.collects.jobAdd/1.0": {
                int jobId = num(d, "job_id", 0);
                if (!jobs.containsKey(jobId)) return fail("职位不存在");
                a.collects.putIfAbsent(jobId, now());
                return ok("job_collect_id", d.get("job_id"));
            }
            case "app.collects.jobRemove/1.0":
                return a.collects.remove(num(d, "job_collect_id", 0)) != null ? ok(new JsonObject()) : fail("收藏不存在");
            case "app.collects.jobList/1.0": {
                List<JsonObject> list = new ArrayList<>();
                for (Map.Entry<Integer, String> e : a.collects.entrySet()) {
                    JsonObject row = job(jobs.get(e.getKey()), a);
                    row.addProperty("collect_time", e.getValue());
                    list.add(0, row);
                }
                return ok("job_collect_list", page(list, d));
            }
            case "app.message.listPage/1.0": {
                List<JsonObject> list = new ArrayList<>(a.messages);
                Collections.reverse(list);
                return ok("message_list", page(list, d));
            }
            case "app.message.readAll/1.0":
                if (num(d, "message_type", 1) == 2) {
                    for (JsonObject notice : notices) a.readNotices.add(notice.get("notice_id").getAsInt());
                } else {
                    for (JsonObject message : a.messages) message.addProperty("unread", true);
                }
                return ok(new JsonObject());
            case "app.message.detail/1.0": {
                int id = num(d, "message_id", 0);
                for (JsonObject message : a.messages) {
                    if (message.get("message_id").getAsInt() == id) {
                        message.addProperty("unread", true);
                        return ok("message_info", message);
                    }
                }
                for (JsonObject notice : notices) {
                    if (notice.get("notice_id").getAsInt() == id) {
                        a.readNotices.add(id);
                        return ok("message_info", notice);
                    }
                }
                return fail("消息不存在");
            }
        }
        return fail("未知接口: " + code);
    }

    private JsonObject sendSms(JsonObject d) {
        String mobile = str(d, "mobile");
        if (!mobile.matches("\\d{11}")) return fail("请输入11位手机号");
        String id = hex(8);
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(id, new String[]{mobile, code});
        lastSms.put(mobile, code);
        System.out.println("[stub] SMS code for " + mobile + ": " + code);
        return ok("verify_code_id", new JsonPrimitive(id));
    }

    private JsonObject login(Session s, String mobile) {
        if (s == null) return fail("会话已失效，请重启应用");
        Account a = accounts.get(mobile);
        if (a == null) {
            JsonObject seed = data.getAsJsonObject("new_account");
            a = new Account();
            a.account_id = String.valueOf(++accountSeq);
            a.mobile = mobile;
            a.info = seed.getAsJsonObject("info").deepCopy();
            a.balance = seed.get("balance").getAsInt();
            for (JsonElement m : seed.getAsJsonArray("messages")) {
                JsonObject message = m.getAsJsonObject().deepCopy();
                message.addProperty("message_id", ++messageSeq);
                message.addProperty("message_time", now());
                message.addProperty("unread", false);
                a.messages.add(message);
            }
            a.new_user = true;
            accounts.put(mobile, a);
        } else {
            a.new_user = false;
        }
        s.account = a;
        return ok("user_info", userInfo(a));
    }

    private JsonObject userInfo(Account a) {
        JsonObject u = a.info.deepCopy();
        u.addProperty("account_id", a.account_id);
        u.addProperty("mobile", a.mobile);
        u.addProperty("login_name", a.mobile);
        u.addProperty("balance", a.balance);
        u.add("cash_nums", data.getAsJsonObject("new_account").get("cash_nums"));
        u.addProperty("new_user", a.new_user);
        int filled = 0;
        for (String key : PROFILE) {
            String value = str(u, key);
            if (!value.isEmpty() && !value.equals("0")) filled++;
        }
        u.addProperty("completion_rate", filled * 100 / PROFILE.length);
        for (int state = 1; state <= 4; state++) {
            u.addProperty("sign_up_state" + state, orders(a, "order_state", state).size());
        }
        return u;
    }

    private JsonObject jobList(JsonObject d, Account a) {
        int category = num(d, "job_category", 0);
        String keywords = str(d, "keywords");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject job : jobs.values()) {
            if (category > 0 && job.get("job_category").getAsInt() != category) continue;
            if (!keywords.isEmpty() && !str(job, "job_title").contains(keywords) && !str(job, "job_tags").contains(keywords)) continue;
            list.add(job(job, a));
        }
        return ok("job_list", page(list, d));
    }

    /** A job with the fields computed from state: category text, image, times, counts and this account's ids. */
    private JsonObject job(JsonObject job, Account a) {
        JsonObject o = job.deepCopy();
        int id = o.get("job_id").getAsInt();
        int category = o.get("job_category").getAsInt();
        o.addProperty("job_category_text", str(data.getAsJsonObject("categories"), String.valueOf(category)));
        o.addProperty("job_image", "https://" + HOST + "/img/job" + category + ".png");
        o.addProperty("link_type_text", LINK_TEXT[o.get("link_type").getAsInt()]);
        String created = started.minusHours(id * 5L).format(TIME);
        o.addProperty("create_time", created);
        o.addProperty("create_time_friendly", id * 5 < 24 ? id * 5 + "小时前" : id * 5 / 24 + "天前");
        o.addProperty("order_count", orders(null, "job_id", id).size());
        List<JsonObject> mine = a == null ? List.of() : orders(a, "job_id", id);
        o.addProperty("job_collect_id", a != null && a.collects.containsKey(id) ? id : 0);
        o.addProperty("job_order_id", mine.isEmpty() ? 0 : num(mine.get(0), "job_order_id", 0));
        return o;
    }

    /** The orders whose key has this value (any when key is null), of this account (of all when a is null). */
    private List<JsonObject> orders(Account a, String key, int value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders) {
            if ((a == null || str(o, "account_id").equals(a.account_id)) && (key == null || num(o, key, 0) == value)) list.add(o);
        }
        return list;
    }

    private JsonObject upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = type == null ? "" : type.replaceAll(".*boundary=\"?([^\";]*)\"?.*", "$1");
        String body = new String(ex.getRequestBody().readAllBytes(), ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        String fileName = null;
        byte[] bytes = null;
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(head < 0 ? "" : part.substring(0, head));
            if (!name.find()) continue;
            String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            Matcher file = PART_FILE.matcher(part.substring(0, head));
            if (file.find() && name.group(1).equals("upload_file")) {
                fileName = file.group(1);
                bytes = value.getBytes(ISO_8859_1);
            } else {
                fields.put(name.group(1), new String(value.getBytes(ISO_8859_1), UTF_8));
            }
        }
        if (uploadTokens.remove(fields.getOrDefault("upload_token", "")) == null) return fail("上传凭证无效");
        if (bytes == null) return fail("没有收到文件");
        int dot = fileName.lastIndexOf('.');
        String stored = hex(8) + (dot < 0 ? ".jpg" : fileName.substring(dot));
        files.put(stored, bytes);
        JsonObject r = ok(new JsonObject());
        r.remove("data");
        r.addProperty("file_url", "https://" + HOST + "/files/" + stored);
        return r;
    }

    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        byte[] bytes;
        synchronized (this) {
            bytes = files.get(name);
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            String type = URLConnection.guessContentTypeFromName(name);
            send(ex, 200, type == null ? "application/octet-stream" : type + (type.startsWith("text/") ? "; charset=utf-8" : ""), bytes);
        }
    }

    /** A plain placeholder picture for the image URLs of the data file, coloured by its name. */
    private void image(HttpExchange ex) throws IOException {
        BufferedImage img = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        g.setColor(Color.getHSBColor((ex.getRequestURI().getPath().hashCode() & 0xff) / 255f, 0.5f, 0.9f));
        g.fillRect(0, 0, 200, 100);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    private static JsonObject ok(JsonObject data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 0);
        r.addProperty("text", "ok");
        r.add("data", data);
        return r;
    }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(key, value);
        return ok(data);
    }

    private static JsonObject ok(String key, List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject each : list) array.add(each);
        return ok(key, array);
    }

    private static JsonObject fail(String text) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 1);
        r.addProperty("text", text);
        return r;
    }

    /** The 1-based page of the list that the request asks for. */
    private static List<JsonObject> page(List<JsonObject> list, JsonObject d) {
        int limit = Math.max(1, num(d, "limit", 10));
        int from = Math.max(0, (num(d, "page", 1) - 1) * limit);
        return list.subList(Math.min(from, list.size()), Math.min(from + limit, list.size()));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key, int def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
