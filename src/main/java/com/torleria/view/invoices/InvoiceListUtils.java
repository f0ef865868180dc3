/*
 * Declares a final class that has no fields or methods.
 */
package com.torleria.view.invoices;

public final class InvoiceListUtils {
}
