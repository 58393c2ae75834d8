/*
 * Declares no callbacks; it only types the view held by PlaceholderPresenter.
 */
package com.cq.mgs.h.ship.placeholder;

public interface PlaceholderView {
}
