/*
 * Prepares one file for download and, once every file in the session has a known size, schedules
 * the downloads. run records the length already on disk as the resume point. When the expected
 * length is Long.MIN_VALUE it fetches the size with a GET and marks files whose size cannot be
 * read. Then, under the session lock, the first dispatcher to find all sizes known submits one
 * DownloadTask per file to the session executor, incomplete files first, and sets finished so
 * later dispatchers do nothing.
 */
package app.filesync.job;

import app.filesync.SyncCallback;
import net.jalvovia.HttpRequester;
import app.log.Level;

import com.fenvovel.filesync.job.FileBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class SyncDispatcher implements Runnable {
	/**
	 * 同步的文件.
	 */
	public FileBean file;
	/**
	 * 异步同步session.
	 */
	public SyncSession session;

	/**
	 * 构造一个分发器,用来启动下载任务.
	 * 
	 * @param aFile
	 *            下载的文件
	 * @param aSession
	 *            异步同步session
	 */
	public SyncDispatcher(FileBean aFile, SyncSession aSession) {
		this.file = aFile;
		this.session = aSession;
	}

	@Override
	public void run() {
		File localFile = new File(file.path);
		if (localFile.exists()) {
			// existingLength holds the length already on disk. It also seeds downloadedLength and storedLength so
			// downloads resume after it.
			file.existingLength = localFile.length();
		} else {
			file.existingLength = 0;
		}
		file.downloadedLength = file.existingLength;
		file.storedLength = file.existingLength;
		// Long.MIN_VALUE means the request gave no size, so one is read from the Content-Length of
		// a plain GET.
		if (file.expectedLength == Long.MIN_VALUE) {
			session.log(SyncDispatcher.class, Level.debug, file.url
					+ ": fetch file size from server.");
			long fetchSize = -1;
			DefaultHttpClient fileHttpClient = HttpRequester.instance
					.newHttpClient(20000, 1, false);
			try {
				if (fileHttpClient == null) {
					throw new IOException("Network connection is not available");
				}
				String url = file.url;
				HttpGet getMethod = new HttpGet(url);
				HttpResponse httpResponse = fileHttpClient.execute(getMethod);
				Header contentLengthHeader = httpResponse.getFirstHeader("Content-Length");
				int statusCode = httpResponse.getStatusLine().getStatusCode();
				// -2 marks an HTTP error status. -1 stays when the header is absent or unparsable, or
				// the request failed.
				if (statusCode >= 400) {
					fetchSize = -2;
				} else if (contentLengthHeader != null && contentLengthHeader.getValue() != null && contentLengthHeader.getValue().length() > 0) {
					// A non-numeric header throws NumberFormatException, which the
					// RuntimeException catch logs, leaving fetchSize at -1.
					fetchSize = Long.parseLong(contentLengthHeader.getValue());
				}
				session.log(getClass(), Level.debug, file.url + ", size: "
						+ fetchSize);
			} catch (IOException e) {
				session.logError(getClass(), Level.error, "get file size status.", e);
			} catch (RuntimeException e) {
				session.log(getClass(), Level.error, "get file size status: " + e);
			} finally {
				if (fileHttpClient != null) {
					fileHttpClient.getConnectionManager().shutdown();
				}
			}

			// The result replaces the Long.MIN_VALUE marker even on failure, so this file no
			// longer holds back the all-sizes check.
			file.expectedLength = fetchSize;

			// -2 becomes notFound, while -1 or a reported length of 0 becomes unknownLength.
			if (fetchSize == -2) {
				file.status = SyncCallback.FileStatus.notFound;
			} else if (fetchSize <= 0) {
				file.status = SyncCallback.FileStatus.unknownLength;
			}
		}

		// Dispatchers for different files can reach this point concurrently; the session lock and
		// finished let one of them schedule everything.
		synchronized (session) {
			if (session.finished) {
				return;
			}
			// 检查所有的文件是否已经同步的服务器获取到期望的大小，如果没有获取到,继续等待服务器返回
			boolean getAllSize = true;

			Iterator iterator;
			FileBean fileBean;
			for (iterator = session.files.iterator(); iterator.hasNext(); ) {
				fileBean = (FileBean) iterator.next();
				// A file counts as ready only when neither length still holds Long.MIN_VALUE;
				// otherwise this dispatcher returns and a later one schedules.
				if (fileBean.expectedLength == Long.MIN_VALUE
						|| fileBean.existingLength == Long.MIN_VALUE) {
					getAllSize = false;
					break;
				}
			}

			// 如果已经获取到所有的文件大小
			if (getAllSize) {
				ArrayList newTorrents = new ArrayList();
				iterator = session.files.iterator();
				while (iterator.hasNext()) {
					fileBean = (FileBean) iterator.next();
					// Complete files go last; this includes files with a failure status, whose 0
					// stored bytes are at least their -1 or -2 expected length.
					if (fileBean.storedLength >= fileBean.expectedLength) {
						newTorrents.add(fileBean);
					} else {
						DownloadTask task = new DownloadTask(fileBean, session);
						// Submission is skipped once the pool is shutting down, and a rejected
						// submission is logged at debug.
						if (!session.executor.isTerminating()
								&& !session.executor.isTerminated()
								&& !session.executor.isShutdown()) {
							try {
								session.executor.execute(task);
							} catch (Exception e) {
								session.log(session.getClass(), Level.debug,
										e.getMessage());
							}
						}
					}
				}

				for (iterator = newTorrents.iterator(); iterator.hasNext(); ) {
					fileBean = (FileBean) iterator.next();
					// Complete files still get a DownloadTask, whose store thread writes nothing
					// and calls finishIfDone, so completion is still reported when every file is
					// already on disk.
					DownloadTask task = new DownloadTask(fileBean, session);
					if (!session.executor.isTerminating()
							&& !session.executor.isTerminated()
							&& !session.executor.isShutdown()) {
						try {
							session.executor.execute(task);
						} catch (Exception e) {
							session.log(session.getClass(), Level.debug,
									e.getMessage());
						}
					}
				}

				session.finished = true;
				return;
			}
		}
	}

}
