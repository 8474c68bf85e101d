/*
 * Callback for a tap on a line's icon; it receives that line's model.
 */
package app.subscription.ui;

import app.repository.LineModel;

public abstract interface LineSelectListener {
  public abstract void onLineToggled(LineModel model);
}
