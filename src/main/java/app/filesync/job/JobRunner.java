package app.filesync.job;

import app.filesync.FileSyncTask;
import app.log.Level;

import com.fenvovel.filesync.job.FileBean;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runner of a file synchronization session, it creates a session object and dispatch job tasks
 */
public class JobRunner implements Runnable {

	public SyncSession context;

	public JobRunner(FileSyncTask task, ThreadPoolExecutor executor) {
		this.context = new SyncSession(task, executor);
		this.context.downloadStartTime = 0;
	}

	@Override
	public void run() {
		// Submits one SyncDispatcher per file. A submission the executor rejects is caught and
		// only logged at debug level, so that file is skipped for this session.
		for (FileBean file : context.files) {
			SyncDispatcher dispatcher = new SyncDispatcher(file, this.context);
			// dispatch only while the task executor still accepts jobs
			if (!context.executor.isTerminating() && !context.executor.isTerminated() && !context.executor.isShutdown()) {
				try {
					context.executor.execute(dispatcher);
				} catch (Exception e) {
					context.log(JobRunner.class, Level.debug, e.getMessage());
				}
			}
		}
		
	}
	
}
