/* Part of the app-server stand-in: the app config with the user's diamond balance, gifts (list and send) and the
 * analytics event batches. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.AppServer.ApiError;
import static server.AppServer.find;
import static server.AppServer.route;
import static server.AppServer.table;

class CommonRoutes {

    static void install() {
        // config: the signed-in user's diamonds
        route("/FFucoTIShXEWvGxmwur3Nw==/MrXQkeD1uvsDnk7STfJYyJpAz8i6Vtmh3sE4kzH8PtY=", call -> {
            JsonObject config = new JsonObject();
            config.addProperty("diamondCount", coins(call.signedIn()));
            return config;
        });
        // gift list of one type
        route("/FFucoTIShXEWvGxmwur3Nw==/RpToSuquW4pc_1OXzcizcA==", call -> {
            call.signedIn();
            int type = call.body.has("giftType") ? call.body.get("giftType").getAsInt() : 0;
            JsonArray gifts = new JsonArray();
            for (JsonElement e : table("gifts")) {
                if (e.getAsJsonObject().get("type").getAsInt() == type) {
                    gifts.add(e);
                }
            }
            return gifts;
        });
        // send a gift: the price is taken from the sender's diamonds (9: not enough)
        route("/FFucoTIShXEWvGxmwur3Nw==/VI3urxLXk071kg4s_lGVuQ==", call -> {
            JsonObject sender = call.signedIn();
            JsonObject receiver = find("users", "userId", call.str("receiver"));
            if (receiver == null) {
                throw new ApiError(11, "No such user");
            }
            JsonObject gift = find("gifts", "id", call.str("giftId"));
            if (gift == null) {
                throw new ApiError(12, "No such gift");
            }
            long price = gift.get("price").getAsLong();
            if (coins(sender) < price) {
                throw new ApiError(9, "Not enough diamonds");
            }
            sender.addProperty("coins", coins(sender) - price);
            JsonObject record = new JsonObject();
            record.addProperty("from", sender.get("userId").getAsString());
            record.addProperty("to", receiver.get("userId").getAsString());
            record.addProperty("giftId", gift.get("id").getAsString());
            record.addProperty("time", System.currentTimeMillis());
            giftRecords().add(record);
            return giftMessage(gift, sender, receiver);
        });
        // analytics: every event of the batch is kept
        route("/8Ik2BrLNiQbdNSDpuR_tQQ==/gXilimPOkqiHYF_5AfuHuA==", call -> {
            JsonArray events = call.body.getAsJsonArray("esvfejnptes");
            if (events == null || events.size() == 0) {
                throw new ApiError(13, "No events");
            }
            if (!AppServer.db.has("analyticsEvents")) {
                AppServer.db.add("analyticsEvents", new JsonArray());
            }
            table("analyticsEvents").addAll(events);
            return null;
        });
    }

    static long coins(JsonObject user) {
        return user.has("coins") ? user.get("coins").getAsLong() : 0;
    }

    private static JsonArray giftRecords() {
        if (!AppServer.db.has("giftRecords")) {
            AppServer.db.add("giftRecords", new JsonArray());
        }
        return table("giftRecords");
    }

    /** The chat message the app shows for a sent gift (the gift's fields under the message's names). */
    private static JsonObject giftMessage(JsonObject gift, JsonObject sender, JsonObject receiver) {
        JsonObject message = new JsonObject();
        message.addProperty("type", "gift");
        message.add("id", gift.get("id"));
        message.add("title", gift.get("name"));
        message.add("text", gift.get("animation"));
        message.add("price", gift.get("price"));
        message.add("cover", gift.get("icon"));
        message.add("url", gift.get("animation"));
        message.add("name", gift.get("name"));
        message.add("icon", gift.get("icon"));
        message.add("animation", gift.get("animation"));
        message.addProperty("count", 1);
        message.addProperty("duration", 1);
        // the same gift under the names the call screen reads
        message.add("giftId", gift.get("id"));
        message.add("giftName", gift.get("name"));
        message.add("giftIcon", gift.get("icon"));
        message.add("animationUrl", gift.get("animation"));
        message.addProperty("giftType", "gift");
        message.add("senderAccount", sender.get("account"));
        message.add("receiverAccount", receiver.get("account"));
        return message;
    }
}
