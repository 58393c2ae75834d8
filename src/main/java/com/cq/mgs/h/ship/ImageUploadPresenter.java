/*
 * Uploads a ship's cargo images as one multipart request. The ship number and file type go both
 * into form fields and into a sorted map that is signed, and each non-empty path becomes a file
 * part. The reply reaches ImageUploadView as success or an error message, but only while a view is
 * set.
 */
package com.cq.mgs.h.ship;

import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.base.BasePresenter;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class ImageUploadPresenter extends BasePresenter<ImageUploadView> {

	public ImageUploadPresenter(ImageUploadView imageUploadView) {
		super(imageUploadView);
	}

	/**
	 * 船货图片上传
	 *
	 * @param imgList 图片路径
	 */
	public final void uploadShipImages(String flowNo,
			List<String> imgList, String type) {
		// Raw list of parts: the ShipNO and FileType fields always come first, then the files in
		// list order.
		ArrayList list = new ArrayList();
		MediaType mediaType = MediaType
				.Companion.parse("multipart/form-data; charset=utf-8");

		list.add(MultipartBody.Part.Companion.createFormData("ShipNO", flowNo));
		list.add(MultipartBody.Part.Companion.createFormData("FileType", type));
		int len = imgList.size();

		for (int i = 0; i < len; i++) {
			String path = imgList.get(i);

			// Empty paths are skipped, but part names still use the list index. For paths "",
			// "a.jpg" the only file part is named "1".
			if (path.length() <= 0) {
				continue;
			}
			File file = new File(path);
			RequestBody body = RequestBody.Companion
					.create(mediaType, file);
			MultipartBody.Part requestBody = MultipartBody.Part.Companion
					.createFormData(String.valueOf(i), file.getName(), body);
			list.add(requestBody);
		}

		// TreeMap keeps keys sorted, so this map iterates FileType before ShipNO.
		Map<String, Object> map = new TreeMap<>();
		map.put("ShipNO", flowNo);
		map.put("FileType", type);
		executeRequest(apiService
						.uploadShipDateImg(signParams(map), list),
				new Consumer<DataEntity<String>>() {
					@Override
					public final void accept(DataEntity<String> entity) {
						// The callbacks run after the request completes. Reading view into a local
						// and checking it for null drops the result when no view is set.
						ImageUploadView imageUploadView = view;
						if (imageUploadView == null) {
							return;
						}
						imageUploadView.onUploadSuccess();
					}
				}, new Consumer<Throwable>() {
					@Override
					public final void accept(Throwable e) {
						ImageUploadView imageUploadView = view;
						if (imageUploadView == null) {
							return;
						}

						imageUploadView.showError(e.getMessage());
					}
				});
	}
}
