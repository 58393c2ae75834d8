/*
 * Stand-in for the AndRatingBar library (per.wsj.library), written for this project from the
 * app's callers. It is not the library's code: the served AppCompat rating bar, which draws the
 * row of stars (setNumStars sets how many), takes touches unless android:isIndicator is true, and
 * reports changes to its OnRatingBarChangeListener.
 */
package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * The app uses it to show a worker's level as a number of stars, so the default look is the
 * small, read-only star row; a layout can still set android:isIndicator="false".
 */
public class AndRatingBar extends AppCompatRatingBar {

    public AndRatingBar(Context context) {
        this(context, null);
    }

    public AndRatingBar(Context context, AttributeSet attrs) {
        // Styleable attributes such as starColor are never read here, unlike the library, which
        // reads them.
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
    }
}
