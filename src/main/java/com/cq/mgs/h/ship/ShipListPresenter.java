/*
 * Pages through ships that match a keyword, and uploads images or videos for one ship. Both
 * methods send their requests through executeRequest and report to ShipListView only while a view
 * is set. The query uses the login token; the upload uses a signed sorted map of ShipNO and
 * FileType.
 */
package com.cq.mgs.h.ship;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.base.BasePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ShipListPresenter extends BasePresenter<ShipListView> {
	public ShipListPresenter(ShipListView view) {
		super(view);
	}

	public void queryShips(String keyword, String orderBy, boolean sort,
			int pageIndex) {
		Map<String, Object> map = new HashMap<>();
		map.put("KeyWork", keyword);
		map.put("Orderby", orderBy);
		// The boolean sets the sort direction: true gives "desc", false gives "asc". Page size is
		// fixed at 10 rows per request.
		map.put("Sort", sort ? "desc" : "asc");
		map.put("PageIndex", pageIndex);
		map.put("PageSize", 10);
		putDefaultParams(map);
		executeRequest(apiService.searchShipDateUser(AppSession.getSharedInstance()
				.getLoginToken(), map), entity -> {
					if (view == null)
						return;
					view.showShips(entity.getData());
		}, throwable -> {
			if (view == null)
				return;
			view.showError(throwable.getMessage());
		});
	}

	public void uploadImages(String ShipNO, List<String> imgList, String type) {
		List<MultipartBody.Part> list = new ArrayList<>();
		MediaType mediaType = MediaType
				.parse("multipart/form-data; charset=utf-8");
		list.add(MultipartBody.Part.createFormData("ShipNO", ShipNO));
		list.add(MultipartBody.Part.createFormData("FileType", type));
		for (int i = 0; i < imgList.size(); i++) {
			// Null and empty paths are skipped but keep their index. Part names therefore follow
			// list positions, not a running count.
			if (imgList.get(i) == null || imgList.get(i).length() == 0)
				continue;
			File file = new File(imgList.get(i));
			// Any file over 34 MiB (34 × 1024 × 1024 = 35,651,584 bytes) stops the whole upload
			// before a request is made, and the parts built so far are discarded. A missing file
			// has length 0 and passes this check.
			if (file.length() > 34 * 1024 * 1024) {
				if (view == null)
					return;
				view.showError("视频超过限制大小，请拍摄小视频");
				return;
			}
			RequestBody body = RequestBody.create(mediaType, file);
			list.add(MultipartBody.Part.createFormData(i + "", file.getName(),
					body));
		}
		SortedMap<String, Object> map = new TreeMap<>();
		map.put("ShipNO", ShipNO);
		map.put("FileType", type);
		executeRequest(apiService.uploadShipDateImg(signParams(map), list), objectDataEntity -> {
					if (view == null)
						return;
					view.onImagesUploaded();
		}, throwable -> {
					if (view == null)
						return;
					view.showError(throwable.getMessage());
		});
	}
}
