/*
 * Turns an int back into a ProductSortOrder, defaulting for unknown values.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public final class ProductSortOrderMapper {
   @NotNull
   public static final ProductSortOrder fromValue(int value) {
      // Compares against each constant's value; 1805091624 gives PRICE_DESC, while 0 or any
      // unmatched int, including DEFAULT's own, gives DEFAULT.
      ProductSortOrder order;
      if(value == ProductSortOrder.PRICE_ASC.getValue()) {
         order = ProductSortOrder.PRICE_ASC;
      } else if(value == ProductSortOrder.PRICE_DESC.getValue()) {
         order = ProductSortOrder.PRICE_DESC;
      } else {
         order = ProductSortOrder.DEFAULT;
      }

      return order;
   }
}
