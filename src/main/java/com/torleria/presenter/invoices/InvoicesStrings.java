/*
 * Holds the public title string for the invoices screen.
 */
package com.torleria.presenter.invoices;

import org.jetbrains.annotations.NotNull;

public final class InvoicesStrings {
    @NotNull
    public static final String invoicesTitle = "Mes factures Acme";
}
