package com.lanviren.taxi.android.presentation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A passenger's avatar: the picture set on it, or else the initials of the name on a coloured circle. */
public class UserAvatarView extends ImageView {
    private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint letters = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String initials = "";

    public UserAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        letters.setColor(Color.WHITE);
        letters.setTextAlign(Paint.Align.CENTER);
    }

    /** Shows the initials of this name (first letters of its first two words), with no picture. */
    public void setName(String name) {
        StringBuilder b = new StringBuilder();
        for (String word : (name == null ? "" : name).trim().split("\\s+")) {
            if (!word.isEmpty() && b.length() < 2) {
                b.append(Character.toUpperCase(word.charAt(0)));
            }
        }
        initials = b.toString();
        circle.setColor(Color.HSVToColor(new float[]{Math.floorMod(initials.hashCode() * 47, 360), 0.5f, 0.7f}));
        setImageDrawable(null);
        setContentDescription(name);
        invalidate();
    }

    /** The initials shown while there is no picture. */
    public String getInitials() {
        return initials;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() != null) {
            super.onDraw(canvas);
            return;
        }
        float r = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, circle);
        letters.setTextSize(r * 0.8f);
        canvas.drawText(initials, getWidth() / 2f, getHeight() / 2f - (letters.ascent() + letters.descent()) / 2, letters);
    }
}
