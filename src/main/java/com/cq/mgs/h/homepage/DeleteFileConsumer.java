/*
 * Success callback for the error-log upload that deletes the uploaded log file.
 */
package com.cq.mgs.h.homepage;

import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.util.LogUtil;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;

final class DeleteFileConsumer implements Consumer<DataEntity<String>> {
    final File file;

    DeleteFileConsumer(File file) {
        this.file = file;
    }

    @Override
    public final void accept(DataEntity<String> it) {
        // Runs on any delivered reply, whatever its status, so the file goes after every answered
        // upload; the boolean from delete is only logged.
        LogUtil.logVerbose("VersionPresenter", "delete result =" + file.delete());
    }
}
