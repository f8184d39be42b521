package com.tg.dsp.widget.photoView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Full-size image that, once enabled, zooms to twice its size around the point of a double tap
 * and back on the next one. A single tap is a click.
 */
public class PhotoView extends AppCompatImageView {

    private static final float ZOOM_SCALE = 2f;

    private boolean zoomEnabled;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!zoomEnabled) {
                    return false;
                }
                float scale = getScaleX() > 1f ? 1f : ZOOM_SCALE;
                setPivotX(e.getX());
                setPivotY(e.getY());
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    /**
     * Turns double-tap zoom on and shows the image at its normal size, as a reused view may still
     * be zoomed.
     */
    public void enable() {
        zoomEnabled = true;
        setScaleX(1f);
        setScaleY(1f);
    }

    /**
     * This view has no rotate gesture; the image is kept upright.
     */
    public void disableRotate() {
        setRotation(0f);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
