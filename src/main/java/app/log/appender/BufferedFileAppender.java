/*
 * Buffers events per category and writes them in batches to a dated file for each category.
 * flushBuffer takes a snapshot of a buffer and empties it. It opens the category's file once and
 * caches it, then hands the snapshot to the executor as a WriteTask that appends one line per
 * event. Subclasses decide when to flush and must set directory and executor, usually in
 * configure, before the first flush.
 */
package app.log.appender;

import com.fenvovel.foundation.log.LogEvent;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * log file name format
 * logs_{category}_{month}-{day}-{year}.log
 *
 */
public abstract class BufferedFileAppender extends LogAppender {
	public String tag;
	public String directory;
	public Map<String, List<LogEvent>> buffers;
	public Map<String, File> files;
	public ThreadPoolExecutor executor;

	public int batchSize;
	public long lastFlushTime;
	public long flushInterval;

	public BufferedFileAppender() {
		tag = "com.example.app";
		batchSize = 25;
		// One minute in milliseconds, 60000.
		flushInterval = 1 * 60 * 1000;
		buffers = new HashMap<String, List<LogEvent>>();
		files = new HashMap<String, File>();
	}

	@Override
	public void flush() {
		for (String category : buffers.keySet()) {
			flushBuffer(buffers.get(category), category);
		}
	}

	public final File openLogFile(String category) throws IOException {
		File logFile = null;
		Calendar now = Calendar.getInstance();
		now.setTimeInMillis(System.currentTimeMillis());

		// Month comes first and nothing is zero-padded, giving names shaped like
		// logs_trace_M-D-YYYY.log, which RollingFileAppender's date pattern parses back.
		String dateString = "" + (now.get(Calendar.MONTH) + 1);
		dateString += "-" + now.get(Calendar.DAY_OF_MONTH);
		dateString += "-" + now.get(Calendar.YEAR);
		String name = directory + "/" + "logs_" + category;
		new File(directory).mkdirs();

		logFile = new File(name +"_"+ dateString+ ".log");
		if (!logFile.exists()) {
			if (!logFile.createNewFile()) {
				return null;
			}
		}
		return logFile;
	}

	public final void flushBuffer(List<LogEvent> buffer, String category) {
		// The copy is taken and the buffer cleared under the buffer's lock, so an append running
		// at the same time goes wholly into this batch or wholly into the next.
		List<LogEvent> events = Collections.synchronizedList(new ArrayList<LogEvent>());
		synchronized (buffer) {
			events.addAll(buffer);
			buffer.clear();
		}
		// Once a category's file is cached it is reused for every later flush, so the date in the
		// name is the one from the first flush.
		File file = files.get(category);
		if (file == null) {
			try {
				file = openLogFile(category);
			} catch (IOException e) {
				
			}
			
			if (file == null) {
				return;
			}
			files.put(category, file);
		}
		lastFlushTime = System.currentTimeMillis();
		executor.execute(new WriteTask(tag, events, file));
	}

	public static class WriteTask implements Runnable {

		public final File file;
		public List<LogEvent> events;
		public String tag;

		public WriteTask(String tag, List<LogEvent> events, File file) {
			this.tag = tag;
			this.events = events;
			this.file = file;
		}

		@Override
		public void run() {
			if (events == null || events.isEmpty()) {
				return;
			}
			try {
				// Locking the shared File instance from the cache keeps two concurrent WriteTasks
				// from interleaving lines in the same file.
				synchronized (file) {
					// The writer opens in append mode, so each batch adds to what earlier batches
					// wrote.
					FileWriter out = new FileWriter(file, true);
					try {
						for (LogEvent event : events) {
							out.append(event.toLogString()).append("\n");
						}
						out.flush();
					} catch (IOException ex) {
						String message = ex.getMessage();
					} finally {
						try {
							out.close();
						} catch (IOException ex) {
						}
					}

					// clean buffer
					events.clear();
				}
			} catch (Exception ex) {
				
			}
		}
	}
}
