package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Stand-in for the remote-config server (app.remote.ApiService): the app config, the remote
 * settings, the rating-dialog settings, an update package to download (under /aliyuncs/), and the
 * command channel's goods commands (com.ralbenex.network, path net). Settings and goods are held
 * in memory; the rating dialog is off until the settings say otherwise.
 */
public final class RemoteConfigRoutes {
    private static final Gson GSON = new Gson();
    private static final Map<String, Object> SETTINGS = new LinkedHashMap<>(Map.of(
            "autoOpen", 0, "open", false, "probability", 100, "functionStartNum", 2, "timeOn", 50, "down", false));
    private static final List<JsonObject> GOODS = new ArrayList<>();
    /** The update package: 64 KB of bytes, sent with its length. */
    private static final byte[] APK = new byte[64 * 1024];

    private RemoteConfigRoutes() {
    }

    static void register() {
        remote("/remote/appConfig", r -> ok(Map.of("uninstallMenuDiscount", Map.of("open", false))));
        remote("/remote/config", r -> ok(Map.of("memUIConfig", Map.of("autoOpen", get("autoOpen")))));
        remote("/remote/grade", r -> {
            Map<String, Object> grade = new LinkedHashMap<>();
            for (String k : new String[]{"open", "probability", "functionStartNum", "timeOn"}) grade.put(k, String.valueOf(get(k)));
            return ok(Map.of("default", grade, "main", Map.of("open", grade.get("open"), "probability", grade.get("probability"))));
        });
        LocalServer.route("/aliyuncs/app.apk", r -> new LocalServer.Response(200, "application/vnd.android.package-archive", APK));
        LocalServer.route("/net", r -> goods(Integer.parseInt(r.params.get("op")), JsonParser.parseString(r.body).getAsJsonObject()));
    }

    /** A remote-config route; while the setting "down" is true it answers 503, as a server that is down. */
    private static void remote(String path, Function<LocalServer.Request, LocalServer.Response> handler) {
        LocalServer.route(path, r -> Boolean.TRUE.equals(get("down")) ? error(503, 503, "down") : handler.apply(r));
    }

    /** Test code only: changes one setting (autoOpen, open, probability, functionStartNum, timeOn, down). */
    public static synchronized void set(String key, Object value) {
        SETTINGS.put(key, value);
    }

    private static synchronized Object get(String key) {
        return SETTINGS.get(key);
    }

    /** The goods commands: 1 add, 2 change, 3 del, 4 list by classId, 5 hot list, 6 by id, 7 search name. */
    private static synchronized LocalServer.Response goods(int op, JsonObject q) {
        JsonObject found = GOODS.stream().filter(g -> g.get("id").equals(q.get("id"))).findFirst().orElse(null);
        switch (op) {
            case 1:
                JsonObject added = q.deepCopy();
                added.addProperty("id", GOODS.size() + 1);
                GOODS.add(added);
                return answer(added);
            case 2:
                if (found == null) break;
                q.entrySet().forEach(e -> found.add(e.getKey(), e.getValue()));
                return answer(found);
            case 3:
                if (found == null) break;
                GOODS.remove(found);
                return answer(found);
            case 4:
                return list(g -> g.has("classId") && g.get("classId").equals(q.get("classId")));
            case 5:
                return list(g -> g.has("hot") && g.get("hot").getAsBoolean());
            case 6:
                if (found == null) break;
                return answer(found);
            case 7:
                String word = q.has("keyword") ? q.get("keyword").getAsString() : "";
                return list(g -> g.has("name") && g.get("name").getAsString().contains(word));
            default:
                return error(400, 2, "unknown op " + op);
        }
        return error(404, 1, "no goods " + q.get("id"));
    }

    private static LocalServer.Response list(Predicate<JsonObject> which) {
        return answer(GSON.toJsonTree(GOODS.stream().filter(which).toArray()));
    }

    private static LocalServer.Response answer(JsonElement data) {
        JsonObject a = new JsonObject();
        a.addProperty("errCode", 0);
        a.addProperty("err", "");
        a.add("data", data);
        return LocalServer.Response.json(a.toString());
    }

    private static LocalServer.Response error(int status, int code, String err) {
        String body = "{\"errCode\":" + code + ",\"err\":" + GSON.toJson(err) + "}";
        return new LocalServer.Response(status, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private static LocalServer.Response ok(Object data) {
        return LocalServer.Response.json(GSON.toJson(Map.of("code", 0, "msg", "ok", "data", data)));
    }
}
