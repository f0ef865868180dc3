/*
 * Immutable pair of a site id and an estimate number, with value equality, hashing and string form
 * over both. copy$default builds a new instance taking the fields selected by mask bits from an
 * existing one.
 */
package app.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WorkSiteEstimate {
   private final int siteId;
   private final int estimateNumber;

   public WorkSiteEstimate(int siteId, int estimateNumber) {
      this.siteId = siteId;
      this.estimateNumber = estimateNumber;
   }

   /**
    * Bit 1 of mask reuses source's siteId and bit 2 its estimateNumber; mask 3 reproduces source
    * exactly whatever values are passed.
    */
   public static WorkSiteEstimate copy$default(WorkSiteEstimate source, int siteId, int estimateNumber, int mask, Object marker) {
      if ((mask & 1) != 0) {
         siteId = source.siteId;
      }

      if ((mask & 2) != 0) {
         estimateNumber = source.estimateNumber;
      }

      return source.copy(siteId, estimateNumber);
   }

   public final int getSiteId() {
      return this.siteId;
   }

   public final int getEstimateNumber() {
      return this.estimateNumber;
   }

   @NotNull
   public final WorkSiteEstimate copy(int siteId, int estimateNumber) {
      return new WorkSiteEstimate(siteId, estimateNumber);
   }

   /**
    * Returns the same field as getSiteId.
    */
   public final int getWorkSiteId() {
      return this.siteId;
   }

   public boolean equals(@Nullable Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof WorkSiteEstimate)) {
         return false;
      } else {
         WorkSiteEstimate that = (WorkSiteEstimate)other;
         if(this.siteId != that.siteId) {
            return false;
         } else {
            // Reached only when site ids match, so estimates with equal ids are compared by
            // number.
            return this.estimateNumber != that.estimateNumber ? false : true;
         }
      }
   }

   /**
    * Returns the same field as getEstimateNumber.
    */
   public final int getEstimateNumberValue() {
      return this.estimateNumber;
   }

   public int hashCode() {
      // siteId*31+estimateNumber, so (2,5) gives 67; int overflow wraps silently, which hashing
      // tolerates.
      return Integer.hashCode(this.siteId) * 31 + Integer.hashCode(this.estimateNumber);
   }

   @NotNull
   public String toString() {
      // Labels siteId as id and estimateNumber as number.
      return "WorkSiteEstimate(id=" + this.siteId + ", number=" + this.estimateNumber + ")";
   }
}
