/*
 * A text view showing two times as a range, start then end joined by an arrow, e.g. "09:00 →
 * 09:40".
 */
package com.lanviren.platform.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** An order's time line, as text. */
public class TimeLine extends AppCompatTextView {
    public TimeLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimes(String start, String end) {
        setText(start + " → " + end);
    }
}
