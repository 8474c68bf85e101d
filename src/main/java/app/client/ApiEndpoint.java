/*
 * Value type for the four parts of a server address that ApiClient joins into a base URL, with
 * field-by-field equality, hashing and a text form.
 */
package app.client;

import kotlin.jvm.internal.Intrinsics;

public final class ApiEndpoint {
   public final String host;
   public final String path;
   public final String port;
   public final String protocol;

   public ApiEndpoint(String protocol, String host, String port, String path) {
      // Only host is checked for null; protocol, port and path may be null.
      Intrinsics.checkNotNullParameter(host, "host");
      this.protocol = protocol;
      this.host = host;
      this.port = port;
      this.path = path;
   }

   @Override
   public final boolean equals(Object other) {
      // All four fields are compared with null-safe equality, so two endpoints that both have a
      // null path can be equal.
      if (this == other) {
         return true;
      } else if (!(other instanceof ApiEndpoint)) {
         return false;
      } else {
         ApiEndpoint endpoint = (ApiEndpoint)other;
         if (!Intrinsics.areEqual(this.protocol, endpoint.protocol)) {
            return false;
         } else if (!Intrinsics.areEqual(this.host, endpoint.host)) {
            return false;
         } else if (!Intrinsics.areEqual(this.port, endpoint.port)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.path, endpoint.path);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the fields in order, multiplying by 31 at each step; a null path adds 0.
      return ((this.protocol.hashCode() * 31 + this.host.hashCode()) * 31 + this.port.hashCode()) * 31
            + (this.path == null ? 0 : this.path.hashCode());
   }

   @Override
   public final String toString() {
      return "Api(protocol="
         + this.protocol
         + ", host="
         + this.host
         + ", port="
         + this.port
         + ", path="
         + this.path
         + ')';
   }
}
