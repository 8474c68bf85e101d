package app.mainui;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.module.core.ui.main.MainActivity;

import ui.binding2.ActivityMainBinding;

import viewutils.ViewActions;

/**
 * Opens the start menu; does nothing when the activity has no menuController.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "pl.fenteto.innompa.module.core.ui.main.MainActivity$showOpenMenu$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowOpenMenuContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final MainActivity this$0;

  public ShowOpenMenuContinuation(MainActivity $activity, kotlin.coroutines.Continuation<? super ShowOpenMenuContinuation> $completion) {
    super(2, (kotlin.coroutines.Continuation) $completion);
    this.this$0 = $activity;
  }
  
  @Override
  public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> $completion) {
    return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ShowOpenMenuContinuation(this.this$0, (kotlin.coroutines.Continuation) $completion);
  }
  
  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((ShowOpenMenuContinuation) (Object) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
  }
  
  @Override
  public final Object invokeSuspend(Object $result) {
    kotlin.ResultKt.throwOnFailure($result);
    MainActivity activity = this.this$0;
    if (activity.menuController != null) {
      activity.setMenuState(2);
      ActivityMainBinding activityMainBinding = this.this$0.binding;
      // binding must be set by this point; a null binding throws instead of skipping.
      if (activityMainBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      } 
      CoordinatorLayout coordinatorLayout1 = (CoordinatorLayout) activityMainBinding.startMenuClMenu;
      Intrinsics.checkNotNullExpressionValue(coordinatorLayout1, "binding.startMenuClMenu");
      // Hiding the ticket banner is deferred through runAfterLayout on the menu container rather
      // than done right away.
      ViewActions.runAfterLayout(coordinatorLayout1, new CloseMenuAction(this.this$0));
    } 
    return kotlin.Unit.INSTANCE;
  }

  public static final class CloseMenuAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MainActivity this$0;
    
    public CloseMenuAction(MainActivity $activity) {
      super(0);
      this.this$0 = $activity;
    }
    
    @Override
    public final Object invoke() {
      MainActivity.hideSolbeNex(this.this$0);
      return kotlin.Unit.INSTANCE;
    }
  }
}
