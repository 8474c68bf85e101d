/*
 * Holds one text description of a contract version: an int id, version and contract numbers, a
 * language code and full and short descriptions. Equality, hashing and the text form all cover
 * every field, so two rows are equal only when the id and all five nullable values match.
 */
package app.sale;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("ALL")
public final class ContractDescriptions {
  public int id;

  public Integer contractVersionNumber;

  public Integer contractId;

  public String languageCode;

  public String fullDescription;

  public String description;

  public ContractDescriptions(int id, Integer contractVersionNumber, Integer
      contractId, String languageCode, String fullDescription,
      String description) {
    this.id = id;
    this.contractVersionNumber = contractVersionNumber;
    this.contractId = contractId;
    this.languageCode = languageCode;
    this.fullDescription = fullDescription;
    this.description = description;
  }

  /**
   * Sets id to 0, for callers that do not yet have an id.
   */
  public ContractDescriptions(Integer contractVersionNumber, Integer contractId,
      String languageCode, String fullDescription, String description) {
    this(0, contractVersionNumber, contractId, languageCode, fullDescription, description);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ContractDescriptions)) return false;
    ContractDescriptions that = (ContractDescriptions) other;
    // The primitive id is compared first; the remaining fields go through Intrinsics.areEqual,
    // which treats two nulls as equal.
    if (this.id != that.id) return false;
    if (!Intrinsics.areEqual(this.contractVersionNumber, that.contractVersionNumber)) return false;
    if (!Intrinsics.areEqual(this.contractId, that.contractId)) return false;
    if (!Intrinsics.areEqual(this.languageCode, that.languageCode)) return false;
    if (!Intrinsics.areEqual(this.fullDescription, that.fullDescription)) return false;
    if (!Intrinsics.areEqual(this.description, that.description)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Each nullable field adds 0 when null. With id 1 and every other field null, the result is 1
    // multiplied by 31 five times, which is 28629151.
    int result = Integer.hashCode(this.id);
    result = result * 31 + (this.contractVersionNumber == null ? 0 : this.contractVersionNumber.hashCode());
    result = result * 31 + (this.contractId == null ? 0 : this.contractId.hashCode());
    result = result * 31 + (this.languageCode == null ? 0 : this.languageCode.hashCode());
    result = result * 31 + (this.fullDescription == null ? 0 : this.fullDescription.hashCode());
    result = result * 31 + (this.description == null ? 0 : this.description.hashCode());
    return result;
  }

  @Override
  public String toString() {
    String result = "ContractDescriptions";
    result += "(id=" + this.id;
    result += ", contractVersionNumber=" + this.contractVersionNumber;
    result += ", contractId=" + this.contractId;
    result += ", languageCode=" + this.languageCode;
    result += ", fullDescription=" + this.fullDescription;
    result += ", description=" + this.description;
    result += ')';
    return result;
  }
}
