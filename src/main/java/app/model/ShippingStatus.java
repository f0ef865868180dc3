/*
 * Three shipping states with no data beyond name and ordinal.
 */
package app.model;

public enum ShippingStatus {
   NORMAL,
   SOON,
   MTQ
}
