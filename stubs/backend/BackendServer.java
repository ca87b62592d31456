// Stand-in for the app's backend server, which is not available: a small in-memory HTTP server
// (the JDK's com.sun.net.httpserver). The app reaches it through the JVM's http.proxyHost and
// http.proxyPort settings, so it answers every placeholder host and routes by the path's last
// part ("androidlogin.action", ...). Users, codes, mails, sign-ins and credits are stored in
// memory; every answer is computed from the request and the stored state. Seed data lives in
// seed.json beside this file.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class BackendServer {
    /** The registered users, by id. */
    public final Map<Integer, User> users = new LinkedHashMap<>();
    /** The last SMS code made for each phone. */
    public final Map<String, String> codes = new HashMap<>();
    public final List<JsonObject> mails = new ArrayList<>();
    public final List<JsonObject> feedbacks = new ArrayList<>();
    public final List<JsonObject> cars = new ArrayList<>();
    public final List<JsonObject> lines = new ArrayList<>();
    public final List<JsonObject> comments = new ArrayList<>();
    public final List<JsonObject> waybills = new ArrayList<>();
    /** Recharge orders; the payment service leaves them unpaid. */
    public final List<JsonObject> orders = new ArrayList<>();
    /** Uploaded files by name, served back as images. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** The version the server offers; a client with an older one is told to update. */
    public String latestVersion = "1.0";
    /** The credit one daily sign-in adds. */
    public static final int SIGN_CREDIT = 10;
    final JsonObject seed;
    private final Random random = new Random();
    private LotteryRoutes lottery;
    private int nextId = 1;
    private HttpServer httpServer;
    private static BackendServer running;

    public static class User {
        public int id;
        public String phone;
        public String pswMd5;
        public String trueName = "";
        public String userImg = "";
        public String vehicleLisence = "";
        public int level = 1;
        public int credit;
        /** 1 with state VERIFY is a car owner, 1 with UNVERIFY is under review, 3 a cargo owner. */
        public int userTypeId = 3;
        public String state = "";
        public String address;
        /** The province named when asking to become a car owner. */
        public String province;
        public String shareCode = "";
        /** The day of the last sign-in, yyyy-MM-dd. */
        public String lastSign;
    }

    interface Route {
        String answer(Map<String, String> params) throws IOException;
    }

    private final Map<String, Route> routes = new HashMap<>();

    public BackendServer() {
        seed = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        routes.put("androidlogin.action", this::login);
        routes.put("mailchecknum.action", p -> object("num", unreadMails(intParam(p, "userId"))));
        routes.put("signcheck.action", this::signCheck);
        routes.put("androidcheckversion.action", this::checkVersion);
        routes.put("androidsendmsg.action", this::sendCode);
        routes.put("androidresetpsw.action", this::resetPassword);
        routes.put("phonecheck.action", p -> object("normal", findByPhone(p.get("phone")) == null ? 1 : 0));
        routes.put("androidreg.action", this::registerUser);
        routes.put("feedback.action", this::feedback);
        routes.put("androiduserimg.action", p -> object("outFileName", p.get("myFile")));
        routes.put("androidbecar.action", this::becomeCarOwner);
        routes.put("mailpagelist.action", this::mailList);
        routes.put("readmail.action", this::readMail);
        routes.put("delmail.action", this::deleteMail);
        routes.put("signin.action", this::signIn);
        routes.put("getprovince.action", p -> object("list", seed.get("provinces")));
        routes.put("getcity.action", p -> object("list", citiesOf(intParam(p, "provinceId"))));
        routes.put("getcitybycityname.action", this::cityByName);
        new FreightRoutes(this);
        lottery = new LotteryRoutes(this);
        reset();
    }

    /** The lottery rounds, oldest first. */
    public List<JsonObject> rounds() {
        return lottery.rounds;
    }

    /** Buys places as the app's rewardoffer does; answers its result code. */
    public int buy(int userId, int roundId, int times) {
        return lottery.buy(userId, roundId, times);
    }

    void route(String name, Route route) {
        routes.put(name, route);
    }

    /** Starts the server on the port once for this JVM, or returns the one already running. */
    public static synchronized BackendServer start(int port) throws IOException {
        if (running == null) {
            BackendServer server = new BackendServer();
            server.httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.httpServer.createContext("/", server::handle);
            server.httpServer.start();
            server.startTunnel(Integer.getInteger("https.proxyPort", port + 1), port);
            running = server;
        }
        return running;
    }

    /**
     * The https proxy on https.proxyPort: answers CONNECT, ends the TLS with standin.p12 (trusted by the runs through
     * javax.net.ssl.trustStore) and passes the plain request on to this server.
     */
    private void startTunnel(int tunnelPort, int port) throws IOException {
        java.net.ServerSocket listener = new java.net.ServerSocket(tunnelPort, 50, java.net.InetAddress.getByName("127.0.0.1"));
        javax.net.ssl.SSLContext tls;
        try {
            java.security.KeyStore keys = java.security.KeyStore.getInstance("PKCS12");
            keys.load(BackendServer.class.getResourceAsStream("standin.p12"), "standin".toCharArray());
            javax.net.ssl.KeyManagerFactory factory = javax.net.ssl.KeyManagerFactory.getInstance("SunX509");
            factory.init(keys, "standin".toCharArray());
            tls = javax.net.ssl.SSLContext.getInstance("TLS", "SunJSSE");
            tls.init(factory.getKeyManagers(), null, null);
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    java.net.Socket client = listener.accept();
                    new Thread(() -> tunnel(client, tls, port)).start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
    }

    private static void tunnel(java.net.Socket client, javax.net.ssl.SSLContext tls, int port) {
        try (java.net.Socket raw = client; java.net.Socket local = new java.net.Socket("127.0.0.1", port)) {
            InputStream in = raw.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int c = in.read();
                if (c < 0) {
                    return;
                }
                head.append((char) c);
            }
            raw.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            javax.net.ssl.SSLSocket secure = (javax.net.ssl.SSLSocket) tls.getSocketFactory().createSocket(raw, null, raw.getPort(), false);
            secure.setUseClientMode(false);
            Thread up = new Thread(() -> pump(secure, local));
            up.start();
            pump(local, secure);
            up.join();
        } catch (IOException | InterruptedException e) {
            // the client went away
        }
    }

    private static void pump(java.net.Socket from, java.net.Socket to) {
        try {
            byte[] buf = new byte[8192];
            InputStream in = from.getInputStream();
            for (int n; (n = in.read(buf)) > 0; ) {
                to.getOutputStream().write(buf, 0, n);
                to.getOutputStream().flush();
            }
            to.shutdownOutput();
        } catch (IOException | UnsupportedOperationException e) {
            // one side closed
        }
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    /** Goes back to the seed data. */
    public synchronized void reset() {
        users.clear();
        codes.clear();
        mails.clear();
        feedbacks.clear();
        uploads.clear();
        orders.clear();
        nextId = 1;
        Gson gson = new Gson();
        for (JsonElement user : seed.getAsJsonArray("users")) {
            User seeded = gson.fromJson(user, User.class);
            users.put(seeded.id, seeded);
        }
        load(cars, "cars");
        load(lines, "lines");
        load(comments, "comments");
        load(waybills, "waybills");
        for (JsonElement mail : seed.getAsJsonArray("mails")) {
            addMail(mail.getAsJsonObject().deepCopy());
        }
        lottery.reset();
    }

    private void load(List<JsonObject> list, String name) {
        list.clear();
        for (JsonElement element : seed.getAsJsonArray(name)) {
            list.add(element.getAsJsonObject().deepCopy());
        }
    }

    /** Registers a user with the password hash the app sends, as a cargo owner. */
    public synchronized User register(String phone, String pswMd5) {
        User user = new User();
        user.id = nextId++;
        user.phone = phone;
        user.pswMd5 = pswMd5;
        users.put(user.id, user);
        return user;
    }

    public synchronized User findByPhone(String phone) {
        for (User user : users.values()) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            Map<String, String> params = params(exchange);
            Route route = routes.get(name);
            if (route != null) {
                body = route.answer(params).getBytes(StandardCharsets.UTF_8);
            } else if (name.equals("app-" + latestVersion + ".apk")) {
                body = ("package " + latestVersion).getBytes(StandardCharsets.UTF_8);
                type = "application/vnd.android.package-archive";
            } else if (uploads.containsKey(name)) {
                body = uploads.get(name);
                type = "image/jpeg";
            } else if (seed.getAsJsonObject("pages").has(name)) {
                body = seed.getAsJsonObject("pages").get(name).getAsString().getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (name.matches(".*\\.(png|jpg|jpeg)")) {
                body = readAll(BackendServer.class.getResourceAsStream("placeholder.png"));
                type = "image/png";
            } else {
                exchange.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
                exchange.close();
                return;
            }
        } catch (RuntimeException e) {
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_INTERNAL_ERROR, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    // ---- parameters -------------------------------------------------------------------------

    private Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        decode(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("multipart/form-data")) {
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int nameAt = part.indexOf("name=\"");
                int split = part.indexOf("\r\n\r\n");
                if (nameAt < 0 || split < 0) {
                    continue;
                }
                String field = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
                String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                if (part.substring(0, split).contains("filename=")) {
                    String file = "u" + (uploads.size() + 1) + ".jpg";
                    uploads.put(file, value.getBytes(StandardCharsets.ISO_8859_1));
                    params.put(field, "upload/" + file);
                } else {
                    params.put(field, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else {
            decode(new String(body, StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void decode(String query, Map<String, String> params) {
        if (query == null) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty() || pair.equals("?")) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key.replace("?", ""), StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static int intParam(Map<String, String> params, String name) {
        String value = params.get(name);
        return value == null || !value.matches("-?\\d+") ? -1 : Integer.parseInt(value);
    }

    static String object(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.add((String) keysAndValues[i], new Gson().toJsonTree(keysAndValues[i + 1]));
        }
        return object.toString();
    }

    // ---- users ------------------------------------------------------------------------------

    private String login(Map<String, String> p) {
        User user = findByPhone(String.valueOf(p.get("userName")));
        if (user == null) {
            return object("normal", 0, "msg", "noUser");
        }
        if (user.pswMd5 == null || !user.pswMd5.equals(p.get("pswMd5"))) {
            return object("normal", 0, "msg", "pswError");
        }
        JsonObject json = new JsonObject();
        json.addProperty("userImg", user.userImg);
        json.addProperty("vihicleLisencePath", user.vehicleLisence);
        json.addProperty("id", user.id);
        json.addProperty("trueName", user.trueName);
        json.addProperty("phone", user.phone);
        json.addProperty("level", user.level);
        json.addProperty("credit", "" + user.credit);
        json.addProperty("userTypeId", user.userTypeId);
        json.addProperty("state", user.state);
        JsonObject answer = new JsonObject();
        answer.addProperty("normal", 1);
        answer.addProperty("msg", "success");
        answer.add("user", json);
        answer.addProperty("address", user.address == null ? "null" : user.address);
        return answer.toString();
    }

    /** There is no SMS gateway: the code is made, kept for the phone and answered. */
    private String sendCode(Map<String, String> p) {
        String phone = String.valueOf(p.get("phone"));
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return object("phone", phone, "num", code);
    }

    /** Sets a registered user's password; 0 for a phone nobody registered. */
    private String resetPassword(Map<String, String> p) {
        User user = findByPhone(p.get("phone"));
        if (user == null || p.get("pswMd5") == null) {
            return object("normal", 0);
        }
        user.pswMd5 = p.get("pswMd5");
        return object("normal", 1);
    }

    /** Registers a free phone whose password is the hash of the code sent to it. */
    private String registerUser(Map<String, String> p) {
        String phone = String.valueOf(p.get("phone"));
        String code = codes.get(phone);
        if (findByPhone(phone) != null || code == null || !md5(code).equals(p.get("pswMd5"))) {
            return object("normal", 0);
        }
        User user = register(phone, p.get("pswMd5"));
        user.shareCode = String.valueOf(p.getOrDefault("shareCode", ""));
        JsonObject welcome = seed.getAsJsonObject("welcomeMail").deepCopy();
        welcome.addProperty("userId", user.id);
        addMail(welcome);
        return object("normal", 1);
    }

    /** A cargo owner asks to become a car owner: the request stays under review. */
    private String becomeCarOwner(Map<String, String> p) {
        User user = users.get(intParam(p, "userId"));
        if (user == null || user.userTypeId != 3) {
            return object("normal", 0, "msg", user == null ? "用户不存在" : "您已提交过申请");
        }
        for (String name : new String[]{"userImg", "vihicleLisencePath", "trueName", "cityName"}) {
            if (p.get(name) == null || p.get(name).isEmpty() || p.get(name).equals("null")) {
                return object("normal", 0, "msg", "资料不完整");
            }
        }
        user.userTypeId = 1;
        user.state = "UNVERIFY";
        user.userImg = p.get("userImg");
        user.vehicleLisence = p.get("vihicleLisencePath");
        user.trueName = p.get("trueName");
        user.province = p.get("provinceName");
        return object("normal", 1, "msg", "success");
    }

    private String feedback(Map<String, String> p) {
        if (!users.containsKey(intParam(p, "userId")) || String.valueOf(p.get("content")).isEmpty()) {
            return object("normal", 0);
        }
        JsonObject item = new JsonObject();
        item.addProperty("userId", intParam(p, "userId"));
        item.addProperty("msgType", p.get("msgType"));
        item.addProperty("content", p.get("content"));
        feedbacks.add(item);
        return object("normal", 1);
    }

    /** Stores a mail for its userId, unread, dated now. */
    public synchronized void addMail(JsonObject mail) {
        mail.addProperty("id", FreightRoutes.nextId(mails));
        mail.addProperty("readed", 0);
        mail.addProperty("inTime", now());
        mails.add(mail);
    }

    /** The time now as yyyy-MM-ddTHH:mm:ss, seconds always written. */
    static String now() {
        return java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    private String mailList(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (int i = mails.size() - 1; i >= 0; i--) {
            if (mails.get(i).get("userId").getAsInt() == intParam(p, "userId")) {
                list.add(mails.get(i));
            }
        }
        return object("list", list);
    }

    private String readMail(Map<String, String> p) {
        for (JsonObject mail : mails) {
            if (mail.get("id").getAsInt() == intParam(p, "mailId")) {
                mail.addProperty("readed", 1);
                return object("normal", 1);
            }
        }
        return object("normal", 0);
    }

    private String deleteMail(Map<String, String> p) {
        for (JsonObject mail : mails) {
            if (mail.get("id").getAsInt() == intParam(p, "mailId") && mail.get("userId").getAsInt() == intParam(p, "userId")) {
                mails.remove(mail);
                return object("normal", 1);
            }
        }
        return object("normal", 0);
    }

    /** Adds SIGN_CREDIT once a day. */
    private String signIn(Map<String, String> p) {
        User user = users.get(intParam(p, "userId"));
        String today = LocalDate.now().toString();
        if (user == null || today.equals(user.lastSign)) {
            return object("result", 0, "credit", user == null ? "0" : "" + user.credit);
        }
        user.lastSign = today;
        user.credit += SIGN_CREDIT;
        return object("result", 1, "credit", "" + user.credit);
    }

    private static String md5(String text) {
        try {
            StringBuilder builder = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonArray citiesOf(int provinceId) {
        JsonArray list = new JsonArray();
        for (JsonElement city : seed.getAsJsonArray("cities")) {
            if (city.getAsJsonObject().get("father").getAsInt() == provinceId) {
                list.add(city);
            }
        }
        return list;
    }

    /** The city's id as one bare object, or an empty object for an unknown name. */
    private String cityByName(Map<String, String> p) {
        for (JsonElement city : seed.getAsJsonArray("cities")) {
            if (city.getAsJsonObject().get("name").getAsString().equals(p.get("cityName"))) {
                return object("cityId", "" + city.getAsJsonObject().get("id").getAsInt());
            }
        }
        return "{}";
    }

    public String cityName(int id) {
        for (JsonElement city : seed.getAsJsonArray("cities")) {
            if (city.getAsJsonObject().get("id").getAsInt() == id) {
                return city.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    private int unreadMails(int userId) {
        int count = 0;
        for (JsonObject mail : mails) {
            if (mail.get("userId").getAsInt() == userId && mail.get("readed").getAsInt() == 0) {
                count++;
            }
        }
        return count;
    }

    /** signed is 1 while today's sign-in is still open. */
    private String signCheck(Map<String, String> p) {
        User user = users.get(intParam(p, "userId"));
        boolean open = user != null && !LocalDate.now().toString().equals(user.lastSign);
        return object("signed", open ? 1 : 0, "credit", user == null ? "0" : "" + user.credit);
    }

    private String checkVersion(Map<String, String> p) {
        boolean newer = compareVersions(latestVersion, String.valueOf(p.get("curVersion"))) > 0;
        JsonObject answer = new JsonObject();
        answer.addProperty("state", newer ? "1" : "0");
        answer.addProperty("downLoadUrl", "apk/app-" + latestVersion + ".apk");
        return answer.toString();
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int m = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int n = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (m != n) {
                return Integer.compare(m, n);
            }
        }
        return 0;
    }
}
