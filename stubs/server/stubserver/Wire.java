// Part of the backend stand-in for tests (stubs/server); start: java -cp <classes>:gson-2.8.6.jar stubserver.BackendServer <port> [desKey]
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Reading request fields (first of several key names that is present) and building replies. */
public final class Wire {
    private Wire() {
    }

    /** The first present, non-null value among keys, as text (an array as comma-joined text); null if none. */
    public static String str(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o == null ? null : o.get(k);
            if (e == null || e.isJsonNull()) continue;
            if (e.isJsonPrimitive()) return e.getAsString();
            if (e.isJsonArray()) return String.join(",", list(o, k));
        }
        return null;
    }

    /** Like str, but a missing or empty value answers 400. */
    public static String need(JsonObject o, String... keys) {
        String v = str(o, keys);
        if (v == null || v.trim().isEmpty()) throw new ApiError(400, "缺少参数 " + keys[0]);
        return v.trim();
    }

    public static int num(JsonObject o, int def, String... keys) {
        try {
            return (int) Double.parseDouble(str(o, keys).trim());
        } catch (Exception e) {
            return def;
        }
    }

    /** A JSON array or a comma-separated text, as a list of non-empty texts. */
    public static List<String> list(JsonObject o, String... keys) {
        List<String> out = new ArrayList<>();
        for (String k : keys) {
            JsonElement e = o == null ? null : o.get(k);
            if (e == null || e.isJsonNull()) continue;
            if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) out.add(x.getAsString().trim());
            } else {
                out.addAll(Arrays.asList(e.getAsString().split(",")));
            }
            out.replaceAll(String::trim);
            out.removeIf(String::isEmpty);
            return out;
        }
        return out;
    }

    /** Page numbers start at 1; size 0 or less means all. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        if (size <= 0) return all;
        int from = Math.max(0, page - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    public static List<JsonObject> objs(JsonElement a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null && a.isJsonArray()) for (JsonElement e : (JsonArray) a) out.add(e.getAsJsonObject());
        return out;
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    public static String flag(boolean b) {
        return b ? "1" : "0";
    }
}
