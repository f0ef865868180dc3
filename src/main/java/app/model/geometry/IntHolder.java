package app.model.geometry;

import app.interaction.InteractionCallback;

/**
 * Wraps one mutable int that starts at zero and is read and written without checks.
 */
public class IntHolder implements InteractionCallback {
    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
