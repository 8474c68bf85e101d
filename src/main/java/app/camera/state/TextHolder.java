/*
 * Mutable holder for one String; the no-argument constructor leaves label null.
 */
package app.camera.state;

public final class TextHolder {
    public String label;

    public TextHolder() {
    }

    public TextHolder(String str) {
        this.label = str;
    }
}
