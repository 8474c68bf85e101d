/*
 * Data access for the app_settings table: suspending insert and update, and a blocking lookup by
 * id.
 */
package app.settings;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface AppSettingsDao {
   Object insert(AppSettings settings, kotlin.coroutines.Continuation continuation);

   ArrayList findById(int id);

   Object update(AppSettings settings, ContinuationImpl continuation);
}
