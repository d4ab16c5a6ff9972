/* IM SDK stand-in for this project: push helper; an FCM launch intent carries google.* extras plus the push payload's keys. */
package com.netease.nimlib.sdk.mixpush;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

public class MixPushService {
    public boolean isFCMIntent(Intent intent) {
        return intent != null && intent.getExtras() != null && intent.getExtras().containsKey("google.message_id");
    }

    public String parseFCMPayload(Intent intent) {
        if (!isFCMIntent(intent)) return null;
        Bundle b = intent.getExtras();
        JSONObject json = new JSONObject();
        try {
            for (String k : b.keySet())
                if (!k.startsWith("google.") && !k.equals("from") && !k.equals("collapse_key") && b.get(k) != null)
                    json.put(k, String.valueOf(b.get(k)));
        } catch (Exception ignored) {
        }
        return json.toString();
    }
}
