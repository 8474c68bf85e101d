/*
 * Value object describing how to start PinActivity: it holds optional intent flags, turns them
 * into an Intent in createIntent, and is compared and hashed by those flags alone.
 */
package pin.coroutines;

import android.content.Context;
import android.content.Intent;

import app.base2.ActivityIntentSource;
import app.di2.IntentsKt;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.module.core.ui.pin.PinActivity;



public final class PinActivityArgs implements ActivityIntentSource {
   public final Integer intentFlags;

   // The argument is stored as intentFlags.
   public PinActivityArgs(int flags) {
      this.intentFlags = Integer.valueOf(flags);
   }

   public PinActivityArgs() {
      this(0);
   }

   @Override
   public final Intent createIntent(Context context) {
      Intent intent = IntentsKt.createIntent(context, "activity", context, PinActivity.class);
      Integer flags = this.intentFlags;
      // Zero counts as no flags: PinActivityArgs() stores 0, so setFlags is skipped and the intent
      // keeps the flags it was built with, while any non-zero value replaces all of them through
      // setFlags.
      if (!(flags != null && flags.intValue() != 0)) {
         flags = null;
      }

      if (flags != null) {
         intent.setFlags(flags);
      }

      return intent;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof PinActivityArgs)) {
         return false;
      }
      PinActivityArgs args = (PinActivityArgs) other;
      if (!Intrinsics.areEqual(this.intentFlags, args.intentFlags)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      Integer flags = this.intentFlags;
      return flags == null ? 0 : flags.hashCode();
   }

   @Override
   public final String toString() {
      return new StringBuilder("PinActivityArgs(intentFlags=").append(this.intentFlags).append(')').toString();
   }
}
