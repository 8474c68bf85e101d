/*
 * Publishes whether the observed lifecycle is stopped: ON_START posts false and ON_STOP posts true
 * to inBackground, which starts as false.
 */
package pl.fenteto.innompa.module.common.domain;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

public final class AppBackgroundDetector implements LifecycleObserver {

  public MutableLiveData<Boolean> inBackground = new MutableLiveData<>(false);

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public final void onMoveToForeground() {
    // postValue hands the value to the main thread, so observers see it later.
    inBackground.postValue(false);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public final void onMoveToBackground() {
    inBackground.postValue(true);
  }
}
