/* IM SDK stand-in for this project: file attachment; a local path, a thumbnail path and the url a receiver downloads from. */
package com.netease.nimlib.sdk.msg.attachment;

import com.netease.nimlib.sdk.NimCloud;

import org.json.JSONObject;

import java.io.File;

public class FileAttachment implements MsgAttachment {
    protected String path, thumbPath, url;
    public String getPath() { return path; }
    public String getThumbPath() { return thumbPath; }
    public String getUrl() { return url; }

    /** Stand-in only: setters used by the store. */
    public void setPath(String path) { this.path = path; }
    public void setThumbPath(String thumbPath) { this.thumbPath = thumbPath; }
    public void setUrl(String url) { this.url = url; }

    public String getPathForSave() {
        if (path != null) return path;
        String name = url == null ? "none" : Integer.toHexString(url.hashCode());
        int dot = url == null ? -1 : url.lastIndexOf('.');
        if (dot > url.lastIndexOf('/') && url.length() - dot <= 5) name += url.substring(dot);
        return new File(NimCloud.storageDir(), "file/" + name).getPath();
    }

    /** Stand-in only: fields written by toJson and read back by MessageBuilder.createFromJson. */
    protected void write(JSONObject o) throws Exception { }

    public void read(JSONObject o) {
        path = o.optString("path", null);
        thumbPath = o.optString("thumbPath", null);
        url = o.optString("url", null);
    }

    @Override
    public String toJson(boolean send) {
        try {
            JSONObject o = new JSONObject();
            if (!send) o.put("path", path).put("thumbPath", thumbPath);
            o.put("url", url);
            write(o);
            return o.toString();
        } catch (Exception e) {
            return "{}";
        }
    }
}
