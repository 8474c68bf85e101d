/*
 * Callback with one method, which takes a PhotoDialogFragment.
 */
package app.ui3;

public interface OnItemPickedListener {
    void onItemPicked(PhotoDialogFragment data);
}
