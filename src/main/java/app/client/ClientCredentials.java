/*
 * Value type holding a client's id and secret, an organization, a role user name and password, and
 * an optional customer id and password. It provides field-by-field equality, hashing and a text
 * form that lists every field.
 */
package app.client;

import kotlin.jvm.internal.Intrinsics;

public final class ClientCredentials {
   public final String clientId;
   public final String clientSecret;
   public final String customerUid;
   public final String organization;
   public final String password;
   public final String rolePassword;
   public final String roleUsername;

   public ClientCredentials(String clientId, String clientSecret, String organization, String roleUsername, String rolePassword) {
      // The five-argument form leaves customerUid and password null.
      this(clientId, clientSecret, organization, roleUsername, rolePassword, null, null);
   }

   public ClientCredentials(String clientId, String clientSecret, String organization, String roleUsername, String rolePassword, String customerUid, String password) {
      this.clientId = clientId;
      this.clientSecret = clientSecret;
      this.organization = organization;
      this.roleUsername = roleUsername;
      this.rolePassword = rolePassword;
      this.customerUid = customerUid;
      this.password = password;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ClientCredentials)) {
         return false;
      } else {
         ClientCredentials credentials = (ClientCredentials)other;
         // Fields are compared with null-safe equality in constructor order, stopping at the first
         // difference.
         if (!Intrinsics.areEqual(this.clientId, credentials.clientId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.clientSecret, credentials.clientSecret)) {
            return false;
         } else if (!Intrinsics.areEqual(this.organization, credentials.organization)) {
            return false;
         } else if (!Intrinsics.areEqual(this.roleUsername, credentials.roleUsername)) {
            return false;
         } else if (!Intrinsics.areEqual(this.rolePassword, credentials.rolePassword)) {
            return false;
         } else if (!Intrinsics.areEqual(this.customerUid, credentials.customerUid)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.password, credentials.password);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The first five fields are hashed without null checks, so they are expected to be non-null;
      // at each step the running value is multiplied by 31 before the next hash is added.
      int partial = ((((this.clientId.hashCode() * 31 + this.clientSecret.hashCode()) * 31 + this.organization.hashCode()) * 31
               + this.roleUsername.hashCode())
               * 31
            + this.rolePassword.hashCode())
         * 31;
      int none = 0;
      String value = this.customerUid;
      int customerUidHash;
      // A null customerUid or password adds 0 to the hash, which fits the null-safe comparison in
      // equals.
      if (value == null) {
         customerUidHash = 0;
      } else {
         customerUidHash = value.hashCode();
      }

      value = this.password;
      int passwordHash = none;
      if (value != null) {
         passwordHash = value.hashCode();
      }

      return (partial + customerUidHash) * 31 + passwordHash;
   }

   @Override
   public final String toString() {
      return "ClientCredentials(id="
         + this.clientId
         + ", secret="
         + this.clientSecret
         + ", organization="
         + this.organization
         + ", roleUsername="
         + this.roleUsername
         + ", rolePassword="
         + this.rolePassword
         + ", customerUid="
         + this.customerUid
         + ", password="
         + this.password
         + ')';
   }
}
