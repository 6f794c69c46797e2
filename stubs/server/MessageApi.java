/*
 * Part of the API server stand-in (see FireServer): the messages the other calls write, and the
 * APK file that the version record points at.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class MessageApi {

    static void register(FireServer s) throws IOException {
        s.route("message/findMessage", call -> {
            long since = Seed.num(call.body, "startTime", 0);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : Seed.list(s, "messages")) {
                if (e.getAsJsonObject().get("timestamp").getAsLong() >= since) {
                    found.add(e.getAsJsonObject());
                }
            }
            found.sort(Comparator.comparingLong((JsonObject o) -> o.get("timestamp").getAsLong())
                    .thenComparingLong(o -> o.get("id").getAsLong()).reversed());
            JsonArray messages = new JsonArray();
            for (JsonObject message : found) {
                messages.add(message.deepCopy());
            }
            return messages;
        });
        JsonObject version = s.data.getAsJsonObject("version");
        s.files.put(version.get("file").getAsString(), apk(version.get("versionName").getAsString()));
    }

    static void post(FireServer s, String title, String content) {
        JsonObject message = new JsonObject();
        message.addProperty("id", String.valueOf(Seed.nextId(s, "messages", "id")));
        message.addProperty("title", title);
        message.addProperty("content", content);
        message.addProperty("timestamp", System.currentTimeMillis());
        Seed.list(s, "messages").add(message);
    }

    /**
     * A small APK-shaped zip: a manifest naming the package and version, and an empty dex.
     */
    private static byte[] apk(String versionName) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"com.caltara.firefighting\" android:versionName=\"" + versionName
                    + "\"/>").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
