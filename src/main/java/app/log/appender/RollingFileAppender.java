/*
 * Adds age-based cleanup and size- or time-triggered flushing to the buffered file appender. Each
 * append first checks whether the roll time has passed, and if so deletes, for every category seen
 * so far, all but the newest maxFiles dated log files. It then buffers the event and flushes the
 * category's buffer when it reaches batchSize or flushInterval has passed since the last flush.
 * configure must run before the first append so that directory and executor are set.
 */
package app.log.appender;

import app.log.LogConfig;

import com.fenvovel.foundation.log.LogEvent;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RollingFileAppender extends BufferedFileAppender {

	public long rollingInterval;
	public long nextRollTime;
	public int maxFiles;
	public static final Pattern DATE_PATTERN = Pattern.compile("\\d+-\\d+-\\d+");

	public RollingFileAppender() {
		maxFiles = 3;
		// Twelve hours in milliseconds, 43200000.
		rollingInterval = 12 * 60 * 60 * 1000;
		// Starting one millisecond in the past makes the first append run a cleanup.
		nextRollTime = System.currentTimeMillis() - 1;
	}

	@Override
	public void append(LogEvent event) {

		// periodically delete the oldest log files
		long now = System.currentTimeMillis();
		if (now >= nextRollTime) {
			// The next roll time moves on by one interval from its previous value, not from now,
			// so after a long pause several appends in a row can each run a cleanup until it
			// catches up.
			nextRollTime += rollingInterval;
			try {
				// Cleans every category logged so far, starting with the triggering one.
				String current = event.type.name();
				deleteOldFiles(current);
				// Keys come from buffers, so a category is cleaned only after it has been appended
				// at least once since startup.
				for (Object key : buffers.keySet()) {
					if (!current.equals(key)) {
						deleteOldFiles(String.valueOf(key));
					}
				}
			} catch (Exception ex) {

			}
		}
		String category = event.type.name();
		List<LogEvent> buffer = buffers.get(category);
		if (buffer == null) {
			buffer = Collections.synchronizedList(new ArrayList<LogEvent>());
			buffers.put(category, buffer);
		}
		buffer.add(event);
		// lastFlushTime starts at 0, so the first event is flushed at once; after that a flush
		// needs 25 buffered events by default or one minute since the last flush.
		if (buffer.size() >= batchSize || (System.currentTimeMillis() - lastFlushTime) >= flushInterval) {
			flushBuffer(buffer, category);
		}
	}

	@Override
	public void configure(LogConfig config) {
		if (config.containsKey("log.appender.file.rolling.interval")) {
			rollingInterval = Long.parseLong(config.getProperty("log.appender.file.rolling.interval"));
		}

		if (config.containsKey("log.appender.file.max.count")) {
			maxFiles = Integer.parseInt(config.getProperty("log.appender.file.max.count"));
		}

		String defaultTag = tag;
		String value = config.getProperty("log.appender.logcat.tag");
		tag = (value == null) ? defaultTag : value;

		directory = config.getProperty("log.appender.file.path");

		if (config.containsKey("log.appender.file.save.size")) {
			batchSize = Integer.parseInt(config.getProperty("log.appender.file.save.size"));
		}

		if (config.containsKey("log.appender.file.save.interval")) {
			flushInterval = Long.parseLong(config.getProperty("log.appender.file.save.interval"));
		}
		// With an unbounded queue the pool stays at its single core thread, so write tasks run in
		// submission order.
		executor = new ThreadPoolExecutor(1, 2, 150, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
	}

	/**
	 * Deletes the oldest log files of a category, keeping the newest maxFiles.
	 */
	public void deleteOldFiles(final String category) {
		File folder = new File(directory);
		if (folder.isDirectory()) {
			FilenameFilter filter = new FilenameFilter() {

				@Override
				public boolean accept(File file, String name) {
					// Names are matched by substring and the .log suffix, so files from any date
					// for this category are counted.
					return name.contains("logs_" + category) && name.endsWith(".log");
				}

			};

			File[] files = folder.listFiles(filter);
			Arrays.sort(files, new Comparator() {

				@Override
				public int compare(Object object1, Object object2) {
					File file1 = (File) object1;
					File file2 = (File) object2;
					Date date1 = RollingFileAppender.this.parseDate(file1.getName());
					Date date2 = RollingFileAppender.this.parseDate(file2.getName());
					int comp = 0;
					// Names without a readable date sort before dated ones and are deleted first;
					// two undated names compare equal.
					if ((date1 != null) || (date2 != null)) {
						if (date1 == null) {
							comp = -1;
						} else if (date2 == null) {
							comp = 1;
						} else if (date1.before(date2)) {
							comp = -1;
						} else if (date1.after(date2)) {
							comp = 1;
						}
					}
					return comp;
				}

			});
			// With 5 matching files and maxFiles 3 the threshold is 2, so the two oldest files are
			// deleted; with 3 or fewer nothing is deleted.
			int threshold = Math.max(files.length - maxFiles, 0);
			for (int i = 0; i < threshold; i++) {
				files[i].delete();
			}
		}
	}

	/**
	 * Reads the first digits-dash-digits-dash-digits run as month, day, year, matching the name
	 * written by openLogFile.
	 */
	private Date parseDate(String name) {
		Matcher matcher = DATE_PATTERN.matcher(name);
		if (matcher.find()) {
			String date = matcher.group(0);
			String[] tokens = date.split("-");
			if (tokens != null && tokens.length == 3) {
				// The calendar starts at the current time, so all parsed dates share the same time
				// of day and compare by date alone.
				Calendar calendar = Calendar.getInstance();

				calendar.set(Calendar.MONTH, Integer.valueOf(tokens[0]) - 1);
				calendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(tokens[1]));
				calendar.set(Calendar.YEAR, Integer.valueOf(tokens[2]));
				return calendar.getTime();
			} else {
				return null;
			}
		} else {
			return null;
		}
	}
}
