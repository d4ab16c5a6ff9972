package photo;

import viewer.ViewerItem;

/**
 * A profile photo shown in the viewer.
 */
public class PhotoItem implements ViewerItem {
    /**
     * The index counts from 0, and showSingle gives its one photo index 0.
     */
    private final int index;
    private final String url;

    public PhotoItem(int index, String url) {
        this.index = index;
        this.url = url;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
