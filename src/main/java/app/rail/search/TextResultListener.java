/*
 * Callback that receives a single String result.
 */
package app.rail.search;

public interface TextResultListener {
    void onTextReceived(String text);
}
