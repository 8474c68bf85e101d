/*
 * Mutable row linking a tariff id to a tariff profile id, with its own id starting at 0. Equality,
 * hashing and the string form all cover the three ints.
 */
package app.sale;

import app.paging.HashUtil;
import text.IntStringBuilderFinisher;

public final class TariffProfile {
   public int id;
   public int tariffId;
   public int tariffProfileId;

   public TariffProfile(int tariffId, int tariffProfileId) {
      // No constructor takes id, so every new instance has id 0 until it is assigned.
      this.id = 0;
      this.tariffId = tariffId;
      this.tariffProfileId = tariffProfileId;
   }

   @Override public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof TariffProfile)) return false;
      TariffProfile x = (TariffProfile) other;
      if (this.id != x.id) return false;
      if (this.tariffId != x.tariffId) return false;
      if (this.tariffProfileId != x.tariffProfileId) return false;
      return true;
   }

   @Override public int hashCode() {
      int result = Integer.hashCode(this.id) * 31;
      // id's hash times 31 is combined with tariffId through HashUtil.combine, and
      // tariffProfileId's hash is added last. The same three fields that equals compares all feed
      // into the result.
      int combined = HashUtil.combine(this.tariffId, result, 31);
      return Integer.hashCode(this.tariffProfileId) + combined;
   }

   @Override public String toString() {
      StringBuilder builder = new StringBuilder("TariffProfile(id=");
      builder.append(this.id);
      builder.append(", tariffId=");
      builder.append(this.tariffId);
      builder.append(", tariffProfileId=");
      return IntStringBuilderFinisher.finish(builder, this.tariffProfileId, ')');
   }
}
