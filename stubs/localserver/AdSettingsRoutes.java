package localserver;

import com.google.gson.Gson;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the ad-settings server (the ads code's advChannelConfig/findJson): answers the
 * settings it holds as a JSON object with the fields of settings.AdsSettings. Ads are off until
 * the settings say otherwise; a request without privacyName is refused.
 */
public final class AdSettingsRoutes {
    private static final Map<String, Object> SETTINGS = new LinkedHashMap<>(Map.of("showAds", false, "adsType", "TT_ADS"));

    private AdSettingsRoutes() {
    }

    static void register() {
        LocalServer.route("/advChannelConfig/findJson", request -> {
            if (request.params.getOrDefault("privacyName", "").isEmpty()) {
                return new LocalServer.Response(400, "text/plain", "privacyName missing".getBytes(StandardCharsets.UTF_8));
            }
            synchronized (SETTINGS) {
                return LocalServer.Response.json(new Gson().toJson(SETTINGS));
            }
        });
    }

    /** Changes one setting (e.g. "showAds", true); for tests. */
    public static void set(String key, Object value) {
        synchronized (SETTINGS) {
            SETTINGS.put(key, value);
        }
    }
}
