/*
 * Mutable pair of a tariff id and a contract id, with equality and hashing over both ints.
 */
package app.sale;

import text.IntStringBuilderFinisher;

public final class TariffToContract {
   public int contractId;
   public int tariffId;

   /**
    * The parameters come in the order tariffId then contractId, the reverse of the field
    * declarations.
    */
   public TariffToContract(int tariffId, int contractId) {
      this.tariffId = tariffId;
      this.contractId = contractId;
   }

   @Override public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof TariffToContract)) return false;
      TariffToContract x = (TariffToContract) other;
      if (this.tariffId != x.tariffId) return false;
      if (this.contractId != x.contractId) return false;
      return true;
   }

   @Override public int hashCode() {
      // Example: tariffId 2 and contractId 3 give 2 times 31 plus 3, which is 65. Swapping the two
      // values gives 95, so field order affects the hash.
      return Integer.hashCode(this.tariffId) * 31 + Integer.hashCode(this.contractId);
   }

   @Override public String toString() {
      StringBuilder builder = new StringBuilder("TariffToContract(tariffId=");
      builder.append(this.tariffId);
      builder.append(", contractId=");
      return IntStringBuilderFinisher.finish(builder, this.contractId, ')');
   }
}
