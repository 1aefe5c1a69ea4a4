// Small stand-in for AndroidAutoSize's ExternalAdaptInfo, written from its callers.
package me.jessyan.autosize.external;

public class ExternalAdaptInfo {
    private final boolean isBaseOnWidth;
    private final float sizeInDp;

    /** sizeInDp is the design width (or height, when not based on width) of the page. */
    public ExternalAdaptInfo(boolean isBaseOnWidth, float sizeInDp) {
        this.isBaseOnWidth = isBaseOnWidth;
        this.sizeInDp = sizeInDp;
    }

    public boolean isBaseOnWidth() {
        return isBaseOnWidth;
    }

    public float getSizeInDp() {
        return sizeInDp;
    }
}
