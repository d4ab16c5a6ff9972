package request;

/**
 * Asks for the regions, named in this language.
 */
public class RegionListRequest {
    public String language;

    public RegionListRequest(String language) {
        this.language = language;
    }
}
