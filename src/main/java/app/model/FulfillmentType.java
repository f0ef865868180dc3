/*
 * Two fulfillment options, each carrying a fixed int code.
 */
package app.model;

public enum FulfillmentType {
   COLLECT(1),
   DELIVERY(2);

   private final int code;

   private FulfillmentType(int code) {
      this.code = code;
   }

   public final int getCode() {
      return this.code;
   }
}
