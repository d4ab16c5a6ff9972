/* IM SDK stand-in for this project: message factory; builds outgoing messages and converts them to and from JSON. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.attachment.*;
import com.netease.nimlib.sdk.msg.constant.*;
import com.netease.nimlib.sdk.msg.model.*;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.*;

public class MessageBuilder {
    private static NIMMessage create(String sessionId, SessionTypeEnum type, MsgTypeEnum msgType, MsgAttachment attachment) {
        NIMMessage m = new NIMMessage();
        m.sessionId = sessionId;
        m.sessionType = type;
        m.msgType = msgType;
        m.attachment = attachment;
        m.fromAccount = NimCloud.account;
        m.time = System.currentTimeMillis();
        return m;
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum type, String text) {
        NIMMessage m = create(sessionId, type, MsgTypeEnum.text, null);
        m.content = text;
        return m;
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum type, File file) {
        ImageAttachment a = new ImageAttachment();
        a.setPath(file.getPath());
        a.setThumbPath(file.getPath());
        return create(sessionId, type, MsgTypeEnum.image, a);
    }

    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum type, File file, long duration) {
        AudioAttachment a = new AudioAttachment();
        a.setPath(file.getPath());
        a.setDuration(duration);
        return create(sessionId, type, MsgTypeEnum.audio, a);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum type, MsgAttachment attachment) {
        return create(sessionId, type, MsgTypeEnum.custom, attachment);
    }

    public static IMMessage createNrtcNetcallMessage(String sessionId, SessionTypeEnum type, NetCallAttachment attachment) {
        return create(sessionId, type, MsgTypeEnum.nrtc_netcall, attachment);
    }

    public static NIMMessage createEmptyMessage(String sessionId, SessionTypeEnum type, long time) {
        NIMMessage m = create(sessionId, type, MsgTypeEnum.text, null);
        m.time = time;
        return m;
    }

    // Keys: 0 uuid, 1 from, 2 session, 3 session type, 4 type, 5 direction, 6 status, 7 attach status, 8 time,
    // 9 content, 10 attachment, 11 nick, 12 push content, 14 local ext, 15 remote ext, 16 push payload.
    public static String convertMessageToJson(IMMessage msg) {
        NIMMessage m = (NIMMessage) msg;
        try {
            JSONObject o = new JSONObject();
            o.put("0", m.uuid).put("1", m.fromAccount).put("2", m.sessionId).put("3", m.sessionType.name())
                    .put("4", m.msgType.name()).put("5", m.direct.name()).put("6", m.status.name())
                    .put("7", m.attachStatus.name()).put("8", m.time).put("9", m.content)
                    .put("11", m.fromNick).put("12", m.pushContent);
            if (m.attachment != null) o.put("10", m.attachment.toJson(false));
            if (m.localExt != null) o.put("14", new JSONObject(m.localExt).toString());
            if (m.remoteExt != null) o.put("15", new JSONObject(m.remoteExt).toString());
            if (m.pushPayload != null) o.put("16", new JSONObject(m.pushPayload).toString());
            return o.toString();
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static IMMessage createFromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            NIMMessage m = new NIMMessage();
            m.uuid = o.optString("0", m.uuid);
            m.fromAccount = o.optString("1", null);
            m.sessionId = o.optString("2", null);
            m.sessionType = SessionTypeEnum.valueOf(o.optString("3", "P2P"));
            m.msgType = MsgTypeEnum.valueOf(o.optString("4", "text"));
            m.direct = MsgDirectionEnum.valueOf(o.optString("5", "Out"));
            m.status = MsgStatusEnum.valueOf(o.optString("6", "success"));
            m.attachStatus = AttachStatusEnum.valueOf(o.optString("7", "def"));
            m.time = o.optLong("8");
            m.content = o.optString("9", null);
            m.fromNick = o.optString("11", null);
            m.pushContent = o.optString("12", null);
            if (o.has("10")) m.attachment = parseAttachment(m.msgType, o.getString("10"));
            m.localExt = toMap(o.optString("14", null));
            m.remoteExt = toMap(o.optString("15", null));
            m.pushPayload = toMap(o.optString("16", null));
            return m;
        } catch (Exception e) {
            return null;
        }
    }

    private static MsgAttachment parseAttachment(MsgTypeEnum type, String json) throws Exception {
        FileAttachment f;
        switch (type) {
            case image: f = new ImageAttachment(); break;
            case audio: f = new AudioAttachment(); break;
            case video: f = new VideoAttachment(); break;
            case nrtc_netcall: return NetCallAttachment.fromJson(json);
            default: return NimCloud.parser == null ? null : NimCloud.parser.parse(json);
        }
        f.read(new JSONObject(json));
        return f;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> toMap(String json) throws Exception {
        return json == null ? null : (Map<String, Object>) plain(new JSONObject(json));
    }

    private static Object plain(Object v) throws Exception {
        if (v == JSONObject.NULL) return null;
        if (v instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> it = ((JSONObject) v).keys(); it.hasNext(); ) {
                String k = it.next();
                map.put(k, plain(((JSONObject) v).get(k)));
            }
            return map;
        }
        if (!(v instanceof JSONArray)) return v;
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < ((JSONArray) v).length(); i++) list.add(plain(((JSONArray) v).get(i)));
        return list;
    }
}
