package com.cq.mgs.user;

import org.jetbrains.annotations.Nullable;

/**
 * Callbacks for the operation's success or failure; the error message parameter is marked
 * nullable.
 */
public interface OperationView {
    void onSuccess();
    void showError(@Nullable String msg);
}
