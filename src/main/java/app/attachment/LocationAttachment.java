/*
 * Attachment type 109 carrying a latitude, a longitude and a location text, all held as strings
 * and written to and read from JSON under lat, lon and location.
 */
package app.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationAttachment extends BaseAttachment{
    public static final int TYPE = 109;

    public static final String KEY_LAT = "lat";
    public static final String KEY_LON = "lon";
    public static final String KEY_LOCATION = "location";

    /**
     * Coordinates stay strings end to end, so packData writes them as JSON strings and a sender
     * must format them itself.
     */
    public String lat;
    public String lon;
    public String location;

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put(KEY_LAT, lat);
            data.put(KEY_LON, lon);
            data.put(KEY_LOCATION, location);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public void unpackData(JSONObject data) {
        try {
            if(data.has(KEY_LAT)) {
                lat = data.getString(KEY_LAT);
            }
            if(data.has(KEY_LON)){
                lon = data.getString(KEY_LON);
            }
            if(data.has(KEY_LOCATION)){
                location = data.getString(KEY_LOCATION);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public LocationAttachment() {
        super(TYPE);
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getLocation() {
        return location;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
