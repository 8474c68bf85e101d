/*
 * Immutable pair of a code string and a value string compared by value. Because the constructor
 * refuses nulls, hashCode can dereference both fields directly and toString prints both.
 */
package app.attributes;

import kotlin.jvm.internal.Intrinsics;

public final class AdditionalAttri2 {
   public final String code;
   public final String value;

   /**
    * Both arguments pass through Intrinsics.checkNotNullParameter, with their parameter names,
    * before being stored.
    */
   public AdditionalAttri2(String code, String value) {
      Intrinsics.checkNotNullParameter(code, "code");
      Intrinsics.checkNotNullParameter(value, "value");
      this.code = code;
      this.value = value;
   }

   public String toString() {
      return "AdditionalAttri(code=" + this.code + ", value=" + this.value + ")";
   }

   public int hashCode() {
      // Example: code "a" (hash 97) and value "b" (hash 98) give 97 * 31 + 98 = 3105.
      return this.code.hashCode() * 31 + this.value.hashCode();
   }

   public boolean equals(Object query) {
      if (this == query) {
         return true;
      } else if (!(query instanceof AdditionalAttri2)) {
         return false;
      } else {
         AdditionalAttri2 obj = (AdditionalAttri2)query;
         // Objects are equal only when both strings match, which keeps equals consistent with
         // hashCode.
         if (!Intrinsics.areEqual(this.code, obj.code)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.value, obj.value);
         }
      }
   }
}
