/*
 * Key-value store backed by the private Android preferences file default_settings, reading and
 * writing string values one key at a time.
 */
package app.client;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.KeyValueStore;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPreferencesSettings implements KeyValueStore {
   public SharedPreferences.Editor editor;
   public final SharedPreferences preferences;

   public SharedPreferencesSettings(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      SharedPreferences sharedPreferences = context.getSharedPreferences("default_settings", 0);
      Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…ontext.MODE_PRIVATE\n    )");
      this.preferences = sharedPreferences;
   }

   @Override
   public final String getValue(String key) {
      // Returns null when the key has never been written.
      return this.preferences.getString(key, null);
   }

   @Override
   public final void putValue(String key, String value) {
      // The editor is made on demand and cleared after each commit. Every putValue therefore
      // writes through a fresh editor and commits at once, blocking until the write is done.
      if (this.editor == null) {
         this.editor = this.preferences.edit();
      }

      SharedPreferences.Editor currentEditor = this.editor;
      Intrinsics.checkNotNull(currentEditor);
      currentEditor.putString(key, value);
      currentEditor = this.editor;
      if (currentEditor != null) {
         currentEditor.commit();
         this.editor = null;
      }
   }
}
