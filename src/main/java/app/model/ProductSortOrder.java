/*
 * Three product sort orders, each tied to a fixed int value.
 */
package app.model;

public enum ProductSortOrder {
   DEFAULT(1805091622),
   PRICE_ASC(1805091623),
   PRICE_DESC(1805091624);

   private final int value;

   private ProductSortOrder(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }
}
