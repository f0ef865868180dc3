/*
 * Four store-hours states with no data beyond name and ordinal.
 */
package app.model;

public enum StoreHoursStatus {
   OPEN,
   CLOSE,
   CLOSE_WEEKEND,
   CLOSING_SOON
}
