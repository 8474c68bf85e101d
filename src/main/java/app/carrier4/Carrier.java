/*
 * Carrier holds no fields, so its value methods treat all instances alike: equals accepts any
 * other Carrier, hashCode is constant, and toString prints one fixed text of zero, null and false
 * values.
 */
package app.carrier4;

public final class Carrier {

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Carrier)) return false;
    // Each check compares null with null, which always passes, so nothing can make two carriers
    // unequal.
    if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) null, null)) return false;
    if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) null, null)) return false;
    if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) null, null)) return false;
    if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) null, null)) return false;
    if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) null, null)) return false;
    if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) null, null)) return false;
    if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) null, null)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    Integer.hashCode(0);
    Integer.hashCode(0);
    // every carrier is equal, so all share one hash
    return 0;
  }

  @Override
  public final String toString() {
    // The text is a constant; it names the table's columns but reads no instance state.
    return "Carrier(id=0, carrierType=0, name=null, cardNumber=null, cardValid=null, cardType=null, deviceType=null, deviceModel=null, status=null, canUserDelete=false)";
  }
}
