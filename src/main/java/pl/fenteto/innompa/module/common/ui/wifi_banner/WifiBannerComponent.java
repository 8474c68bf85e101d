package pl.fenteto.innompa.module.common.ui.wifi_banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import pl.fenteto.innompa.m2go.R;
import ui.binding2.StatusBinding;

/**
 * The bar that tells the user there is no internet connection. Hidden until a screen that
 * watches the network state calls setBannerVisible(true).
 */
public final class WifiBannerComponent extends FrameLayout {
    public final StatusBinding binding;

    public WifiBannerComponent(Context context) {
        this(context, null);
    }

    public WifiBannerComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WifiBannerComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View bar = LayoutInflater.from(context).inflate(R.layout.view_wifi_bar, this, false);
        addView(bar);
        binding = StatusBinding.bindWifiBar(bar);
        setVisibility(View.GONE);
    }

    public void setBannerVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
