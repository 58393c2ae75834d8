/*
 * Callbacks through which the image upload reports its outcome: an error message or success.
 */
package com.cq.mgs.h.ship;

public interface ImageUploadView {

	void showError(String msg);

	void onUploadSuccess();
}
