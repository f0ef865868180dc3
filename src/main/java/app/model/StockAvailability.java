/*
 * Four stock states with no data beyond name and ordinal.
 */
package app.model;

public enum StockAvailability {
   AVAILABLE,
   NO_STOCK,
   STORE_ORDER,
   NOT_AVAILABLE
}
