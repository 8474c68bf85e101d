/*
 * Declares a single callback, onSheetAttached, that hands over a DocumentTypeSheet.
 */
package app.discount.ui;

public interface SheetCallback {

    void onSheetAttached(DocumentTypeSheet sheet);
}
