/*
 * Callback for a tap on a period item; it receives that period's model.
 */
package app.subscription.ui;

import app.claim.model.EditSubscriptionHorizontalItem;

public abstract interface PeriodSelectListener {
  public abstract void onPeriodSelected(EditSubscriptionHorizontalItem model);
}
