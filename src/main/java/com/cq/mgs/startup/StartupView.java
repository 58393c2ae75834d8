/*
 * Receives the startup version info, the index ad list, or an error message from either request.
 */
package com.cq.mgs.startup;

import com.cq.mgs.entity.homepage.IndexAdEntity;
import com.cq.mgs.entity.version.VersionEntity;

import java.util.List;

public interface StartupView {
    void showVersion(VersionEntity versionEntity);

    void showError(String msg);

    void showIndexAds(List<IndexAdEntity> indexAdEntity);
}
