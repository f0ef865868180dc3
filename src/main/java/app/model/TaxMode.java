/*
 * Two tax modes, TTC and HT, with no attached data.
 */
package app.model;

public enum TaxMode {
   TTC,
   HT
}
