package com.lanviren.taxi.android.presentation.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/** A slider with a label: dragging its thumb to the end clicks it, and it springs back when let go. */
public class SlideToUnlock extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private final Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String textOn = "";

    public SlideToUnlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
        setOnSeekBarChangeListener(this);
        label.setColor(Color.WHITE);
        label.setTextAlign(Paint.Align.CENTER);
        label.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** The label shown on the slider. */
    public void setTextOn(String text) {
        textOn = text;
        setContentDescription(text);
        invalidate();
    }

    /** The slider's colour. */
    public void setColorOn(int color) {
        setBackgroundColor(color);
        setProgressTintList(ColorStateList.valueOf(color));
        setThumbTintList(ColorStateList.valueOf(Color.WHITE));
    }

    public String getTextOn() {
        return textOn;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A drag must start on the thumb, so a tap further along does not unlock.
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getX() > getPaddingLeft() + getThumb().getBounds().right) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText(textOn, getWidth() / 2f, getHeight() / 2f - (label.ascent() + label.descent()) / 2, label);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (getProgress() == getMax()) {
            performClick();
        }
        setProgress(0);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
}
