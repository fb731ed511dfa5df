/*
 * Stand-in for the app's backend: answers every yxApi/ path of http/ReceptionInterface on
 * 127.0.0.1 with BaseEntity JSON {code, message, data}. Seed data comes from stubs/server/data.json;
 * everything else is kept in memory.
 * It also stands in for the SMS gateway: codes are printed as "SMS to <phone>: <code>".
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

public class StubServer {

    public static class Version {
        public int versionCode;
        public String updateStatus;
        public String modifyContent;
        public String upgrading;
    }

    public static class Room {
        public String id;
        public String roomName;
        public String roomDesc;
        public String roomPwd;
        public String roomType;
        public String created;
    }

    public static class User {
        public String id;
        public String phone;
        public String nickname;
        public String gender = "";
        public String birthday = "";
        public String QQ = "";
        public String address = "";
    }

    /** A letter from mail/send; phone is the logged-in sender, null when anonymous. */
    public static class Letter {
        public String attachments, content, idNo, name, phone;
    }

    /** A file from mail/upload: the name it was stored under, the client's file name and bytes. */
    public static class Upload {
        public String storedName, fileName;
        public byte[] bytes;
    }

    /** A feedback from feedback/postFeedback; phone is null when anonymous. */
    public static class Feedback {
        public String articleId, content, phone;
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK = "10X98765432";
    // Video-call account of this stand-in (placeholders, no real account).
    private static final String RTC_APP_ID = "stub-app-id";
    private static final String RTC_GSLB = "https://rgslb.rtc.example/";

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();

    // Seed data
    private Version version;
    private final String kuaishouUrl;
    private final Set<String> managers = new HashSet<>();
    private final JsonObject articles;

    // State
    private final List<Room> rooms = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final List<Letter> letters = new ArrayList<>();
    private final List<Upload> uploads = new ArrayList<>();
    private final List<Feedback> feedbacks = new ArrayList<>();
    private final List<String> rtcTokens = new ArrayList<>();

    private StubServer(int port) throws IOException {
        JsonObject seed = GSON.fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8), JsonObject.class);
        version = GSON.fromJson(seed.get("version"), Version.class);
        kuaishouUrl = seed.get("kuaishouUrl").getAsString();
        managers.addAll(Arrays.asList(GSON.fromJson(seed.get("managers"), String[].class)));
        articles = seed.getAsJsonObject("articles");
        rooms.addAll(Arrays.asList(GSON.fromJson(seed.get("rooms"), Room[].class)));

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1; port 0 takes any free port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("http://127.0.0.1:" + stub.port() + "/");
    }

    // ---- read-only views for tests ----

    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized User user(String phone) {
        return users.get(phone);
    }

    public synchronized List<Letter> letters() {
        return Collections.unmodifiableList(new ArrayList<>(letters));
    }

    public synchronized List<Upload> uploads() {
        return Collections.unmodifiableList(new ArrayList<>(uploads));
    }

    public synchronized List<Feedback> feedbacks() {
        return Collections.unmodifiableList(new ArrayList<>(feedbacks));
    }

    /** Video-call tokens handed out by aliRtc/getToken. */
    public synchronized List<String> rtcTokens() {
        return Collections.unmodifiableList(new ArrayList<>(rtcTokens));
    }

    public synchronized List<Room> rooms() {
        return Collections.unmodifiableList(new ArrayList<>(rooms));
    }

    public synchronized void setVersion(int versionCode, String updateStatus, String modifyContent) {
        version.versionCode = versionCode;
        version.updateStatus = updateStatus;
        version.modifyContent = modifyContent;
    }

    // ---- requests ----

    private synchronized void handle(HttpExchange exchange) throws IOException {
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        byte[] body = readAll(exchange.getRequestBody());
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        User user = users.get(tokens.get(exchange.getRequestHeaders().getFirst("token")));
        Map<String, Object> reply;
        int status = 200;
        switch (exchange.getRequestURI().getPath()) {
            case "/yxApi/user/sendSMSVerCode":
                reply = sendSms(q.get("phone"));
                break;
            case "/yxApi/user/doLogin":
                reply = login(q.get("phone"), q.get("smsCode"));
                break;
            case "/yxApi/version/get":
                reply = ok(version);
                break;
            case "/yxApi/version/getKuaiShouUrl":
                reply = ok(kuaishouUrl);
                break;
            case "/yxApi/face/face":
                reply = face(q.get("idNo"), q.get("name"));
                break;
            case "/yxApi/mail/upload":
                reply = upload(exchange.getRequestHeaders().getFirst("Content-Type"), body);
                break;
            case "/yxApi/mail/send":
                reply = send(q, user);
                break;
            case "/yxApi/article/paginateByCategoryId":
                reply = articles(q.get("categoryId"));
                break;
            case "/yxApi/feedback/postFeedback":
                reply = feedback(q.get("articleId"), q.get("content"), user);
                break;
            case "/yxApi/ucenter/myInfo":
                reply = user == null ? notLoggedIn() : ok(profile(user));
                break;
            case "/yxApi/ucenter/doSaveUser":
                reply = user == null ? notLoggedIn() : saveUser(q, user);
                break;
            case "/yxApi/xfRoom/haveMgrRight":
                reply = user == null ? notLoggedIn() : ok(managers.contains(user.phone));
                break;
            case "/yxApi/xfRoom/add":
                reply = user == null ? notLoggedIn() : addRoom(q, user);
                break;
            case "/yxApi/xfRoom/loadRoomByType":
                reply = roomsByType(q.get("roomType"));
                break;
            case "/yxApi/aliRtc/getToken":
                reply = user == null ? notLoggedIn() : rtcToken(q.get("channelId"), q.get("roomPwd"), user);
                break;
            default:
                status = 404;
                reply = fail(404, "接口不存在");
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Map<String, Object> sendSms(String phone) {
        if (isEmpty(phone)) {
            return fail(10001, "手机号不能为空");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return ok(true);
    }

    private Map<String, Object> login(String phone, String smsCode) {
        String code = smsCodes.get(phone);
        if (code == null || !code.equals(smsCode)) {
            return fail(10004, "短信验证码错误");
        }
        User user = users.get(phone);
        if (user == null) {
            user = new User();
            user.id = String.valueOf(users.size() + 1);
            user.phone = phone;
            user.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
            users.put(phone, user);
        }
        String token = newId();
        tokens.put(token, phone);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Jwt", token);
        return ok(data);
    }

    private Map<String, Object> face(String idNo, String name) {
        if (isEmpty(name) || isEmpty(idNo)) {
            return fail(10001, "请填写姓名和身份证号码");
        }
        if (!validIdNo(idNo)) {
            return fail(10002, "身份证号码无效");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("name", name);
        data.put("idNo", idNo);
        return ok(data);
    }

    /** 18 characters, 17 digits and a check character per GB 11643. */
    static boolean validIdNo(String idNo) {
        if (!idNo.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNo.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK.charAt(sum % 11) == idNo.charAt(17);
    }

    private Map<String, Object> upload(String contentType, byte[] body) {
        Upload file = multipartFile(contentType, body, "files");
        if (file == null) {
            return fail(10001, "缺少上传文件");
        }
        int dot = file.fileName.lastIndexOf('.');
        file.storedName = newId() + (dot >= 0 ? file.fileName.substring(dot) : "");
        uploads.add(file);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("message", file.storedName);
        return ok(data);
    }

    private Map<String, Object> send(Map<String, String> q, User user) {
        if (isEmpty(q.get("content"))) {
            return fail(10001, "信件内容不能为空");
        }
        Letter letter = new Letter();
        letter.attachments = q.get("attachments");
        letter.content = q.get("content");
        letter.idNo = q.get("idNo");
        letter.name = q.get("name");
        letter.phone = user == null ? null : user.phone;
        letters.add(letter);
        return ok(true);
    }

    private Map<String, Object> articles(String categoryId) {
        JsonArray list = categoryId != null && articles.has(categoryId)
                ? articles.getAsJsonArray(categoryId) : new JsonArray();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return ok(data);
    }

    private Map<String, Object> feedback(String articleId, String content, User user) {
        if (isEmpty(content)) {
            return fail(10001, "反馈内容不能为空");
        }
        Feedback feedback = new Feedback();
        feedback.articleId = articleId;
        feedback.content = content;
        feedback.phone = user == null ? null : user.phone;
        feedbacks.add(feedback);
        return ok(true);
    }

    private Map<String, Object> profile(User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nickname", user.nickname);
        data.put("gender", user.gender);
        data.put("birthday", user.birthday);
        data.put("QQ", user.QQ);
        data.put("address", user.address);
        return data;
    }

    /** Parameters left out of the request keep their old value. */
    private Map<String, Object> saveUser(Map<String, String> q, User user) {
        if (q.containsKey("nickname")) user.nickname = q.get("nickname");
        if (q.containsKey("gender")) user.gender = q.get("gender");
        if (q.containsKey("birthday")) user.birthday = q.get("birthday");
        if (q.containsKey("QQ")) user.QQ = q.get("QQ");
        if (q.containsKey("address")) user.address = q.get("address");
        return ok(true);
    }

    private Map<String, Object> addRoom(Map<String, String> q, User user) {
        if (!managers.contains(user.phone)) {
            return fail(403, "没有创建房间的权限");
        }
        if (isEmpty(q.get("roomName")) || isEmpty(q.get("roomDesc")) || isEmpty(q.get("roomPwd")) || isEmpty(q.get("roomType"))) {
            return fail(10001, "请填写房间名、描述、密码和类型");
        }
        Room room = new Room();
        room.id = newId();
        room.roomName = q.get("roomName");
        room.roomDesc = q.get("roomDesc");
        room.roomPwd = q.get("roomPwd");
        room.roomType = q.get("roomType");
        room.created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        rooms.add(room);
        return ok(true);
    }

    /** The room list never shows passwords. */
    private Map<String, Object> roomsByType(String roomType) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Room room : rooms) {
            if (room.roomType.equals(roomType)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", room.id);
                item.put("roomName", room.roomName);
                item.put("roomDesc", room.roomDesc);
                item.put("roomType", room.roomType);
                item.put("created", room.created);
                list.add(item);
            }
        }
        return ok(list);
    }

    private Map<String, Object> rtcToken(String channelId, String roomPwd, User user) {
        for (Room room : rooms) {
            if (room.id.equals(channelId)) {
                if (!room.roomPwd.equals(roomPwd)) {
                    return fail(403, "房间密码错误");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("channelId", room.id);
                data.put("userId", user.id);
                // The call's auth info is issued here, so no signing key ships in the app.
                String token = newId();
                rtcTokens.add(token);
                Map<String, Object> auth = new LinkedHashMap<>();
                auth.put("appid", RTC_APP_ID);
                auth.put("userid", user.id);
                auth.put("nonce", "AK-" + newId());
                auth.put("timestamp", System.currentTimeMillis() / 1000 + 48 * 60 * 60);
                auth.put("token", token);
                auth.put("gslb", new String[]{RTC_GSLB});
                auth.put("ConferenceId", room.id);
                data.put("authInfo", auth);
                return ok(data);
            }
        }
        return fail(10002, "房间不存在");
    }

    // ---- helpers ----

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 200);
        reply.put("message", "成功");
        reply.put("data", data);
        return reply;
    }

    private static Map<String, Object> fail(int code, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("message", message);
        return reply;
    }

    private static Map<String, Object> notLoggedIn() {
        return fail(401, "请先登录");
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            q.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    /**
     * Finds the multipart part with the given name and returns its file name and bytes, or null.
     * The body is read as ISO-8859-1 so that each byte maps to one char and back.
     */
    private static Upload multipartFile(String contentType, byte[] body, String partName) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String headers = part.substring(0, end);
            if (!headers.contains("name=\"" + partName + "\"")) continue;
            Upload file = new Upload();
            int fn = headers.indexOf("filename=\"");
            file.fileName = fn < 0 ? "" : new String(
                    headers.substring(fn + 10, headers.indexOf('"', fn + 10)).getBytes(StandardCharsets.ISO_8859_1),
                    StandardCharsets.UTF_8);
            String content = part.substring(end + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            file.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            return file;
        }
        return null;
    }
}
