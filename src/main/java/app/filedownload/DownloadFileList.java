/*
 * Holds the files listed in one parsed download manifest.
 */
package app.filedownload;

import com.fenvovel.scout.service.fileDownload.DownloadJsonFile;

import java.util.ArrayList;

public class DownloadFileList {
    public ArrayList<DownloadJsonFile> downloadFiles = new ArrayList<>();
}
