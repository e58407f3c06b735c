// Stand-in for the app's drama back end (the /aikan/... HTTP API), which cannot be had here.
// Plain Java over the JDK's HttpServer and Gson; all state lives in memory; bound to 127.0.0.1 only.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class AikanServer {
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    static class Drama {
        long id; String title, label, desc, cover, score; String[] tag; int total, status;
    }

    static class User {
        String key, pwd; boolean young;
        final LinkedHashSet<Long> follows = new LinkedHashSet<>();
        final LinkedHashSet<String> likes = new LinkedHashSet<>();      // "dramaId:episode"
        final LinkedHashMap<Long, Integer> watched = new LinkedHashMap<>(), finished = new LinkedHashMap<>();
    }

    record Req(String token, Map<String, String> params, String body) {}
    record Raw(String text) {}
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        Fail(int status, String message) { super(message); this.status = status; }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final List<String[]> feedback = new ArrayList<>();   // {token, phoneno, msg}
    private final String adminToken = newToken();
    private List<Drama> catalog = builtInCatalog();

    private AikanServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);

        routes.put("auth/v1/getToken", r -> { String t = newToken(); users.put(t, new User()); return t; });
        routes.put("auth/v1/getAdminToken", r -> adminToken);
        routes.put("source/csj/upload", this::upload);

        routes.put("tv/v1/labels", r -> catalog.stream().map(d -> d.label).distinct()
                .map(l -> Map.of("oneLabel", l)).toList());
        routes.put("tv/v1/showPage", r -> { String l = r.params.get("oneLabel");
            return page(catalog.stream().filter(d -> l == null || l.isEmpty() || l.equals(d.label))
                    .map(d -> item(d, user(r, false), null)).toList(), r); });
        routes.put("tv/v1/operation", r -> catalog.stream().limit(5).map(d -> item(d, user(r, false), null)).toList());
        routes.put("tv/v1/random", r -> { List<Drama> all = new ArrayList<>(catalog); Collections.shuffle(all, RANDOM);
            return all.stream().limit(6).map(d -> item(d, user(r, false), null)).toList(); });
        routes.put("tv/v1/searchTitle", r -> popular().limit(8).map(d -> d.title).toList());
        routes.put("tv/v1/searchTv", r -> popular().limit(6).map(d -> item(d, user(r, false), null)).toList());
        routes.put("tv/v1/getInfoByTitle", r -> { String t = r.params.getOrDefault("title", "").toLowerCase();
            return page(catalog.stream().filter(d -> d.title.toLowerCase().contains(t))
                    .map(d -> item(d, user(r, false), null)).toList(), r); });
        routes.put("tv/v1/sessionInfo", r -> { User u = user(r, false); long id = num(r, "id"); int cur = (int) num(r, "current");
            Map<String, Object> m = new LinkedHashMap<>();
            if ((int) id == id) m.put("id", id);
            m.put("source", r.params.get("source"));
            m.put("isLike", u != null && u.likes.contains(id + ":" + cur));
            m.put("likeNum", likeCount(id, cur));
            m.put("isFollow", u != null && u.follows.contains(id));
            m.put("current", cur);
            return m; });

        routes.put("play/v1/startWatch", r -> watch(r, false));
        routes.put("play/v1/finishWatch", r -> watch(r, true));
        routes.put("play/v1/like", r -> like(r, true));
        routes.put("play/v1/unlike", r -> like(r, false));
        routes.put("play/v1/subscribe", r -> follow(r, true));
        routes.put("play/v1/unsubscribe", r -> follow(r, false));
        routes.put("play/v1/subscribeList", r -> { User u = user(r, true);
            return records(r, u, reversed(u.follows), id -> u.watched.getOrDefault(id, 1)); });
        routes.put("play/v1/watchList", r -> { User u = user(r, true);
            return records(r, u, reversed(u.watched.keySet()), u.watched::get); });
        routes.put("play/v1/likeList", r -> { User u = user(r, true);
            Map<Long, Integer> last = new LinkedHashMap<>();   // newest like first, its episode
            for (String k : reversed(u.likes)) last.putIfAbsent(Long.parseLong(k.split(":")[0]), Integer.parseInt(k.split(":")[1]));
            return records(r, u, new ArrayList<>(last.keySet()), last::get); });

        routes.put("user/v1/userParam", r -> Map.of("youngSwitch", user(r, true).young));
        routes.put("user/v1/openYoung", r -> { user(r, true).young = true; return "青少年模式已开启"; });
        routes.put("user/v1/pwdSecret", r -> { User u = user(r, true); u.key = randomKey(); return new Raw(u.key); });
        routes.put("user/v1/setYoungPwd", r -> { User u = user(r, true); String p = decrypt(r, u);
            if (p == null || p.isEmpty()) throw new Fail(400, "密码错误");
            u.pwd = p; return "密码已设置"; });
        routes.put("user/v1/closeYoung", r -> { User u = user(r, true);
            if (u.pwd != null && !u.pwd.equals(decrypt(r, u))) throw new Fail(400, "密码错误");
            u.young = false; return "青少年模式已关闭"; });
        routes.put("user/v1/feedback", r -> { String msg = r.params.getOrDefault("msg", "").trim();
            if (msg.isEmpty()) throw new Fail(400, "反馈内容不能为空");
            feedback.add(new String[]{r.token, r.params.getOrDefault("phoneno", ""), msg});
            return "已收到反馈"; });
    }

    public static AikanServer start(int port) {
        try {
            AikanServer s = new AikanServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        AikanServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("http://127.0.0.1:" + s.port());
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            Object data;
            try {
                String path = ex.getRequestURI().getPath();
                Function<Req, Object> route = path.startsWith("/aikan/") ? routes.get(path.substring(7)) : null;
                if (route == null) throw new Fail(404, "接口不存在");
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Map<String, String> params = new HashMap<>();
                decodeInto(params, ex.getRequestURI().getRawQuery());
                if (!body.trim().startsWith("[")) decodeInto(params, body.trim());   // form body
                synchronized (this) {
                    data = route.apply(new Req(ex.getRequestHeaders().getFirst("ACCESSTOKEN"), params, body));
                }
            } catch (Fail f) {
                reply(ex, f.status, rep(f.status, f.getMessage(), null), "application/json");
                return;
            } catch (RuntimeException e) {
                reply(ex, 500, rep(500, "服务器错误", null), "application/json");
                return;
            }
            if (data instanceof Raw raw) reply(ex, 200, raw.text(), "text/plain");
            else reply(ex, 200, rep(200, "success", data), "application/json");
        }
    }

    private static String rep(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return GSON.toJson(m);
    }

    private static void reply(HttpExchange ex, int status, String text, String type) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private static void decodeInto(Map<String, String> params, String encoded) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // --- state helpers ---

    private User user(Req r, boolean required) {
        User u = r.token == null ? null : users.get(r.token);
        if (u == null && required) throw new Fail(401, "未登录或登录已过期");
        return u;
    }

    private static long num(Req r, String name) {
        try {
            return Long.parseLong(r.params.get(name));
        } catch (NumberFormatException e) {
            throw new Fail(400, "参数错误: " + name);
        }
    }

    private Object upload(Req r) {
        if (r.token == null || r.token.isEmpty()) throw new Fail(401, "缺少令牌");
        if (!r.token.equals(adminToken)) throw new Fail(403, "无权上传");
        List<Drama> list = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(r.body).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                Drama d = new Drama();
                d.id = o.get("id").getAsLong();
                d.title = str(o, "title");
                d.label = Objects.requireNonNullElse(str(o, "category", "type", "className", "class_name"), "全部");
                d.desc = str(o, "desc");
                d.cover = str(o, "coverImage", "coverimage", "cover_image");
                d.total = o.has("total") ? o.get("total").getAsInt() : 0;
                d.status = o.has("status") ? o.get("status").getAsInt() : 0;
                if (d.title == null) d.title = "";
                list.add(d);
            }
        } catch (RuntimeException e) {
            throw new Fail(400, "剧集数据格式错误");
        }
        if (list.isEmpty()) throw new Fail(400, "剧集列表为空");
        catalog = list;
        return String.valueOf(list.size());
    }

    private static String str(JsonObject o, String... keys) {
        for (String k : keys) if (o.has(k) && o.get(k).isJsonPrimitive()) return o.get(k).getAsString();
        return null;
    }

    private Drama find(long id) {
        for (Drama d : catalog) if (d.id == id) return d;
        return null;
    }

    private int likeCount(long id, int cur) {
        return (int) users.values().stream().filter(u -> u.likes.contains(id + ":" + cur)).count();
    }

    private int followCount(long id) {
        return (int) users.values().stream().filter(u -> u.follows.contains(id)).count();
    }

    private java.util.stream.Stream<Drama> popular() {
        Map<Long, Integer> score = new HashMap<>();
        for (User u : users.values()) {
            u.follows.forEach(id -> score.merge(id, 1, Integer::sum));
            u.watched.keySet().forEach(id -> score.merge(id, 1, Integer::sum));
            u.likes.forEach(k -> score.merge(Long.parseLong(k.split(":")[0]), 1, Integer::sum));
        }
        return catalog.stream().sorted(Comparator.comparingInt(d -> -score.getOrDefault(d.id, 0)));
    }

    private Object watch(Req r, boolean finished) {
        User u = user(r, true);
        long id = num(r, "id");
        int cur = (int) num(r, "current");
        u.watched.remove(id);
        u.watched.put(id, cur);
        if (finished) u.finished.put(id, cur);
        return cur;
    }

    private Object like(Req r, boolean on) {
        User u = user(r, true);
        long id = num(r, "id");
        int cur = (int) num(r, "current");
        u.likes.remove(id + ":" + cur);
        if (on) u.likes.add(id + ":" + cur);
        return likeCount(id, cur);
    }

    private Object follow(Req r, boolean on) {
        User u = user(r, true);
        long id = num(r, "id");
        u.follows.remove(id);
        if (on) u.follows.add(id);
        return followCount(id);
    }

    private Object records(Req r, User u, List<Long> ids, Function<Long, Integer> current) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (long id : ids) {
            Drama d = find(id);
            if (d == null) continue;
            Map<String, Object> m = item(d, u, current.apply(id));
            m.put("playId", String.valueOf(id));
            m.put("watchIndex", u.finished.get(id));
            items.add(m);
        }
        return page(items, r);
    }

    private Map<String, Object> item(Drama d, User u, Integer current) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(d.id));
        m.put("title", d.title);
        m.put("oneLabel", d.label);
        m.put("tag", d.tag);
        m.put("desc", d.desc);
        m.put("status", d.status);
        m.put("total", d.total);
        m.put("coverimage", d.cover);
        m.put("dramaScore", d.score);
        m.put("followNum", followCount(d.id));
        m.put("isFollow", u != null && u.follows.contains(d.id));
        m.put("current", current != null ? current : u != null ? u.watched.getOrDefault(d.id, 1) : 1);
        return m;
    }

    private static Map<String, Object> page(List<?> all, Req r) {
        int no = r.params.containsKey("pageNo") ? (int) num(r, "pageNo") : 1;
        int size = r.params.containsKey("pageSize") ? (int) num(r, "pageSize") : 10;
        if (no < 1 || size < 1) throw new Fail(400, "分页参数错误");
        int from = (int) Math.min((long) (no - 1) * size, all.size()), to = Math.min(from + size, all.size());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pageTotal", (all.size() + size - 1) / size);
        m.put("showCount", size);
        m.put("currentPage", no);
        m.put("hasNextPage", to < all.size());
        m.put("list", all.subList(from, to));
        return m;
    }

    private static <T> List<T> reversed(Collection<T> c) {
        List<T> l = new ArrayList<>(c);
        Collections.reverse(l);
        return l;
    }

    private static String decrypt(Req r, User u) {
        if (u.key == null) throw new Fail(400, "请先获取密钥");
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(u.key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(c.doFinal(Base64.getDecoder().decode(r.params.getOrDefault("pwd", ""))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static String newToken() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static String randomKey() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return sb.toString();
    }

    private static List<Drama> builtInCatalog() {
        Object[][] rows = {
            {1001L, "城南旧事录", "都市", "重回故乡的年轻律师，揭开一桩尘封多年的旧案。", 24, 0, "9.1", new String[]{"律政", "逆袭"}},
            {1002L, "夏日回信", "都市", "一封迟到十年的信，让两个人重新相遇。", 30, 1, "8.7", new String[]{"甜宠"}},
            {1003L, "长安月下", "古装", "落魄书生与将门之女，在长安城里携手查案。", 40, 0, "9.3", new String[]{"宫廷", "探案"}},
            {1004L, "青衫行", "古装", "少年剑客离家远行，一路结识同伴、历练成长。", 36, 1, "8.5", new String[]{"江湖"}},
            {1005L, "雾港疑云", "悬疑", "海港小城接连发生怪事，新来的警员决心查明真相。", 20, 0, "8.9", new String[]{"刑侦", "反转"}},
            {1006L, "第七个房间", "悬疑", "七位陌生人醒在同一栋楼里，只有一人知道出口。", 18, 1, "8.2", new String[]{"密室"}},
        };
        List<Drama> list = new ArrayList<>();
        for (Object[] row : rows) {
            Drama d = new Drama();
            d.id = (Long) row[0]; d.title = (String) row[1]; d.label = (String) row[2]; d.desc = (String) row[3];
            d.total = (Integer) row[4]; d.status = (Integer) row[5]; d.score = (String) row[6]; d.tag = (String[]) row[7];
            list.add(d);
        }
        return list;
    }
}
