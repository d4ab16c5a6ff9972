/* IM SDK stand-in for this project: custom (non-stored) notification. */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomNotification implements Serializable {
    private final String sessionId, content;

    public CustomNotification(String sessionId, String content) {
        this.sessionId = sessionId;
        this.content = content;
    }

    public String getSessionId() { return sessionId; }
    public String getContent() { return content; }
}
