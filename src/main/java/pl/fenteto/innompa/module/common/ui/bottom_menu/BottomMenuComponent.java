package pl.fenteto.innompa.module.common.ui.bottom_menu;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.common.databinding.ComponentBottomMenuBinding;

/**
 * The bottom navigation bar shared by the main screens. Tabs by index: 1 planner, 2 travel,
 * 3 start (the centre button), 4 tickets, 5 account. The screen hands in what each tap does
 * (MenuNavigator.setUpMenu) and the scope in which suspending work started from the menu runs.
 */
public final class BottomMenuComponent extends FrameLayout {
    public final ComponentBottomMenuBinding binding;
    // The highlighted tab, 0 when none
    public int selectedIndex;
    private CoroutineScope scope;
    private Function0<Unit> accountAction;
    public Function0<Unit> startAction;
    private Function0<Unit> ticketAction;
    private Function0<Unit> plannerAction;
    private Function0<Unit> travelAction;
    private boolean plannerEnabled = true;
    // A trip is still being processed (check-in/check-out under way): the centre button shows it
    private boolean tripProcessing;

    public BottomMenuComponent(Context context) {
        this(context, null);
    }

    public BottomMenuComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomMenuComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ComponentBottomMenuBinding.inflate(LayoutInflater.from(context), this, true);
        binding.firstTab.setOnClickListener(v -> run(plannerAction));
        binding.secondTab.setOnClickListener(v -> run(travelAction));
        binding.thirdTab.setOnClickListener(v -> run(startAction));
        binding.fourthTab.setOnClickListener(v -> run(ticketAction));
        binding.fifthTab.setOnClickListener(v -> run(accountAction));
        resetTabStyles();
    }

    private static void run(Function0<Unit> action) {
        if (action != null) {
            action.invoke();
        }
    }

    public void setScope(CoroutineScope scope) {
        this.scope = scope;
    }

    public CoroutineScope getScope() {
        return scope;
    }

    public void setAccountAction(Function0<Unit> action) {
        this.accountAction = action;
    }

    public void setStartAction(Function0<Unit> action) {
        this.startAction = action;
    }

    public void setTicketAction(Function0<Unit> action) {
        this.ticketAction = action;
    }

    public void setPlannerAction(Function0<Unit> action) {
        this.plannerAction = action;
    }

    public void setTravelAction(Function0<Unit> action) {
        this.travelAction = action;
    }

    /** The planner needs the network; without it its tab is dimmed and does not react. */
    public void setPlannerEnabled(boolean enabled) {
        plannerEnabled = enabled;
        binding.firstTab.setEnabled(enabled && isEnabled());
        binding.firstTab.setAlpha(enabled ? 1f : 0.4f);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        float alpha = enabled ? 1f : 0.4f;
        binding.getRoot().setAlpha(alpha);
        binding.firstTab.setEnabled(enabled && plannerEnabled);
        binding.secondTab.setEnabled(enabled);
        binding.thirdTab.setEnabled(enabled);
        binding.fourthTab.setEnabled(enabled);
        binding.fifthTab.setEnabled(enabled);
    }

    /** Puts every tab back to its plain look; the caller then highlights the selected one. */
    public void resetTabStyles() {
        int color = getContext().getColor(R.color.color_bm_default);
        reset(binding.firstTabIcon, binding.firstTabLabel, color);
        reset(binding.secondTabIcon, binding.secondTabLabel, color);
        reset(binding.fourthTabIcon, binding.fourthTabLabel, color);
        reset(binding.fifthTabIcon, binding.fifthTabLabel, color);
    }

    private static void reset(ImageView icon, TextView label, int color) {
        icon.setColorFilter(color);
        label.setTextColor(color);
        label.setTypeface(Typeface.create(label.getTypeface(), Typeface.NORMAL));
    }

    /**
     * Shows or hides the trip-processing state: while a trip is being processed the centre
     * (start) button is marked and dimmed so a new trip is not started on top of it.
     */
    public void setTripProcessing(boolean processing) {
        tripProcessing = processing;
        binding.thirdTab.setActivated(processing);
        binding.thirdTabIcon.setAlpha(processing ? 0.5f : 1f);
        if (processing) {
            binding.thirdTabIcon.setColorFilter(getContext().getColor(R.color.color_bm_accent));
        } else {
            binding.thirdTabIcon.clearColorFilter();
        }
    }

    public boolean isTripProcessing() {
        return tripProcessing;
    }

    /** Same flag under the name the account screen uses ({@code isProcessingTrip}). */
    public void setProcessingTrip(boolean processing) {
        setTripProcessing(processing);
    }

    public boolean isProcessingTrip() {
        return tripProcessing;
    }

    /** The menu is expanded (shows the trip-processing state) while a trip is processed. */
    public void setExpanded(boolean expanded) {
        setTripProcessing(expanded);
    }

    public boolean getExpanded() {
        return tripProcessing;
    }
}
