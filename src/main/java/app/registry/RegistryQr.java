/*
 * Immutable value for one registry_qr row, holding id, registryTime, the activeBlockade flag and
 * blockTo; equals, hashCode and toString all use all four fields.
 */
package app.registry;

public final class RegistryQr {
   /**
    * An id of 0 is written as NULL by InsertAdapter.
    */
   public final long id;
   public final long registryTime;
   public final boolean activeBlockade;
   public final long blockTo;

   public RegistryQr(long id, long registryTime, boolean activeBlockade, long blockTo) {
      this.id = id;
      this.registryTime = registryTime;
      this.activeBlockade = activeBlockade;
      this.blockTo = blockTo;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RegistryQr)) {
         return false;
      } else {
         RegistryQr that = (RegistryQr)other;
         if (this.id != that.id) {
            return false;
         } else if (this.registryTime != that.registryTime) {
            return false;
         } else if (this.activeBlockade != that.activeBlockade) {
            return false;
         } else {
            return this.blockTo == that.blockTo;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Uses the usual 31-multiplier chain over the four fields, with the flag counted as 1 or 0,
      // so objects that are equal under equals always hash alike.
      int result = Long.hashCode(this.id);
      result = result * 31 + Long.hashCode(this.registryTime);
      int activeBlockadeHash = this.activeBlockade ? 1 : 0;
      result = result * 31 + activeBlockadeHash;
      return result * 31 + Long.hashCode(this.blockTo);
   }

   @Override
   public final String toString() {
      return "RegistryQr(id=" + this.id + ", registryTime=" + this.registryTime + ", activeBlockade=" + this.activeBlockade + ", blockTo=" + this.blockTo + ')';
   }
}
