/*
 * Downloads one file over HTTP on a pool thread and hands each received chunk to a StoreTask,
 * which writes it to disk on its own thread. run starts that store thread and then calls download.
 * download resumes from file.downloadedLength with a Range request, skips bytes already held if
 * the server answers 200, and reads until expectedLength. A failure is retried up to twice. After
 * the third failure the file is marked downloadError, the writer is cancelled and woken, and the
 * callback's cancel is called.
 */
package app.filesync.job;

import app.filesync.SyncCallback;
import net.jalvovia.HttpRequester;
import app.log.Level;

import com.fenvovel.filesync.job.FileBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class DownloadTask implements Runnable {
	/**
	 * 下载的文件.
	 */
	public FileBean file;
	/**
	 * 异步同步session.
	 */
	public SyncSession session;
	/**
	 * 文件写入者.
	 */
	public StoreTask writer;
	/**
	 * 下载重试次数.
	 */
	public int retryCount;

	/**
	 * 构造一个下载任务.
	 * 
	 * @param aFile
	 *            下载的文件
	 * @param aSession
	 *            文件同步session
	 */
	public DownloadTask(FileBean aFile, SyncSession aSession) {
		this.file = aFile;
		this.session = aSession;
		// Each download owns one StoreTask for the same file, and the two share the FileBean's
		// lengths and status.
		writer = new StoreTask(aFile, aSession);
	}

	/**
	 * 下载网络文件.
	 */
	public final void download() {
		DefaultHttpClient fileHttpClient = null;
		try {
			fileHttpClient = HttpRequester.instance.newHttpClient(20000,
					1, false);
			// This starting value, 5120, is passed as the speed with each chunk until the first
			// whole second of the session has passed.
			int maxReceiveSpeed = 5 * 1024;
			String value = session.task.config
					.getProperty("filesync.download.dataBuffer.size");
			if (value == null) {
				value = "2048";
			}
			// Chunk size for each read, 2048 bytes by default; a non-numeric value throws and goes
			// down the retry path.
			int bufferLen = Integer.parseInt(value);
			// A null client becomes an IOException so that it goes through the same retries as a
			// network error.
			if (fileHttpClient == null) {
				throw new IOException("Network connection is not available");
			}
			HttpGet getMethod = null;

			// The byte offset already present. For example, with 1000
			// bytes on disk the request asks for "bytes=1000-".
			long downloadedBytes = file.downloadedLength;
			long expectedLength = file.expectedLength;
			// A file that is already complete on disk makes no request here; the store thread
			// started in run then finds nothing to write and ends.
			if (downloadedBytes >= expectedLength) {
				session.log(getClass(), Level.debug, file.path
						+ " is done, not need get it from server.");
				return;
			} else if (file.status != null) {
				session.log(getClass(), Level.debug, file.path
						+ " is status. " + file.status);
				return;
			}
			long startTime = System.currentTimeMillis();
			// 设置下载起始时间.
			if (session.downloadStartTime == 0) {
				session.downloadStartTime = startTime;
			}
			String url = file.url;
			getMethod = new HttpGet(url);
			getMethod.setHeader("RANGE", "bytes=" + downloadedBytes + "-");
			HttpResponse httpResponse = fileHttpClient.execute(getMethod);
			int statusCode = httpResponse.getStatusLine().getStatusCode();
			// Any status below 400 is accepted: 206 means the Range was honoured, and 200 means
			// the body starts again at byte zero.
			if (statusCode < 400) {
				InputStream inputStream = httpResponse.getEntity().getContent();
				if (statusCode == 200 && downloadedBytes > 0) {
					// 服务器忽略了Range, 跳过本地已有的字节
					long toSkip = downloadedBytes;
					while (toSkip > 0) {
						long skipped = inputStream.skip(toSkip);
						// skip may return 0 at the end of a stream, so a non-positive result is
						// treated as failure instead of looping forever.
						if (skipped <= 0) {
							throw new IOException("Unable to skip existing bytes");
						}
						toSkip -= skipped;
					}
				}

				byte[] arrayOfByte = new byte[bufferLen];
				int totalRead = 0;
				while (true) {
					// 计算剩余字节数
					long bytesLeft = expectedLength - downloadedBytes;
					// 选择读取的大小, bytesLeft大于bufferLen的话就读取bufferLen，否则读取bytesLeft
					int currLen = bytesLeft > bufferLen ? bufferLen
							: (int) bytesLeft;
					int i = inputStream.read(arrayOfByte, 0, currLen);
					if (i > 0 && downloadedBytes < expectedLength) {
						// If the task stops or a status appears meanwhile, reading ends without
						// throwing, so no retry follows.
						if (this.session.task.started && this.file.status == null) {
							// 添加这份资源到文件写入者中,以便写
							this.writer.enqueue(arrayOfByte, i, maxReceiveSpeed);
							// 更新
							downloadedBytes += i;
							// downloadedLength on the shared bean is where a retry resumes and
							// what the speed sum below reads.
							this.file.downloadedLength += i;
							totalRead += i;
							long now = System.currentTimeMillis();
							long downTime = now - this.session.downloadStartTime;
							// Speed is the bytes received by all files this session (downloadedLength minus
							// the pre-existing length kept in existingLength) divided by whole elapsed
							// seconds. For example, 30720 bytes in 3 s gives 10240. Before the
							// first second passes, the starting value is used.
							if (downTime / 1000L > 0L) {
								long recieveCount = 0L;
								Iterator iterator = this.session.files
										.iterator();
								while (iterator.hasNext()) {
									FileBean fileBean = (FileBean) iterator
											.next();
									long size = fileBean.downloadedLength
											- fileBean.existingLength;
									recieveCount += size;
								}
								maxReceiveSpeed = (int) (recieveCount / (downTime / 1000L));
							}
							continue;
						} else {
							break;
						}
					}
					break;
				}
				session.log(getClass(), Level.debug, file.path + ", totalRead: "
						+ totalRead + ", downloadTime: "
						+ (System.currentTimeMillis() - startTime) + ", retry: "
						+ retryCount);
				// Ending short of expectedLength while the task is still running means the stream
				// closed early, and throwing sends it to a retry.
				if (downloadedBytes < expectedLength && this.session.task.started
						&& this.file.status == null) {
					throw new IOException("Stream ended before expected length");
				}
			} else {
				// A status of 400 or above also lands in the catch and is retried.
				throw new IllegalStateException("status " + statusCode);
			}
		} catch (Throwable throwable) {
			// Up to two retries, each after a 1 s pause, done by recursion. A retry resumes from
			// file.downloadedLength, which advanced with every chunk. The third failure marks downloadError.
			if (retryCount < 2) {
				try {
					Thread.sleep(1000L);
				} catch (InterruptedException e1) {
					// An interrupted pause is only logged, and the retry still happens.
					session.logError(getClass(), Level.debug,
							"e1 get file status.", throwable);
				}
				retryCount++;

				// The retried call opens its own client; this frame's finally shuts its client
				// only after the recursive call returns.
				download();
			} else {
				file.status = SyncCallback.FileStatus.downloadError;
				// 取消写入并通知回调
				synchronized (writer.lock) {
					// Setting cancelled under the lock and notifying wakes a store thread waiting
					// on lock, so its loop sees the flag and stops.
					writer.cancelled = true;
					writer.session.callback.cancel();
					writer.lock.notify();
				}
				session.logError(getClass(), Level.debug,
						"get file status.", throwable);
			}
		} finally {
			// Shutting the connection manager releases this attempt's connections whether it
			// succeeded or failed.
			if (fileHttpClient != null)
				fileHttpClient.getConnectionManager().shutdown();
		}
	}

	@Override
	public void run() {
		// If the task stopped before this job ran, neither thread starts.
		if (!session.task.started) {
			return;
		}
		// 启动文件写入线程
		writer.writing = true;
		// The store thread is a plain new thread outside the pool, so each file being fetched uses
		// one pool thread plus one extra thread.
		new Thread(writer, "store thread-" + writer.file.path).start();
		download();
	}

}
