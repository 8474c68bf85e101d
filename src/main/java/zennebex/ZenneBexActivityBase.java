package zennebex;

import app.ui.travel.TravelBaseActivity;

import pl.fenteto.innompa.module.travel_profile.ui.travel_profile.ZenneBexActivity;

public abstract class ZenneBexActivityBase extends TravelBaseActivity {
   public boolean navigated = false;

   /**
    * Registers injection as an activity task as soon as the activity is constructed.
    */
   public ZenneBexActivityBase() {
      this.addOnContextAvailableListener(new ZenneBexCallback(this));
   }

   /**
    * Puts the travel profile content into the screen's container.
    */
   public abstract void addZenneBexFragment();

   /**
    * The content is added once the views are set up.
    */
   @Override
   public void initViews() {
      addZenneBexFragment();
   }

   @Override
   public final void inject() {
      // The flag makes openZenneBex run at most once per instance; the instance must be a
      // ZenneBexActivity or the cast fails.
      if (!this.navigated) {
         this.navigated = true;
         ((ZenneBexHandler) this.generatedComponent()).openZenneBex((ZenneBexActivity) this);
      }

   }
}
