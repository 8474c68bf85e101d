/*
 * Callback that receives a document type string.
 */
package app.documents.ui;

public interface DocumentTypeListener {
    void onTypeSelected(String str);
}
