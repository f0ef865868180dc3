package app.model.geometry;

import app.interaction.InteractionCallback;

/**
 * Holds a width and a height on top of Shape as plain ints. They start at zero, and negative
 * values are stored unchanged.
 */
public class Size extends Shape implements InteractionCallback {
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
