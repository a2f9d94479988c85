/*
 * Progress flag and status of a file download, with its possible outcomes.
 */
package app.filedownload;

public class DownloadTask {

    public enum DownloadStatus{
        downloading,
        paused,
        failed,
        success,
        noWifi,
        noNetwork,
        dataBroken
    }


    public boolean inProgress;
    public DownloadStatus status;
}
