// Stand-in for CameraX (not served here), written from the app's callers: only the members the app
// calls. The options of an ImageAnalysis.
package androidx.camera.core.impl;

public final class ImageAnalysisConfig implements ImageOutputConfig {
    public static final Config.Option<Integer> OPTION_BACKPRESSURE_STRATEGY = Config.Option.create("camerax.core.imageAnalysis.backpressureStrategy", Integer.class);
    public static final Config.Option<Integer> OPTION_IMAGE_QUEUE_DEPTH = Config.Option.create("camerax.core.imageAnalysis.imageQueueDepth", Integer.class);
    public static final Config.Option<Integer> OPTION_OUTPUT_IMAGE_FORMAT = Config.Option.create("camerax.core.imageAnalysis.outputImageFormat", Integer.class);

    private final OptionsBundle config;

    public ImageAnalysisConfig(OptionsBundle config) {
        this.config = config;
    }

    public <T> T retrieveOption(Config.Option<T> id, T valueIfMissing) {
        return config.retrieveOption(id, valueIfMissing);
    }
}
