/*
 * Holds one restriction on a contract: an int id, a required int contract id, an optional version
 * number, and a service with its order, its type and a restriction type. Every field is final, so
 * an instance keeps its values once built, and equality, hashing and the text form all cover the
 * same seven fields.
 */
package app.sale;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("ALL")
public final class ContractRestriction {
  public final int id;

  public final int contractId;

  public final Integer contractVersionNumber;

  public final String service;

  public final Integer serviceOrder;

  public final String serviceType;

  public final String restrictionType;

  public ContractRestriction(int id, int contractId, Integer contractVersionNumber,
      String service, Integer serviceOrder, String serviceType,
      String restrictionType) {
    this.id = id;
    this.contractId = contractId;
    this.contractVersionNumber = contractVersionNumber;
    this.service = service;
    this.serviceOrder = serviceOrder;
    this.serviceType = serviceType;
    this.restrictionType = restrictionType;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ContractRestriction)) return false;
    ContractRestriction that = (ContractRestriction) other;
    if (this.id != that.id) return false;
    // contractId is a primitive int, so it is compared with != rather than through Intrinsics.
    if (this.contractId != that.contractId) return false;
    if (!Intrinsics.areEqual(this.contractVersionNumber, that.contractVersionNumber)) return false;
    if (!Intrinsics.areEqual(this.service, that.service)) return false;
    if (!Intrinsics.areEqual(this.serviceOrder, that.serviceOrder)) return false;
    if (!Intrinsics.areEqual(this.serviceType, that.serviceType)) return false;
    if (!Intrinsics.areEqual(this.restrictionType, that.restrictionType)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Both int fields are hashed with Integer.hashCode and each null field adds 0. With id 2,
    // contractId 3 and the rest null, 2 times 31 plus 3 gives 65, and multiplying that by 31 five
    // more times gives 1860894815.
    int result = Integer.hashCode(this.id);
    result = result * 31 + Integer.hashCode(this.contractId);
    result = result * 31 + (this.contractVersionNumber == null ? 0 : this.contractVersionNumber.hashCode());
    result = result * 31 + (this.service == null ? 0 : this.service.hashCode());
    result = result * 31 + (this.serviceOrder == null ? 0 : this.serviceOrder.hashCode());
    result = result * 31 + (this.serviceType == null ? 0 : this.serviceType.hashCode());
    result = result * 31 + (this.restrictionType == null ? 0 : this.restrictionType.hashCode());
    return result;
  }

  @Override
  public String toString() {
    String result = "ContractRestriction";
    result += "(id=" + this.id;
    result += ", contractId=" + this.contractId;
    result += ", contractVersionNumber=" + this.contractVersionNumber;
    result += ", service=" + this.service;
    result += ", serviceOrder=" + this.serviceOrder;
    result += ", serviceType=" + this.serviceType;
    result += ", restrictionType=" + this.restrictionType;
    result += ')';
    return result;
  }
}
