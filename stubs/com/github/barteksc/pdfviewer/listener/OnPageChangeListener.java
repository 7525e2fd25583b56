// Stand-in for the PDF viewer's listener (the renderer is not served here).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
