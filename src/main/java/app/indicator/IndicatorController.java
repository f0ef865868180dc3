/*
 * Ties the slider indicator's drawing, measuring and attribute reading to one Indicator model. The
 * constructor creates the model and hands it to the DrawController and AttributeController, so
 * attributes read by init land in the model the drawer renders; the MeasureController gets the
 * model on each measurement call. Touch events and listeners are forwarded to the drawer.
 */
package app.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smarteist.autoimageslider.IndicatorView.draw.controller.AttributeController;
import com.smarteist.autoimageslider.IndicatorView.draw.controller.DrawController;
import com.smarteist.autoimageslider.IndicatorView.draw.controller.MeasureController;
import com.smarteist.autoimageslider.IndicatorView.draw.data.Indicator;

import interaction.InteractionCallback;

/**
 * Indicator Pager rendering manager
 * <p>
 * Class used to draw every frame of indicators
 */
public class IndicatorController {
    // dataModel used in Drawers
    private Indicator dataModel;
    // drawer used to draw every frame
    private DrawController drawer;
    // measures the indicator view
    private MeasureController animator;
    // interactor used to read the view attributes
    private AttributeController interactor;

    /**
     * dataModel is created first because both controllers receive it here.
     */
    public IndicatorController() {
        dataModel = new Indicator();
        drawer = new DrawController(dataModel);
        animator = new MeasureController();
        interactor = new AttributeController(dataModel);
    }

    /**
     * draw frame
     *
     * @param canvas Use to draw indicator frame.
     */
    public void draw(@NonNull final Canvas canvas) {
        drawer.draw(canvas);
    }

    @NonNull
    public Indicator getDataModel() {
        // Returns the shared model; a new Indicator is made only if the field is null.
        if (dataModel == null) {
            dataModel = new Indicator();
        }
        return dataModel;
    }

    public void init(@NonNull final Context context, @Nullable final android.util.AttributeSet attrs) {
        interactor.init(context, attrs);
    }

    /**
     * Delegates to the MeasureController with the current model, page position and pixel offset,
     * returning its Pair.
     */
    public Pair<Integer, Integer> getSelectedCoordinates(final int position, final int positionOffsetPixels) {
        return animator.measureViewSize(dataModel, position, positionOffsetPixels);
    }

    public void setAnimationListener(final @Nullable DrawController.ClickListener listener) {
        drawer.setClickListener(listener);
    }

    public void onTouchEvent(final @Nullable MotionEvent event) {
        drawer.touch(event);
    }

    public void setInteractionListener(final @Nullable InteractionCallback interactionListener) {
        // Forwards the callback to the drawer's g method.
        drawer.g(interactionListener);
    }
}
