/*
 * Describes how to open MyDataActivity: createIntent builds an intent for that class, always adds
 * the BLOCK_ALL_INPUTS boolean extra, and calls setFlags only when intentFlags holds a non-zero
 * value. equals, hashCode and toString are all built from the same two fields.
 */
package app.mydata;

import android.content.Context;
import android.content.Intent;

import app.di2.IntentsKt;

import app.base2.ActivityIntentSource;

import app.paging.BuilderAppender;

import pl.fenteto.innompa.module.core.ui.my_data.MyDataActivity;

public final class MyDataActivityArgs implements ActivityIntentSource {
    public final Integer intentFlags;
    public final boolean blockAllInputs;

    // flags is the default-argument mask; bit 2 means blockAllInputs takes its default.
    public MyDataActivityArgs(int flags, boolean blockAllInputs) {
        // With the no-argument constructor, flags is 3, so 3 & 2 = 2 and block becomes false
        // whatever was passed; with flags 1, 1 & 2 = 0 and the passed blockAllInputs is kept.
        boolean block = (flags & 2) != 0 ? false : blockAllInputs;
        this.intentFlags = null;
        this.blockAllInputs = block;
    }

    public MyDataActivityArgs() {
        this(3, false);
    }

    @Override
    public final Intent createIntent(Context context) {
        Intent intent = IntentsKt.createIntent(context, "activity", context, MyDataActivity.class);
        intent.putExtra("BLOCK_ALL_INPUTS", this.blockAllInputs);
        Integer flags = this.intentFlags;
        // Zero is treated like null, so setFlags runs only for a non-zero value and a zero never
        // replaces flags the intent already carries.
        flags = (flags == null || flags.intValue() == 0) ? null : flags;
        if (flags != null) {
            intent.setFlags(flags.intValue());
        }
        return intent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MyDataActivityArgs)) return false;

        MyDataActivityArgs that = (MyDataActivityArgs) o;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(intentFlags, that.intentFlags)) return false;
        return blockAllInputs == that.blockAllInputs;
    }

    @Override
    public int hashCode() {
        // A null intentFlags contributes 0 and blockAllInputs adds 1 or 0, so objects that are
        // equal under equals hash alike.
        int result = intentFlags == null ? 0 : intentFlags.hashCode();
        result = 31 * result + (blockAllInputs ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("MyDataActivityArgs(intentFlags=");
        sb.append(intentFlags);
        sb.append(", blockAllInputs=");
        return BuilderAppender.append(sb, blockAllInputs, ')');
    }
}
