/*
 * Immutable record of an integer id, a code, a string payload and a MIME type, compared by all
 * four fields. The string fields may be null. hashCode maps a null to 0, and equals compares
 * through Intrinsics.areEqual, which treats two nulls as equal.
 */
package app.attributes;

import kotlin.jvm.internal.Intrinsics;

public final class LobAttris {
   public final int id;
   public final String lobCode;
   public final String blobValue;
   public final String mimeType;

   /**
    * Arguments arrive as code, payload, id and MIME type, which differs from the field order used
    * by toString, hashCode and equals.
    */
   public LobAttris(String lobCode, String blobValue, int id, String mimeType) {
      super();
      this.id = id;
      this.lobCode = lobCode;
      this.blobValue = blobValue;
      this.mimeType = mimeType;
   }

   public String toString() {
      return "LobAttris(id=" + this.id + ", lobCode=" + this.lobCode + ", blobValue=" + this.blobValue + ", mimeType=" + this.mimeType + ")";
   }

   public int hashCode() {
      // With id 1 and all strings null, the running result goes 1, 31, 961, 29791.
      int result = Integer.hashCode(this.id);
      result = result * 31 + (this.lobCode == null ? 0 : this.lobCode.hashCode());
      result = result * 31 + (this.blobValue == null ? 0 : this.blobValue.hashCode());
      result = result * 31 + (this.mimeType == null ? 0 : this.mimeType.hashCode());
      return result;
   }

   public boolean equals(Object query) {
      if (this == query) {
         return true;
      } else if (!(query instanceof LobAttris)) {
         return false;
      } else {
         LobAttris obj = (LobAttris)query;
         // The primitive id is compared first, before any string comparison.
         if (this.id != obj.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.lobCode, obj.lobCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.blobValue, obj.blobValue)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.mimeType, obj.mimeType);
         }
      }
   }
}
