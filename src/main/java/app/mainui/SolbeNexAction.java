/*
 * When run, decides whether the banner should show. It logs the flag it was given; if tickets
 * exist, it asks the activity to slide the banner up with a BannerSlideUpAction, and otherwise it
 * calls MainActivity.hideSolbeNex.
 */
package app.mainui;

import android.util.Log;

import pl.fenteto.innompa.module.core.ui.main.MainActivity;

public final class SolbeNexAction extends bd.m_2 implements ad.a_2 {
    /**
     * Fixed when the action is made, so a later change needs a new action.
     */
    public final boolean $ticketsExist;
    public final MainActivity $this_run;

    public SolbeNexAction(MainActivity activity, boolean ticketsExist) {
        super(0);
        this.$ticketsExist = ticketsExist;
        this.$this_run = activity;
    }

    @Override
    public final Object j() {
        Log.d("TICKET_BANNER", android.support.v4.media.a_2.b("shouldDisplayBanner ").append(this.$ticketsExist).toString());
        if (this.$ticketsExist) {
            Log.d("TICKET_BANNER", "setMenuVisible hasActiveTripsOrTickets slideUpSolbeNex");
            MainActivity activity = this.$this_run;
            BannerSlideUpAction slideUpAction = new BannerSlideUpAction(activity);
            int defaultMode = MainActivity.DEFAULT_MODE;
            activity.slideUpSolbeNex(slideUpAction);
            return pc.j_2.a;
        }
        // Reached only when the flag is false.
        MainActivity.hideSolbeNex(this.$this_run);
        return pc.j_2.a;
    }
}
