/*
 * Four promotion kinds with no data beyond name and ordinal.
 */
package app.model;

public enum PromotionType {
   DEFAULT,
   PROMOTION,
   SALE,
   QUANTITY;
}
