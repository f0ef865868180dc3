package app.model.geometry;

import app.interaction.InteractionCallback;

/**
 * Holds three mutable integer coordinates, each zero until set and changed independently. The
 * class implements InteractionCallback without declaring any method for it.
 */
public class Point3D implements InteractionCallback {
    private int x;
    private int y;
    private int z;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setZ(int z) {
        this.z = z;
    }
}
