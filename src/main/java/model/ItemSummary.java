package model;

import java.util.List;

/**
 * The goods on offer, or a link to pay on.
 */
public class ItemSummary {
    /**
     * link and goods are alternatives, so either may be null while the other is used.
     */
    public String link;
    public int linkType;
    public List<SearchItem> goods;
}
