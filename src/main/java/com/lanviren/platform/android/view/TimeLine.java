package com.lanviren.platform.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import us.com.wabtransportusa.driver.R;

/** A line from a start time to an end time (now to the pickup), each end marked by a dot and its time. */
public class TimeLine extends View {
    public String start = "";
    public String end = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TimeLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
    }

    public void setTimes(String start, String end) {
        this.start = start;
        this.end = end;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dot = paint.getStrokeWidth() * 3;
        float left = dot;
        float right = getWidth() - dot;
        float y = dot;
        paint.setColor(ContextCompat.getColor(getContext(), R.color.primary_color));
        canvas.drawLine(left, y, right, y, paint);
        canvas.drawCircle(left, y, dot, paint);
        canvas.drawCircle(right, y, dot, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.black));
        float text = y + dot + paint.getTextSize();
        canvas.drawText(start, 0, text, paint);
        canvas.drawText(end, getWidth() - paint.measureText(end), text, paint);
    }
}
