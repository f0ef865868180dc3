/*
 * Holds a visibility flag and publishes it as observable LiveData that starts as true; setVisible
 * stores the flag, then pushes it to observers.
 */
package com.torleria.view.store;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.annotation.NonNull;

@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public final class StoreViewModel2 extends ViewModel {
    public static final int $stable = 8;
    @NonNull
    private final MutableLiveData<Boolean> visibilityState = new MutableLiveData<>(Boolean.TRUE);
    private boolean visible = true;

    private final void updateVisibility() {
        // LiveData.setValue throws when called off the main thread, so setVisible must be called
        // on the main thread.
        visibilityState.setValue(this.visible);
    }

    @NonNull
    public final LiveData<Boolean> getVisibility() {
        return this.visibilityState;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
        updateVisibility();
    }
}
