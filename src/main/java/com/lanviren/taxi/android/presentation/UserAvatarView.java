package com.lanviren.taxi.android.presentation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A passenger's avatar: the picture set on it, or else the initials of the name on a coloured circle. */
public class UserAvatarView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public UserAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Shows the initials of this name (its content description) instead of a picture. */
    public void setName(String name) {
        setContentDescription(name);
        setImageDrawable(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null && getContentDescription() != null) {
            String initials = "";
            for (String word : getContentDescription().toString().trim().split("\\s+")) {
                if (!word.isEmpty() && initials.length() < 2) {
                    initials += Character.toUpperCase(word.charAt(0));
                }
            }
            float x = getWidth() / 2f, y = getHeight() / 2f, r = Math.min(x, y);
            paint.setColor(0xFF8E24AA);
            canvas.drawCircle(x, y, r, paint);
            paint.setColor(0xFFFFFFFF);
            paint.setTextSize(r * 0.8f);
            canvas.drawText(initials, x, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
