package app.settings;

import java.util.ArrayList;

import vc.c_2;

public interface AppSettingsDao {
   Object insert(AppSettings settings, SettingsContinuation continuation);

   /**
    * Returns every row with that id, or an empty list when none match.
    */
   ArrayList findById(int id);

   Object update(AppSettings settings, c_2 continuation);
}
