/*
 * A link movement method that, on platforms where BuildCompat.isAtLeastV() is false, treats a
 * press or release landing outside every line's text as a plain touch: it clears the selection and
 * passes the event to Touch.onTouchEvent instead of LinkMovementMethod's link handling. Touches
 * within the text, other actions and newer platforms all go to the superclass. sharedInstance()
 * creates one instance lazily and returns it on every later call.
 */
package widget.text;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.core.os.BuildCompat;

public class SafeLinkMovementMethod extends LinkMovementMethod {
    private static SafeLinkMovementMethod instance;

    private SafeLinkMovementMethod() {
    }

    @NonNull
    public static SafeLinkMovementMethod sharedInstance() {
        if (instance == null) {
            instance = new SafeLinkMovementMethod();
        }
        return instance;
    }

    @Override // android.text.method.LinkMovementMethod, android.text.method.BaseMovementMethod, android.text.method.MovementMethod
    @OptIn(markerClass = {BuildCompat.PrereleaseSdkCheck.class})
    public boolean onTouchEvent(@Nullable TextView textView, @Nullable Spannable spannable, @Nullable MotionEvent motionEvent) {
        boolean outsideText;
        // When BuildCompat.isAtLeastV() is true, the stock LinkMovementMethod handling runs
        // unchanged.
        if (!BuildCompat.isAtLeastV()) {
            // MotionEvent action 0 is ACTION_DOWN and 1 is ACTION_UP; moves and cancels skip the
            // outside check and reach the superclass.
            int action = motionEvent.getAction();
            if (action == 1 || action == 0) {
                // Converts the touch to layout coordinates by removing padding and adding scroll;
                // for example, a touch at y 50 with top padding 10 and scrollY 100 lands at layout
                // y 140.
                int x = ((int) motionEvent.getX()) - textView.getTotalPaddingLeft();
                int y = ((int) motionEvent.getY()) - textView.getTotalPaddingTop();
                int scrollX = x + textView.getScrollX();
                int scrollY = y + textView.getScrollY();
                Layout layout = textView.getLayout();
                // A touch counts as outside unless it lands within a line's horizontal text bounds.
                outsideText = true;
                if (scrollY >= 0 && scrollY <= layout.getHeight()) {
                    int lineForVertical = layout.getLineForVertical(scrollY);
                    if (scrollX >= layout.getLineLeft(lineForVertical) && scrollX <= layout.getLineRight(lineForVertical)) {
                        outsideText = false;
                    }
                }
                if (outsideText) {
                    Selection.removeSelection(spannable);
                    return Touch.onTouchEvent(textView, spannable, motionEvent);
                }
            }
        }
        return super.onTouchEvent(textView, spannable, motionEvent);
    }
}
