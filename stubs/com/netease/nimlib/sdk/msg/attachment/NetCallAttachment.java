/* IM SDK stand-in for this project: call-record attachment; call type, outcome status and per-account durations. */
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NetCallAttachment implements MsgAttachment {
    private int type, status;
    private final List<Duration> durations = new ArrayList<>();
    public int getType() { return type; }
    public int getStatus() { return status; }
    public List<Duration> getDurations() { return durations; }

    @Override
    public String toJson(boolean send) {
        try {
            JSONArray a = new JSONArray();
            for (Duration d : durations) a.put(new JSONObject().put("accid", d.accid).put("duration", d.duration));
            return new JSONObject().put("type", type).put("status", status).put("durations", a).toString();
        } catch (Exception e) {
            return "{}";
        }
    }

    /** Stand-in only: the reverse of toJson, used by MessageBuilder.createFromJson. */
    public static NetCallAttachment fromJson(String json) {
        NetCallAttachment n = new NetCallAttachment();
        try {
            JSONObject o = new JSONObject(json);
            n.type = o.optInt("type");
            n.status = o.optInt("status");
            JSONArray a = o.optJSONArray("durations");
            for (int i = 0; a != null && i < a.length(); i++) {
                Duration d = new Duration();
                d.accid = a.getJSONObject(i).optString("accid");
                d.duration = a.getJSONObject(i).optInt("duration");
                n.durations.add(d);
            }
        } catch (Exception ignored) {
        }
        return n;
    }

    public static class Duration implements Serializable {
        private String accid;
        private int duration;

        public String getAccid() { return accid; }

        public int getDuration() { return duration; }
    }

    public static class NetCallAttachmentBuilder {
        private final NetCallAttachment a = new NetCallAttachment();

        public NetCallAttachmentBuilder withType(int type) { a.type = type; return this; }

        public NetCallAttachmentBuilder withStatus(int status) { a.status = status; return this; }

        public NetCallAttachment build() { return a; }
    }
}
