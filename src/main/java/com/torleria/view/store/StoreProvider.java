/*
 * Supplies a non-null UserMode object for store-dependent code.
 */
package com.torleria.view.store;

import usermode.UserMode;

import androidx.annotation.NonNull;

public interface StoreProvider {
    @NonNull
    UserMode getStore();
}
