/*
 * Stand-in for the SimpleRatingBar library's ScaleRatingBar (com.willy.ratingbar), written for
 * this project from the app's callers. It is not the library's code: the served AppCompat rating
 * bar, which draws the row of stars, takes touches unless android:isIndicator is true, and reports
 * changes to its OnRatingBarChangeListener.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * The app only sets ratings to show (setRating), so the default look is the small, read-only star
 * row; a layout can still set android:isIndicator="false", android:numStars and android:stepSize.
 */
public class ScaleRatingBar extends AppCompatRatingBar {

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        // Only platform RatingBar attributes are read here, unlike the library's own srb_
        // attributes.
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
    }
}
