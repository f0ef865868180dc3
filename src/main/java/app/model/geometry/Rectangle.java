/*
 * Holds four edge coordinates on top of Shape, each zero until set. The setters store values as
 * given, so nothing keeps left at or below right or top at or below bottom. No width or height is
 * derived here.
 */
package app.model.geometry;

import app.interaction.InteractionCallback;

public class Rectangle extends Shape implements InteractionCallback {
    /**
     * The four edges are independent fields; changing one never adjusts another.
     */
    private int left;
    private int top;
    private int right;
    private int bottom;

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }
}
