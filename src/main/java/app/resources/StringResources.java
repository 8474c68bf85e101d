/*
 * Turns Android string resource ids into text through the stored Context, filling in any format
 * arguments; the static getString helper forwards to formatString with no arguments.
 */
package app.resources;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class StringResources {
    public final Context context;

    public StringResources(Context context) {
        this.context = context;
    }

    public static String getString(StringResources resources, int stringResId) {
        return resources.formatString(stringResId);
    }

    public final String formatString(int stringResId, Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // Arrays.copyOf hands Context.getString a copy of args as its varargs array, and the
        // result is checked non-null before it is returned.
        String string = this.context.getString(stringResId, Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(stringResId, *args)");
        return string;
    }
}
