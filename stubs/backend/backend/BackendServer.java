/*
 * A stand-in for the app's backend server, written for local runs and tests: the real server
 * cannot be had. It answers the app's POST paths (see net/RetrofitService) on 127.0.0.1 with
 * replies computed from what it was sent; all state (users, tokens, codes, versions) is in memory.
 * SMS codes are not sent anywhere: they are printed to stdout and readable through lastCode().
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

import static backend.Router.ok;

public class BackendServer {

    static {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
    }

    /** The user as the app's LoginEntity.data reads it; the password never goes out. */
    static final class User {
        String id, name, phone, company, workPlaceId, workPlaceName;
        Integer role = 1;
        transient String password;
    }

    static final class Version {
        int versionCode;
        String versionName, url, content;
        boolean forceUpdate;
    }

    static final int TYPE_REGISTER = 1, TYPE_LOGIN = 2, TYPE_RETRIEVE = 3, TYPE_UPDATE_USER = 4;
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();    // phone + "#" + type -> unused code
    private final Map<String, String> captchas = new HashMap<>(); // phone -> last captcha text
    private final List<Version> versions = new ArrayList<>();
    private int nextUserId = 1;
    private final Router router = new Router(gson, this, t -> userFor(t) != null);
    private final HttpServer server;

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", router);
        publishVersion(305090, "3.5.9", "http://admin.logistics.example/appVersion/down?type=1", "当前版本", false);

        router.addOpen("/user/register", (q, body, token) -> {
            String name = need(q, "name"), phone = phone(q), code = need(q, "code"), password = need(q, "password");
            if (usersByPhone.containsKey(phone)) throw fail("手机号已注册");
            useCode(phone, TYPE_REGISTER, code);
            addUser(name, phone, password);
            return ok("注册成功", null);
        });
        router.addOpen("/user/login", (q, body, token) -> {
            User u = existing(need(q, "phone"));
            if (!u.password.equals(need(q, "password"))) throw fail("密码错误");
            return loginReply(u);
        });
        router.addOpen("/user/dynamicLogin", (q, body, token) -> {
            User u = existing(need(q, "phone"));
            useCode(u.phone, TYPE_LOGIN, need(q, "code"));
            return loginReply(u);
        });
        router.addOpen("/user/getImgCode", (q, body, token) -> {
            String phone = phone(q);
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < 4; i++) text.append(CAPTCHA_CHARS.charAt(random.nextInt(CAPTCHA_CHARS.length())));
            captchas.put(phone, text.toString());
            Map<String, String> data = new LinkedHashMap<>();
            data.put("img", captchaPng(text.toString()));
            return ok("获取成功", data);
        });
        router.addOpen("/user/sendMassageCode", (q, body, token) -> {
            String phone = phone(q);
            int type = needInt(q, "type");
            String captcha = captchas.get(phone);
            if (captcha != null && !captcha.equalsIgnoreCase(q.getOrDefault("code", "").trim())) throw fail("图形验证码错误");
            if (type == TYPE_REGISTER && usersByPhone.containsKey(phone)) throw fail("手机号已注册");
            if ((type == TYPE_LOGIN || type == TYPE_RETRIEVE) && !usersByPhone.containsKey(phone)) throw fail("用户不存在");
            String code = String.format("%06d", random.nextInt(1_000_000));
            codes.put(phone + "#" + type, code);
            System.out.println("[backend] code for " + phone + " type " + type + ": " + code);
            return ok("验证码已发送", null);
        });
        router.addOpen("/user/retrieve", (q, body, token) -> {
            User u = existing(need(q, "phone"));
            String password = need(q, "password");
            useCode(u.phone, TYPE_RETRIEVE, need(q, "code"));
            u.password = password;
            return ok("密码已重置", null);
        });
        // phone is the user's phone after the change: a new phone needs a type-4 code sent to it.
        // password is optional (the app leaves it out to keep the old one).
        router.add("/user/updateUserInfo", (q, body, token) -> {
            User u = userFor(token);
            String phone = phone(q), name = need(q, "name"), password = q.get("password");
            if (!phone.equals(u.phone)) {
                if (usersByPhone.containsKey(phone)) throw fail("手机号已注册");
                useCode(phone, TYPE_UPDATE_USER, need(q, "code"));
                usersByPhone.remove(u.phone);
                u.phone = phone;
                usersByPhone.put(phone, u);
            }
            u.name = name;
            if (password != null && !password.isEmpty()) u.password = password;
            return ok("修改成功", null);
        });
        // Each part of the app has its paths in a class of its own: XxxApi.register(this, router).
        HomeApi.register(this, router);
        DemandsApi.register(this, router);
        HandApi.register(this, router);
        OrderApi.register(this, router);
        BusinessApi.register(this, router);
        WalletApi.register(this, router);
        MeApi.register(this, router);
        router.addOpen("/appVersion/check", (q, body, token) -> {
            Version newest = null;
            for (Version v : versions) if (newest == null || v.versionCode > newest.versionCode) newest = v;
            return ok("获取成功", newest);
        });
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    // ---- test-facing ----

    /** The unused code last sent to phone for type, or null (a code is gone once it has been used). */
    public String lastCode(String phone, int type) {
        synchronized (this) {
            return codes.get(phone + "#" + type);
        }
    }

    /** The text of the image captcha last issued for phone, or null. */
    public String lastCaptcha(String phone) {
        synchronized (this) {
            return captchas.get(phone);
        }
    }

    /** Adds a user directly; passwordAsSent is what the app sends (its MD5 hash). */
    public void addUser(String name, String phone, String passwordAsSent) {
        synchronized (this) {
            User u = new User();
            u.id = String.valueOf(nextUserId++);
            u.name = name;
            u.phone = phone;
            u.password = passwordAsSent;
            usersByPhone.put(phone, u);
        }
    }

    /** A line of the share account of phone's user: income when amount > 0, a withdrawal when < 0; createTime "yyyy-MM-dd HH:mm:ss". */
    public void addShareAccountLine(String phone, double amount, String remark, String createTime) {
        synchronized (this) {
            WalletApi.book(existing(phone), amount, remark, createTime);
        }
    }

    /** Binds a bank card to the share account of phone's user, with the withdrawal password payPassword. */
    public void addBankCard(String phone, String cardNo, String payPassword) {
        synchronized (this) {
            WalletApi.bind(existing(phone), cardNo, payPassword);
        }
    }

    /** Sets the company, the coupons given by the system and the balance of phone's user. */
    public void setProfile(String phone, String company, int givenCoupons, int balance) {
        synchronized (this) {
            MeApi.setProfile(existing(phone), company, givenCoupons, balance);
        }
    }

    /** The system gives ticket coupons to phone's user, booked as a 系统赠送 bill. */
    public void giveCoupons(String phone, int ticket) {
        synchronized (this) {
            MeApi.give(existing(phone), ticket);
        }
    }

    /** As the payment service would: reports the last unpaid coupon order of phone's user paid. */
    public void payLastOrder(String phone) {
        synchronized (this) {
            MeApi.paid(existing(phone));
        }
    }

    /** Publishes an announcement: platformType 1 by the system, 2 by the company. */
    public void announce(int platformType, String title, String link) {
        synchronized (this) {
            MeApi.announce(platformType, title, link);
        }
    }

    /** Sends a message to phone's user. */
    public void sendMessage(String phone, String title, String content) {
        synchronized (this) {
            MeApi.message(existing(phone), title, content);
        }
    }

    /**
     * Adds a business listing of phone's user (null: of nobody who logs in) in a district, with an
     * audit status (1 waiting, 2 published, 3 refused, 4 taken down), published daysOld days ago.
     */
    public String addBusiness(String phone, String title, String typeId, int districtId, int auditStatus, int daysOld) {
        synchronized (this) {
            return BusinessApi.add(phone == null ? null : existing(phone).id, title, typeId, districtId, auditStatus, daysOld);
        }
    }

    /**
     * Adds an order of phone's user (site staff) carried by the driver driverName in a plate, in a
     * status (1 taken, 2 departed, 3 done, 4 exception to handle), created at createTime
     * ("yyyy-MM-dd HH:mm:ss"); returns its id.
     */
    public String addOrder(String phone, String plate, String driverName, int orderStatus, String createTime) {
        synchronized (this) {
            return OrderApi.add(existing(phone), plate, driverName, orderStatus, createTime).id;
        }
    }

    /** Adds a driver orders can be uploaded for: his convoy, a plate he drives and what he has signed. */
    public void addDriver(String phone, String name, String convoy, String plate, boolean signedContract, boolean signedCollection) {
        synchronized (this) {
            OrderApi.driver(phone, name, convoy, plate, signedContract, signedCollection);
        }
    }

    /** As the back office would: marks the handmade order with this id audited. */
    public void auditHandmadeOrder(String id) {
        synchronized (this) {
            HandApi.audit(id);
        }
    }

    /** Adds a work site at latitude, longitude whose staff is phone's user in role (1 签单员, 2 管理员); returns its id. */
    public String addWorkPlace(String name, String latitude, String longitude, String phone, int role) {
        synchronized (this) {
            return DemandsApi.addWorkPlace(name, latitude, longitude, existing(phone), role);
        }
    }

    /**
     * Adds a demand of phone's user at the site he works at (see /home/selectWorkPlace), with a
     * cargo type, a settle type (1 现结, 2 记账) and a state (1 running, 2 paused, 3 finished).
     */
    public String addDemand(String phone, String loadPlaceName, String cargoId, int isMoneyNow, int requireStatus) {
        synchronized (this) {
            return DemandsApi.addDemand(existing(phone), loadPlaceName, cargoId, isMoneyNow, requireStatus);
        }
    }

    /** Adds a fleet (车队) that serves the given work sites; returns its id. */
    public String addFleet(String company, String... workPlaceIds) {
        synchronized (this) {
            return DemandsApi.addFleet(company, workPlaceIds);
        }
    }

    /** The state (1 running, 2 paused, 3 finished) of a demand, or null when there is none. */
    public Integer demandStatus(String id) {
        synchronized (this) {
            DemandsApi.Demand d = DemandsApi.find(id);
            return d == null ? null : d.requireStatus;
        }
    }

    /** Adds a version known to the server; /appVersion/check answers with the highest versionCode. */
    public void publishVersion(int versionCode, String versionName, String url, String content, boolean forceUpdate) {
        synchronized (this) {
            Version v = new Version();
            v.versionCode = versionCode;
            v.versionName = versionName;
            v.url = url;
            v.content = content;
            v.forceUpdate = forceUpdate;
            versions.add(v);
        }
    }

    // ---- helpers for handlers (called under the router's lock) ----

    /** The logged-in user for this request, or null. */
    User currentUser(HttpExchange exchange) {
        synchronized (this) {
            return userFor(exchange.getRequestHeaders().getFirst("token"));
        }
    }

    User userFor(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    static Router.Fail fail(String msg) {
        return new Router.Fail(500, msg);
    }

    static String need(Map<String, String> q, String key) {
        String v = q.get(key);
        if (v == null || v.trim().isEmpty()) throw fail("缺少参数: " + key);
        return v.trim();
    }

    /** The query parameter key as a whole number. */
    static int needInt(Map<String, String> q, String key) {
        try {
            return Integer.parseInt(need(q, key));
        } catch (NumberFormatException e) {
            throw fail(key + " 不是整数: " + q.get(key));
        }
    }

    private static String phone(Map<String, String> q) {
        return phone(need(q, "phone"));
    }

    static String phone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw fail("手机号格式错误");
        return phone;
    }

    /** The trimmed text of a JSON field, "" when it is missing or null. */
    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    /** As text, but null when the field is missing or blank. */
    static String given(JsonObject o, String key) {
        String text = text(o, key);
        return text.isEmpty() ? null : text;
    }

    /** The whole number of a JSON field, otherwise when it is missing or blank. */
    static Integer number(JsonObject o, String key, Integer otherwise) {
        return text(o, key).isEmpty() ? otherwise : Integer.valueOf(o.get(key).getAsInt());
    }

    /** Page number page (from 1) of all, size entries a page; a page or size below 1 counts as 1. */
    static <T> List<T> page(List<T> all, int page, int size) {
        size = Math.max(1, size);
        int from = (int) Math.min(all.size(), (Math.max(1, page) - 1L) * size);
        return new ArrayList<>(all.subList(from, (int) Math.min(all.size(), (long) from + size)));
    }

    /** The time now as the app's records show it. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private User existing(String phone) {
        User u = usersByPhone.get(phone);
        if (u == null) throw fail("用户不存在");
        return u;
    }

    void useCode(String phone, int type, String code) {
        if (!code.equals(codes.get(phone + "#" + type))) throw fail("验证码错误");
        codes.remove(phone + "#" + type);
    }

    private Map<String, Object> loginReply(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) token.append(String.format("%02x", x));
        usersByToken.put(token.toString(), u);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("msg", "登录成功");
        m.put("token", token.toString());
        m.put("data", u);
        return m;
    }

    private String captchaPng(String text) throws IOException {
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 44);
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            g.drawLine(random.nextInt(120), random.nextInt(44), random.nextInt(120), random.nextInt(44));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 30));
        for (int i = 0; i < text.length(); i++) {
            g.setColor(new Color(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            g.drawString(String.valueOf(text.charAt(i)), 10 + i * 26, 33 + random.nextInt(6) - 3);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        s.start();
        System.out.println("[backend] listening on " + s.getBaseUrl());
        Thread.currentThread().join();
    }
}
