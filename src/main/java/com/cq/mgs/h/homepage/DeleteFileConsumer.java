package com.cq.mgs.h.homepage;

import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.util.LogUtil;

import g.a.a.d.c;

import java.io.File;

final class DeleteFileConsumer implements c<DataEntity<String>> {
    final File file;

    DeleteFileConsumer(File file) {
        this.file = file;
    }

    @Override
    public final void a(DataEntity<String> it) {
        LogUtil.logVerbose("VersionPresenter", "delete result =" + file.delete());
    }
}
