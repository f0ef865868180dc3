/*
 * Immutable pair of an invoice id and a document id, with value equality, hashing and string form
 * over both. copy$default builds a new instance taking the fields selected by mask bits from an
 * existing one.
 */
package app.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WorkSiteInvoice {
   private final int invoiceId;
   private final int documentId;

   public WorkSiteInvoice(int invoiceId, int documentId) {
      this.invoiceId = invoiceId;
      this.documentId = documentId;
   }

   /**
    * Bit 1 of mask reuses source's invoiceId and bit 2 its documentId; mask 1 with documentId 9
    * gives (source.invoiceId, 9).
    */
   public static WorkSiteInvoice copy$default(WorkSiteInvoice source, int invoiceId, int documentId, int mask, Object marker) {
      if ((mask & 1) != 0) {
         invoiceId = source.invoiceId;
      }

      if ((mask & 2) != 0) {
         documentId = source.documentId;
      }

      return source.copy(invoiceId, documentId);
   }

   public final int getInvoiceId() {
      return this.invoiceId;
   }

   public final int getDocumentId() {
      return this.documentId;
   }

   @NotNull
   public final WorkSiteInvoice copy(int invoiceId, int documentId) {
      return new WorkSiteInvoice(invoiceId, documentId);
   }

   /**
    * Returns documentId, the same as getDocumentId.
    */
   public final int getDocumentNumber() {
      return this.documentId;
   }

   public boolean equals(@Nullable Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof WorkSiteInvoice)) {
         return false;
      } else {
         WorkSiteInvoice that = (WorkSiteInvoice)other;
         if(this.invoiceId != that.invoiceId) {
            return false;
         } else {
            // Reached only when invoice ids match, so the document id decides.
            return this.documentId != that.documentId ? false : true;
         }
      }
   }

   /**
    * Returns invoiceId, the same as getInvoiceId.
    */
   public final int getInvoiceNumber() {
      return this.invoiceId;
   }

   public int hashCode() {
      // invoiceId*31+documentId, so (3,7) gives 100; overflow wraps silently.
      return Integer.hashCode(this.invoiceId) * 31 + Integer.hashCode(this.documentId);
   }

   @NotNull
   public String toString() {
      return "WorkSiteInvoice(id=" + this.invoiceId + ", documentId=" + this.documentId + ")";
   }
}
