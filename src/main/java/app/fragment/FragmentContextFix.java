/*
 * Reads the optional @DisableFragmentGetContextFix flag through a Hilt entry point on the
 * application context and reports whether the fragment getContext fix is disabled.
 */
package app.fragment;

import android.content.Context;

import dagger.hilt.EntryPoints;

import dagger.hilt.internal.Preconditions;

import java.util.Set;

public final class FragmentContextFix {
    public static final boolean isGetContextFixDisabled(Context context) {
        Set flags = ((FlagHolder) EntryPoints.get(context.getApplicationContext(), FlagHolder.class)).getFlags();
        // A set with two or more entries means the flag was bound more than once, which fails this
        // state check.
        Preconditions.checkState(flags.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        // Without a bound flag the fix counts as disabled.
        if (flags.isEmpty()) {
            return true;
        }
        return (Boolean) flags.iterator().next();
    }

    public interface FlagHolder {
        Set getFlags();
    }
}
