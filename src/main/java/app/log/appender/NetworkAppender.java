/*
 * Ships log events to HTTP endpoints in batches, one URL per category. append buffers each event
 * under its category name and calls sendBatch when the buffer is full or the send interval has
 * passed. sendBatch snapshots the buffer, adds events saved earlier for usage batches, and queues
 * an UploadTask on a pool. A usage upload that throws or gets a non-200 status writes its events
 * as JSON lines to the resend file. The head of that file is read back and removed on the next
 * usage send.
 */
package app.log.appender;

import app.log.Category;
import app.log.LogConfig;
import net.jalvovia.HttpRequester;
import net.jalvovia.HttpResult;

import com.fenvovel.foundation.log.LogEvent;
import com.fenvovel.foundation.vo.ServiceContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkAppender extends LogAppender {

	/**
	 * This static field is shared by all instances and overwritten by every append, and every
	 * UploadTask posts with whatever value it holds at send time.
	 */
	public static ServiceContext context;
	public String tag;
	public int batchSize;
	public long interval;
	public Map<String, List<LogEvent>> buffers;
	public ThreadPoolExecutor executor;
	public long lastSendTime;
	public String usageUrl;
	public String traceUrl;
	public String resendPath;
	public String logDir;
	public File resendFile;

	public NetworkAppender() {
		tag = "com.example.app";
		batchSize = 25;
		// One minute in milliseconds, 60000.
		interval = 1 * 60 * 1000;
		buffers = new HashMap<String, List<LogEvent>>();
		new HashMap<>();
	}

	@Override
	public void append(LogEvent event) {
		String category = event.type.name();
		context  = event.serviceContext;
		List<LogEvent> buffer = buffers.get(category);
		if (buffer == null) {
			buffer = Collections.synchronizedList(new ArrayList<LogEvent>());
			buffers.put(category, buffer);
		}
		buffer.add(event);
		// lastSendTime starts at 0, so the first event sends at once; after that a batch goes when
		// it reaches batchSize, 25 by default, or one minute after the last send.
		if (buffer.size() >= batchSize || System.currentTimeMillis() - lastSendTime >= interval) {
			sendBatch(buffer, category);
		}
		
	}
	
	@Override
	public void flush() {
		// An empty usage buffer still triggers sendBatch, so an idle flush can upload saved events
		// from the resend file.
		for (String category : buffers.keySet()) {
			sendBatch(buffers.get(category), category);
		}
	}

	@Override
	public void configure(LogConfig config) {
		String defaultTag = tag;
		String value = config.getProperty("log.appender.logcat.tag");

		tag = (value == null) ? defaultTag : value;

		// Integer.parseInt throws NumberFormatException on a non-numeric value, and it propagates
		// out of configure.
		if (config.containsKey("log.appender.network.send.size")) {
			batchSize = Integer.parseInt(config.getProperty("log.appender.network.send.size"));
		}

		if (config.containsKey("log.appender.network.send.interval")) {
			interval = Long.parseLong(config.getProperty("log.appender.network.send.interval"));
		}
		logDir = config.getProperty("log.appender.file.path");
		// With path /data/logs the resend file is /data/logs/resend_logs_usage.log, alongside the
		// file appender's logs.
		resendPath = logDir + "/" + "resend_logs_" + Category.usage.name() + ".log";

		usageUrl = config.getProperty("log.appender.network.url.usage");
		traceUrl = config.getProperty("log.appender.network.url.trace");

		// With an unbounded queue the pool never grows past its single core thread, so uploads run
		// one at a time in submission order.
		executor = new ThreadPoolExecutor(1, 2, 150, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

		
		try {
			// create log directory
			new File(logDir).mkdirs();
			resendFile = new File(resendPath);
			if (!resendFile.exists()) {
				resendFile.createNewFile();
			}
		} catch (IOException e) {
			
		}
	}
	
	public static class UploadTask implements Runnable {

		public final File file;
		public String url, category, tag;
		public List<LogEvent> events;

		public UploadTask(String tag, List<LogEvent> events, String category, String url, File file) {
			this.tag = tag;
			this.events = events;
			this.category = category;
			this.url = url;
			this.file= file;
		}		

		/**
		 * Each event is appended as one JSON packet per line, the format readResendLogs parses
		 * back.
		 */
		public final void writeResendFile(List<LogEvent> events, File file) throws JSONException {
			FileWriter out = null;
			try {
				out = new FileWriter(file, true);
				for (LogEvent event : events) {
					out.append(event.toJsonPacket().toString()).append("\n");
				}
				out.flush();
			} catch (
					IOException e) {
			} finally {
				try {
					if (out != null)
						out.close();
				} catch (IOException e) {
				}
			}
		}

		/**
		 * The body is {"logs":[e1,e2]}, built from each event's log string joined by commas, and
		 * an empty list gives {"logs":[]}.
		 */
		public final String toJsonBody(List<LogEvent> events) {
			StringBuilder sb = new StringBuilder();
			sb.append("{").append("\"logs\":[");
			for (int i = 0; i < events.size(); i++) {
				sb.append(events.get(i).toLogString());
				sb.append(i == events.size() - 1 ? "" : ",");
			}
			sb.append("]").append("}");
			String content = sb.toString();
			String requestId = UUID.randomUUID().toString();

			return content;
		}

		@Override
		public void run() {

			if (events == null || events.isEmpty()) {
				return;
			}
			try {
				// Holds the resend file lock only while writing failed events, so readResendLogs
				// does not wait for the upload.
					boolean sent = true;
					String body = toJsonBody(events);
					byte[] payload = body.getBytes("utf-8");
					ByteArrayEntity entity = null;
					// Bodies under 256 bytes go uncompressed, while a 300-byte body is gzipped and
					// labelled with gzip content encoding.
					if (payload.length < 256) {
						entity = new ByteArrayEntity(payload);
					} else {
						ByteArrayOutputStream os = new ByteArrayOutputStream();
						GZIPOutputStream gz = new GZIPOutputStream(os);
						gz.write(payload);
						gz.close();
						entity = new ByteArrayEntity(os.toByteArray());
						entity.setContentEncoding("gzip");
					}
					HashMap<String, String> headers = new HashMap<String, String>();
					headers.put("Content-Type", "application/json");

					HttpResult result = null;
					try {
						// The request uses the static service context, so it carries whichever
						// event was appended last by any instance.
						result = HttpRequester.instance.postWithContextTimeout(url, headers, context, entity, 20000, 1);
					} catch (RuntimeException ex) {
						sent = false;
					}

					// keep failed usage logs for a later resend
					if ((!sent || (result != null && result.statusCode != 200)) && Category.usage.name().equals(category)) {
						// This lock is the same File object readResendLogs locks, so saving failed
						// events never overlaps the read-and-shift of the file.
						synchronized (file) {
							writeResendFile(events, file);
						}
					}
					// clean buffer
					events.clear();
			} catch (Exception ex) {
				
			}
		}
	}

	/**
	 * Callers pass the live category buffer, and only the snapshot taken here is handed to the
	 * upload thread.
	 */
	public void sendBatch(List<LogEvent> buffer, String category) {
		List<LogEvent> events = Collections.synchronizedList(new ArrayList<LogEvent>());
		synchronized (buffer) {
			events.addAll(buffer);
			buffer.clear();
		}
		// resendFile stays null until configure assigns it, and events drained before then are not
		// sent.
		if (resendFile == null) {
			
			return;
		}
		if (Category.usage.name().equals(category)) {
			try {
				// Usage batches add up to batchSize saved events, so a batch of 25 new events can
				// go out with 50.
				events.addAll(readResendLogs(batchSize));
			} catch (Exception ex) {
			}
		}

		String url = null;
		if (Category.trace.name().equals(category)) {
			url = traceUrl;
		} else if (Category.usage.name().equals(category)) {
			url = usageUrl;
		} else {
			// Only trace and usage have URLs; events of any other category are drained and
			// dropped.
			return;
		}

		lastSendTime = System.currentTimeMillis();
		executor.execute(new UploadTask(tag, events, category, url, resendFile));
	}

	/**
	 * Removes up to size lines from the front of the resend file and returns the events parsed
	 * from them.
	 */
	public final List<LogEvent> readResendLogs(int size) throws IOException, JSONException {
		List<LogEvent> logs = Collections.synchronizedList(new ArrayList<LogEvent>());

		synchronized (resendFile) {

			RandomAccessFile accessFile = new RandomAccessFile(resendFile, "rw");
			String line = null;
			int offset = 0;
			try {
				// A malformed line is skipped but still counted, so the shift removes it.
				while (offset < size && (line = accessFile.readLine()) != null) {
					// RandomAccessFile.readLine turns each byte into one char, so encoding back as
					// ISO-8859-1 restores the raw bytes, which are then decoded as UTF-8.
					line = new String(line.getBytes("ISO-8859-1"), "UTF-8");
					try {
						LogEvent event = new LogEvent();
						event.fromJsonPacket(new JSONObject(line));
						logs.add(event);
					} catch (JSONException e) {
					}
					offset++;
				}

				long shiftOffset = 0;
				long readOffset = accessFile.getFilePointer();
				byte[] buffer = new byte[1024];
				int c = -1;
				// Copies the unread tail toward the start in 1024-byte chunks; the write position
				// always trails the read position, so no unread bytes are overwritten.
				while (true) {
					// read buffered raw data
					c = accessFile.read(buffer);
					if (-1 == c) {
						break;
					}
					// shift left
					accessFile.seek(shiftOffset);
					accessFile.write(buffer, 0, c);

					readOffset += c;
					shiftOffset += c;
					accessFile.seek(readOffset);
				}
				// Truncating at the copied length drops the old tail, so a file of 100 lines read
				// with size 25 keeps its last 75 lines.
				accessFile.setLength(shiftOffset);
			} catch (IOException e) {
			} finally {
				accessFile.close();
			}
			return logs;
		}
	}
}
