/*
 * Callback that receives a bitmap and has Glide load it into the binding's arrow image with the
 * shared ImageRequestOptions. The binding is captured when the callback is made, not read from the
 * fragment at delivery time.
 */
package app.myaccount;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.imaging.ImageRequestOptions;

import ui.binding2.ConstraintRootBinding;

public final class QrBitmapConsumer extends Lambda implements Function1 {
    public final UserIdQrFragment fragment;
    public final ConstraintRootBinding binding;

    public QrBitmapConsumer(UserIdQrFragment fragment, ConstraintRootBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        // requireContext throws if the fragment is no longer attached when the bitmap arrives.
        Context requireContext = fragment.requireContext();
        Glide.with(requireContext).load(bitmap).apply(ImageRequestOptions.create()).into((ImageView) binding.arrow);
        return Unit.INSTANCE;
    }
}
