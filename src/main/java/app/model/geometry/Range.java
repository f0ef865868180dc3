/*
 * Stores a minimum and a maximum as independent mutable ints. The setters accept any values, so
 * min can end up above max.
 */
package app.model.geometry;

import app.interaction.InteractionCallback;

public class Range implements InteractionCallback {
    private int min;
    private int max;

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }
    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }
}
