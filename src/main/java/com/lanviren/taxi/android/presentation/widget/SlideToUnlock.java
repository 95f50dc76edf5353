package com.lanviren.taxi.android.presentation.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/** A slider with a label: dragging its thumb to the end clicks it, and it springs back when let go. */
public class SlideToUnlock extends SeekBar {
    private final Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SlideToUnlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        label.setColor(0xFFFFFFFF);
        label.setTextAlign(Paint.Align.CENTER);
        label.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Sets the label shown on the slider (also its content description). */
    public void setTextOn(String text) {
        setContentDescription(text);
    }

    public void setColorOn(int color) {
        setBackgroundColor(color);
        setProgressTintList(ColorStateList.valueOf(color));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A drag must start on the thumb, so a tap further along does not unlock.
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getX() > getPaddingLeft() + getThumb().getBounds().right) {
            return false;
        }
        super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (getProgress() == getMax()) {
                performClick();
            }
            setProgress(0);
        }
        return true;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText(String.valueOf(getContentDescription()), getWidth() / 2f, getHeight() / 2f - (label.ascent() + label.descent()) / 2, label);
    }
}
