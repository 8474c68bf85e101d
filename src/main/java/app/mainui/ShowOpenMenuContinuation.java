/*
 * Opens the main menu from a coroutine body. If the activity has a menu controller, it sets the
 * menu state to 2 and passes CloseMenuAction, with the start menu layout, to
 * ViewActions.runAfterLayout. create makes a fresh copy bound to the same activity, and invoke
 * runs that copy's invokeSuspend, so each invoke starts from a new instance.
 */
package app.mainui;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import bd.l_2;

import pl.fenteto.innompa.module.core.ui.main.MainActivity;

import ui.binding2.ActivityMainBinding;

import viewutils.ViewActions;

@vc.e_2(c = "pl.fenteto.innompa.module.core.ui.main.MainActivity$showOpenMenu$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowOpenMenuContinuation extends vc.h_2 implements ad.p_2 {
  public final MainActivity this$0;

  public ShowOpenMenuContinuation(MainActivity $activity, tc.d_2<? super ShowOpenMenuContinuation> $completion) {
    super(2, (tc.d_2) $completion);
    this.this$0 = $activity;
  }
  
  @Override
  public final tc.d_2<pc.j_2> create(Object value, tc.d_2<?> $completion) {
    return (tc.d_2<pc.j_2>) (tc.d_2) new ShowOpenMenuContinuation(this.this$0, (tc.d_2) $completion);
  }
  
  @Override
  public final Object invoke(Object p1, Object p2) {
    // A new instance is made before running, so invokeSuspend never runs twice on one object.
    return ((ShowOpenMenuContinuation) (Object) create((kd.e0_2) p1, (tc.d_2) p2)).invokeSuspend(pc.j_2.a);
  }
  
  @Override
  public final Object invokeSuspend(Object $result) {
    g6.w0_2.L($result);
    MainActivity activity = this.this$0;
    // Without a menu controller nothing is changed and the body only returns.
    if (activity.menuController != null) {
      activity.setMenuState(2);
      // The binding is read from the activity only after the menu state is set, and it must exist
      // by then.
      ActivityMainBinding activityMainBinding = this.this$0.binding;
      if (activityMainBinding == null) {
        l_2.l("binding");
        throw null;
      } 
      CoordinatorLayout coordinatorLayout1 = (CoordinatorLayout) activityMainBinding.startMenuClMenu;
      l_2.e(coordinatorLayout1, "binding.startMenuClMenu");
      ViewActions.runAfterLayout(coordinatorLayout1, new CloseMenuAction(this.this$0));
    } 
    return pc.j_2.a;
  }

  // Wraps a call to MainActivity.hideSolbeNex for the activity it holds, run when j is called.
  public static final class CloseMenuAction extends bd.m_2 implements ad.a_2 {
    public final MainActivity this$0;
    
    public CloseMenuAction(MainActivity $activity) {
      super(0);
      this.this$0 = $activity;
    }
    
    @Override
    public final Object j() {
      MainActivity.hideSolbeNex(this.this$0);
      return pc.j_2.a;
    }
  }
}
