package app.ixmenix;

import android.content.Context;

/**
 * Settings of the placeholder avatars drawn for passengers without a photo: the context whose
 * display metrics scale the initial, and the initial's text size in sp. The passenger list sets
 * both before it draws an avatar.
 */
public final class AvatarConfig {
    public static Context uiContext;
    public static float textSize = 21f;

    private AvatarConfig() {
    }
}
