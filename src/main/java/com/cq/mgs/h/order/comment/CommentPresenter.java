/*
 * Submits a product review with optional images for one order and reports the outcome to a
 * CommentView. submitComment fills a TreeMap for signParams and, separately, a list of multipart
 * form fields with the same keys, then adds one part per usable image path. A null or not-OK reply
 * goes to showError, and a failed request goes to showCommentError.
 */
package com.cq.mgs.h.order.comment;

import com.cq.mgs.base.BasePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommentPresenter extends BasePresenter<CommentView> {
	public CommentPresenter(CommentView view) {
		super(view);
	}

	public void submitComment(String orderID, String productID, String content, int star, int isanonymous, List<String> files, String flowNo) {
		TreeMap params = new TreeMap<>();
		params.put("OrderID", orderID);
		params.put("ProductID", productID);
		params.put("Content", content);
		// Star and Isanonymous are sent as decimal strings, so star 5 becomes "5".
		params.put("Star", String.valueOf(star));
		params.put("Isanonymous", String.valueOf(isanonymous));
		params.put("Pid", "");
		params.put("flow_id", "0");
		params.put("FlowNo", flowNo);

		ArrayList<MultipartBody.Part> parts = new ArrayList<>();
		MediaType type = MediaType.parse("multipart/form-data; charset=utf-8");

		parts.add(MultipartBody.Part.createFormData("OrderID", orderID));
		parts.add(MultipartBody.Part.createFormData("ProductID", productID));
		parts.add(MultipartBody.Part.createFormData("Content", content));
		parts.add(MultipartBody.Part.createFormData("Star", String.valueOf(star)));
		parts.add(MultipartBody.Part.createFormData("Isanonymous", String.valueOf(isanonymous)));
		parts.add(MultipartBody.Part.createFormData("Pid", ""));
		parts.add(MultipartBody.Part.createFormData("flow_id", ""));
		parts.add(MultipartBody.Part.createFormData("FlowNo", flowNo));

		// each non-empty file path becomes a part named by its index
		for (int i = 0; i < files.size(); i++) {
			String file = files.get(i);
			if (file == null || file.length() == 0) {
				continue;
			}
			File f = new File(file);
			RequestBody body = RequestBody.create(type, f);
			// Skipped entries still use up an index, so ["a.jpg", "", "b.jpg"] yields parts named
			// 0 and 2.
			parts.add(MultipartBody.Part.createFormData(String.valueOf(i)
					, f.getName(), body));
		}

		executeRequest(apiService.addAppraise(signParams(params), parts), t -> {
			if (view == null) {
				return;
			}
			// A null reply is reported through showError with a fixed message rather than treated
			// as success.
			if (t == null) {
				view.showError("Error! 服务器返回Data为空!");
				return;
			}

			if (t.isOK()) {
				view.onCommentSubmitted();
			} else {
				view.showError(t.getMsg());
			}
		}, e -> {
			if (view == null) {
				return;
			}
			// Request failures use showCommentError, kept apart from the showError path used for a
			// null or not-OK reply.
			view.showCommentError(e.getMessage());
		});
	}


}
