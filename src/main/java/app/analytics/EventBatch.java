/*
 * Wraps the list of EventPayload records that Gson serializes as the backend upload body.
 */
package app.analytics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventBatch {

    /**
     * 事件列表
     */
    @SerializedName("esvfejnptes")
    public List<EventPayload> events;



}
