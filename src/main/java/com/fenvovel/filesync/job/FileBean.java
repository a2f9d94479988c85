/*
 * Adds mutable per-file transfer state to the parcelable sync record: source URL, byte counts,
 * checksums and sync status.
 */
package com.fenvovel.filesync.job;

import app.filesync.SyncCallback;

import com.fenvovel.filesync.vo.FileSyncBean;

public class FileBean extends FileSyncBean {
    public String url;
    public long downloadedLength;
    public long storedLength;
    public String hash;
    public String md5;
    public long expectedLength;
    public SyncCallback.FileStatus status;
    public long existingLength = Long.MIN_VALUE;
}
