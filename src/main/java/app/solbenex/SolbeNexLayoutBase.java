package app.solbenex;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import pl.fenteto.spo.mob.quamedex.ui.ticket_banner.SolbeNexComponent;

/**
 * Base layout that injects the ticket banner component once on construction.
 */
public abstract class SolbeNexLayoutBase extends ConstraintLayout implements GeneratedComponentManager {
  /**
   * Created lazily by generatedComponent; the component it returns must implement
   * SolbeNexInjector for the constructor casts to hold.
   */
  public ViewComponentManager componentManager;
  public boolean injected;

  /**
   * Injection runs after super returns and at most once per instance, which the injected flag
   * enforces.
   */
  public SolbeNexLayoutBase(
      Context context,
      AttributeSet attrs) {
    super(context, attrs);
    if (!injected) {
      injected = true;
      ((SolbeNexInjector) generatedComponent()).injectComponent((SolbeNexComponent) this);
    }
  }

  public SolbeNexLayoutBase(
        Context context,
        AttributeSet attrs,
        int defaultAttr) {
    super(context, attrs, defaultAttr);
    if (!injected) {
      injected = true;
      ((SolbeNexInjector) generatedComponent()).injectComponent((SolbeNexComponent) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Created on first use, so the constructors can inject before any other access.
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this, false);
    }
    return componentManager.generatedComponent();
  }
}
