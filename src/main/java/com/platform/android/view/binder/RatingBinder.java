/*
 * Lets a presenter set a RatingBar's stars as a Float and hear each change as a Float.
 */
package com.platform.android.view.binder;

import android.app.Activity;
import android.widget.RatingBar;

import com.platform.core.ui.widget.ViewProperty;

import java.util.function.Consumer;

/** Binds a RatingBar; the stars the user picks go to the listener. */
public class RatingBinder<V extends RatingBar> extends ProgressBinder<V> implements ViewProperty<Float> {
    public RatingBinder(Activity activity, int id) {
        super(activity, id);
    }

    @Override
    public void setValue(Float value) {
        view.setRating(value);
    }

    @Override
    public void setChangeListener(Consumer<Float> listener) {
        // The listener also hears changes made through setValue, because byUser is ignored and
        // only the rating is passed on.
        view.setOnRatingBarChangeListener((bar, rating, byUser) -> listener.accept(rating));
    }
}
