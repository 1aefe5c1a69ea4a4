// Small stand-in for android-pdf-viewer's page listener (com.github.barteksc), written from its callers.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
