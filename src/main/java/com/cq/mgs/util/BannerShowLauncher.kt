/*
 * Opens BannerShowActivity with a scene transition shared from the given view, passing the URL
 * list and the starting position as extras. The entity variant maps each entity to its url and
 * calls the string variant.
 */
@file:JvmName("BannerShowLauncher")

package com.cq.mgs.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat.startActivity;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;

import com.cq.mgs.entity.other.BannerVideoImageEntity;
import com.cq.mgs.uiactivity.other.BannerShowActivity;

public fun startBannerActivity(activity: Activity, view: View, list: ArrayList<String>, position: Int, requestCode: Int = -1) {
    val intent = Intent(activity, BannerShowActivity::class.java);
    // A view without a transition name gets an empty string, so the pair never holds a null name.
    val pair = Pair.create(view, ViewCompat.getTransitionName(view) ?: "");
    // The same bundle carries the transition options and, once filled, the extras.
    val bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pair).toBundle() ?: Bundle();
    bundle.putStringArrayList("list_video_image", list);
    bundle.putInt("position", position);
    intent.putExtras(bundle);
    // The default requestCode of -1 starts the activity without waiting for a result.
    if (requestCode == -1)
        startActivity(activity, intent, bundle);
    else
        ActivityCompat.startActivityForResult(activity, intent, requestCode, bundle);
}

@JvmOverloads
public fun startBannerActivityFromEntities(activity: Activity, view: View, list: ArrayList<BannerVideoImageEntity>, position: Int, requestCode: Int = -1) {
    var list2 = ArrayList<String>(list.map { it.url });
    startBannerActivity(activity, view, list2, position, requestCode);
}
