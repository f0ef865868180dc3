/*
 * Stand-in for the pageindicatorview library's PageIndicatorView (the library is not served): the
 * layouts only place it, and no code calls it, so it is a plain view of the library's name.
 */
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
