/*
 * Immutable key/value string pair with value equality; the constructor stores its arguments
 * without checks.
 */
package app.attributes;

import kotlin.jvm.internal.Intrinsics;

public final class TransDataNetwork {
   public final String key;
   public final String value;

   public TransDataNetwork(String key, String value) {
      super();
      this.key = key;
      this.value = value;
   }

   public String toString() {
      return "TransDataNetwork(key=" + this.key + ", value=" + this.value + ")";
   }

   /**
    * Both fields are dereferenced here, so hashing needs a non-null key and value; key "a" and
    * value "b" give 3105.
    */
   public int hashCode() {
      return this.key.hashCode() * 31 + this.value.hashCode();
   }

   public boolean equals(Object query) {
      if (this == query) {
         return true;
      } else if (!(query instanceof TransDataNetwork)) {
         return false;
      } else {
         TransDataNetwork obj = (TransDataNetwork)query;
         if (!Intrinsics.areEqual(this.key, obj.key)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.value, obj.value);
         }
      }
   }
}
