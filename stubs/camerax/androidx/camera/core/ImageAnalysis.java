// Stand-in for CameraX (not served here), written from the app's callers: only the members the app
// calls. Hands camera frames to an analyzer on the analyzer's executor. The stand-in device delivers
// no frames, so the analyzer is only kept.
package androidx.camera.core;

import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int OUTPUT_IMAGE_FORMAT_YUV_420_888 = 1;

    /** Receives each frame; it must close the frame when done with it. */
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        private final MutableOptionsBundle config = MutableOptionsBundle.create();

        /** The options collected so far; build() copies them. */
        public MutableConfig getMutableConfig() {
            return config;
        }

        public Builder setOutputImageFormat(int format) {
            config.insertOption(ImageAnalysisConfig.OPTION_OUTPUT_IMAGE_FORMAT, format);
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            config.insertOption(ImageAnalysisConfig.OPTION_BACKPRESSURE_STRATEGY, strategy);
            return this;
        }

        public Builder setImageQueueDepth(int depth) {
            config.insertOption(ImageAnalysisConfig.OPTION_IMAGE_QUEUE_DEPTH, depth);
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(new ImageAnalysisConfig(OptionsBundle.from(config)));
        }
    }

    private final ImageAnalysisConfig config;
    private final Object lock = new Object();
    private Analyzer analyzer;
    private Executor executor;

    public ImageAnalysis(ImageAnalysisConfig config) {
        this.config = config;
    }

    /** Sets (or replaces) the analyzer and the executor it runs on. */
    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        synchronized (lock) {
            this.executor = executor;
            this.analyzer = analyzer;
        }
    }
}
