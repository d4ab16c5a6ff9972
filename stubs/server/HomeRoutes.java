/* Part of the app-server stand-in: the main screen's tabs. Hot list pages with the region filter, the "Today" header,
 * regions, greetings (one user, or all at once) with their limits, the show feed, nearby users, the users behind IM
 * accounts, the sign-up guide and the exit dialog's offer. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.AppServer.ApiError;
import static server.AppServer.find;
import static server.AppServer.publicUser;
import static server.AppServer.route;
import static server.AppServer.table;

class HomeRoutes {

    /** Greetings a user who is not VIP may send a day. */
    static final int FREE_GREETINGS = 5;
    static final int NOT_VIP = 14;
    static final int ALREADY_GREETED = 27;
    static final int NOTHING_TO_SHOW = 28;
    static final int TODAY_SIZE = 8;
    static final int GUIDE_SIZE = 6;

    static void install() {
        // hot list: a page of the other users, optionally of one region
        route("/U8JHQJzby7c08PoNGbpkRw==/laMlc0M6P77olVXuQMKDTCX8C-P-8CK3Y1SJHR4y_SQ=", call -> {
            JsonObject me = call.signedIn();
            String region = call.str("region");
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject user : others(me)) {
                if (region == null || region.isEmpty() || region.equals(str(user, "region"))) {
                    users.add(user);
                }
            }
            int page = Math.max(1, call.body.get("page").getAsInt());
            int size = call.body.get("size").getAsInt();
            return seenBy(me, users.subList(Math.min(users.size(), (page - 1) * size), Math.min(users.size(), page * size)));
        });
        // the "Today" header: online users not greeted yet, and whether the bulk greeting is still unused today
        route("/api/home/hotHeader", call -> {
            JsonObject me = call.signedIn();
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject user : others(me)) {
                if (bool(user, "online") && !bool(user, "busy") && !greeted(me, user) && users.size() < TODAY_SIZE) {
                    users.add(user);
                }
            }
            JsonObject header = new JsonObject();
            header.add("users", seenBy(me, users));
            header.addProperty("sayHiEnabled", !today().equals(str(me, "bulkGreetingDay")));
            return header;
        });
        route("/api/home/regions", call -> {
            call.signedIn();
            String language = call.str("language");
            JsonArray regions = new JsonArray();
            for (JsonElement e : table("regions")) {
                JsonObject names = e.getAsJsonObject().getAsJsonObject("name");
                JsonObject region = new JsonObject();
                region.addProperty("code", e.getAsJsonObject().get("code").getAsString());
                region.add("name", names.has(language) ? names.get(language) : names.get("en"));
                regions.add(region);
            }
            return regions;
        });
        // say hi to one user: not VIP and out of free greetings today -> 14; greeted before -> 27
        route("/U8JHQJzby7c08PoNGbpkRw==/ayk2Cxr3jlPqpy4KUhQ6Rw==", call -> {
            JsonObject me = call.signedIn();
            JsonObject user = find("users", "userId", call.str("userStringId"));
            if (user == null || user == me) {
                throw new ApiError(2, "No such user");
            }
            if (greeted(me, user)) {
                throw new ApiError(ALREADY_GREETED, "You have already said hi");
            }
            if (!bool(me, "vip") && greetingsToday(me) >= FREE_GREETINGS) {
                throw new ApiError(NOT_VIP, "Become VIP to say hi to more people");
            }
            greet(me, user);
            JsonObject result = new JsonObject();
            result.addProperty("appendix", String.valueOf(greetingsToday(me)));
            return result;
        });
        // say hi to several users at once: VIP only, once a day
        route("/api/home/sayHi", call -> {
            JsonObject me = call.signedIn();
            if (!bool(me, "vip")) {
                throw new ApiError(NOT_VIP, "Become VIP to say hi to everyone");
            }
            if (today().equals(str(me, "bulkGreetingDay"))) {
                throw new ApiError(ALREADY_GREETED, "You have already said hi to everyone today");
            }
            for (JsonElement id : call.body.getAsJsonArray("userStringIds")) {
                JsonObject user = find("users", "userId", id.getAsString());
                if (user != null && user != me && !greeted(me, user)) {
                    greet(me, user);
                }
            }
            me.addProperty("bulkGreetingDay", today());
            return null;
        });
        // show feed: the users' videos, the viewer's own left out
        route("/U8JHQJzby7c08PoNGbpkRw==/sJi2QiueVdP7HmEMHf9RI1x5zFbNSgvH_4_KRDmnNhE=", call -> {
            JsonObject me = call.signedIn();
            String files = System.getProperty("api.base.url") + "files/show/";
            JsonArray items = new JsonArray();
            for (JsonElement e : table("shows")) {
                JsonObject show = e.getAsJsonObject();
                JsonObject user = find("users", "userId", str(show, "userId"));
                if (user == null || user == me) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("videoUrl", files + str(show, "video"));
                item.addProperty("coverUrl", files + str(show, "cover"));
                item.add("user", seenBy(me, user));
                items.add(item);
            }
            return items;
        });
        // nearby: the other users of the viewer's region, nearest first
        route("/api/show/nearby", call -> {
            JsonObject me = call.signedIn();
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject user : others(me)) {
                if (str(user, "region") != null && str(user, "region").equals(str(me, "region")) && str(user, "distance") != null) {
                    users.add(user);
                }
            }
            users.sort(Comparator.comparingDouble(u -> Double.parseDouble(str(u, "distance"))));
            return seenBy(me, users);
        });
        // the sign-up guide: once per user, with users who are online now
        route("/api/main/registerGuide", call -> {
            JsonObject me = call.signedIn();
            if (bool(me, "guideShown")) {
                throw new ApiError(NOTHING_TO_SHOW, "No guide");
            }
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject user : others(me)) {
                if (bool(user, "online") && users.size() < GUIDE_SIZE) {
                    users.add(user);
                }
            }
            me.addProperty("guideShown", true);
            JsonObject texts = AppServer.db.getAsJsonObject("texts");
            JsonObject guide = new JsonObject();
            guide.add("title", texts.get("registerGuideTitle"));
            guide.add("content", texts.get("registerGuideContent"));
            guide.add("items", seenBy(me, users));
            return guide;
        });
        // the exit dialog's offer: an online, free user the viewer has not greeted yet
        route("/api/main/exitRetention", call -> {
            JsonObject me = call.signedIn();
            for (JsonObject user : others(me)) {
                if (bool(user, "online") && !bool(user, "busy") && !greeted(me, user)) {
                    JsonObject offer = new JsonObject();
                    offer.add("user", seenBy(me, user));
                    offer.addProperty("title", String.format(AppServer.db.getAsJsonObject("texts").get("exitRetentionTitle").getAsString(), str(user, "name")));
                    return offer;
                }
            }
            throw new ApiError(NOTHING_TO_SHOW, "Nobody to offer");
        });
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static List<JsonObject> others(JsonObject me) {
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement e : table("users")) {
            if (e.getAsJsonObject() != me) {
                users.add(e.getAsJsonObject());
            }
        }
        return users;
    }

    static boolean greeted(JsonObject from, JsonObject to) {
        for (JsonElement e : table("greetings")) {
            JsonObject g = e.getAsJsonObject();
            if (str(g, "from").equals(str(from, "userId")) && str(g, "to").equals(str(to, "userId"))) {
                return true;
            }
        }
        return false;
    }

    static int greetingsToday(JsonObject from) {
        int n = 0;
        for (JsonElement e : table("greetings")) {
            JsonObject g = e.getAsJsonObject();
            if (str(g, "from").equals(str(from, "userId")) && today().equals(str(g, "day"))) {
                n++;
            }
        }
        return n;
    }

    static void greet(JsonObject from, JsonObject to) {
        JsonObject g = new JsonObject();
        g.addProperty("from", str(from, "userId"));
        g.addProperty("to", str(to, "userId"));
        g.addProperty("day", today());
        table("greetings").add(g);
    }

    /** A user as this viewer sees it: public fields and whether the viewer has greeted them. */
    static JsonObject seenBy(JsonObject viewer, JsonObject user) {
        JsonObject copy = publicUser(user);
        copy.remove("guideShown");
        copy.remove("bulkGreetingDay");
        copy.addProperty("greeted", greeted(viewer, user));
        return copy;
    }

    static JsonArray seenBy(JsonObject viewer, List<JsonObject> users) {
        JsonArray out = new JsonArray();
        for (JsonObject user : users) {
            out.add(seenBy(viewer, user));
        }
        return out;
    }
}
