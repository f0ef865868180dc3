package com.torleria.presenter.invoices;

import ye.l_2;

/**
 * A hard-coded French title, not a string resource, so it is not localised.
 */
public final class InvoicesStrings {
    @l_2
    public static final String invoicesTitle = "Mes factures Acme";
}
