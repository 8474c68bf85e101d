/*
 * Callback that receives a SelectLineFragment; HiltFragmentBase calls it once, on the first
 * attach, with the fragment being injected.
 */
package app.line.select;

public interface LineSelectionListener {
    void onLineSelected(SelectLineFragment fragment);
}
