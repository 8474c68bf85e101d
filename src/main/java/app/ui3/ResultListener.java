/*
 * Callback that receives a PhotoFragment when a result is selected.
 */
package app.ui3;

public interface ResultListener {
    void onResultSelected(PhotoFragment photoFragment);
}
