/*
 * Part of the API server stand-in (see FireServer): accounts, sessions, the device-type tree and
 * the version record.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

class UserApi {

    static void register(FireServer s) {
        s.openRoute("login", call -> {
            JsonObject user = find(s, call.q("username"));
            if (user == null) {
                throw new FireServer.ApiError("41002", "账号不存在");
            }
            if (!user.get("active").getAsBoolean()) {
                throw new FireServer.ApiError("41003", "账号未激活");
            }
            if (!user.get("password").getAsString().equals(call.q("password"))) {
                throw new FireServer.ApiError("41004", "密码错误");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            s.tokens.put(token, user);
            JsonObject bean = new JsonObject();
            bean.addProperty("token", token);
            bean.addProperty("account", user.get("account").getAsString());
            return bean;
        });
        s.route("roles/appSelectUserMenu", call -> call.user.get("role"));
        s.route("user/info", call -> {
            JsonObject info = new JsonObject();
            JsonObject user = new JsonObject();
            user.add("userName", call.user.get("userName"));
            user.add("account", call.user.get("account"));
            info.add("user", user);
            return info;
        });
        s.route("dispatch/selectCarType", call -> s.list("deviceTree"));
        s.openRoute("app/findVersion", call -> {
            JsonObject version = s.data.getAsJsonObject("version").deepCopy();
            version.addProperty("url", "http://" + call.host + FireServer.BASE + version.get("file").getAsString());
            version.remove("file");
            return version;
        });
        s.route("logout", call -> {
            s.tokens.remove(call.query.get("token"));
            return null;
        });
        s.route("user/updatePwd", call -> {
            JsonObject body = call.body;
            if (!call.user.get("password").getAsString().equals(text(body, "password"))) {
                throw new FireServer.ApiError("41006", "原密码错误");
            }
            String password = text(body, "passwordNew");
            if (password.isEmpty() || !password.equals(text(body, "repeatPassword"))) {
                throw new FireServer.ApiError("41007", "新密码和确认密码不一致");
            }
            call.user.addProperty("password", password);
            return null;
        });
    }

    static JsonObject find(FireServer s, String account) {
        for (JsonElement user : s.list("users")) {
            if (user.getAsJsonObject().get("account").getAsString().equals(account)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }
}
