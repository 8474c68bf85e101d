/*
 * Callback that receives a line string; SelectLineFragment takes one in its constructor.
 */
package app.line.select;

public interface LineEntryListener {
    void onLineEntered(String line);
}
