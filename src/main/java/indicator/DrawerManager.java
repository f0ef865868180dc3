/*
 * Forwards indicator drawing calls to a set of drawer objects that all share one filled,
 * anti-aliased Paint and the same indicator data. setValues stores a coordinate, radius and
 * padding in fields. Each draw method then passes those stored values, together with the given
 * canvas and, for most methods, a DrawState, to its drawer. Call setValues before drawing;
 * otherwise all three values are still their default of zero.
 */
package indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.rd.draw.drawer.type.b_2;
import com.rd.draw.drawer.type.c_2;
import com.rd.draw.drawer.type.d_2;
import com.rd.draw.drawer.type.e_2;
import com.rd.draw.drawer.type.f_2;
import com.rd.draw.drawer.type.g_2;
import com.rd.draw.drawer.type.h_2;
import com.rd.draw.drawer.type.i_2;
import com.rd.draw.drawer.type.j_2;
import com.rd.draw.drawer.type.k_2;

import drawing.DrawState;

public class DrawerManager {
    private b_2 scaleDrawer;
    private c_2 colorDrawer;
    private d_2 dropDrawer;
    private e_2 fillDrawer;
    private f_2 triggerDrawer;
    private h_2 scaleDownDrawer;
    private g_2 wormDrawer;
    private i_2 swapDrawer;
    private j_2 thinWormDrawer;
    private k_2 slideDrawer;

    /**
     * Shared drawing geometry written only by setValues and read by every draw method; some
     * drawers receive radius and padding but not the coordinate.
     */
    private int coordinate;
    private int radius;
    private int padding;

    /**
     * Every drawer is created here, so the null checks in the draw methods only matter if a field
     * is later cleared.
     */
    public DrawerManager(@NonNull com.rd.draw.data.a_2 indicator) {
        // A single Paint instance is passed to all ten drawers, so any setting one drawer changes
        // on it is seen by the others.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        scaleDrawer = new b_2(paint, indicator);
        colorDrawer = new c_2(paint, indicator);
        wormDrawer = new g_2(paint, indicator);
        slideDrawer = new k_2(paint, indicator);
        scaleDownDrawer = new h_2(paint, indicator);
        fillDrawer = new e_2(paint, indicator);
        thinWormDrawer = new j_2(paint, indicator);
        dropDrawer = new d_2(paint, indicator);
        swapDrawer = new i_2(paint, indicator);
        triggerDrawer = new f_2(paint, indicator);
    }

    /**
     * Unlike the other draw methods, this one takes a showIdle flag instead of a DrawState.
     */
    public void drawScale(@NonNull Canvas canvas, boolean showIdle) {
        // draw scale; guarded by the color drawer
        if (colorDrawer != null)
            scaleDrawer.a(canvas, coordinate, showIdle, radius, padding);
    }

    public void drawColor(@NonNull Canvas canvas, @NonNull DrawState value) {
        // draw color
        if (colorDrawer != null)
            colorDrawer.a(canvas, value, coordinate, radius, padding);
    }

    /**
     * Passes only radius and padding; the stored coordinate is not used for this drawer.
     */
    public void drawDrop(@NonNull Canvas canvas, @NonNull DrawState value) {
        // draw drop
        if (dropDrawer != null)
            dropDrawer.a(canvas, value, radius, padding);
    }

    public void drawFill(@NonNull Canvas canvas, @NonNull DrawState value) {
        // draw fill
        if (fillDrawer != null)
            fillDrawer.a(canvas, value, coordinate, radius, padding);
    }

    public void drawWorm(@NonNull Canvas canvas, @NonNull DrawState value) {
        // draw worm
        if (wormDrawer != null)
            wormDrawer.a(canvas, value, coordinate, radius, padding);
    }

    public void drawTrigger(@NonNull Canvas canvas, @NonNull DrawState value) {
        // draw trigger
        if (triggerDrawer != null)
            triggerDrawer.a(canvas, value, coordinate, radius, padding);
    }

    public void drawScaleDown(@NonNull Canvas canvas, @NonNull DrawState value) {
        // draw scale down
        if (scaleDownDrawer != null)
            scaleDownDrawer.a(canvas, value, radius, padding);
    }

    public void drawSwap(@NonNull Canvas canvas, @NonNull DrawState value) {
        // draw swap
        if (swapDrawer != null)
            swapDrawer.a(canvas, value, coordinate, radius, padding);
    }

    public void drawThinWorm(@NonNull Canvas canvas, @NonNull DrawState value) {
        // draw thin worm
        if (thinWormDrawer != null)
            thinWormDrawer.a(canvas, value, radius, padding);
    }

    public void drawSlide(@NonNull Canvas canvas, @NonNull DrawState value) {
        // draw slide
        if (slideDrawer != null)
            slideDrawer.a(canvas, value, radius, padding);
    }

    /**
     * Overwrites all three values at once; later draw calls use them until this is called again.
     */
    public void setValues(int coordinate, int radius, int padding) {
        this.coordinate = coordinate;
        this.radius = radius;
        this.padding = padding;
    }
}
