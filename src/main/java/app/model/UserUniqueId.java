/*
 * Immutable wrapper around one int user id, equal and hashed only by that id.
 */
package app.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserUniqueId {
   private final int userId;

   public UserUniqueId(int userId) {
      this.userId = userId;
   }

   /**
    * Bit 1 of mask discards the passed userId and reuses source's, so mask 1 always yields a copy
    * with the same id.
    */
   public static UserUniqueId copy$default(UserUniqueId source, int userId, int mask, Object marker) {
      if ((mask & 1) != 0) {
         userId = source.userId;
      }

      return source.copy(userId);
   }

   public final int getUserId() {
      return this.userId;
   }

   @NotNull
   public final UserUniqueId copy(int userId) {
      return new UserUniqueId(userId);
   }

   /**
    * Returns the same field as getUserId.
    */
   public final int getUserIdValue() {
      return this.userId;
   }

   public boolean equals(@Nullable Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof UserUniqueId)) {
         return false;
      } else {
         UserUniqueId that = (UserUniqueId)other;
         return this.userId != that.userId ? false : true;
      }
   }

   public int hashCode() {
      // Integer.hashCode returns the int itself, so id 42 hashes to 42.
      return Integer.hashCode(this.userId);
   }

   @NotNull
   public String toString() {
      // Output is labelled UserUniqueID with field name id.
      return "UserUniqueID(id=" + this.userId + ")";
   }
}
