/*
 * Base binding for the worker info activity layout. It exposes 24 views as public final fields:
 * name, avatar and text rows, several grouping LinearLayouts, an album RecyclerView, a
 * ScaleRatingBar with score, order and rating texts, a certificate image, an intro TextView and
 * WebView, and a ConstraintLayout content area. The constructor only stores what a subclass hands
 * it. The static inflate methods inflate activity_worker_info with no parent, so the caller
 * decides where the returned root view goes.
 */
package com.cq.mgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.willy.ratingbar.ScaleRatingBar;

public abstract class WorkerInfoActivityBinding extends ViewDataBinding {
    // views
    public final TextView workerNameText;
    public final ImageView workerAvatar;
    public final LinearLayout skillsLayout;
    public final LinearLayout infoLayout;
    public final RecyclerView albumRecycler;
    public final LinearLayout ratingLayout;
    public final ScaleRatingBar ratingBar;
    public final TextView scoreText;
    public final TextView ordersText;
    public final TextView ratingText;
    public final ImageView certificateImage;
    public final LinearLayout certificateLayout;
    public final TextView experienceText;
    public final TextView ageText;
    public final ConstraintLayout contentLayout;
    public final LinearLayout reviewLayout;
    public final TextView introText;
    public final WebView introWebView;
    public final TextView phoneText;
    public final TextView addressText;
    public final TextView genderText;
    public final TextView educationText;
    public final TextView jobText;
    public final TextView stateText;

    /**
     * The subclass must pass the 24 views in exactly this order; adjacent views of the same type,
     * such as scoreText, ordersText and ratingText, would be swapped silently because the types
     * alone cannot catch the mistake.
     */
    protected WorkerInfoActivityBinding(Object bindingComponent, View root, int localFieldCount
        , TextView workerNameText
        , ImageView workerAvatar
        , LinearLayout skillsLayout
        , LinearLayout infoLayout
        , RecyclerView albumRecycler
        , LinearLayout ratingLayout
        , ScaleRatingBar ratingBar
        , TextView scoreText
        , TextView ordersText
        , TextView ratingText
        , ImageView certificateImage
        , LinearLayout certificateLayout
        , TextView experienceText
        , TextView ageText
        , ConstraintLayout contentLayout
        , LinearLayout reviewLayout
        , TextView introText
        , WebView introWebView
        , TextView phoneText
        , TextView addressText
        , TextView genderText
        , TextView educationText
        , TextView jobText
        , TextView stateText
    ) {
        // Builds the ViewDataBinding base first; the fields can only be assigned once it exists.
        super(bindingComponent, root, localFieldCount);
        this.workerNameText = workerNameText;
        this.workerAvatar = workerAvatar;
        this.skillsLayout = skillsLayout;
        this.infoLayout = infoLayout;
        this.albumRecycler = albumRecycler;
        this.ratingLayout = ratingLayout;
        this.ratingBar = ratingBar;
        this.scoreText = scoreText;
        this.ordersText = ordersText;
        this.ratingText = ratingText;
        this.certificateImage = certificateImage;
        this.certificateLayout = certificateLayout;
        this.experienceText = experienceText;
        this.ageText = ageText;
        this.contentLayout = contentLayout;
        this.reviewLayout = reviewLayout;
        this.introText = introText;
        this.introWebView = introWebView;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.genderText = genderText;
        this.educationText = educationText;
        this.jobText = jobText;
        this.stateText = stateText;
    }

    /**
     * Has no parent or attach argument, because the view is inflated for an activity rather than
     * into an existing container.
     */
    public static WorkerInfoActivityBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WorkerInfoActivityBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
        // A null root and attachToRoot false leave the inflated view unattached; the caller gets
        // its root from the returned binding and can, for example, pass it to setContentView.
        return ViewDataBinding.<WorkerInfoActivityBinding>inflateInternal(inflater, R.layout.activity_worker_info, null, false, bindingComponent);
    }
}
