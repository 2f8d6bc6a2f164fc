/*
 * Stand-in for the app's backend server (not reachable here): a small HTTP server with its state in
 * memory, seeded from backend-data.json on the test classpath. It answers POST /a/sys/token (form
 * fields "method" and "data", or both in the query string when the body is a raw file) and
 * POST /file/upload, and serves each uploaded file at GET /file/{md5}, the URL it answers for it.
 * Tests route the app's hosts to 127.0.0.1:port().
 */
package com.cz.zztoutiao.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * The backend: users and SMS codes, articles, banners, red packets and draws, challenges and
 * submissions, cash options and withdrawals, messages, groups, tasks and the logs the operations
 * write. Every operation runs under the instance lock.
 */
public class BackendServer {

    /**
     * A user as UserBean reads it. Transient fields stay on the server (Gson skips them).
     */
    public static class User {
        public String id;
        public String isdn;
        public String nickname;
        public String point = "0";
        public String headUrl;
        public String sex = "0";
        public String flag1 = "0";//是否绑定微信
        public String birthday;
        public String promoterCode;
        public String openid;
        public String token;
        public String fromUser;
        public String platform;
        public String mobilemodel;
        public String termSize;
        public String last_login_time;
        /** Invite code this user bound, null while none. */
        public transient String inviter;
        /** Task ids done ("1".."9"). */
        public transient Set<String> tasks = new HashSet<>();
        /** Red packet ids this user has drawn. */
        public transient Set<String> drawn = new HashSet<>();
        public transient Set<String> seenMessages = new HashSet<>();
        public transient Set<String> deletedMessages = new HashSet<>();
        /** Days (yyyy-MM-dd) on which an operate log was saved, for the reading tasks. */
        public transient Set<String> readDays = new HashSet<>();
        /** Point log, oldest first: name, createDate, type (1 gain, 2 spend), point, flag. */
        public transient List<JsonObject> pointLog = new ArrayList<>();

        public int points() {
            return Integer.parseInt(point);
        }
    }

    /** A refusal: answered with code 1 and this message. */
    static class Refusal extends RuntimeException {
        Refusal(String msg) {
            super(msg);
        }
    }

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private HttpServer server;
    private int nextUserId = 1;

    /** Users by phone number. */
    public final Map<String, User> users = new LinkedHashMap<>();
    /** Users by their current token. */
    public final Map<String, User> tokens = new HashMap<>();
    /** Last SMS code sent per phone number; removed once used. */
    public final Map<String, String> codes = new HashMap<>();
    public final List<JsonObject> articles;
    /** Banners of every kind; "type" picks them (QueryBannerCfg type, QueryAdverising advertising). */
    public final List<JsonObject> banners;
    /** Red packets; "pool" holds the points left to win. */
    public final List<JsonObject> packets;
    public final List<JsonObject> challenges;
    public final List<JsonObject> cashCfg;
    public final List<JsonObject> messages;
    public final List<JsonObject> groups;
    /** The home red packet config (status, image, type, linkurl, point). */
    public final JsonObject mainCfg;
    /** Challenge submissions by userId + "/" + xrId: status, image1..3 (md5s), isdn, id, createDate. */
    public final Map<String, JsonObject> submissions = new LinkedHashMap<>();
    /** Withdrawals: userId, cashCfgId, cash, point, createDate, status. */
    public final List<JsonObject> withdrawals = new ArrayList<>();
    /** Clicks: kind ("main" or "ad"), id, userId, createDate. */
    public final List<JsonObject> clicks = new ArrayList<>();
    /** Operate logs: userId, type, category, createDate. */
    public final List<JsonObject> operateLog = new ArrayList<>();
    /** Uploaded files by md5. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** md5 of the last uploaded file. */
    public volatile String lastMd5;

    private BackendServer() {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("/backend-data.json"), UTF_8)).getAsJsonObject();
        articles = list(seed, "articles");
        banners = list(seed, "banners");
        packets = list(seed, "packets");
        challenges = list(seed, "challenges");
        cashCfg = list(seed, "cashCfg");
        messages = list(seed, "messages");
        groups = list(seed, "groups");
        mainCfg = seed.getAsJsonObject("mainCfg");
        for (JsonObject o : list(seed, "users")) {
            User u = gson.fromJson(o, User.class);
            if (o.has("pointLog")) u.pointLog.addAll(list(o, "pointLog"));
            users.put(u.isdn, u);
            if (u.token != null) tokens.put(u.token, u);
            nextUserId = Math.max(nextUserId, Integer.parseInt(u.id) + 1);
        }
    }

    /**
     * Starts a server on 127.0.0.1; port 0 picks a free one.
     */
    public static BackendServer start(int port) {
        BackendServer b = new BackendServer();
        try {
            b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        b.server.createContext("/", b::serve);
        b.server.start();
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The SMS code GetCodeByMobile last made for this number (null when none is pending). */
    public synchronized String lastCode(String isdn) {
        return codes.get(isdn);
    }

    public synchronized User user(String isdn) {
        return users.get(isdn);
    }

    /** The submission of the user with this phone number to challenge xrId, null when none. */
    public synchronized JsonObject submission(String isdn, String xrId) {
        return submissions.get(users.get(isdn).id + "/" + xrId);
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] stored = "GET".equals(ex.getRequestMethod()) && path.startsWith("/file/") ? stored(path.substring(6)) : null;
            if (stored != null) {
                String image = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(stored));
                send(ex, 200, image != null ? image : "image/jpeg", stored);
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())
                    || !(path.equals("/a/sys/token") || path.equals("/file/upload"))) {
                send(ex, 404, "{\"code\":404,\"msg\":\"Not Found\"}");
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type;
            Map<String, String> fields = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), fields);
            byte[] file = null;
            boolean multipart = type.startsWith("multipart/");
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, UTF_8), fields);
            } else if (multipart) {
                file = parseMultipart(type, body, fields);
            } else if (body.length > 0) {
                file = body;
            }
            JsonObject out = new JsonObject();
            if (path.equals("/file/upload")) {
                if (file == null) {
                    out.addProperty("code", 1);
                    out.addProperty("msg", "文件为空");
                } else {
                    JsonObject md5 = store(file);
                    if (multipart) {
                        send(ex, 200, md5.toString());
                        return;
                    }
                    out.addProperty("code", 0);
                    out.addProperty("msg", "");
                    out.add("data", md5);
                }
            } else {
                String token = ex.getRequestHeaders().getFirst("token");
                JsonElement data = fields.containsKey("data") ? JsonParser.parseString(fields.get("data")) : null;
                try {
                    JsonElement result = call(String.valueOf(fields.get("method")),
                            data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject(),
                            token != null ? token : fields.get("token"), file);
                    out.addProperty("code", 0);
                    out.addProperty("msg", "");
                    out.add("data", result);
                } catch (Refusal r) {
                    out.addProperty("code", 1);
                    out.addProperty("msg", r.getMessage());
                }
            }
            send(ex, 200, gson.toJson(out));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "{\"code\":500,\"msg\":\"" + e + "\"}");
        }
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, "application/json;charset=UTF-8", json.getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void parseForm(String form, Map<String, String> fields) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            fields.put(URLDecoder.decode(key, UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    /**
     * Puts the text parts into fields and returns the bytes of the file part (the one with a
     * filename), null when there is none.
     */
    private static byte[] parseMultipart(String type, byte[] body, Map<String, String> fields) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
        byte[] file = null;
        Pattern name = Pattern.compile("; *name=\"([^\"]*)\"");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            byte[] content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length())
                    .getBytes(ISO_8859_1);
            Matcher m = name.matcher(headers);
            if (headers.contains("filename=")) {
                file = content;
            } else if (m.find()) {
                fields.put(m.group(1), new String(content, UTF_8));
            }
        }
        return file;
    }

    private synchronized byte[] stored(String md5) {
        return files.get(md5);
    }

    /** The URL at which this server serves a stored upload; other values stay as they are. */
    private String fileUrl(String md5) {
        if (!files.containsKey(md5)) return md5;
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + port() + "/file/" + md5;
    }

    /** Keeps the uploaded file and returns the upload's answer, {"md5": ...}. */
    private synchronized JsonObject store(byte[] file) {
        try {
            String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(file)));
            files.put(md5, file);
            lastMd5 = md5;
            JsonObject answer = new JsonObject();
            answer.addProperty("md5", md5);
            return answer;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- operations

    /**
     * Runs one operation for the user the token names (null when none) and returns its data.
     */
    synchronized JsonElement call(String method, JsonObject d, String token, byte[] file) {
        User u = token == null ? null : tokens.get(token);
        switch (method) {
            case "GetCodeByMobile": {
                String isdn = str(d, "isdn");
                if (!isdn.matches("1\\d{10}")) throw new Refusal("手机号格式错误");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(isdn, code);
                System.out.println("[backend] SMS code for " + isdn + ": " + code);
                return tree("");
            }
            case "UserRegister":
                return register(d);
            case "UserLogin": {
                User user = users.get(str(d, "isdn"));
                if (user == null) throw new Refusal("用户不存在");
                checkCode(user.isdn, str(d, "code"));
                tokens.remove(user.token);
                signIn(user);
                user.fromUser = str(d, "fromUser");
                return tree(user);
            }
            case "QueryUserInfo":
                return tree(need(u));
            case "BindingWeChat":
                if ("1".equals(need(u).flag1)) throw new Refusal("已绑定微信");
                u.openid = str(d, "openid");
                u.nickname = str(d, "nickname");
                u.headUrl = str(d, "headUrl");
                u.sex = str(d, "sex");
                u.flag1 = "1";
                done(u, "1", 300, "绑定微信");
                return tree("");
            case "BindingPromoterCode":
                bindInviter(need(u), str(d, "promoterCode"));
                return tree("");
            case "UpdateUserInfo":
                need(u).sex = str(d, "sex");
                u.birthday = str(d, "birthday");
                done(u, "4", 500, "完善个人资料");
                return tree("");
            case "QueryUserTask": {
                need(u);
                JsonArray tasks = new JsonArray();
                for (int i = 1; i <= 9; i++) {
                    JsonObject t = new JsonObject();
                    t.addProperty("taskid", String.valueOf(i));
                    t.addProperty("status", u.tasks.contains(String.valueOf(i)) ? 1 : 0);
                    tasks.add(t);
                }
                return tasks;
            }
            case "QueryMessageCenter": {
                List<JsonObject> list = visibleMessages(need(u));
                for (JsonObject m : list) u.seenMessages.add(str(m, "id"));
                return page(list, 1, list.size());
            }
            case "QueryMessageCenterHasNew": {
                Map<String, String> hasNew = new HashMap<>();
                hasNew.put("hasNew", "0");
                for (JsonObject m : visibleMessages(need(u))) {
                    if (!u.seenMessages.contains(str(m, "id"))) hasNew.put("hasNew", "1");
                }
                return tree(hasNew);
            }
            case "DeleteMessageUser":
                if (!visibleMessages(need(u)).contains(find(messages, str(d, "id")))) throw new Refusal("消息不存在");
                u.deletedMessages.add(str(d, "id"));
                return tree("");
            case "QueryUserGroup":
                return tree(groups);
            case "QueryUserPointLog": {
                List<JsonObject> log = new ArrayList<>(need(u).pointLog);
                Collections.reverse(log);
                return page(log, num(d, "pageNum"), num(d, "pageSize"));
            }
            case "SaveOperateLog": {
                JsonObject log = record(operateLog, u);
                log.addProperty("type", num(d, "type"));
                log.addProperty("category", num(d, "category"));
                if (u != null) readingTasks(u);
                return tree("");
            }
            case "UserQuit":
                tokens.remove(need(u).token);
                u.token = null;
                return tree("");
            case "fild/fildUpload": {
                if (file == null) throw new Refusal("文件为空");
                return store(file);
            }
            case "QueryCmsArticle": {
                String id = str(d, "id");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject a : articles) {
                    if (id.isEmpty() ? str(a, "categoryId").equals(str(d, "categoryId")) : str(a, "id").equals(id)) {
                        list.add(a);
                    }
                }
                if (!id.isEmpty() && list.isEmpty()) throw new Refusal("文章不存在");
                return page(list, id.isEmpty() ? num(d, "pageNum") : 1, num(d, "pageSize"));
            }
            case "QueryBannerCfg":
                return bannersOf(str(d, "type"));
            case "QueryAdverising":
                return bannersOf(str(d, "advertising"));
            case "ClickAdvertising": {
                JsonObject click = record(clicks, u);
                click.addProperty("kind", "ad");
                click.addProperty("id", str(d, "id"));
                return tree("");
            }
            case "QueryRedPacketMainCfg":
            case "RedPacketMainCfg":
                return mainCfg;
            case "ClickMainRedPacket": {
                // A type-3 packet pays its points once per user; a repeated click is refused.
                boolean paid = num(mainCfg, "type") == 3 && u != null;
                for (JsonObject c : clicks) {
                    if (paid && str(c, "kind").equals("main") && str(c, "userId").equals(u.id) && num(c, "type") == 3) {
                        throw new Refusal("该红包已领取");
                    }
                }
                JsonObject click = record(clicks, u);
                click.addProperty("kind", "main");
                click.addProperty("type", num(mainCfg, "type"));
                if (paid) addPoints(u, num(mainCfg, "point"), 1, str(mainCfg, "title"));
                return tree("");
            }
            case "QueryRedPacket": {
                JsonArray list = new JsonArray();
                for (JsonObject p : packets) {
                    if (str(d, "id").isEmpty() || str(p, "id").equals(str(d, "id"))) list.add(p);
                }
                return list;
            }
            case "PrizedrawService":
                return draw(find(packets, str(d, "id")), u);
            case "QueryXrActivity": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : challenges) {
                    if (str(d, "id").isEmpty() || str(c, "id").equals(str(d, "id"))) list.add(c);
                }
                JsonObject wrapper = new JsonObject();
                wrapper.add("result", tree(list));
                return wrapper;
            }
            case "QueryXrUser": {
                JsonObject sub = submissions.get(need(u).id + "/" + str(d, "xrId"));
                if (sub != null) {
                    JsonObject answer = sub.deepCopy();
                    for (String k : new String[]{"image1", "image2", "image3"}) answer.addProperty(k, fileUrl(str(sub, k)));
                    return answer;
                }
                JsonObject none = new JsonObject();
                none.addProperty("id", str(d, "xrId"));
                none.addProperty("status", 4);
                return none;
            }
            case "SaveXrUser":
                return saveSubmission(need(u), d);
            case "QueryCashCfg": {
                JsonObject wrapper = new JsonObject();
                wrapper.add("result", tree(cashCfg));
                return wrapper;
            }
            case "SaveCashLogService": {
                JsonObject cfg = find(cashCfg, str(d, "cashCfgId"));
                if (cfg == null) throw new Refusal("提现配置不存在");
                if (need(u).points() < num(cfg, "point")) throw new Refusal("友币不足");
                addPoints(u, num(cfg, "point"), 2, "提现" + str(cfg, "cash") + "元");
                JsonObject w = record(withdrawals, u);
                w.addProperty("cashCfgId", str(cfg, "id"));
                w.addProperty("cash", str(cfg, "cash"));
                w.addProperty("point", num(cfg, "point"));
                w.addProperty("status", 0);
                return tree("");
            }
            default:
                throw new Refusal("未知操作");
        }
    }

    private JsonElement register(JsonObject d) {
        String isdn = str(d, "isdn");
        if (!str(d, "code").equals(codes.get(isdn))) throw new Refusal("验证码错误");
        if (users.containsKey(isdn)) throw new Refusal("手机号已注册");
        String promoterCode = str(d, "promoterCode");
        if (!promoterCode.isEmpty() && byCode(promoterCode) == null) throw new Refusal("邀请码不存在");
        codes.remove(isdn);
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.isdn = isdn;
        u.nickname = "用户" + isdn.substring(isdn.length() - 4);
        do {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 7; i++) code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
            u.promoterCode = code.toString();
        } while (byCode(u.promoterCode) != null);
        u.fromUser = str(d, "fromUser");
        u.platform = str(d, "platform");
        u.mobilemodel = str(d, "mobilemodel");
        u.termSize = str(d, "termSize");
        users.put(isdn, u);
        signIn(u);
        if (!promoterCode.isEmpty()) bindInviter(u, promoterCode);
        return tree(u);
    }

    private void checkCode(String isdn, String code) {
        if (!code.equals(codes.get(isdn))) throw new Refusal("验证码错误");
        codes.remove(isdn);
    }

    private void signIn(User u) {
        u.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        u.last_login_time = String.valueOf(System.currentTimeMillis());
        tokens.put(u.token, u);
    }

    private static User need(User u) {
        if (u == null) throw new Refusal("请先登录");
        return u;
    }

    private User byCode(String promoterCode) {
        for (User u : users.values()) {
            if (promoterCode.equals(u.promoterCode)) return u;
        }
        return null;
    }

    /** Binds an invite code: task 2 for the user, task 3 (first friend) for the inviter. */
    private void bindInviter(User u, String promoterCode) {
        User inviter = byCode(promoterCode);
        if (inviter == null) throw new Refusal("邀请码不存在");
        if (inviter == u) throw new Refusal("不能绑定自己的邀请码");
        if (u.inviter != null) throw new Refusal("已绑定邀请码");
        u.inviter = promoterCode;
        done(u, "2", 500, "绑定邀请码");
        done(inviter, "3", 500, "首次邀请好友绑定邀请码");
    }

    /** Marks a task done and pays its points, once. */
    private void done(User u, String task, int points, String name) {
        if (u.tasks.add(task)) addPoints(u, points, 1, name);
    }

    /** Tasks 5, 6 and 7: reading on 7, 15 and 30 days in a row up to today. */
    private void readingTasks(User u) {
        u.readDays.add(LocalDate.now().toString());
        int streak = 0;
        for (LocalDate day = LocalDate.now(); u.readDays.contains(day.toString()); day = day.minusDays(1)) streak++;
        if (streak >= 7) done(u, "5", 500, "连续7天新闻阅读");
        if (streak >= 15) done(u, "6", 1000, "连续15天新闻阅读");
        if (streak >= 30) done(u, "7", 2000, "连续30天新闻阅读");
    }

    /** Adds (type 1) or takes (type 2) points and writes the point log entry. */
    private void addPoints(User u, int points, int type, String name) {
        u.point = String.valueOf(u.points() + (type == 1 ? points : -points));
        JsonObject log = new JsonObject();
        log.addProperty("name", name);
        log.addProperty("createDate", System.currentTimeMillis());
        log.addProperty("type", type);
        log.addProperty("point", points);
        log.addProperty("flag", 1);
        u.pointLog.add(log);
    }

    /**
     * Draw outcome as DialogActivity reads it: -2 not started, -3 ended, -4 not signed in, -5 full,
     * -1 nothing (drawn before or no points left), 0 won the packet's point (taken from its pool).
     */
    private JsonElement draw(JsonObject p, User u) {
        if (p == null) throw new Refusal("红包不存在");
        int status;
        int won = 0;
        if (num(p, "status") == 0) {
            status = -2;
        } else if (num(p, "status") == 2) {
            status = -3;
        } else if (u == null) {
            status = -4;
        } else if (num(p, "hits") >= num(p, "total")) {
            status = -5;
        } else if (u.drawn.contains(str(p, "id")) || num(p, "pool") <= 0) {
            status = -1;
        } else {
            status = 0;
            won = Math.min(num(p, "point"), num(p, "pool"));
            p.addProperty("pool", num(p, "pool") - won);
            addPoints(u, won, 1, str(p, "title"));
        }
        // A draw that could win or found nothing counts once per user.
        if (status >= -1) {
            if (u.drawn.add(str(p, "id"))) p.addProperty("hits", String.valueOf(num(p, "hits") + 1));
        }
        Map<String, String> out = new HashMap<>();
        out.put("status", String.valueOf(status));
        out.put("point", String.valueOf(won));
        return tree(out);
    }

    /** Saves a challenge submission (status 0, under review); a refused one (1) may be sent again. */
    private JsonElement saveSubmission(User u, JsonObject d) {
        JsonObject c = find(challenges, str(d, "xrId"));
        if (c == null) throw new Refusal("活动不存在");
        if (num(c, "status") != 1) throw new Refusal("活动未在进行中");
        String key = u.id + "/" + str(c, "id");
        JsonObject old = submissions.get(key);
        if (old != null && num(old, "status") != 1) throw new Refusal("已提交，请勿重复提交");
        if (old == null) c.addProperty("total", String.valueOf(num(c, "total") + 1));
        JsonObject sub = new JsonObject();
        sub.addProperty("id", str(c, "id"));
        sub.addProperty("isdn", u.isdn);
        sub.addProperty("status", 0);
        sub.addProperty("createDate", String.valueOf(System.currentTimeMillis()));
        for (String k : new String[]{"image1", "image2", "image3"}) sub.addProperty(k, str(d, k));
        submissions.put(key, sub);
        return tree("");
    }

    private List<JsonObject> visibleMessages(User u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : messages) {
            if (!u.deletedMessages.contains(str(m, "id"))) list.add(m);
        }
        return list;
    }

    private JsonElement bannersOf(String type) {
        JsonArray list = new JsonArray();
        for (JsonObject b : banners) {
            if (str(b, "type").equals(type)) list.add(b);
        }
        return list;
    }

    /** One page (from 1; size 10 when not given) as {"result":[...],"hasNextPage":bool}. */
    private JsonObject page(List<JsonObject> list, int pageNum, int pageSize) {
        int size = pageSize > 0 ? pageSize : 10;
        int from = Math.min(list.size(), (Math.max(pageNum, 1) - 1) * size);
        int to = Math.min(list.size(), from + size);
        JsonObject wrapper = new JsonObject();
        wrapper.add("result", tree(list.subList(from, to)));
        wrapper.addProperty("hasNextPage", to < list.size());
        return wrapper;
    }

    /** Appends a log entry with userId and createDate, and returns it to be filled. */
    private static JsonObject record(List<JsonObject> log, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u == null ? "" : u.id);
        o.addProperty("createDate", System.currentTimeMillis());
        log.add(o);
        return o;
    }

    private static JsonObject find(List<JsonObject> list, String id) {
        for (JsonObject o : list) {
            if (str(o, "id").equals(id)) return o;
        }
        return null;
    }

    private JsonElement tree(Object o) {
        return gson.toJsonTree(o);
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int num(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
    }
}
