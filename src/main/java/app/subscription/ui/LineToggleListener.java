/*
 * Toggles a line's selection when its icon is tapped, then has the fragment rebuild the lines list
 * from the same shared list.
 */
package app.subscription.ui;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import app.repository.LineModel;

public final class LineToggleListener implements LineSelectListener {
  public final List<LineModel> lines;
  public final EditSubscriptionFragment fragment;

  public LineToggleListener(List<LineModel> lines, EditSubscriptionFragment fragment) {
    this.lines = lines;
    this.fragment = fragment;
  }

  @Override
  public final void onLineToggled(LineModel model) {
    Iterator<LineModel> iterator = lines.iterator();

    Object found;
    while(true) {
      if (iterator.hasNext()) {
        Object element = iterator.next();
        // The first line with an equal title is taken; areEqual also counts two null titles as
        // equal.
        if (!Intrinsics.areEqual(((LineModel)element).title, model.title)) {
          continue;
        }

        found = element;
        break;
      }

      found = null;
      break;
    }

    LineModel current = (LineModel)found;
    if (current != null) {
      // The new flag is the opposite of the tapped model's flag, so a selected line becomes
      // unselected. If no line matches, nothing changes, but the list is still rebuilt.
      current.selected = !model.selected;
    }

    EditSubscriptionFragment fragment = this.fragment;
    EditSubscriptionFragment.setupLinesList(lines, fragment);
  }
}
