/*
 * ViewPager that claims a move gesture for paging when it is more horizontal than vertical. The
 * down position is recorded first, and each later move is compared against it.
 */
package com.brilario.enterprisetrain.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class OptimizeViewpager extends ViewPager {

    public OptimizeViewpager(Context context) {
        super(context);
    }

    public OptimizeViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Coordinates of the last ACTION_DOWN, used as the origin for comparing moves.
     */
    public float x, y;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                x = event.getX();
                y = event.getY();

                break;
            }
            case MotionEvent.ACTION_MOVE: {

                // intercept only when the movement is mainly horizontal
                if (Math.abs(x - event.getX()) > Math.abs(y - event.getY())) {

                    return true;
                }

                return false;
            }
            case MotionEvent.ACTION_UP: {
                break;
            }
        }

        // Down and up events still reach ViewPager's own handling, so its internal gesture
        // tracking stays in step.
        return super.onInterceptTouchEvent(event);
    }
}
