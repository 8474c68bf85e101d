package pl.fenteto.spo.mob.quamedex.ui.ticket_banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.solbenex.SolbeNexInitCoroutineKt;
import app.solbenex.SolbeNexLayoutBase;
import app.transactions2.SolbeNexData;
import app.transactions2.TicketsState;
import app.ui.ClickActionListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import menu.MenuNavigator;
import pl.fenteto.innompa.m2go.databinding.ComponentSolbeNexBinding;
import sale.repository.BannerRepository;

/**
 * Ticket banner of the main screen: shows the active ticket or trip (title, description, icon and
 * the offline note), opens its action on a tap and can be closed. Its three dependencies are
 * injected by SolbeNexLayoutBase when the view is constructed.
 */
public final class SolbeNexComponent extends SolbeNexLayoutBase {
    public CoroutineScope applicationScope;
    public MenuNavigator menuNavigator;
    public BannerRepository bannerRepository;

    /** The banner's views; the main screen writes the countdown into solbeNexTvTime. */
    public final ComponentSolbeNexBinding binding;

    private Function0<Unit> closeAction;
    private Function0<Unit> dismissBanner;
    private Job initJob;

    public SolbeNexComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ComponentSolbeNexBinding.inflate(LayoutInflater.from(context), this);
        binding.solbeNexIbClose.setOnClickListener(v -> close());
    }

    public SolbeNexComponent(Context context, AttributeSet attrs, int defaultAttr) {
        this(context, attrs);
    }

    /** What the close button does to the banner view itself (the main screen hides it). */
    public void setOnCloseAction(Function0<Unit> action) {
        this.closeAction = action;
    }

    /** Told when the user closes the banner, so the banner is not offered again. */
    public void setDismissBanner(Function0<Unit> action) {
        this.dismissBanner = action;
    }

    /** Fills the banner with one ticket or trip; a tap then runs its action. */
    public void setData(SolbeNexData data) {
        binding.solbeNexTvTitle.setText(data.title);
        binding.solbeNexTvDesc.setText(data.description);
        binding.solbeNexTvDesc.setVisibility(data.description == null ? View.GONE : View.VISIBLE);
        binding.solbeNexTvOffline.setText(data.offlineInfo);
        binding.solbeNexTvOffline.setVisibility(data.offlineInfo == null ? View.GONE : View.VISIBLE);
        if (data.icon != 0) {
            binding.solbeNexIvIcon.setImageResource(data.icon);
            binding.solbeNexIvIcon.setVisibility(View.VISIBLE);
        } else {
            binding.solbeNexIvIcon.setVisibility(View.GONE);
        }
        setOnClickListener(new ClickActionListener(7, data, this));
    }

    /**
     * Shows a banner state: a ticket, trip or summary fills the banner; an error keeps what is
     * shown; empty, loading and no tickets hide it. Whether the banner slides in is decided by the
     * main screen.
     */
    public void showBannerResult(TicketsState state) {
        if (state instanceof TicketsState.ActiveState) {
            setData(((TicketsState.ActiveState) state).getData());
        } else if (state instanceof TicketsState.InfoState) {
            setData(((TicketsState.InfoState) state).getData());
        } else if (state instanceof TicketsState.DataState) {
            setData(((TicketsState.DataState) state).getData());
        } else if (!(state instanceof TicketsState.ErrorState)) {
            binding.solbeNexTvTime.setText(null);
            binding.solbeNexTvTime.setVisibility(View.GONE);
            setVisibility(View.GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The active tickets are asked for once per attachment, in the application scope so a
        // request is not cut short by the screen going away.
        if (applicationScope != null && bannerRepository != null && initJob == null) {
            initJob = BuildersKt.launch(applicationScope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> SolbeNexInitCoroutineKt.SolbeNexInitCoroutine(this, continuation));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        initJob = null;
        super.onDetachedFromWindow();
    }

    private void close() {
        if (closeAction != null) {
            closeAction.invoke();
        } else {
            setVisibility(View.GONE);
        }
        if (dismissBanner != null) {
            dismissBanner.invoke();
        }
    }
}
