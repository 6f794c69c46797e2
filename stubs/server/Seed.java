/*
 * Part of the API server stand-in (see FireServer): shared access to the seed's collections. The
 * seed holds its times as "<name>Ago" minutes; on the first use after a load they become "<name>"
 * epoch milliseconds counted back from that moment.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Map;

class Seed {

    static JsonArray list(FireServer s, String name) {
        loadedAt(s);
        return s.list(name);
    }

    /**
     * When the seed was loaded (and its relative times fixed).
     */
    static long loadedAt(FireServer s) {
        if (!s.data.has("loadedAt")) {
            long now = System.currentTimeMillis();
            absolute(s.data, now);
            s.data.addProperty("loadedAt", now);
        }
        return s.data.get("loadedAt").getAsLong();
    }

    private static void absolute(JsonElement e, long now) {
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                absolute(item, now);
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : new ArrayList<>(o.entrySet())) {
                String key = entry.getKey();
                if (key.endsWith("Ago")) {
                    o.remove(key);
                    o.addProperty(key.substring(0, key.length() - 3), now - (long) (entry.getValue().getAsDouble() * 60000));
                } else {
                    absolute(entry.getValue(), now);
                }
            }
        }
    }

    /**
     * The first item of a collection whose field has the given value (compared as text), or null.
     */
    static JsonObject find(FireServer s, String list, String field, String value) {
        for (JsonElement e : list(s, list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /**
     * A field as text; null when absent or JSON null.
     */
    static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    /**
     * A field as a number; the fallback when absent, null or not a number.
     */
    static long num(JsonObject o, String name, long fallback) {
        try {
            String text = str(o, name);
            return text == null ? fallback : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * The next id of a collection: one more than the largest numeric value of that field.
     */
    static int nextId(FireServer s, String list, String field) {
        int max = 0;
        for (JsonElement e : list(s, list)) {
            max = Math.max(max, e.getAsJsonObject().get(field).getAsInt());
        }
        return max + 1;
    }
}
