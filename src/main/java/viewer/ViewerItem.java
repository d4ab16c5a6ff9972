package viewer;

/**
 * One picture of the full-screen viewer.
 */
public interface ViewerItem {

    /** Its place in the viewer's list. */
    int getIndex();

    /**
     * Where this picture is loaded from, as a URL string.
     */
    String getUrl();
}
