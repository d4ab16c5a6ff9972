package bean;

/**
 * A region the hot list can be filtered by; an empty code stands for all regions.
 */
public class Region {
    private String name;
    private String code;
    /**
     * The JSON field is "icon", which getIconUrl returns.
     */
    private String icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        // An empty code stands for all regions.
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIconUrl() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
