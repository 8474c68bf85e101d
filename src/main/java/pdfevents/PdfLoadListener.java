package pdfevents;

/**
 * Told when a PDF document has been rendered and is on screen.
 */
public interface PdfLoadListener {
    void onLoaded();
}
