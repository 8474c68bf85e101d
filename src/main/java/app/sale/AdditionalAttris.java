/*
 * Holds an int id, an optional contract id and three strings, and compares, hashes and prints them
 * field by field so that two instances with the same values are interchangeable in sets and maps.
 */
package app.sale;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("ALL")
public final class AdditionalAttris {
  public int id;

  public Integer contractId;

  public String code;

  public String value;

  public String attriType;

  public AdditionalAttris(int id, Integer contractId, String code,
      String value, String attriType) {
    this.id = id;
    this.contractId = contractId;
    this.code = code;
    this.value = value;
    this.attriType = attriType;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof AdditionalAttris)) return false;
    AdditionalAttris that = (AdditionalAttris) other;
    if (this.id != that.id) return false;
    // Intrinsics.areEqual counts two nulls as equal, so a null contractId matches only another
    // null.
    if (!Intrinsics.areEqual(this.contractId, that.contractId)) return false;
    if (!Intrinsics.areEqual(this.code, that.code)) return false;
    if (!Intrinsics.areEqual(this.value, that.value)) return false;
    if (!Intrinsics.areEqual(this.attriType, that.attriType)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A null contractId adds 0 to the hash, but code, value and attriType are hashed directly and
    // must be non-null here. The running result is multiplied by 31 before each field is added.
    int result = Integer.hashCode(this.id);
    result = result * 31 + (this.contractId == null ? 0 : this.contractId.hashCode());
    result = result * 31 + this.code.hashCode();
    result = result * 31 + this.value.hashCode();
    result = result * 31 + this.attriType.hashCode();
    return result;
  }

  @Override
  public String toString() {
    String result = "AdditionalAttris";
    result += "(id=" + this.id;
    result += ", contractId=" + this.contractId;
    result += ", code=" + this.code;
    result += ", value=" + this.value;
    result += ", attriType=" + this.attriType;
    result += ')';
    return result;
  }
}
