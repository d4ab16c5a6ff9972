/* Part of the app-server stand-in: chat and calls (users by ids, call pre-check and answer check, media tokens,
   per-minute billing, greetings, team messages, private photos, gifts, text check, translation, block). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.AppServer.ApiError;
import static server.AppServer.db;
import static server.AppServer.find;
import static server.AppServer.publicUser;
import static server.AppServer.route;
import static server.AppServer.table;

class ChatRoutes {
    /** Diamonds a minute of a call costs when the callee names no price. */
    static final int CALL_PRICE = 60;
    static final int PRIVATE_PHOTO_PRICE = 30;
    static final int NOT_ENOUGH_DIAMONDS = 9, VIP_EXPIRED = 35, NOT_FOUND = 40;

    static void install() {
        route("/api/chat/users", call -> {
            JsonArray out = new JsonArray();
            JsonElement ids = call.body.get("ids");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject user = user(id.getAsString());
                    if (user != null) {
                        out.add(publicUser(user));
                    }
                }
            }
            return out;
        });
        route("/api/chat/session", call -> session(call.signedIn(), call.str("userId")));
        route("/api/chat/allow_call", call -> session(call.signedIn(), call.str("userId")));
        route("/api/chat/token", call -> {
            JsonObject me = call.signedIn();
            String channel = call.str("channelName");
            if (channel == null || channel.isEmpty()) {
                throw new ApiError(NOT_FOUND, "No such channel");
            }
            JsonObject token = new JsonObject();
            token.addProperty("token", "rtc:" + channel + ":" + me.get("uid").getAsLong());
            return token;
        });
        route("/api/chat/cost_diamonds", call -> {
            JsonObject me = call.signedIn();
            if (!vip(me)) {
                throw new ApiError(VIP_EXPIRED, "Your VIP has expired");
            }
            JsonObject peer = null;
            for (JsonElement e : table("users")) {
                if (e.getAsJsonObject().get("uid").getAsLong() == call.body.get("peerUid").getAsLong()) {
                    peer = e.getAsJsonObject();
                }
            }
            int price = peer == null ? CALL_PRICE : price(peer);
            pay(me, price);
            JsonObject bill = new JsonObject();
            bill.addProperty("userId", me.get("userId").getAsString());
            bill.addProperty("channelName", call.str("channelName"));
            bill.addProperty("chatType", call.str("chatType"));
            bill.addProperty("diamonds", price);
            mine("bills").add(bill);
            JsonObject ok = new JsonObject();
            ok.addProperty("success", true);
            return ok;
        });
        route("/api/chat/hang_up", call -> {
            JsonObject hang = new JsonObject();
            hang.addProperty("userId", call.signedIn().get("userId").getAsString());
            hang.addProperty("channelName", call.str("channelName"));
            mine("hangUps").add(hang);
            JsonObject ok = new JsonObject();
            ok.addProperty("success", true);
            return ok;
        });
        route("/api/chat/greetings", call -> {
            JsonObject list = new JsonObject();
            list.add("greetings", mine("greetingTexts").deepCopy());
            return list;
        });
        route("/api/chat/team_messages", call -> {
            int page = call.body.get("page").getAsInt(), size = call.body.get("size").getAsInt();
            JsonArray all = mine("teamMessages"), out = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < all.size() && i < page * size; i++) {
                out.add(all.get(i));
            }
            JsonObject result = new JsonObject();
            result.add("list", out);
            return result;
        });
        route("/api/chat/private_photo", call -> {
            JsonObject me = call.signedIn();
            JsonObject owner = user(call.str("userId"));
            if (owner == null) {
                throw new ApiError(NOT_FOUND, "No such user");
            }
            JsonObject photo = null;
            for (JsonElement e : mine("privatePhotos")) {
                if (e.getAsJsonObject().get("owner").getAsString().equals(owner.get("userId").getAsString())) {
                    photo = e.getAsJsonObject();
                }
            }
            JsonObject info = new JsonObject();
            info.addProperty("firstPurchase", !has(mine("photoPurchases"), "userId", me.get("userId").getAsString()));
            info.addProperty("price", PRIVATE_PHOTO_PRICE);
            info.addProperty("photoId", photo == null ? 0 : photo.get("photoId").getAsLong());
            return info;
        });
        route("/api/chat/buy_photo", call -> {
            JsonObject me = call.signedIn();
            JsonObject photo = null;
            for (JsonElement e : mine("privatePhotos")) {
                if (e.getAsJsonObject().get("photoId").getAsLong() == call.body.get("photoId").getAsLong()) {
                    photo = e.getAsJsonObject();
                }
            }
            if (photo == null) {
                throw new ApiError(NOT_FOUND, "No such photo");
            }
            pay(me, PRIVATE_PHOTO_PRICE);
            JsonObject purchase = new JsonObject();
            purchase.addProperty("userId", me.get("userId").getAsString());
            purchase.addProperty("photoId", photo.get("photoId").getAsLong());
            purchase.addProperty("uuid", call.str("uuid"));
            mine("photoPurchases").add(purchase);
            JsonObject result = new JsonObject();
            result.addProperty("photoUrl", photo.get("url").getAsString());
            result.addProperty("diamonds", PRIVATE_PHOTO_PRICE);
            result.addProperty("reviewInfo", mine("photoPurchases").size());
            return result;
        });
        route("/api/chat/check_text", call -> {
            JsonObject result = new JsonObject();
            String text = call.str("text");
            result.addProperty("warnHint", text != null && text.matches(".*\\d{7,}.*")
                    ? "Do not share phone numbers or other contacts" : "");
            return result;
        });
        route("/api/chat/translate", call -> {
            for (JsonElement e : mine("translations")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("text").getAsString().equals(call.str("text")) && t.get("language").getAsString().equals(call.str("language"))) {
                    JsonObject result = new JsonObject();
                    result.addProperty("text", t.get("translation").getAsString());
                    return result;
                }
            }
            throw new ApiError(NOT_FOUND, "No translation");
        });
        // block a user (the user API's crash-report path carries the blocked user's id)
        route("/FXOb5BemyOpTsjp8FhfchA==/itMEVMbETAmtj1IX5Ppl6A==", call -> {
            JsonObject me = call.signedIn();
            JsonObject target = user(call.str("userStringId"));
            if (target == null) {
                throw new ApiError(NOT_FOUND, "No such user");
            }
            JsonObject block = new JsonObject();
            block.addProperty("userId", me.get("userId").getAsString());
            block.addProperty("blocked", target.get("userId").getAsString());
            mine("blocks").add(block);
            return null;
        });
    }

    /** Whether the user may call target now: VIP and enough diamonds for a minute of its price. */
    static JsonObject session(JsonObject me, String targetId) throws ApiError {
        JsonObject target = user(targetId);
        if (target == null) {
            throw new ApiError(NOT_FOUND, "No such user");
        }
        int price = price(target);
        boolean vip = vip(me), enough = diamonds(me) >= price, can = vip && enough;
        JsonObject s = new JsonObject();
        s.addProperty("channelName", can ? "ch" + me.get("uid").getAsLong() + "_" + target.get("uid").getAsLong() : null);
        s.addProperty("coins", price);
        s.addProperty("canChat", can);
        s.addProperty("canCall", can);
        s.addProperty("vip", vip);
        s.addProperty("needDiamond", vip);
        s.addProperty("hasDiamond", enough);
        s.addProperty("enoughDiamonds", enough);
        s.addProperty("diamondEnough", enough);
        return s;
    }

    static JsonObject user(String id) {
        if (id == null) {
            return null;
        }
        JsonObject u = find("users", "userId", id);
        return u != null ? u : find("users", "account", id);
    }

    static boolean vip(JsonObject user) {
        return user.has("vip") && user.get("vip").getAsBoolean();
    }

    static int diamonds(JsonObject user) {
        return user.has("coins") ? user.get("coins").getAsInt() : 0;
    }

    static int price(JsonObject user) {
        return user.has("callPrice") ? user.get("callPrice").getAsInt() : CALL_PRICE;
    }

    static void pay(JsonObject user, int price) throws ApiError {
        if (diamonds(user) < price) {
            throw new ApiError(NOT_ENOUGH_DIAMONDS, "Not enough diamonds");
        }
        user.addProperty("coins", diamonds(user) - price);
    }

    static boolean has(JsonArray rows, String key, String value) {
        for (JsonElement e : rows) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** A table of this area, made empty when the seed has none. */
    static JsonArray mine(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }
}
