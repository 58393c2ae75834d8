/*
 * Empty marker interface that types the view attached to AnimationPresenter.
 */
package com.cq.mgs.h.animation;

public interface AnimationView {
}
