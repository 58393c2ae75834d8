/*
 * Receives the outcome of a list load: the data, an error text, or success.
 */
package com.cq.mgs.base.contract;

import java.util.List;

public interface ResultView {
    void showList(List<String> result);

    void showError(String msg);

    void showSuccess();
}
