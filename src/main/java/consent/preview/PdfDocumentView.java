package consent.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import pdfevents.PdfLoadListener;

/**
 * Shows every page of a PDF document, one under the other, in a vertical scroll. The pages are
 * drawn with the platform's PdfRenderer at the width of the view.
 */
public final class PdfDocumentView extends ScrollView {
    /** Space between two pages, in dp. */
    public static final int PAGE_SPACING_DP = 8;

    private final LinearLayout pages;

    public PdfDocumentView(Context context) {
        this(context, null);
    }

    public PdfDocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Renders the document held in [pdf] and tells [listener] once the pages are shown. A document
     * that can't be read throws IOException and leaves the view empty.
     */
    public void load(byte[] pdf, PdfLoadListener listener) throws IOException {
        pages.removeAllViews();
        // PdfRenderer reads from a seekable file descriptor, so the bytes go to a cache file first.
        File file = File.createTempFile("document", ".pdf", getContext().getCacheDir());
        try {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(pdf);
            }
            try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(descriptor)) {
                int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
                int spacing = Math.round(PAGE_SPACING_DP * getResources().getDisplayMetrics().density);
                for (int index = 0; index < renderer.getPageCount(); index++) {
                    try (PdfRenderer.Page page = renderer.openPage(index)) {
                        int height = Math.max(1, Math.round((float) width * page.getHeight() / page.getWidth()));
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        // Pages are drawn on white; the renderer leaves the background transparent.
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        ImageView image = new ImageView(getContext());
                        image.setAdjustViewBounds(true);
                        image.setImageBitmap(bitmap);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                        params.bottomMargin = spacing;
                        pages.addView(image, params);
                    }
                }
            }
        } finally {
            file.delete();
        }
        if (listener != null) {
            listener.onLoaded();
        }
    }
}
