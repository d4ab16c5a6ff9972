/* Part of the app-server stand-in: profiles, photos and videos, visitors, VIP plans, diamond packs, banners, orders
 * (never paid here), gift records, system notifications, reports, the unread count and the avatar hint. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.AppServer.ApiError;
import static server.AppServer.find;
import static server.AppServer.publicUser;
import static server.AppServer.route;
import static server.AppServer.table;

class UserRoutes {

    static final int NOT_FOUND = 11, BAD_REPORT = 15, BAD_PROFILE = 16, BAD_ORDER = 17;
    /** Report positions (ReportPosition) about a photo or a video: no screenshot needed. */
    static final int POSITION_PHOTO = 2, POSITION_VIDEO = 3;

    static void install() {
        // another user's profile; the viewer is kept as a visitor of that user
        route("/U8JHQJzby7c08PoNGbpkRw==/p25agpUSZYJQPGbcbY_EIQ==", call -> {
            JsonObject me = call.signedIn();
            JsonObject user = user(call.str("userStringId"));
            if (!me.get("userId").getAsString().equals(user.get("userId").getAsString())) {
                JsonObject visit = new JsonObject();
                visit.addProperty("visitor", me.get("userId").getAsString());
                visit.addProperty("visited", user.get("userId").getAsString());
                visit.addProperty("time", System.currentTimeMillis());
                mine("visits").add(visit);
            }
            JsonObject profile = publicUser(user);
            profile.addProperty("greeted", greeted(me, user));
            return profile;
        });
        // photos and videos of a user, a page at a time
        route("/U8JHQJzby7c08PoNGbpkRw==/JDo5-U0RvAR56AqqdNOem8SrQMBuhX6mPoyPbCtI3R0=", call -> page(call, "photos"));
        route("/U8JHQJzby7c08PoNGbpkRw==/fMypFfew1gWXpOpe0OWcGoFUx40roeVlrhKwZV9yeoU=", call -> page(call, "videos"));
        // my visitors, the latest first, each once
        route("/U8JHQJzby7c08PoNGbpkRw==/5szo53fASaY0M4gpiT8hUanukpcqQyiKzW34Bzz5J_I=", call -> {
            String me = call.signedIn().get("userId").getAsString();
            Map<String, JsonObject> visitors = new LinkedHashMap<>();
            List<JsonElement> visits = new ArrayList<>();
            mine("visits").forEach(visits::add);
            visits.sort((a, b) -> Long.compare(b.getAsJsonObject().get("time").getAsLong(), a.getAsJsonObject().get("time").getAsLong()));
            for (JsonElement e : visits) {
                JsonObject visit = e.getAsJsonObject();
                String visitor = visit.get("visitor").getAsString();
                if (visit.get("visited").getAsString().equals(me) && !visitors.containsKey(visitor)) {
                    JsonObject user = find("users", "userId", visitor);
                    if (user != null) {
                        visitors.put(visitor, publicUser(user));
                    }
                }
            }
            return new ArrayList<>(visitors.values());
        });
        // VIP plans (a link instead when the server sends the user to a pay page), diamond packs
        route("/FFucoTIShXEWvGxmwur3Nw==/ijN2_mFRh0I4VqIkR2l9SQKoz7ZhuqUhq4BnJWHQqj4=", call -> {
            call.signedIn();
            JsonObject summary = new JsonObject();
            summary.add("link", null);
            summary.addProperty("linkType", 0);
            summary.add("goods", mine("vipGoods"));
            return summary;
        });
        route("/FFucoTIShXEWvGxmwur3Nw==/jI95zdoYrvqGU19joC6MiA==", call -> {
            call.signedIn();
            return mine("diamondGoods");
        });
        // banners of a slot (1 VIP page, 2 diamond page)
        route("/FFucoTIShXEWvGxmwur3Nw==/hb5xWkZ8lvgzGKGu_FfbdF-J1cYGOBEVTqcMuNturaM=", call -> {
            int slot = call.body.has("slot") ? call.body.get("slot").getAsInt() : 0;
            JsonArray banners = new JsonArray();
            for (JsonElement e : mine("banners")) {
                if (e.getAsJsonObject().get("slot").getAsInt() == slot) {
                    banners.add(e);
                }
            }
            return banners;
        });
        // the text of the "leaving the offer" prompt
        route("/FFucoTIShXEWvGxmwur3Nw==/7-TfaJfmocyitbJoUQMM-XZeLXe0lO9rGMuSt4tTMH0=", call -> AppServer.db.get("versionInfo"));
        // pay methods
        route("/FFucoTIShXEWvGxmwur3Nw==/YPeNzp-QqCvLx54pi4TqKQ==", call -> {
            call.signedIn();
            return mine("payMethods");
        });
        // place an order, or tell the state of one: an order is paid only when the pay provider has told this
        // server so, which never happens here
        route("/DJhnc17doRrdGud3yP8Jgw==/Rnxsz4Bb4dnIDAlYP3g9h5pAz8i6Vtmh3sE4kzH8PtY=", call -> {
            JsonObject me = call.signedIn();
            if (call.str("orderId") != null) {
                JsonObject order = findIn("orders", "orderId", call.str("orderId"));
                if (order == null || !order.get("userId").getAsString().equals(me.get("userId").getAsString())) {
                    throw new ApiError(NOT_FOUND, "No such order");
                }
                return order(order, me);
            }
            JsonObject goods = findIn("vipGoods", "id", call.str("goodsId"));
            if (goods == null) {
                goods = findIn("diamondGoods", "id", call.str("goodsId"));
            }
            if (goods == null || findIn("payMethods", "type", call.str("method")) == null) {
                throw new ApiError(BAD_ORDER, "Choose a plan and a pay method");
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderId", UUID.randomUUID().toString());
            order.addProperty("userId", me.get("userId").getAsString());
            order.addProperty("goodsId", goods.get("id").getAsString());
            order.addProperty("method", call.str("method"));
            order.addProperty("amount", goods.get("goodPrice").getAsString());
            order.addProperty("months", goods.has("months") ? goods.get("months").getAsInt() : 0);
            order.addProperty("diamonds", goods.get("diamondNum").getAsInt());
            order.addProperty("status", "unpaid");
            mine("orders").add(order);
            return order(order, me);
        });
        // gift records: what I sent and received, one row per gift with its count
        route("/FFucoTIShXEWvGxmwur3Nw==/w6fz6LYt0e8UxssWP7gudqpm4aBvCUmLHUKwZyu26ws=", call -> {
            String me = call.signedIn().get("userId").getAsString();
            JsonObject detail = new JsonObject();
            detail.add("sent", records("from", me));
            detail.add("received", records("to", me));
            return detail;
        });
        // system notifications (to everyone or to me), the latest first; reading them marks them read
        route("/api/user/notifications", call -> {
            JsonObject me = call.signedIn();
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : mine("notifications")) {
                if (forMe(e.getAsJsonObject(), me)) {
                    list.add(e);
                }
            }
            list.sort((a, b) -> Long.compare(b.getAsJsonObject().get("time").getAsLong(), a.getAsJsonObject().get("time").getAsLong()));
            me.addProperty("notificationsRead", System.currentTimeMillis());
            return list;
        });
        // the number of unread notifications
        route("/DJhnc17doRrdGud3yP8Jgw==/vgo18wsYoGmmofs8rwtWpg==", call -> {
            JsonObject me = call.signedIn();
            long read = me.has("notificationsRead") ? me.get("notificationsRead").getAsLong() : 0;
            int unread = 0;
            for (JsonElement e : mine("notifications")) {
                if (forMe(e.getAsJsonObject(), me) && e.getAsJsonObject().get("time").getAsLong() > read) {
                    unread++;
                }
            }
            return unread;
        });
        // a user without an avatar is asked to set one
        route("/n2wt-wYWj5W7vrRyt9RHmg==/d9SYft3jokWUylcXCo6w0NNM9RVU4c9cNofaPfwvJNk=", call -> {
            JsonObject info = new JsonObject();
            info.addProperty("needUpdateAvatar", !call.signedIn().has("avatar"));
            return info;
        });
        // report a user: reason and text always, a screenshot unless a photo or video is reported
        route("/FXOb5BemyOpTsjp8FhfchA==/84NdwBmURuXB-PYRDlJbQA==", call -> {
            JsonObject me = call.signedIn();
            JsonObject user = user(call.str("userStringId"));
            int position = number(call.str("position"));
            int reason = number(call.str("reasonId"));
            String content = call.str("content");
            byte[] file = call.files.get("file");
            if (position <= 0 || reason <= 0 || content == null || content.trim().isEmpty()) {
                throw new ApiError(BAD_REPORT, "Choose a reason and describe it");
            }
            if ((file == null || file.length == 0) && position != POSITION_PHOTO && position != POSITION_VIDEO) {
                throw new ApiError(BAD_REPORT, "Add a screenshot");
            }
            JsonObject report = new JsonObject();
            report.addProperty("from", me.get("userId").getAsString());
            report.addProperty("userId", user.get("userId").getAsString());
            report.addProperty("position", position);
            report.addProperty("reasonId", reason);
            report.addProperty("content", content);
            report.addProperty("screenshot", file == null ? null : AppServer.store(call.fields.get("file.filename"), file));
            mine("reports").add(report);
            return null;
        });
        // the signed-in user's own name, signature, height and weight
        route("/w7wkqU7eiNj13x8-2Ac3Tw==/T84KUPO0OttDB6oexPX9FA==", call -> {
            JsonObject me = call.signedIn();
            String name = call.str("name");
            int height = number(call.str("height"));
            int weight = number(call.str("weight"));
            if (name == null || name.trim().isEmpty() || height < 0 || weight < 0) {
                throw new ApiError(BAD_PROFILE, "Enter a name");
            }
            me.addProperty("name", name.trim());
            me.addProperty("signature", call.str("signature"));
            if (height > 0) {
                me.addProperty("height", height);
            }
            if (weight > 0) {
                me.addProperty("weight", weight);
            }
            return null;
        });
    }

    /** A table of the state; made empty when the seed has none. */
    static JsonArray mine(String name) {
        if (!AppServer.db.has(name)) {
            AppServer.db.add(name, new JsonArray());
        }
        return table(name);
    }

    /** find, in a table that may not be in the state yet. */
    static JsonObject findIn(String table, String key, String value) {
        mine(table);
        return value == null ? null : find(table, key, value);
    }

    static JsonObject user(String id) throws ApiError {
        JsonObject user = id == null ? null : find("users", "userId", id);
        if (user == null) {
            throw new ApiError(NOT_FOUND, "No such user");
        }
        return user;
    }

    private static int number(String value) {
        try {
            return value == null ? 0 : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static boolean greeted(JsonObject me, JsonObject user) {
        for (JsonElement e : mine("greetings")) {
            if (e.isJsonObject() && me.get("userId").getAsString().equals(string(e.getAsJsonObject(), "from"))
                    && user.get("userId").getAsString().equals(string(e.getAsJsonObject(), "to"))) {
                return true;
            }
        }
        return false;
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static JsonArray page(AppServer.Call call, String table) throws ApiError {
        call.signedIn();
        String owner = user(call.str("userId")).get("userId").getAsString();
        int page = Math.max(1, number(call.str("page")));
        int size = Math.max(1, number(call.str("size")));
        JsonArray all = new JsonArray();
        for (JsonElement e : mine(table)) {
            if (owner.equals(e.getAsJsonObject().get("userId").getAsString())) {
                all.add(e);
            }
        }
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            result.add(all.get(i));
        }
        return result;
    }

    private static JsonObject order(JsonObject order, JsonObject me) {
        JsonObject answer = order.deepCopy();
        answer.addProperty("balance", me.has("coins") ? me.get("coins").getAsLong() : 0);
        answer.addProperty("payUrl", AppServer.url + "order/" + order.get("orderId").getAsString());
        return answer;
    }

    private static boolean forMe(JsonObject notification, JsonObject me) {
        String to = string(notification, "userId");
        return to == null || to.equals(me.get("userId").getAsString());
    }

    /** The gift records on one side (from or to) of the user, one row per gift. */
    private static JsonObject records(String side, String me) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonElement e : mine("giftRecords")) {
            JsonObject record = e.getAsJsonObject();
            if (!me.equals(string(record, side))) {
                continue;
            }
            String giftId = string(record, "giftId");
            JsonObject row = rows.get(giftId);
            if (row == null) {
                JsonObject gift = findIn("gifts", "id", giftId);
                row = new JsonObject();
                row.addProperty("name", gift != null ? string(gift, "name") : giftId);
                row.addProperty("imageUrl", gift != null ? string(gift, "icon") : null);
                row.addProperty("diamond", gift != null && gift.has("price") ? gift.get("price").getAsInt() : 0);
                row.addProperty("count", 0);
                rows.put(giftId, row);
            }
            row.addProperty("count", row.get("count").getAsInt() + 1);
        }
        JsonArray list = new JsonArray();
        rows.values().forEach(list::add);
        JsonObject side2 = new JsonObject();
        side2.add("records", list);
        return side2;
    }
}
