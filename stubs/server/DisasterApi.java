/*
 * Part of the API server stand-in (see FireServer): disasters (GCJ-02 map points), their records,
 * equipment orders with feedback, and the dispatch of vehicles to them. Each action writes its
 * record and its message.
 */
package server;

import com.caltara.firefighting.bean.LocateInfo;
import com.caltara.firefighting.utils.GCJ02_WGS84;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DisasterApi {
    private static final String[] EDITABLE = {"category", "comment", "contacter", "contactMob", "contactTit"};

    static void register(FireServer s) {
        s.route("disaster/find-current-disaster", call -> {
            List<JsonObject> current = new ArrayList<>();
            for (JsonElement e : Seed.list(s, "disasters")) {
                if (!e.getAsJsonObject().has("endTime")) {
                    current.add(e.getAsJsonObject());
                }
            }
            return newest(current, "creationTime", "id");
        });
        s.route("disaster/add-disaster", call -> {
            JsonObject body = call.body;
            String name = Seed.str(body, "name");
            if (name == null || name.trim().isEmpty()) {
                throw new FireServer.ApiError("400", "请输入灾情名称");
            }
            JsonObject disaster = new JsonObject();
            disaster.addProperty("id", Seed.nextId(s, "disasters", "id"));
            for (String key : new String[]{"name", "address", "category", "comment", "contacter", "contactMob",
                    "contactTit", "latitude", "longitude"}) {
                if (body.has(key) && !body.get(key).isJsonNull()) {
                    disaster.add(key, body.get(key));
                }
            }
            disaster.addProperty("type", "火灾".equals(Seed.str(body, "category")) ? 1 : 0);
            disaster.addProperty("creationTime", System.currentTimeMillis());
            Seed.list(s, "disasters").add(disaster);
            JsonObject content = new JsonObject();
            for (String key : new String[]{"name", "address", "category", "comment"}) {
                content.add(key, disaster.get(key));
            }
            content.addProperty("contactInformation", Seed.str(disaster, "contacter") + "/"
                    + Seed.str(disaster, "contactMob") + "/" + Seed.str(disaster, "contactTit"));
            record(s, call, disaster, 0, "新增灾情", content);
            return disaster.deepCopy();
        });
        s.route("disaster/update-disaster", call -> {
            JsonObject disaster = current(s, Seed.str(call.body, "id"));
            for (String key : EDITABLE) {
                if (Seed.str(call.body, key) != null) {
                    disaster.add(key, call.body.get(key));
                }
            }
            disaster.addProperty("type", "火灾".equals(Seed.str(disaster, "category")) ? 1 : 0);
            return disaster.deepCopy();
        });
        s.route("disaster/end-disaster", call -> {
            JsonObject disaster = current(s, call.q("disasterId"));
            disaster.addProperty("endTime", System.currentTimeMillis());
            MessageApi.post(s, "灾情结束", disaster.get("name").getAsString() + "已结束");
            return null;
        });
        s.route("disaster/find-disasterRecord", call -> {
            JsonObject disaster = disaster(s, call.q("disasterId"));
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement e : Seed.list(s, "records")) {
                if (e.getAsJsonObject().get("disasterId").equals(disaster.get("id"))) {
                    records.add(e.getAsJsonObject());
                }
            }
            return newest(records, "operationTime", "id");
        });
        s.route("order/add-order", call -> {
            JsonObject body = call.body;
            JsonObject disaster = current(s, Seed.str(body, "disasterId"));
            Map<Integer, Integer> parent = new HashMap<>();
            CarApi.parents(s.list("deviceTree"), parent);
            JsonArray rows = new JsonArray();
            int units = 0;
            if (body.has("dispathchCarMsgs") && body.get("dispathchCarMsgs").isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray("dispathchCarMsgs")) {
                    JsonObject msg = e.getAsJsonObject();
                    int big = (int) Seed.num(msg, "bigType", -1);
                    int small = (int) Seed.num(msg, "smailType", -1);
                    int number = (int) Seed.num(msg, "number", 0);
                    if (!Integer.valueOf(big).equals(parent.get(small)) || number < 1) {
                        throw new FireServer.ApiError("400", "调度设备有误");
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("bigType", big);
                    row.addProperty("smailType", small);
                    row.addProperty("number", number);
                    rows.add(row);
                    units += number;
                }
            }
            long hours = Seed.num(body, "estimateTime", 0);
            if (rows.size() == 0 || hours < 1) {
                throw new FireServer.ApiError("400", "请填写调度设备和期望用时");
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderId", String.valueOf(Seed.nextId(s, "orders", "orderId")));
            order.add("disasterId", disaster.get("id"));
            order.addProperty("estimateTime", hours);
            order.addProperty("remarks", Seed.str(body, "remarks"));
            order.add("rows", rows);
            order.addProperty("creationTime", System.currentTimeMillis());
            order.add("userName", call.user.get("userName"));
            order.addProperty("orderStatus", "0");
            Seed.list(s, "orders").add(order);
            JsonObject content = new JsonObject();
            content.addProperty("estimateTime", hours);
            content.add("remarks", order.get("remarks"));
            content.addProperty("dispatch_msg", rows.toString());
            content.add("sanYiContacter", call.user.get("userName"));
            record(s, call, disaster, 2, "新增调度", content);
            MessageApi.post(s, "调度订单", disaster.get("name").getAsString() + "新增调度订单，需求设备" + units + "辆");
            return order.deepCopy();
        });
        s.route("order/select-orderForApp", call -> {
            List<JsonObject> orders = new ArrayList<>();
            for (JsonElement e : Seed.list(s, "orders")) {
                JsonObject order = e.getAsJsonObject();
                JsonObject disaster = disaster(s, order.get("disasterId").getAsString());
                if (disaster.has("endTime")) {
                    continue;
                }
                JsonObject bean = new JsonObject();
                for (String key : new String[]{"name", "address", "category", "comment", "contacter", "contactMob",
                        "contactTit"}) {
                    if (disaster.has(key)) {
                        bean.add(key, disaster.get(key));
                    }
                }
                bean.add("disasterName", disaster.get("name"));
                bean.add("description", order.get("userName"));
                for (String key : new String[]{"orderId", "disasterId", "estimateTime", "remarks", "creationTime",
                        "orderStatus", "feedback"}) {
                    if (order.has(key)) {
                        bean.add(key, order.get(key));
                    }
                }
                bean.add("dispatchMsg", order.get("rows"));
                LocateInfo wgs = GCJ02_WGS84.gcj02_To_Wgs84(disaster.get("latitude").getAsDouble(),
                        disaster.get("longitude").getAsDouble());
                bean.addProperty("lat", wgs.getLatitude());
                bean.addProperty("lng", wgs.getLongitude());
                orders.add(bean);
            }
            return newest(orders, "creationTime", "orderId");
        });
        s.route("order/insertFeedback", call -> {
            JsonObject body = call.body;
            JsonObject order = Seed.find(s, "orders", "orderId", String.valueOf(Seed.str(body, "orderId")));
            if (order == null || !order.get("disasterId").getAsString().equals(Seed.str(body, "disasterId"))) {
                throw new FireServer.ApiError("42006", "工单不存在");
            }
            String feedback = Seed.str(body, "feedback");
            if (feedback == null || feedback.trim().isEmpty()) {
                throw new FireServer.ApiError("400", "请输入反馈信息");
            }
            JsonObject disaster = current(s, order.get("disasterId").getAsString());
            order.addProperty("feedback", feedback);
            order.addProperty("orderStatus", "1");
            JsonObject content = new JsonObject();
            content.addProperty("feedback", feedback);
            record(s, call, disaster, 3, "需求反馈", content);
            MessageApi.post(s, "灾情反馈", disaster.get("name").getAsString() + "：" + feedback);
            return null;
        });
        s.route("dispatch/add-dispatchmsg", call -> {
            JsonObject car = CarApi.car(s, Seed.str(call.body, "equipId"));
            JsonObject disaster = current(s, Seed.str(call.body, "disasterId"));
            String equipId = car.get("equipId").getAsString();
            JsonObject active = active(s, equipId);
            if (active != null) {
                throw active.get("disasterId").equals(disaster.get("id"))
                        ? new FireServer.ApiError("42002", "该装备已调度")
                        : new FireServer.ApiError("42003", "该装备已调度至其他灾情");
            }
            long now = System.currentTimeMillis();
            JsonObject dispatch = new JsonObject();
            dispatch.addProperty("equipId", equipId);
            dispatch.add("disasterId", disaster.get("id"));
            dispatch.addProperty("goTime", now);
            dispatch.addProperty("isArrive", 0);
            Seed.list(s, "dispatches").add(dispatch);
            CarApi.trackPoint(s, car, now);
            record(s, call, disaster, 1, "调度车辆", ddcl(car, "已调度", null));
            MessageApi.post(s, "调度车辆", car.get("deviceName").getAsString() + "已调度至" + disaster.get("name").getAsString());
            return null;
        });
        s.route("dispatch/change-arriveStatus", call -> {
            JsonObject car = CarApi.car(s, call.q("equipId"));
            JsonObject dispatch = active(s, car.get("equipId").getAsString());
            if (dispatch == null) {
                throw new FireServer.ApiError("42004", "该装备未调度");
            }
            if (dispatch.get("isArrive").getAsInt() == 1) {
                throw new FireServer.ApiError("42005", "该装备已到达");
            }
            JsonObject disaster = disaster(s, dispatch.get("disasterId").getAsString());
            long now = System.currentTimeMillis();
            dispatch.addProperty("isArrive", 1);
            dispatch.addProperty("arriveTime", now);
            LocateInfo wgs = GCJ02_WGS84.gcj02_To_Wgs84(disaster.get("latitude").getAsDouble(),
                    disaster.get("longitude").getAsDouble());
            car.addProperty("lat", wgs.getLatitude());
            car.addProperty("lng", wgs.getLongitude());
            car.addProperty("gpsTime", now);
            CarApi.trackPoint(s, car, now);
            long minutes = (now - dispatch.get("goTime").getAsLong()) / 60000;
            String consume = (minutes >= 60 ? minutes / 60 + "小时" : "") + minutes % 60 + "分钟";
            record(s, call, disaster, 1, "车辆到达", ddcl(car, "已到达", consume));
            MessageApi.post(s, "车辆到达", car.get("deviceName").getAsString() + "已到达" + disaster.get("name").getAsString());
            return null;
        });
        s.route("dispatch/find-Carid", call -> {
            JsonObject disaster = disaster(s, Seed.str(call.body, "disasterId"));
            JsonArray cars = new JsonArray();
            for (JsonElement e : Seed.list(s, "dispatches")) {
                JsonObject dispatch = e.getAsJsonObject();
                if (dispatch.get("disasterId").equals(disaster.get("id"))) {
                    cars.add(CarApi.view(CarApi.car(s, dispatch.get("equipId").getAsString()), dispatch));
                }
            }
            return cars;
        });
    }

    static JsonObject disaster(FireServer s, String id) throws FireServer.ApiError {
        JsonObject disaster = id == null ? null : Seed.find(s, "disasters", "id", id.trim());
        if (disaster == null) {
            throw new FireServer.ApiError("42001", "灾情不存在或已结束");
        }
        return disaster;
    }

    /**
     * A disaster that has not ended.
     */
    static JsonObject current(FireServer s, String id) throws FireServer.ApiError {
        JsonObject disaster = disaster(s, id);
        if (disaster.has("endTime")) {
            throw new FireServer.ApiError("42001", "灾情不存在或已结束");
        }
        return disaster;
    }

    /**
     * The vehicle's dispatch to that disaster, or null.
     */
    static JsonObject dispatch(FireServer s, String equipId, String disasterId) {
        for (JsonElement e : Seed.list(s, "dispatches")) {
            JsonObject dispatch = e.getAsJsonObject();
            if (dispatch.get("equipId").getAsString().equals(equipId)
                    && dispatch.get("disasterId").getAsString().equals(disasterId.trim())) {
                return dispatch;
            }
        }
        return null;
    }

    /**
     * The vehicle's dispatch to a disaster that has not ended, or null.
     */
    static JsonObject active(FireServer s, String equipId) {
        for (JsonElement e : Seed.list(s, "dispatches")) {
            JsonObject dispatch = e.getAsJsonObject();
            if (dispatch.get("equipId").getAsString().equals(equipId)
                    && !Seed.find(s, "disasters", "id", dispatch.get("disasterId").getAsString()).has("endTime")) {
                return dispatch;
            }
        }
        return null;
    }

    private static JsonObject ddcl(JsonObject car, String status, String consumeTime) {
        JsonObject content = new JsonObject();
        content.add("device_name", car.get("deviceName"));
        content.add("carType", car.get("carType"));
        content.addProperty("dispatch_status", status);
        content.addProperty("consumeTime", consumeTime);
        return content;
    }

    private static void record(FireServer s, FireServer.Call call, JsonObject disaster, int module, String operation,
                               JsonObject content) {
        JsonObject record = new JsonObject();
        record.addProperty("id", Seed.nextId(s, "records", "id"));
        record.add("disasterId", disaster.get("id"));
        record.add("operationUserId", call.user.get("account"));
        record.addProperty("operationTime", System.currentTimeMillis());
        record.addProperty("operationModule", module);
        record.addProperty("operationType", 1);
        record.addProperty("operationContent", content.toString());
        record.addProperty("operation", operation);
        Seed.list(s, "records").add(record);
    }

    /**
     * Copies, newest first by the time field, then by the id field.
     */
    private static JsonArray newest(List<JsonObject> items, String time, String id) {
        items.sort(Comparator.comparingLong((JsonObject o) -> o.get(time).getAsLong())
                .thenComparingLong(o -> o.get(id).getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject o : items) {
            out.add(o.deepCopy());
        }
        return out;
    }
}
