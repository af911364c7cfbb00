package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiFunction;

/**
 * Stand-in for the account server (the V2 stack's /v2/... paths and V1's version check): users,
 * SMS codes, tokens and orders are kept in memory and each answer is computed from the request.
 * Requests come encoded as the app's codec does it (codec.EncryptUtil: URL-safe Base64 of the JSON
 * of the parameters, in enData/encData); answers are {code, msg, data}, code 0 for success.
 * No SMS is sent: the code is printed, and tests read it with {@link #lastCode}.
 */
public final class AccountRoutes {
    private static final Gson GSON = new Gson();
    private static final Random RANDOM = new Random();
    private static final AtomicInteger NEXT_UID = new AtomicInteger(10001);
    static final Map<String, User> USERS = new ConcurrentHashMap<>();
    private static final Map<String, User> TOKENS = new ConcurrentHashMap<>();
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    static final Map<String, Order> ORDERS = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, Object>> RELEASES = new ConcurrentHashMap<>();
    /** The catalogue: productId -> {title, price, productType, payType}; 1001 permanent membership, 1101/1201 subscriptions, payType 12 paid by Alipay subscription. */
    private static final Map<String, Object[]> PRODUCTS = new LinkedHashMap<>();

    static {
        PRODUCTS.put("vip_sub_permanent2", new Object[]{"Permanent membership", 68.0, 1001, null});
        PRODUCTS.put("vip_sub_month", new Object[]{"Monthly membership", 12.0, 1101, 12});
        PRODUCTS.put("vip_sub_year", new Object[]{"Yearly membership", 48.0, 1201, null});
    }

    private AccountRoutes() {
    }

    static final class User {
        final String uid = String.valueOf(NEXT_UID.getAndIncrement());
        String mobile, password, nickname;
        final TreeSet<Integer> thirdParty = new TreeSet<>();
    }

    static final class Order {
        String orderNo, productId, uid;
        int payType;
        boolean paid;
    }

    /** Registers the routes (LocalServer.start). */
    static void register() {
        post("/v2/sms/send", (p, r) -> {
            String mobile = str(p, "mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) return fail(1001, "invalid phone number");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            CODES.put(mobile, code);
            System.out.println("[server] SMS code for " + mobile + " (type " + str(p, "type") + "): " + code);
            return ok(null);
        });
        post("/v2/sms/check", (p, r) -> CODES.containsValue(String.valueOf(str(p, "code"))) ? ok(null) : fail(1002, "wrong code"));
        post("/v2/login/password", (p, r) -> {
            User u = USERS.get(String.valueOf(str(p, "mobile")));
            if (u == null || u.password == null || !u.password.equals(str(p, "password"))) return fail(1003, "wrong phone number or password");
            return ok(login(u));
        });
        post("/v2/login/code", (p, r) -> {
            String mobile = str(p, "mobile");
            if (!takeCode(mobile, str(p, "code"))) return fail(1002, "wrong code");
            return ok(login(USERS.computeIfAbsent(mobile, AccountRoutes::newUser)));
        });
        post("/v2/register", (p, r) -> {
            String mobile = str(p, "mobile");
            if (USERS.containsKey(String.valueOf(mobile))) return fail(1004, "phone number already registered");
            if (!takeCode(mobile, str(p, "code"))) return fail(1002, "wrong code");
            User u = newUser(mobile);
            u.password = str(p, "password");
            USERS.put(mobile, u);
            return ok(userData(u, null));
        });
        post("/v2/password/reset", (p, r) -> {
            User u = USERS.get(String.valueOf(str(p, "mobile")));
            if (u == null) return fail(1006, "no such user");
            if (!takeCode(u.mobile, str(p, "code"))) return fail(1002, "wrong code");
            u.password = str(p, "password");
            return ok(null);
        });
        post("/v2/login/token", (p, r) -> {
            User u = TOKENS.get(String.valueOf(str(p, "token")));
            return u == null ? fail(1005, "please log in again") : ok(login(u));
        });
        user("/v2/token/refresh", (u, p, r) -> {
            String old = r.header("token");
            String token = newToken(u);
            TOKENS.remove(old);
            return ok(null).header("refreshtoken", token);
        });
        user("/v2/user/info", (u, p, r) -> ok(userData(u, null)));
        user("/v2/user/password", (u, p, r) -> {
            u.password = str(p, "password");
            return ok(null);
        });
        user("/v2/user/logout", (u, p, r) -> {
            TOKENS.remove(r.header("token"));
            return ok(null);
        });
        user("/v2/user/unregister", (u, p, r) -> {
            USERS.remove(u.mobile);
            TOKENS.values().removeIf(x -> x == u);
            return ok(null);
        });
        user("/v2/user/bind/phone", (u, p, r) -> {
            String mobile = str(p, "mobile");
            if (!takeCode(mobile, str(p, "code"))) return fail(1002, "wrong code");
            if (USERS.containsKey(mobile)) return fail(1004, "phone number already bound");
            USERS.remove(String.valueOf(u.mobile));
            u.mobile = mobile;
            USERS.put(mobile, u);
            return ok(null);
        });
        user("/v2/user/bind/info", (u, p, r) -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("mobile", u.mobile);
            d.put("isBindMobile", u.mobile != null);
            d.put("isBindWechat", u.thirdParty.contains(2));
            d.put("isBindQQ", u.thirdParty.contains(4));
            d.put("isBindHuawei", u.thirdParty.contains(5));
            d.put("isBindXiaomi", u.thirdParty.contains(6));
            return ok(d);
        });
        user("/v2/user/bind/third", (u, p, r) -> {
            u.thirdParty.add(Integer.parseInt(String.valueOf(str(p, "type"))));
            return ok(null);
        });
        user("/v2/user/records", (u, p, r) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Order o : ORDERS.values()) {
                if (o.paid && o.uid.equals(u.uid)) list.add(Map.of("productId", o.productId, "orderNo", o.orderNo));
            }
            return ok(list);
        });
        route("/v2/product/list", (p, r) -> {
            String ids = str(p, "ids"), type = str(p, "type");
            List<Map<String, Object>> list = new ArrayList<>();
            PRODUCTS.forEach((id, v) -> {
                if ((ids == null || ids.contains("\"" + id + "\"") || List.of(ids.split(",")).contains(id))
                        && (type == null || type.equals(String.valueOf(v[2])))) {
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("pid", String.valueOf(new ArrayList<>(PRODUCTS.keySet()).indexOf(id) + 1));
                    d.put("productId", id);
                    d.put("title", v[0]);
                    d.put("subject", v[0]);
                    d.put("price", v[1]);
                    d.put("productType", v[2]);
                    d.put("isSub", (int) v[2] > 1100);
                    if (v[3] != null) d.put("payType", v[3]);
                    list.add(d);
                }
            });
            return ok(list);
        });
        user("/v2/order/create", (u, p, r) -> {
            String productId = productKey(str(p, "productId"));
            if (productId == null) return fail(2001, "no such product");
            Order o = new Order();
            o.orderNo = "NO" + System.nanoTime();
            o.productId = productId;
            o.uid = u.uid;
            o.payType = p.has("payType") ? Integer.parseInt(str(p, "payType")) : 0;
            ORDERS.put(o.orderNo, o);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("orderNo", o.orderNo);
            d.put("outTradeNo", o.orderNo);
            d.put("payInfo", "order=" + o.orderNo + "&amount=" + PRODUCTS.get(productId)[1]);
            if (o.payType == 12) { // an Alipay subscription: signed while paying
                d.put("signType", "pay-to-sign");
                d.put("signInfo", d.get("payInfo") + "&sign=periodic");
            }
            return ok(d);
        });
        user("/v2/order/status", (u, p, r) -> {
            Order o = ORDERS.get(String.valueOf(str(p, "orderNo")));
            if (o == null || !o.uid.equals(u.uid)) return fail(2002, "no such order");
            return ok(Map.of("orderNo", o.orderNo, "status", o.paid ? 1 : 0));
        });
        user("/v2/order/payStatus", (u, p, r) -> {
            String productId = productKey(str(p, "productId"));
            Order last = null;
            for (Order o : ORDERS.values()) {
                if (o.uid.equals(u.uid) && o.productId.equals(productId) && (last == null || o.orderNo.compareTo(last.orderNo) > 0)) last = o;
            }
            return ok(Map.of("productId", String.valueOf(productId), "state", last != null && last.paid ? 1 : 0));
        });
        route("/system/checkVersion", (p, r) -> ok(RELEASES.get(String.valueOf(str(p, "channel")))));
    }

    /** Test code only: publishes a newer version for a channel (the version check's answer); a null url withdraws it. */
    public static void publishVersion(String channel, int forceUpdate, String updateDesc, String updateUrl) {
        if (updateUrl == null) RELEASES.remove(channel);
        else RELEASES.put(channel, Map.of("forceUpdate", forceUpdate, "updateDesc", updateDesc, "updateUrl", updateUrl));
    }

    /** Test code only: the SMS code last sent to that phone number. */
    public static String lastCode(String mobile) {
        return CODES.get(mobile);
    }

    private interface UserHandler {
        LocalServer.Response apply(User user, JsonObject params, LocalServer.Request request);
    }

    private static void route(String path, BiFunction<JsonObject, LocalServer.Request, LocalServer.Response> handler) {
        LocalServer.route(path, r -> handler.apply(params(r), r));
    }

    private static void post(String path, BiFunction<JsonObject, LocalServer.Request, LocalServer.Response> handler) {
        route(path, (p, r) -> "POST".equals(r.method) ? handler.apply(p, r) : fail(405, "POST only"));
    }

    /** A route for the user of the request's token header. */
    private static void user(String path, UserHandler handler) {
        route(path, (p, r) -> {
            User u = r.header("token") == null ? null : TOKENS.get(r.header("token"));
            return u == null ? fail(1005, "please log in") : handler.apply(u, p, r);
        });
    }

    /** The request's parameters: decoded from enData (V2) or encData (V1), plus any plain ones. */
    private static JsonObject params(LocalServer.Request r) {
        String enc = r.params.containsKey("enData") ? r.params.get("enData") : r.params.get("encData");
        if (enc == null && r.body.startsWith("{")) {
            JsonElement e = JsonParser.parseString(r.body).getAsJsonObject().get("enData");
            enc = e == null ? null : e.getAsString();
        }
        JsonObject p = enc == null ? new JsonObject()
                : JsonParser.parseString(new String(Base64.getUrlDecoder().decode(enc), StandardCharsets.UTF_8)).getAsJsonObject();
        r.params.forEach((k, v) -> {
            if (!p.has(k)) p.addProperty(k, v);
        });
        return p;
    }

    /** The catalogue key of a product named by its productId or its pid (its place in the catalogue, from 1). */
    private static String productKey(String id) {
        if (id == null || PRODUCTS.containsKey(id)) return id;
        List<String> keys = new ArrayList<>(PRODUCTS.keySet());
        return id.matches("\\d+") && Integer.parseInt(id) >= 1 && Integer.parseInt(id) <= keys.size() ? keys.get(Integer.parseInt(id) - 1) : null;
    }

    private static String str(JsonObject p, String name) {
        JsonElement e = p.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A code is good once, for the phone number it was sent to. */
    private static boolean takeCode(String mobile, String code) {
        return mobile != null && code != null && CODES.remove(mobile, code);
    }

    private static User newUser(String mobile) {
        User u = new User();
        u.mobile = mobile;
        u.nickname = "user" + mobile.substring(Math.max(0, mobile.length() - 4));
        return u;
    }

    private static String newToken(User u) {
        String token = UUID.randomUUID().toString();
        TOKENS.put(token, u);
        return token;
    }

    private static Map<String, Object> login(User u) {
        return userData(u, newToken(u));
    }

    private static Map<String, Object> userData(User u, String token) {
        Map<String, Object> d = new LinkedHashMap<>();
        if (token != null) d.put("token", token);
        d.put("uid", u.uid);
        d.put("nickname", u.nickname);
        d.put("mobile", u.mobile);
        // A paid order grants the membership its product sells.
        d.put("isMember", ORDERS.values().stream().anyMatch(o -> o.paid && o.uid.equals(u.uid)));
        return d;
    }

    private static LocalServer.Response ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("msg", "ok");
        m.put("data", data);
        return LocalServer.Response.json(GSON.toJson(m));
    }

    private static LocalServer.Response fail(int code, String msg) {
        return LocalServer.Response.json("{\"code\":" + code + ",\"msg\":" + GSON.toJson(msg) + ",\"data\":null}");
    }
}
