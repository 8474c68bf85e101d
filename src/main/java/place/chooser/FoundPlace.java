/*
 * Holds a place name and its coordinates as strings, with value equality and hashing over both
 * fields.
 */
package place.chooser;

import kotlin.jvm.internal.Intrinsics;

public final class FoundPlace {

  public final String name;

  public final String coordinates;

  public FoundPlace(String name, String coordinates) {

    super();

    this.name = name;
    this.coordinates = coordinates;
  }

  @Override
  public String toString() {
    // The coordinates field is printed under the label coordinatesAsString.
    return "FoundPlace(name=" + name + ", coordinatesAsString=" + coordinates + ')';
  }

  @Override
  public int hashCode() {
    // hashCode calls both fields directly, so they must be non-null, whereas equals compares them
    // with null-tolerant Intrinsics.areEqual.
    int nameHash = name.hashCode();
    return nameHash * 31 + coordinates.hashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other instanceof FoundPlace) {
      FoundPlace place = (FoundPlace)other;
      if (!Intrinsics.areEqual(this.name, place.name)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.coordinates, place.coordinates);
      }
    } else {
      return false;
    }
  }
}
