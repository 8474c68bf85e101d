/*
 * Holds an int id, a nullable company number, identifiers, names, a state code and a location,
 * with field-by-field equality, hashing and a text form. Besides the full constructor, a masked
 * constructor swaps chosen arguments for defaults, and the no-argument constructor relies on it to
 * build a fully defaulted instance.
 */
package app.sale;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("ALL")
public final class Company {
  public int id;

  public Integer comId;

  public String businessId;

  public String shortName;

  public String name;

  public Integer stateCode;

  public String region;

  public String town;

  public Company(int id, Integer comId, String businessId,
      String shortName, String name, Integer stateCode, String region,
      String town) {
    this.id = id;
    this.comId = comId;
    this.businessId = businessId;
    this.shortName = shortName;
    this.name = name;
    this.stateCode = stateCode;
    this.region = region;
    this.town = town;
  }

  /**
   * Mask 255 (0xFF) sets every checked bit, so the null arguments are all replaced: comId 0,
   * businessId "-1", shortName, name, region and town "", and stateCode -1.
   */
  public Company() {
    this((Integer)null, (String)null, (String)null, (String)null, (Integer)null, (String)null,
        (String)null, 255);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Company)) return false;
    Company that = (Company) other;
    if (this.id != that.id) return false;
    if (!Intrinsics.areEqual(this.comId, that.comId)) return false;
    if (!Intrinsics.areEqual(this.businessId, that.businessId)) return false;
    if (!Intrinsics.areEqual(this.shortName, that.shortName)) return false;
    if (!Intrinsics.areEqual(this.name, that.name)) return false;
    if (!Intrinsics.areEqual(this.stateCode, that.stateCode)) return false;
    if (!Intrinsics.areEqual(this.region, that.region)) return false;
    if (!Intrinsics.areEqual(this.town, that.town)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Each null field adds 0, so two instances that differ only in which nullable fields are null
    // can still collide.
    int result = Integer.hashCode(this.id);
    result = result * 31 + (this.comId == null ? 0 : this.comId.hashCode());
    result = result * 31 + (this.businessId == null ? 0 : this.businessId.hashCode());
    result = result * 31 + (this.shortName == null ? 0 : this.shortName.hashCode());
    result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
    result = result * 31 + (this.stateCode == null ? 0 : this.stateCode.hashCode());
    result = result * 31 + (this.region == null ? 0 : this.region.hashCode());
    result = result * 31 + (this.town == null ? 0 : this.town.hashCode());
    return result;
  }

  @Override
  public String toString() {
    String result = "Company";
    result += "(id=" + this.id;
    result += ", comId=" + this.comId;
    result += ", businessId=" + this.businessId;
    result += ", shortName=" + this.shortName;
    result += ", name=" + this.name;
    result += ", stateCode=" + this.stateCode;
    result += ", region=" + this.region;
    result += ", town=" + this.town;
    result += ')';
    return result;
  }

  // Each bit set in mask replaces the matching argument with its default value.
  public Company(Integer comId, String businessId, String shortName, String name,
      Integer stateCode, String region, String town, int mask) {
    // The id is always 0 on this path. For example, mask 0x06 gives comId 0 and businessId "-1"
    // and keeps the remaining arguments as passed.
    this(0, (mask & 2) != 0 ? Integer.valueOf(0) : comId, (mask & 4) != 0 ? "-1" : businessId,
        (mask & 8) != 0 ? "" : shortName, (mask & 0x10) != 0 ? "" : name,
        (mask & 0x20) != 0 ? Integer.valueOf(-1) : stateCode, (mask & 0x40) != 0 ? "" : region,
        (mask & 0x80) != 0 ? "" : town);
  }
}
