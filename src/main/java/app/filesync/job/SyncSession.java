/*
 * Holds the shared state of one sync run: the task, the callback, the pool and one FileBean per
 * requested file, built from the request's beans. Dispatch, download and store jobs all read and
 * update these beans, and totalSize and downloadedSize sum them for progress percentages. Log
 * calls go to the shared Logger with module unknown and category trace.
 */
package app.filesync.job;

import app.filesync.FileSyncTask;
import app.filesync.SyncCallback;
import app.log.Category;
import app.log.Level;
import app.log.Logger;
import app.log.Module;

import com.fenvovel.filesync.job.FileBean;
import com.fenvovel.filesync.vo.FileSyncBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public class SyncSession {
	public FileSyncTask task;
	/**
	 * The reference point for the totalTime passed to onSyncFinished.
	 */
	public long startTime;
	public boolean finished;
	public SyncCallback callback;
	public List<FileBean> files;
	public ThreadPoolExecutor executor;
	// 记录资源开始下载的时间
	public long downloadStartTime = 0;
	// 是否已通知同步完成
	public boolean finishNotified = false;

	/**
	 * 构造一个文件同步session.
	 * 
	 * @param aTask
	 *            文件同步任务
	 * @param executor
	 *            执行器
	 */
	public SyncSession(FileSyncTask aTask, ThreadPoolExecutor executor) {
		this.task = aTask;
		this.startTime = System.currentTimeMillis();
		this.finished = false;
		this.callback = aTask.callback;
		this.executor = executor;
		if (this.files == null) {
			this.files = new ArrayList<FileBean>();
		}
		for (FileSyncBean vo : aTask.request.beans) {
			FileBean file = new FileBean();
			file.url = vo.path;
			// The expected hash, compared later with the lowercase hex MD5 of the stored file.
			file.hash = vo.id;
			// Long.MIN_VALUE here makes the dispatcher fetch the size from the server.
			file.expectedLength = vo.timestamp;

			// 取出文件名, 然后得到文件的名字,再路径,创建存储的路径.
			String fileName = vo.path.contains("?") ? vo.path.substring(0,
					vo.path.indexOf("?")) : vo.path;
			// For "/a/b.zip?x=1" the query is cut first, giving "/a/b.zip", and then the last
			// segment, giving "b.zip".
			fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
			if (fileName.contains("?")) {
				fileName = fileName.substring(0, fileName.indexOf("?"));
			}
			String token = aTask.request.requestId;
			// With requestId "dl" the path becomes "dl/b.zip"; with "dl/" or "dl\" no separator is
			// added.
			String path = (token.endsWith("/") || token.endsWith("\\")) ? token
					+ fileName : token + "/" + fileName;
			file.path = path;
			this.files.add(file);
		}
	}

	/**
	 * 总共需要同步的资源包的大小.
	 * 
	 * @return 大小, byte
	 */
	public long totalSize() {
		long totalSize = 0L;
		Iterator iterator = this.files.iterator();
		while (iterator.hasNext()) {
			FileBean fileBean = (FileBean) iterator.next();
			// Files whose size fetch failed add -1 or -2 here, which lowers the total.
			long size = fileBean.expectedLength;
			totalSize += size;
		}
		return totalSize;
	}

	/**
	 * 已经下载的资源包大小.
	 * 
	 * @return 大小
	 */
	public long downloadedSize() {
		long currLength = 0L;
		Iterator iterator = this.files.iterator();
		while (iterator.hasNext()) {
			FileBean fileBean = (FileBean) iterator.next();
			// Counts bytes written to disk, not bytes received, so progress follows the store
			// threads.
			long size = fileBean.storedLength;
			currLength += size;
		}
		return currLength;
	}

	/**
	 * 日志输出接口.
	 * 
	 * @param clazz
	 *            运行的类
	 * @param level
	 *            日志级别
	 * @param message
	 *            日志内容
	 */
	public void log(Class<?> clazz, Level level, String message) {
		// The class name is passed as the log source.
		Logger.Holder.instance.log(Module.unknown, Category.trace, level, null,
				clazz.getName(), message);
	}

	/**
	 * 日志输出接口.
	 * 
	 * @param clazz
	 *            运行的类
	 * @param level
	 *            日志级别
	 * @param message
	 *            日志内容
	 * @param throwable
	 *            错误信息
	 */
	public void logError(Class<?> clazz, Level level,
                         String message, Throwable throwable) {
		Logger.Holder.instance.logThrowable(Module.unknown, Category.trace,
				level, null, clazz.getName(), message, throwable);
	}
}
