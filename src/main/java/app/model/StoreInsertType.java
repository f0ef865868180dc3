/*
 * Five store insert kinds, each paired with a fixed lower-case label; CATEGORIES's label holds a
 * non-ASCII é, so comparisons and storage must keep that encoding.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public enum StoreInsertType {
   OFFER("offre"),
   WEBVIEW("webview"),
   CATEGORIES("catégorie"),
   DEEPLINK("deeplink"),
   NONE("aucune");

   @NotNull
   private final String storeInsertTypeName;

   private StoreInsertType(String storeInsertTypeName) {
      this.storeInsertTypeName = storeInsertTypeName;
   }

   @NotNull
   public final String getStoreInsertTypeName() {
      return this.storeInsertTypeName;
   }
}
