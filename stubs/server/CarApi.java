/*
 * Part of the API server stand-in (see FireServer): vehicles and handheld terminals, their search
 * by map region or device number, live readings, counts by region and tracks. Positions are
 * WGS-84; a vehicle's dispatch state comes from the "dispatches" collection (see DisasterApi).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

class CarApi {
    static final int PHONE = 42;
    /**
     * Readings that move a little from call to call.
     */
    private static final List<String> LIVE = Arrays.asList("pumpSpeed", "engineSpeed", "pumpInletPressure",
            "pumpOutletPressure", "mainSysPressure", "hydraulicSysPressure", "waterFlow", "actualFlow", "windSpeed",
            "sysVoltAge", "vbatt", "dtoProportionalValveCurrent", "engineCoolantTemperature", "engineOilTemperature",
            "hydraulicOilTemperature", "oilTemperatureOfGearbox");

    static void register(FireServer s) {
        s.route("dispatch/region-find-car-app", call -> {
            JsonObject body = call.body;
            double[] ne = corner(body, "gpsEnFull", "gpsEn");
            double[] sw = corner(body, "gpsWsFull", "gpsWs");
            Set<Integer> types = new HashSet<>();
            for (String item : String.valueOf(Seed.str(body, "carType")).split(",")) {
                if (item.trim().matches("\\d+")) {
                    types.add(Integer.parseInt(item.trim()));
                }
            }
            boolean phones = body.has("findPhone") && body.get("findPhone").getAsBoolean();
            String disasterId = Seed.str(body, "disasterId");
            JsonArray cars = new JsonArray();
            for (JsonElement e : Seed.list(s, "vehicles")) {
                JsonObject car = e.getAsJsonObject();
                int type = car.get("carType").getAsInt();
                double lat = car.get("lat").getAsDouble();
                double lng = car.get("lng").getAsDouble();
                if ((types.contains(type) || phones && type == PHONE)
                        && lng >= Math.min(ne[0], sw[0]) && lng <= Math.max(ne[0], sw[0])
                        && lat >= Math.min(ne[1], sw[1]) && lat <= Math.max(ne[1], sw[1])) {
                    JsonObject dispatch = disasterId == null || disasterId.isEmpty() ? null
                            : DisasterApi.dispatch(s, car.get("equipId").getAsString(), disasterId);
                    cars.add(view(car, dispatch));
                }
            }
            return cars;
        });
        s.route("dispatch/find-car-msg", call -> {
            String number = key(Seed.str(call.body, "deviceName"));
            for (JsonElement e : Seed.list(s, "vehicles")) {
                JsonObject car = e.getAsJsonObject();
                if (key(car.get("deviceName").getAsString()).equals(number)) {
                    return view(car, DisasterApi.active(s, car.get("equipId").getAsString()));
                }
            }
            throw new FireServer.ApiError("43002", "搜索不到相关设备");
        });
        s.route("device/findFireCondition", call -> {
            JsonObject car = car(s, Seed.str(call.body, "deviceId"));
            if (!car.has("readings")) {
                throw new FireServer.ApiError("43003", "该设备暂无实时数据");
            }
            JsonObject readings = car.getAsJsonObject("readings").deepCopy();
            long now = System.currentTimeMillis();
            for (String key : LIVE) {
                if (readings.has(key)) {
                    double wave = 1 + 0.02 * Math.sin(now / 3000.0 + key.length());
                    vary(readings, key, readings.get(key).getAsDouble() * wave);
                }
            }
            vary(readings, "workTime", readings.get("workTime").getAsDouble() + (now - Seed.loadedAt(s)) / 3600000.0);
            readings.addProperty("longitude", String.format(Locale.US, "%.6f", car.get("lng").getAsDouble()));
            readings.addProperty("latitude", String.format(Locale.US, "%.6f", car.get("lat").getAsDouble()));
            return readings;
        });
        s.route("province/find-device-number-app", call -> {
            Map<Integer, Integer> parent = new HashMap<>();
            parents(s.list("deviceTree"), parent);
            Node top = new Node("全国");
            for (JsonElement e : Seed.list(s, "vehicles")) {
                JsonObject car = e.getAsJsonObject();
                int group = parent.get(car.get("carType").getAsInt());
                Node province = top.count(group, parent).child(car.get("province").getAsString());
                province.count(group, parent).child(car.get("city").getAsString()).count(group, parent)
                        .child(car.get("district").getAsString()).count(group, parent);
            }
            return top.children.size() == 1 ? top.children.values().iterator().next().json() : top.json();
        });
        s.route("device/historyInfo", call -> {
            JsonObject body = call.body;
            String equipId = Seed.str(body, "deviceId");
            long start = Seed.num(body, "startTime", 0);
            long end = Seed.num(body, "endTime", Long.MAX_VALUE);
            JsonArray history = new JsonArray();
            JsonObject track = Seed.find(s, "tracks", "equipId", String.valueOf(equipId));
            if (track != null) {
                for (JsonElement e : track.getAsJsonArray("points")) {
                    JsonObject p = e.getAsJsonObject();
                    long t = p.get("t").getAsLong();
                    if (t >= start && t <= end) {
                        JsonObject point = new JsonObject();
                        point.add("latitude", p.get("lat"));
                        point.add("longitude", p.get("lng"));
                        point.addProperty("localTime", String.valueOf(t));
                        history.add(point);
                    }
                }
            }
            JsonObject paths = new JsonObject();
            paths.addProperty("deviceId", equipId);
            paths.add("history", history);
            return paths;
        });
    }

    static JsonObject car(FireServer s, String equipId) throws FireServer.ApiError {
        JsonObject car = equipId == null ? null : Seed.find(s, "vehicles", "equipId", equipId);
        if (car == null) {
            throw new FireServer.ApiError("43001", "设备不存在");
        }
        return car;
    }

    /**
     * A vehicle as SearchCarResBean / SearchDevResBean, with the state of the given dispatch (or
     * free when null).
     */
    static JsonObject view(JsonObject car, JsonObject dispatch) {
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"carType", "equipId", "deviceName", "deviceCode", "thingId", "year", "dunWei",
                "contact", "contactPhone", "lat", "lng", "gpsTime"}) {
            if (car.has(key)) {
                bean.add(key, car.get(key));
            }
        }
        bean.addProperty("status", dispatch == null ? 0 : 1);
        bean.addProperty("isArrive", dispatch == null ? 0 : dispatch.get("isArrive").getAsInt());
        if (dispatch != null) {
            long go = dispatch.get("goTime").getAsLong();
            bean.addProperty("goTime", String.valueOf(go));
            bean.addProperty("passedTime", System.currentTimeMillis() - go);
            bean.add("disasterId", dispatch.get("disasterId"));
        }
        return bean;
    }

    /**
     * Adds the vehicle's present position to its track.
     */
    static void trackPoint(FireServer s, JsonObject car, long time) {
        JsonObject track = Seed.find(s, "tracks", "equipId", car.get("equipId").getAsString());
        if (track == null) {
            track = new JsonObject();
            track.add("equipId", car.get("equipId"));
            track.add("points", new JsonArray());
            s.list("tracks").add(track);
        }
        JsonObject point = new JsonObject();
        point.add("lat", car.get("lat"));
        point.add("lng", car.get("lng"));
        point.addProperty("t", time);
        track.getAsJsonArray("points").add(point);
    }

    /**
     * "lng,lat" of the full corner, else of the short one.
     */
    private static double[] corner(JsonObject body, String full, String plain) throws FireServer.ApiError {
        String text = Seed.str(body, full);
        if (text == null || text.isEmpty()) {
            text = Seed.str(body, plain);
        }
        try {
            String[] parts = text.split(",");
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (RuntimeException e) {
            throw new FireServer.ApiError("400", "区域参数错误");
        }
    }

    /**
     * A device number as compared: without the separator dot and spaces, upper case.
     */
    private static String key(String number) {
        return String.valueOf(number).replace("·", "").replace(" ", "").toUpperCase(Locale.ROOT);
    }

    private static void vary(JsonObject readings, String key, double value) {
        String text = readings.get(key).getAsString();
        int decimals = text.contains(".") ? text.length() - text.indexOf('.') - 1 : 0;
        readings.addProperty(key, String.format(Locale.US, "%." + decimals + "f", value));
    }

    /**
     * Each device-tree id mapped to its parent's.
     */
    static void parents(JsonArray nodes, Map<Integer, Integer> parent) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            parent.put(node.get("id").getAsInt(), node.get("pid").getAsInt());
            parents(node.getAsJsonArray("children"), parent);
        }
    }

    /**
     * One region of the equipment counts: by category (1, 2, 14) and by group.
     */
    private static class Node {
        final String name;
        final Map<Integer, Integer> counts = new TreeMap<>();
        final Map<String, Node> children = new LinkedHashMap<>();

        Node(String name) {
            this.name = name;
        }

        Node count(int group, Map<Integer, Integer> parent) {
            counts.merge(group, 1, Integer::sum);
            counts.merge(parent.get(group), 1, Integer::sum);
            return this;
        }

        Node child(String name) {
            return children.computeIfAbsent(name, Node::new);
        }

        JsonObject json() {
            JsonObject o = new JsonObject();
            o.addProperty("name", name);
            JsonArray data = new JsonArray();
            for (Map.Entry<Integer, Integer> count : counts.entrySet()) {
                JsonObject equip = new JsonObject();
                equip.addProperty("deviceCategoryId", count.getKey());
                equip.addProperty("deviceCount", count.getValue());
                data.add(equip);
            }
            o.add("data", data);
            JsonArray child = new JsonArray();
            for (Node n : children.values()) {
                child.add(n.json());
            }
            o.add("child", child);
            return o;
        }
    }
}
