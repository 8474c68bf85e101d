package app.cico.qr;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener of the ML Kit scan of one frame: the error is logged and the analyzer's
 * failureCallback gets null (no bitmap), as when the scan can't be submitted.
 */
public final class MlkitFailureListener implements OnFailureListener {
    public final BarcodeAnalyzer analyzer;

    public MlkitFailureListener(BarcodeAnalyzer analyzer) {
        this.analyzer = analyzer;
    }

    @Override
    public final void onFailure(Exception e) {
        analyzer.logger.error("tryDecodeByMLKit failure", analyzer.logTag);
        analyzer.failureCallback.invoke(null);
    }
}
