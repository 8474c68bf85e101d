/*
 * Storage of String values under String keys, with put and get.
 */
package app.prefs;

public interface KeyValueStore {
    void putValue(String key, String value);
    String getValue(String key);
}
