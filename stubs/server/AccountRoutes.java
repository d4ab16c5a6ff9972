/* Part of the app-server stand-in: accounts, sign-in, registration, passwords and the signed-in user's settings. */
package server;

import com.google.gson.JsonObject;

import static server.AppServer.ApiError;
import static server.AppServer.find;
import static server.AppServer.publicUser;
import static server.AppServer.route;
import static server.AppServer.table;

class AccountRoutes {

    static final long SESSION_MILLIS = 30L * 24 * 3600 * 1000;

    static void install() {
        route("/n2wt-wYWj5W7vrRyt9RHmg==/jXsFbLNJx5sgBpPCbXiMdQ==", call -> {
            JsonObject user = find("users", "userName", call.str("account"));
            if (user == null || !user.has("password") || !user.get("password").getAsString().equals(call.str("password"))) {
                throw new ApiError(2, "Wrong account or password");
            }
            return login(user);
        });
        route("/n2wt-wYWj5W7vrRyt9RHmg==/E-MiAp11xRm2kOkREPwRjSd-WAcYxqPp55xP31pOpjY=", call -> {
            String key = call.str("type") + ":" + call.str("openId");
            if (call.str("openId") == null || call.str("openId").isEmpty()) {
                throw new ApiError(3, "Sign-in failed");
            }
            JsonObject user = find("users", "thirdParty", key);
            if (user == null) {
                user = newUser("2", 18, call.str("name"));
                user.addProperty("thirdParty", key);
            }
            return login(user);
        });
        route("/n2wt-wYWj5W7vrRyt9RHmg==/ViXVG0k7IXsKtymzZN4mJQ==", call -> {
            int age = call.body.has("age") ? call.body.get("age").getAsInt() : 0;
            if (call.str("gender") == null || age < 18) {
                throw new ApiError(4, "Choose your gender and age");
            }
            return login(newUser(call.str("gender"), age, null));
        });
        route("/n2wt-wYWj5W7vrRyt9RHmg==/s2PN_gdEVA3w6LCEEmC-IZpAz8i6Vtmh3sE4kzH8PtY=", call -> {
            JsonObject user = call.signedIn();
            byte[] file = call.files.get("file");
            if (file == null || file.length == 0) {
                throw new ApiError(5, "No picture");
            }
            String url = AppServer.store(call.fields.get("file.filename"), file);
            user.addProperty("avatar", url);
            JsonObject result = new JsonObject();
            result.addProperty("avatar", url);
            result.addProperty("avatarThumb", url);
            result.addProperty("avatarLarge", url);
            return result;
        });
        route("/n2wt-wYWj5W7vrRyt9RHmg==/q_sYUVDEPuMCgrdbaMYG39HA0vujmOwzhE8wVPQfqSo=", call -> {
            call.signedIn().addProperty("password", checked(call.str("password")));
            return null;
        });
        route("/n2wt-wYWj5W7vrRyt9RHmg==/SO1_fcN9zuX99lLXc89X2w9GTqaMV7qhZKx3JYZTfHA=", call -> {
            JsonObject user = call.signedIn();
            if (!user.has("password") || !user.get("password").getAsString().equals(call.str("oldPassword"))) {
                throw new ApiError(6, "The current password is wrong");
            }
            user.addProperty("password", checked(call.str("password")));
            return null;
        });
        route("/n2wt-wYWj5W7vrRyt9RHmg==/p25agpUSZYJQPGbcbY_EIQ==", call -> publicUser(call.signedIn()));
        route("/FFucoTIShXEWvGxmwur3Nw==/o7LP0HhvVkHepGcsUjn6STNd84ukaCaUTJ_-IWjHTHY=", call -> {
            JsonObject user = call.signedIn();
            JsonObject state = new JsonObject();
            boolean vip = user.has("vip") && user.get("vip").getAsBoolean();
            state.addProperty("vip", vip);
            state.addProperty("enabled", vip);
            state.addProperty("busy", user.has("busy") && user.get("busy").getAsBoolean());
            state.addProperty("expireTime", user.has("vipExpireTime") ? user.get("vipExpireTime").getAsLong() : 0);
            return state;
        });
    }

    private static String checked(String password) throws ApiError {
        if (password == null || password.length() < 6 || password.length() > 15) {
            throw new ApiError(7, "The password needs 6 to 15 characters");
        }
        return password;
    }

    private static JsonObject newUser(String gender, int age, String name) {
        long uid = 10000 + table("users").size() + 1;
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("userId", "u" + uid);
        user.addProperty("account", "u" + uid);
        user.addProperty("userName", "user" + uid);
        user.addProperty("name", name != null ? name : "User" + uid);
        user.addProperty("gender", gender);
        user.addProperty("age", age);
        table("users").add(user);
        return user;
    }

    private static JsonObject login(JsonObject user) {
        JsonObject result = new JsonObject();
        JsonObject sessionUser = publicUser(user);
        sessionUser.addProperty("expireTime", System.currentTimeMillis() + SESSION_MILLIS);
        result.add("user", sessionUser);
        result.addProperty("token", AppServer.newToken(user));
        result.addProperty("email", user.has("email") ? user.get("email").getAsString() : null);
        result.addProperty("vip", user.has("vip") && user.get("vip").getAsBoolean());
        result.addProperty("notificationOn", true);
        result.addProperty("realNameVerified", false);
        return result;
    }
}
