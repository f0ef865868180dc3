/*
 * Immutable pair of flags for a card check, with value equality, hashing and string form built
 * from both flags. copy$default builds a new instance in which the flags selected by mask bits
 * come from an existing one.
 */
package app.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CardValidation {
   private final boolean isCardValid;
   private final boolean isFirstConnection;

   public CardValidation(boolean isCardValid, boolean isFirstConnection) {
      this.isCardValid = isCardValid;
      this.isFirstConnection = isFirstConnection;
   }

   /**
    * Bit 1 of mask keeps source's isCardValid and bit 2 keeps its isFirstConnection; for example
    * mask 2 with isCardValid true gives (true, source.isFirstConnection).
    */
   public static CardValidation copy$default(CardValidation source, boolean isCardValid, boolean isFirstConnection, int mask, Object marker) {
      if ((mask & 1) != 0) {
         isCardValid = source.isCardValid;
      }

      if ((mask & 2) != 0) {
         isFirstConnection = source.isFirstConnection;
      }

      return source.copy(isCardValid, isFirstConnection);
   }

   public final boolean isCardValid() {
      return this.isCardValid;
   }

   public final boolean isFirstConnection() {
      return this.isFirstConnection;
   }

   @NotNull
   public final CardValidation copy(boolean isCardValid, boolean isFirstConnection) {
      return new CardValidation(isCardValid, isFirstConnection);
   }

   /**
    * Returns the same field as isCardValid.
    */
   public final boolean getCardValid() {
      return this.isCardValid;
   }

   public boolean equals(@Nullable Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof CardValidation)) {
         return false;
      } else {
         boolean cardValid = this.isCardValid;
         CardValidation that = (CardValidation)other;
         if(cardValid != that.isCardValid) {
            return false;
         } else {
            // Reached only when isCardValid matches, so the result depends on the first-connection
            // flag alone.
            return this.isFirstConnection != that.isFirstConnection ? false : true;
         }
      }
   }

   /**
    * Returns the same field as isFirstConnection.
    */
   public final boolean getFirstConnection() {
      return this.isFirstConnection;
   }

   /**
    * Maps each flag to 1 or 0 and computes valid*31+first, so (true,false) gives 31, (true,true)
    * 32, (false,true) 1; equal instances always hash alike.
    */
   public int hashCode() {
      int firstConnectionBit = 1;
      int result;
      if(this.isCardValid) {
         result = 1;
      } else {
         result = 0;
      }

      result *= 31;
      if(!this.isFirstConnection) {
         firstConnectionBit = 0;
      }

      return result + firstConnectionBit;
   }

   @NotNull
   public String toString() {
      // Labels the output CardNumberValidation rather than the class name.
      return "CardNumberValidation(isCardValid=" + this.isCardValid + ", isFirstConnection=" + this.isFirstConnection + ")";
   }
}
