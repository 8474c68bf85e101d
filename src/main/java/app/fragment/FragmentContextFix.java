package app.fragment;

import android.content.Context;

import app.paging.CommonUtilsKt;

import dagger.hilt.EntryPoints;

import dagger.hilt.internal.Preconditions;

import u7.AppComponent;
import u7.FlagIterator;

/**
 * Reads the single optional binding of the DisableFragmentGetContextFix flag from the application
 * component.
 */
public final class FragmentContextFix {
    public static final boolean isGetContextFixDisabled(Context context) {
        AppComponent flags = ((FlagHolder) EntryPoints.get(CommonUtilsKt.componentFor(context.getApplicationContext()), FlagHolder.class)).getFlags();
        Preconditions.checkState(flags.size <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        // Without a bound flag the fix counts as disabled.
        if (flags.isEmpty()) {
            return true;
        }
        // With exactly one binding, its value decides; a value that is not a Boolean fails the
        // cast.
        return (Boolean) ((FlagIterator) flags.flagIterator()).next();
    }

    public interface FlagHolder {
        AppComponent getFlags();
    }
}
