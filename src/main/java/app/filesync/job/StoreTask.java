/*
 * Writes one file's downloaded chunks to disk on its own thread and decides when the whole sync is
 * finished. The download thread calls enqueue, which copies each chunk into a concurrent queue,
 * throttles while more than 200 are pending, and wakes run through lock. run appends chunks until
 * storedLength reaches expectedLength, or until the task stops, the writer is cancelled or the
 * file gets a status. While writing it updates an MD5 digest when the file has an expected hash
 * and reports session-wide progress. On every exit it calls finishIfDone, which builds the results
 * and calls onSyncFinished once per session.
 */
package app.filesync.job;

import app.filesync.SyncCallback;
import app.log.Level;

import com.fenvovel.filesync.job.FileBean;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.AbstractQueue;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class StoreTask implements Runnable {
	/**
	 * 写入的文件.
	 */
	public FileBean file;
	/**
	 * 异步同步session.
	 */
	public SyncSession session;
	/**
	 * 写入标志.
	 */
	public boolean writing;
	/**
	 * 取消下载标志.
	 */
	public boolean cancelled;
	/**
	 * 用来MD值校验.
	 */
	public MessageDigest digest;
	/**
	 * 数据快(内存缓存).
	 */
	public AbstractQueue<Chunk> chunks;
	/**
	 * 锁.
	 */
	public final Object lock = new Object();

	/**
	 * 
	 * 构造一个写入任务.
	 * 
	 * @param aFile
	 *            写入的文件
	 * @param aSession
	 *            异步同步session.
	 */
	public StoreTask(FileBean aFile, SyncSession aSession) {
		this.file = aFile;
		this.session = aSession;
		// The download thread offers chunks and the store thread polls them, so the queue must
		// allow concurrent access.
		this.chunks = new ConcurrentLinkedQueue();
		// A digest is kept only for files with a non-empty expected hash; for other files no MD5
		// check is made.
		if (this.file.hash != null && !this.file.hash.isEmpty()) {
			try {
				this.digest = MessageDigest.getInstance("MD5");
			} catch (NoSuchAlgorithmException e) {
				// If MD5 is unavailable the error is logged and digest stays null.
				this.session.logError(StoreTask.class, Level.error,
						"MessageDigest.", e);
			}
		}
	}

	/**
	 * 添加一个包(内存中).
	 * 
	 * @param buffer
	 *            包
	 * @param byteLength
	 *            大小
	 * @param speed
	 *            接收速度
	 */
	public void enqueue(byte[] buffer, int byteLength, int speed) {
		// Chunks arriving after cancellation, after the writer has stopped, after the task has
		// stopped, or once the file has a status are dropped without notice.
		if (this.cancelled) {
			return;
		} else if (!this.writing) {
			return;
		} else if (!this.session.task.started) {
			return;
		} else if (this.file.status != null) {
			return;
		} else {
			// Backpressure: while more than 200 chunks wait, for example about 400 KB with
			// 2048-byte chunks, the download thread sleeps in 500 ms steps and keeps reporting
			// progress.
			while (this.chunks.size() > 200) {
				this.session.log(StoreTask.class, Level.debug,
						"*************" + this.file.path
								+ " is full...**********");
				// 如果任务已停止，返回
				if (this.session.task.started == false) {
					return;
				}
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					this.session.logError(StoreTask.class, Level.debug,
							"add failed.", e);
				}
				// Percent is stored bytes over expected bytes for the whole session; 512000 of
				// 1024000 gives 50.
				int progress = (int) (this.session.downloadedSize() * 100L / this.session
						.totalSize());
				reportProgress(speed, progress, this.session.downloadedSize(),
						this.session.totalSize());
			}
			synchronized (this.lock) {
				Chunk chunk = new Chunk();
				// The bytes are copied because the download thread reuses its read buffer for the
				// next chunk.
				byte[] newBuffer = new byte[byteLength];
				System.arraycopy(buffer, 0, newBuffer, 0, byteLength);
				chunk.data = newBuffer;
				chunk.speed = speed;
				chunk.length = byteLength;
				this.chunks.offer(chunk);
				// notify wakes run if it is waiting on an empty queue, so it does not sit out the
				// rest of its 500 ms wait.
				this.lock.notify();
			}
		}
	}

	/**
	 * 获取文件的md值.
	 * 
	 * @return 文件的md值, 获取失败为NULL
	 */
	public final String getDigestHex() {
		if (this.digest == null) {
			return null;
		}
		// digest() also resets the digest, so this is meant to be read once, after the last write.
		byte[] digestBytes = this.digest.digest();
		StringBuilder hexBuilder = new StringBuilder(digestBytes.length * 2);
		int len = digestBytes.length;
		for (int i = 0; i < len; i++) {
			// Each byte becomes two lowercase hex digits, giving a 32-character string for MD5, in
			// the same form finishIfDone compares with the expected hash.
			hexBuilder.append(String.format("%02x", digestBytes[i]));
		}
		return hexBuilder.toString();
	}

	/**
	 * 更新message digest.
	 * 
	 * @param filePath
	 *            文件路径
	 */
	public final void updateDigest(String filePath) {
		if (this.digest == null) {
			return;
		}
		BufferedInputStream inputStream = null;
		try {
			// Reads the file in 16000-byte blocks into the same digest that later receives the
			// appended chunks.
			inputStream = new BufferedInputStream(
					new FileInputStream(filePath), 16 * 1000);
			byte[] bytes = new byte[16 * 1000];
			while (true) {
				int len = inputStream.read(bytes);
				if (len > 0) {
					this.digest.update(bytes, 0, len);
				} else {
					break;
				}
			}
		} catch (Exception e) {
			this.session.logError(getClass(), Level.error, "get hash failed.",
					e);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					this.session.logError(StoreTask.class, Level.error,
							"get hash failed.", e);
				}
			}
		}
	}

	/**
	 * 检测文件是否下载完成.
	 */
	public final void finishIfDone() {
		// The session is done when every file either has a status or has reached its expected
		// length and, if it has an expected hash, its MD5 (its store thread computes it after the
		// last write, then calls this again). finishNotified keeps the callback to one call.
		boolean generate = true;
		Iterator iterator = this.session.files.iterator();
		while (iterator.hasNext()) {
			FileBean fileBean = (FileBean) iterator.next();
			// A file still pending has no status and is either short of its expected length or,
			// when it has a hash, has no computed MD5 yet.
			if (fileBean.status == null && (fileBean.storedLength < fileBean.expectedLength
					|| fileBean.md5 == null && fileBean.hash != null && !fileBean.hash.isEmpty())) {
				generate = false;
				break;
			}
		}
		if (generate) {
			// Several store threads can finish at once; the check and set under the session lock
			// let only one of them report.
			synchronized (this.session) {
				if (this.session.finishNotified) {
					return;
				}
				this.session.finishNotified = true;
			}
			List results = new ArrayList();
			iterator = this.session.files.iterator();
			while (iterator.hasNext()) {
				FileBean fileBean = (FileBean) iterator.next();
				SyncCallback.FileResult result = new SyncCallback.FileResult();
				// Files without a status count as ok unless the hash check below overrides that.
				result.status = (fileBean.status == null ? SyncCallback.FileStatus.ok
						: fileBean.status);
				result.localPath = fileBean.path;
				result.url = fileBean.url;

				// The MD5 comparison applies only to files stored up to their expected length; the
				// comparison ignores case differences nowhere, so hashes must match exactly.
				if (fileBean.storedLength >= fileBean.expectedLength) {
					if ((fileBean.hash != null)
							&& (!fileBean.hash.isEmpty())) {
						if ((fileBean.md5 != null)
								&& (!fileBean.hash.equals(fileBean.md5))) {
							result.status = SyncCallback.FileStatus.md5NotMatch;

							this.session.log(StoreTask.class, Level.debug,
									fileBean.path + ", download MD5: "
											+ fileBean.md5 + ", orginal MD5:"
											+ fileBean.hash);
						} else {
							this.session.log(StoreTask.class, Level.debug,
									fileBean.path + ", MD5 passed");
						}
					}
				}
				results.add(result);
			}
			// Measured from the session's creation, so it includes size fetching and queueing
			// time.
			long totalTime = System.currentTimeMillis() - this.session.startTime;
			session.log(StoreTask.class, Level.debug, "total cost time is: "
					+ totalTime);
			// An exception thrown by the callback is logged so that it cannot end the store thread
			// before cleanup.
			try {
				this.session.callback.onSyncFinished(results, totalTime);
			} catch (Exception e) {
				this.session.logError(StoreTask.class, Level.error,
						"sync finished status.", e);
			}
		}
	}

	/**
	 * 报告文件下载进度.
	 * 
	 * @param speed
	 *            速度
	 * @param prencent
	 *            下载百分比
	 * @param currLength
	 *            当前接收的数量
	 * @param downLoadLength
	 *            下载文件的总数量
	 */
	public final void reportProgress(int speed, int prencent, long currLength,
			long downLoadLength) {
		// Exceptions from the callback are logged, so progress reporting never stops a download or
		// a write.
		try {
			this.session.callback.onProgress(speed, prencent, currLength,
					downLoadLength);
		} catch (Exception e) {
			this.session.logError(StoreTask.class, Level.error,
					"update progress status.", e);
		}
	}

	@Override
	public void run() {
		OutputStream localOutputStream = null;
		try {
			File f = new File(file.path);
			if (!f.exists()) {
				// If the file cannot be created, storeError is set and the finally block still
				// runs finishIfDone.
				if (!f.createNewFile()) {
					this.file.status = SyncCallback.FileStatus.storeError;

					return;
				}
			} else {
				// 更新文件的hash,
				updateDigest(file.path);
			}
			// The local copy bounds the loop, while file.storedLength advances alongside it for
			// downloadedSize.
			long lastModified = file.storedLength;
			long expectedLength = file.expectedLength;

			localOutputStream = new BufferedOutputStream(
					new FileOutputStream(file.path, true), 16 * 1000);
			int totalWrite = 0;
			long currentTime = System.currentTimeMillis();
			while (lastModified < expectedLength && !this.cancelled
					&& this.session.task.started && this.file.status == null) {
				// poll runs outside the lock; the lock only pairs the empty-queue wait with
				// enqueue's notify.
				Chunk chunk = this.chunks.poll();
				synchronized (this.lock) {
					if (chunk != null) {
						localOutputStream.write(chunk.data, 0,
								chunk.length);
						if (digest != null) {
							digest.update(chunk.data, 0, chunk.length);
						}
						totalWrite += chunk.length;
						lastModified += chunk.length;
						file.storedLength += chunk.length;
						int progress = (int) (this.session.downloadedSize() * 100L / this.session
								.totalSize());
						reportProgress(chunk.speed, progress,
								this.session.downloadedSize(),
								this.session.totalSize());
					} else {
						// The timed wait also lets the loop re-check cancelled, started and status
						// when no notify comes.
						this.lock.wait(500L);
					}
				}
			}
			localOutputStream.flush();
			int progress = (int) (this.session.downloadedSize() * 100L / this.session
					.totalSize());
			// The final report passes speed 0 to signal that this file has stopped receiving.
			reportProgress(0, progress, this.session.downloadedSize(),
					this.session.totalSize());
			if (this.digest != null) {
				// md5 is set before finishIfDone runs in finally, so this file then counts as
				// verified.
				this.file.md5 = getDigestHex();
			}
			this.session.log(getClass(), Level.debug, this.file.path
					+ ", totalWrite: " + totalWrite + ", storeTime: "
					+ (System.currentTimeMillis() - currentTime));
		} catch (Exception ex) {
			this.file.status = SyncCallback.FileStatus.storeError;
			this.session.logError(getClass(), Level.error, "store file status.",
					ex);
		} finally {
			// Clearing writing makes later enqueue calls drop their chunks.
			this.writing = false;
			// Runs on success, error, cancel and early return alike, so the last store thread to
			// end is the one that reports completion.
			this.finishIfDone();
			if (localOutputStream != null) {
				try {
					localOutputStream.close();
				} catch (IOException e) {
					this.session.logError(StoreTask.class, Level.error,
							"store file status.", e);
				}
			}
		}
	}

	/**
	 * One queued piece of a download: its own copy of the bytes, their count, and the speed
	 * measured when it was received.
	 */
	public class Chunk {
		public byte[] data;
		public int length;
		public int speed;
	}
}
