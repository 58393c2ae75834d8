/*
 * Receives a page of packages or an error message.
 */
package com.cq.mgs.base.mvp2;

import com.cq.mgs.entity.my.PackageInfo;

import java.util.ArrayList;

public interface PackageListView {
    void showPackages(ArrayList<PackageInfo> packageInfos);

    void showError(String msg);
}
