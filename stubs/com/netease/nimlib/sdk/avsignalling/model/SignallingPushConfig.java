/* IM SDK stand-in for this project: offline push settings of a call invite (there is no offline push). */
package com.netease.nimlib.sdk.avsignalling.model;

import java.io.Serializable;
import java.util.Map;

public class SignallingPushConfig implements Serializable {
    /**
     * The arguments are dropped here; the SDK keeps them.
     */
    public SignallingPushConfig(boolean needPush, String title, String content, Map<String, Object> payload) { }
}
