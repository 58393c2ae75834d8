/*
 * Uploads proof of an offline payment. Amount, order ID and remark are sent as plain multipart
 * form fields, and each non-empty picture path becomes a file part. The same three text values go
 * into a TreeMap and through signParams, and its result is sent as headers with the parts to
 * payUnder. Success calls onSuccess and a failure passes its message to showError.
 */
package com.cq.mgs.h.payment;

import com.cq.mgs.base.BasePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PayProofPresenter extends BasePresenter<PayProofView> {
    public PayProofPresenter(PayProofView view) {
        super(view);
    }


    public void uploadPayProof(String amount, String remark, String orderNo, ArrayList<String> pics) {
        List<MultipartBody.Part> files = new ArrayList<>();

        MediaType fileType = MediaType.parse("multipart/form-data; charset=utf-8");


        files.add(MultipartBody.Part.createFormData("Amount", amount));
        files.add(MultipartBody.Part.createFormData("OrderID", orderNo));
        files.add(MultipartBody.Part.createFormData("Remark", remark));

        // Each file part is named by its index in pics, so skipped entries leave gaps: for
        // ["a.jpg", "", "b.jpg"] the parts are named "0" and "2".
        for (int i = 0; i < pics.size(); i++) {
            String file = pics.get(i);
            if (file == null || file.length() == 0) {
                continue;
            }
            File aFile = new File(file);
            RequestBody img = RequestBody.create(fileType, aFile);
            MultipartBody.Part part = MultipartBody.Part.createFormData(String.valueOf(i), aFile.getName(), img);
            files.add(part);
        }

        // A TreeMap iterates its keys sorted, here Amount, OrderID, Remark, whatever order they
        // are put in.
        Map<String, Object> params = new TreeMap<>();
        params.put("Amount", amount);
        params.put("OrderID", orderNo);
        params.put("Remark", remark);
        Map<String, Object> headers = signParams(params);
        executeRequest(apiService.payUnder(headers, files), entity -> {
            if (view == null) return;
            view.onSuccess();
        }, throwable -> {
            if (view == null) return;
            view.showError(throwable.getMessage());
        });
    }
}
