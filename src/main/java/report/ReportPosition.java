package report;

/**
 * Where a report was started (sent to the report screen as "position").
 */
public enum ReportPosition {
    POSITION_PERSONALINFO(1),
    POSITION_PERSONALINFO_PHOTO(2),
    POSITION_PERSONALINFO_VIDEO(3),
    POSITION_CHAT(4);

    private final int value;

    ReportPosition(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
