/*
 * Holds one event record for the backend upload. Gson writes each field under its @SerializedName
 * key rather than its Java name, so changing an annotation changes the wire format.
 */
package app.analytics;

import com.google.gson.annotations.SerializedName;

public class EventPayload {

    @SerializedName("teikmleasjthavmtp")
    public long timestamp;
    @SerializedName("ucsuejrq_timd")
    public int userId;
    @SerializedName("aupap")
    public String app;
    @SerializedName("vnemrjshigojn")
    public String version;

    @SerializedName("aoadizd")
    public String aaid;   //aaid

    @SerializedName("pehtowniei_lmvoadhefl")
    public String phoneModel;

    @SerializedName("ldadnxgzuaaqgae")
    public String language;

    @SerializedName("nyafmke")
    public String event;

    @SerializedName("sdoouwrhcsei1")
    public String vipSource;

    @SerializedName("sooeucrgcpes2")
    public String diamondSource;

    /**
     * This stays 0 when no strategy id was given, because buildEventBatch skips zero and
     * primitives default to 0.
     */
    @SerializedName("sgtorhaetievgmyo_bimd")
    public long strategyId;
    @SerializedName("acnzcghboury_xihd")
    public long anchorId;

}
