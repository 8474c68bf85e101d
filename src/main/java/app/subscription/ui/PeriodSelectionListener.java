/*
 * Keeps one period selected in the period list. On a tap it clears the first selected period, then
 * marks the first period whose title equals the tapped one. It then asks the fragment to rebuild
 * the horizontal list. It changes the same list the adapter displays.
 */
package app.subscription.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import app.claim.model.EditSubscriptionHorizontalItem;

public final class PeriodSelectionListener implements PeriodSelectListener {
  public final List<EditSubscriptionHorizontalItem> models;
  public final EditSubscriptionFragment fragment;
  public final RecyclerView recyclerView;

  public PeriodSelectionListener(RecyclerView recyclerView, List models, EditSubscriptionFragment fragment) {
    this.models = models;
    this.fragment = fragment;
    this.recyclerView = recyclerView;
  }

  @Override
  public final void onPeriodSelected(EditSubscriptionHorizontalItem model) {
    Iterator<EditSubscriptionHorizontalItem> iterator = models.iterator();

    Object found;
    while(true) {
      if (iterator.hasNext()) {
        Object element = iterator.next();
        if (!((EditSubscriptionHorizontalItem)element).selected) {
          continue;
        }

        found = element;
        break;
      }

      found = null;
      break;
    }

    // Only the first selected item is cleared, so exactly one stays selected only if at most one
    // was selected before.
    EditSubscriptionHorizontalItem previous = (EditSubscriptionHorizontalItem)found;
    if (previous != null) {
      previous.selected = false;
    }

    iterator = models.iterator();

    while(true) {
      if (iterator.hasNext()) {
        Object element = iterator.next();
        // Matching is by title, so when titles repeat the first match wins; tapping the already
        // selected period clears it and then selects it again.
        if (!Intrinsics.areEqual(((EditSubscriptionHorizontalItem)element).title, model.title)) {
          continue;
        }

        found = element;
        break;
      }

      found = null;
      break;
    }

    EditSubscriptionHorizontalItem current = (EditSubscriptionHorizontalItem)found;
    // Example: A is selected and B is tapped, so A becomes false and B true. If no title matches,
    // every period ends up unselected.
    if (current != null) {
      current.selected = true;
    }

    EditSubscriptionFragment fragment = this.fragment;
    RecyclerView recyclerView = this.recyclerView;
    fragment.setupPeriodList(recyclerView, models);
  }
}
