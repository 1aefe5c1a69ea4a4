// Small stand-in for android-pdf-viewer's load listener (com.github.barteksc), written from its callers.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
