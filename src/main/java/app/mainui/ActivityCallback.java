package app.mainui;

/**
 * Registered by MainActivityBase's constructor; each call runs inject, which ignores repeats.
 */
public final class ActivityCallback implements c.b_2 {
  public final MainActivityBase $this_apply;

  public ActivityCallback(MainActivityBase $this_apply) {
    this.$this_apply = $this_apply;
  }

  @Override
  public final void a() {
    this.$this_apply.inject();
  }
}
