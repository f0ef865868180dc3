/*
 * Adds a mutable depth to Range's min and max, with nothing relating the three values.
 */
package app.model.geometry;

import app.interaction.InteractionCallback;

public class Extent extends  Range implements InteractionCallback {
    private int depth;

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }
}
