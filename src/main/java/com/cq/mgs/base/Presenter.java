/*
 * Lifecycle hooks that the base activities and fragments call on their presenter.
 */
package com.cq.mgs.base;

public interface Presenter<V> {
    void attachView();
    void detachView();
    void resume();
    void onPause();
}
