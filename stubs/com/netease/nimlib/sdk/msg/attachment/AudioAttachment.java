/* IM SDK stand-in for this project: voice attachment; a file plus its length in ms. */
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONObject;

public class AudioAttachment extends FileAttachment {
    private long duration;
    public long getDuration() { return duration; }

    /** Stand-in only: set by MessageBuilder. */
    public void setDuration(long duration) { this.duration = duration; }

    @Override
    protected void write(JSONObject o) throws Exception { o.put("dur", duration); }

    @Override
    public void read(JSONObject o) {
        super.read(o);
        duration = o.optLong("dur");
    }
}
