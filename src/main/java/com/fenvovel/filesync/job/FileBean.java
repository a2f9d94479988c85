package com.fenvovel.filesync.job;

import com.core.sync.SyncEngine;

import com.fenvovel.filesync.vo.FileSyncBean;

/**
 * Parcelling writes only the inherited id, path and timestamp.
 */
public class FileBean extends FileSyncBean {
    public String localPath;
    public long size;
    public long lastSyncTime;
    public String checksum;
    public SyncEngine.Task task;
    public long localTimestamp = Long.MIN_VALUE;
}
