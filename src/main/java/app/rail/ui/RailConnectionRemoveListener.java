/*
 * A callback the rail connection list uses to ask its owner to remove a connection by id; the id
 * may be null.
 */
package app.rail.ui;

public interface RailConnectionRemoveListener {
    void removeConnection(Integer connectionId);
}
