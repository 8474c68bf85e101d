/*
 * Immutable record of the app's lock, biometric, map filter and first-permission-request flags,
 * keyed by an integer id and stored as one database row by the settings DAO. The no-argument and
 * int constructors both produce the default values. copy$default builds a changed copy in which
 * the mask bits choose which values are kept from the source. Equality, hashing and the text form
 * cover all eight fields.
 */
package app.settings;

public final class AppSettings {
   public final int id;
   public final boolean isAppLocked;
   public final boolean isBiometricEnabled;
   public final boolean isFirstRequestLocationPermission;
   public final boolean isFirstRequestReminderPermission;
   public final boolean isPoisMapFilterEnabled;
   public final boolean isStopsMapFilterEnabled;
   public final boolean isVehiclesMapFilterEnabled;

   public AppSettings() {
      this(0);
   }

   // the argument is ignored; all values are the defaults
   public AppSettings(int defaults) {
      // Defaults are id 0, biometrics off, the stops, pois and vehicles filters on, the app
      // unlocked, and both first-request flags false.
      this(0, false, true, true, true, false, false, false);
   }

   public AppSettings(int id, boolean isBiometricEnabled, boolean isStopsMapFilterEnabled, boolean isPoisMapFilterEnabled, boolean isVehiclesMapFilterEnabled, boolean isAppLocked, boolean isFirstRequestLocationPermission, boolean isFirstRequestReminderPermission) {
      this.id = id;
      this.isBiometricEnabled = isBiometricEnabled;
      this.isStopsMapFilterEnabled = isStopsMapFilterEnabled;
      this.isPoisMapFilterEnabled = isPoisMapFilterEnabled;
      this.isVehiclesMapFilterEnabled = isVehiclesMapFilterEnabled;
      this.isAppLocked = isAppLocked;
      this.isFirstRequestLocationPermission = isFirstRequestLocationPermission;
      this.isFirstRequestReminderPermission = isFirstRequestReminderPermission;
   }

   // each set bit of mask keeps the matching value of settings
   public static AppSettings copy$default(
      AppSettings settings, int id, boolean isBiometricEnabled, boolean isStopsMapFilterEnabled, boolean isPoisMapFilterEnabled,
      boolean isVehiclesMapFilterEnabled, boolean isAppLocked, boolean isFirstRequestLocationPermission,
      boolean isFirstRequestReminderPermission, int mask
   ) {
      // Bits follow the field order: 1 id, 2 biometric, 4 stops, 8 pois, 0x10 vehicles, 0x20 app
      // lock, 0x40 location, 0x80 reminder. Mask 0x21 keeps id and isAppLocked from settings and
      // takes the other six values from the arguments; mask 0 takes every value from the
      // arguments, and 0xFF gives a copy equal to settings.
      int newId = (mask & 1) != 0 ? settings.id : id;
      boolean newBiometricEnabled = (mask & 2) != 0 ? settings.isBiometricEnabled : isBiometricEnabled;
      boolean newStopsMapFilterEnabled = (mask & 4) != 0 ? settings.isStopsMapFilterEnabled : isStopsMapFilterEnabled;
      boolean newPoisMapFilterEnabled = (mask & 8) != 0 ? settings.isPoisMapFilterEnabled : isPoisMapFilterEnabled;
      boolean newVehiclesMapFilterEnabled = (mask & 0x10) != 0 ? settings.isVehiclesMapFilterEnabled : isVehiclesMapFilterEnabled;
      boolean newAppLocked = (mask & 0x20) != 0 ? settings.isAppLocked : isAppLocked;
      boolean newFirstRequestLocationPermission = (mask & 0x40) != 0 ? settings.isFirstRequestLocationPermission : isFirstRequestLocationPermission;
      boolean newFirstRequestReminderPermission = (mask & 0x80) != 0 ? settings.isFirstRequestReminderPermission : isFirstRequestReminderPermission;
      // Always returns a new object; settings itself is not changed.
      return new AppSettings(newId, newBiometricEnabled, newStopsMapFilterEnabled, newPoisMapFilterEnabled, newVehiclesMapFilterEnabled, newAppLocked, newFirstRequestLocationPermission, newFirstRequestReminderPermission);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AppSettings)) {
         return false;
      } else {
         AppSettings settings = (AppSettings)other;
         // Every field is compared, so two objects with the same id but one different flag are not
         // equal.
         if (this.id != settings.id) {
            return false;
         } else if (this.isBiometricEnabled != settings.isBiometricEnabled) {
            return false;
         } else if (this.isStopsMapFilterEnabled != settings.isStopsMapFilterEnabled) {
            return false;
         } else if (this.isPoisMapFilterEnabled != settings.isPoisMapFilterEnabled) {
            return false;
         } else if (this.isVehiclesMapFilterEnabled != settings.isVehiclesMapFilterEnabled) {
            return false;
         } else if (this.isAppLocked != settings.isAppLocked) {
            return false;
         } else if (this.isFirstRequestLocationPermission != settings.isFirstRequestLocationPermission) {
            return false;
         } else {
            return this.isFirstRequestReminderPermission == settings.isFirstRequestReminderPermission;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Integer.hashCode(id) is id itself, and each flag adds 1 or 0 after the running value is
      // multiplied by 31. For the defaults this gives 0, 0, 1, 32, 993, 30783, 954273 and finally
      // 29582463.
      int partial = (((((Integer.hashCode(this.id) * 31 + (this.isBiometricEnabled ? 1 : 0)) * 31 + (this.isStopsMapFilterEnabled ? 1 : 0))
                              * 31
                           + (this.isPoisMapFilterEnabled ? 1 : 0))
                        * 31
                     + (this.isVehiclesMapFilterEnabled ? 1 : 0))
                  * 31
               + (this.isAppLocked ? 1 : 0))
            * 31
         + (this.isFirstRequestLocationPermission ? 1 : 0);
      return partial * 31 + (this.isFirstRequestReminderPermission ? 1 : 0);
   }

   @Override
   public final String toString() {
      // The output reads AppSettings(id=0, isBiometricEnabled=false, ...), with the fields in
      // constructor order.
      StringBuilder builder = new StringBuilder("AppSettings(id=");
      builder.append(this.id);
      builder.append(", isBiometricEnabled=");
      builder.append(this.isBiometricEnabled);
      builder.append(", isStopsMapFilterEnabled=");
      builder.append(this.isStopsMapFilterEnabled);
      builder.append(", isPoisMapFilterEnabled=");
      builder.append(this.isPoisMapFilterEnabled);
      builder.append(", isVehiclesMapFilterEnabled=");
      builder.append(this.isVehiclesMapFilterEnabled);
      builder.append(", isAppLocked=");
      builder.append(this.isAppLocked);
      builder.append(", isFirstRequestLocationPermission=");
      builder.append(this.isFirstRequestLocationPermission);
      builder.append(", isFirstRequestReminderPermission=");
      builder.append(this.isFirstRequestReminderPermission);
      builder.append(')');
      return builder.toString();
   }
}
