/* Stand-in for SVGAPlayer's SVGAVideoEntity, written for this project: the downloaded animation file, not decoded. */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final String source;
    private final byte[] data;

    public SVGAVideoEntity(String source, byte[] data) {
        this.source = source;
        this.data = data;
    }

    public String getSource() { return source; }

}
