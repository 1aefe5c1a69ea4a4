// Small stand-in for android-pdf-viewer's scroll handle (com.github.barteksc), written from its callers.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

/** The handle for dragging through pages; with no pages drawn there is nothing to drag. */
public class DefaultScrollHandle {
    public DefaultScrollHandle(Context context) {
    }
}
