/*
 * Stand-in for the PhotoView library's PhotoView (the library is not served): an image view that
 * the product images' zoom pages show, zoomed in by a pinch (up to three times) or a double tap,
 * and back out the same way.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;

    private final ScaleGestureDetector pinch;
    private final GestureDetector taps;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(getScaleX() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        taps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap here toggles between 1 and 2. The library's PhotoView instead steps
                // through its medium and maximum scales before returning to 1.
                zoom(getScaleX() > 1f ? 1f : 2f, e.getX(), e.getY());
                return true;
            }
        });
    }

    private void zoom(float scale, float focusX, float focusY) {
        float bounded = Math.max(1f, Math.min(MAX_SCALE, scale));
        setPivotX(focusX);
        setPivotY(focusY);
        setScaleX(bounded);
        setScaleY(bounded);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = pinch.onTouchEvent(event);
        handled = taps.onTouchEvent(event) || handled;
        return handled || super.onTouchEvent(event);
    }
}
