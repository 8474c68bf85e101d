/*
 * The two entry kinds that assignBackgrounds distinguishes; only ITEM receives a background.
 */
package app.ixmenix;

public enum ListItemType {
    HEADER,
    ITEM;

    private ListItemType() {
    }
}
