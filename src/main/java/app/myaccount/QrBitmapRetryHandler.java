/*
 * Callback that shows a QR bitmap in the fragment's qrCodeImage, or schedules a QrRetryRunnable on
 * the main thread when the bitmap is null, so a missing code is retried rather than left blank.
 */
package app.myaccount;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.binding2.ConstraintRootBinding;

public final class QrBitmapRetryHandler extends Lambda implements Function1 {
    public final UserIdQrFragment fragment;

    public QrBitmapRetryHandler(UserIdQrFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        // Each null result posts one more attempt 2000 ms later.
        if (bitmap != null) {
            // Unlike QrBitmapConsumer, the binding is read from the fragment at delivery time;
            // checkNotNull throws if it is null.
            ConstraintRootBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((ImageView) binding.qrCodeImage).setImageBitmap(bitmap);
        } else {
            // No bitmap yet: try again after a short delay on the main thread.
            new Handler(Looper.getMainLooper()).postDelayed(new QrRetryRunnable(fragment), 2000);
        }
        return Unit.INSTANCE;
    }
}
