/*
 * Receives an uploaded image URL, a submit result, or an error.
 */
package com.cq.mgs.h.order;

public interface OrderSubmitView {

    void showImageUrl(String imageUrl);

    void showSubmitResult(String orderId, String type);

    void showError(String msg);
}
