/*
 * Declares one callback that receives a ConsentPreviewFragment.
 */
package consent.preview;

public interface ConsentPreviewHandler {
    void onConsentPreviewLoaded(ConsentPreviewFragment fragment);
}
