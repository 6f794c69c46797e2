/*
 * Part of the API server stand-in (see FireServer): live streams by source, push addresses for a
 * device at a disaster, and the recorded videos.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

class MediaApi {

    static void register(FireServer s) {
        s.route("live/getPlayUrl", call -> {
            String appName = call.q("appName");
            String base = "http://" + call.host + "/live/";
            JsonArray lives = new JsonArray();
            for (JsonElement e : Seed.list(s, "streams")) {
                JsonObject stream = e.getAsJsonObject();
                if (stream.get("appName").getAsString().equals(appName)) {
                    JsonObject live = new JsonObject();
                    live.add("userName", stream.get("userName"));
                    live.add("title", stream.get("title"));
                    live.addProperty("picFullUrl", base + stream.get("stream").getAsString() + ".jpg");
                    live.addProperty("playUrl", base + stream.get("stream").getAsString() + ".m3u8");
                    lives.add(live);
                }
            }
            return lives;
        });
        s.route("live/getPushUrl", call -> {
            String deviceId = call.q("deviceId");
            JsonObject disaster = DisasterApi.current(s, call.q("disasterId"));
            String key = deviceId + "/" + disaster.get("id").getAsString();
            JsonObject urls = s.data.getAsJsonObject("pushUrls");
            if (!urls.has(key)) {
                String app = call.query.getOrDefault("appName", "app");
                String host = call.host == null ? "localhost" : call.host.replaceAll(":\\d+$", "");
                long expires = System.currentTimeMillis() / 1000 + 24 * 3600;
                urls.addProperty(key, "rtmp://" + host + "/live/" + app + "-" + deviceId + "-" + disaster.get("id")
                        + "?txSecret=" + UUID.randomUUID().toString().replace("-", "") + "&txTime="
                        + Long.toHexString(expires).toUpperCase());
            }
            return urls.get(key);
        });
        s.route("video/getVideo", call -> {
            JsonObject body = call.body;
            String appName = Seed.str(body, "appName");
            String title = Seed.str(body, "title");
            long start = Seed.num(body, "startTime", Long.MIN_VALUE);
            long end = Seed.num(body, "endTime", Long.MAX_VALUE);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : Seed.list(s, "videos")) {
                JsonObject video = e.getAsJsonObject();
                long time = video.get("time").getAsLong();
                if ((appName == null || appName.isEmpty() || video.get("appName").getAsString().equals(appName))
                        && (title == null || video.get("title").getAsString().contains(title))
                        && time >= start && time <= end) {
                    found.add(video);
                }
            }
            found.sort(Comparator.comparingLong((JsonObject o) -> o.get("time").getAsLong()).reversed());
            int size = (int) Seed.num(body, "pageSize", 20);
            size = size > 0 ? size : 20;
            int from = (int) Math.max(0, (Seed.num(body, "pageNumber", 1) - 1) * size);
            JsonArray videos = new JsonArray();
            for (int i = from; i < Math.min(found.size(), from + size); i++) {
                JsonObject video = new JsonObject();
                video.add("videoId", found.get(i).get("videoId"));
                video.add("title", found.get(i).get("title"));
                videos.add(video);
            }
            JsonObject page = new JsonObject();
            page.addProperty("totalSize", found.size());
            page.add("videos", videos);
            return page;
        });
    }
}
