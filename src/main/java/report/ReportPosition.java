package report;

/**
 * Where a report was started from; the report screen gets the value (never 0) and asks for a
 * screenshot unless the report is about a photo or a video.
 */
public enum ReportPosition {
    POSITION_PERSONALINFO(1),
    POSITION_PERSONALINFO_PHOTO(2),
    POSITION_PERSONALINFO_VIDEO(3),
    POSITION_CHAT(4);

    /**
     * This value is what the report screen gets. ordinal() is one less (0 to 3) and is not the
     * same number.
     */
    private final int value;

    ReportPosition(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
