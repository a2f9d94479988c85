/*
 * Captures one utterance at a time and streams it to a cloud client. start() creates a
 * SpeechFrontEnd and a CloudDsrClient, runs the client on its own thread and, unless in
 * sender-only mode, starts a recognition thread that runs run(). That thread sizes a buffer and
 * opens the microphone through createRecord. recordLoop then reads 16 kHz PCM, feeds an endpoint
 * detector, reports volume and queues raw bytes for the client in 640-byte chunks, until timeout,
 * cancellation or an endpoint state ends it; it then reports end, error, silence or cancel. start
 * and stop synchronize on lock, and releaseRecord clears running and cancelled so a new start is
 * accepted.
 */
package app.speech.recorder;

import static audio.endpoint.EndpointDetector.State.PRE_UTTERANCE;
import static audio.endpoint.EndpointDetector.State.END;
import static audio.endpoint.EndpointDetector.State.ERROR;
import static audio.endpoint.EndpointDetector.State.IN_UTTERANCE;
import static audio.endpoint.EndpointDetector.State.OUT_UTTERANCE;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Process;

import app.log.Category;
import app.log.Level;
import app.log.Logger;
import app.log.Module;
import app.model.stub.PlaceholderItem;
import audio.endpoint.EndpointConfig;
import audio.endpoint.EndpointDetector;
import app.speech.region.Region;

import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.ServiceContext;

import java.io.IOException;
import java.util.List;

/**
 * <pre>
 * DSR recognizer
 * 1. open sound recorder;
 * 2. recognize input stream with audio endpoint algorithm;
 * 3. notify callback
 * </pre>
 *
 */
public enum DsrRecognizer implements Runnable {
    /**
     * Single shared instance; every caller shares its flags, lock, analyzer and session.
     */
    INSTANCE;

    /**
     * True from start until releaseRecord (or stop, in sender-only mode) clears it; start does
     * nothing while it is set.
     */
    public boolean running = false;
    /**
     * Set by stop; the record loop checks it before and after each read to end early.
     */
    public boolean cancelled = false;
    /**
     * Guards start and stop, and is also the monitor the record loop waits on, so the notify in
     * stop can wake it.
     */
    public final Object lock = new Object();
    /**
     * Recording limit for recordLoop; it is zero only after a sender-only start, which stop uses
     * to tell the two modes apart.
     */
    public long timeoutMillis;

    /**
     * Holds the sample ring buffer, endpoint detector and volume listener used by recordLoop;
     * replaced on each recording start.
     */
    public SpeechFrontEnd analyzer;
    /**
     * Receives queued audio chunks and the speech outcome callbacks, and runs on its own thread.
     */
    public CloudDsrClient session;

    // debug-logging
    public static void logDebug(Class<?> clas, Level level, String msg) {
        // Tags the entry with the caller's class name under the speech module's trace category.
        Logger.Holder.instance.log(Module.speech, Category.trace, level, null,
                clas.getName(), msg);
    }

    public static void logError(Class<?> clas, Level level, String described,
                         Throwable ex) {
        // Same routing as logDebug, with the throwable attached.
        Logger.Holder.instance.logThrowable(Module.speech, Category.trace, level, null,
                clas.getName(), described, ex);
    }

    // release resource of recorder
    public final void releaseRecord(AudioRecord audioRecord) {
        // Accepts null so the finally block in run can call it when createRecord never returned.
        if (audioRecord != null) {
            // stop() is only called on an initialized recorder; release() runs either way.
            if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                audioRecord.stop();
            }
            audioRecord.release();
        }
        // Clearing the flags here, from the recognition thread's finally block, is what lets the
        // next start() begin a new recording.
        cancelled = false;
        running = false;
    }

    public final AudioRecord createRecord(int channel, int sample, int sizeInBytes)
            throws InterruptedException {
        AudioRecord audioRecord = new AudioRecord(
                MediaRecorder.AudioSource.VOICE_RECOGNITION, 16000, channel,
                sample, sizeInBytes);
        // Counts recorder instances: the first one plus up to 19 replacements, each after a 10 ms
        // pause, so at most 20 tries.
        int i = 1;
        // Ends early when stop() sets cancelled, which can return an uninitialized recorder that
        // run then reports as an error.
        while ((audioRecord.getState() != AudioRecord.STATE_INITIALIZED)
                && (i < 20) && !cancelled)
        {
            Thread.sleep(10);
            i++;

            if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                audioRecord.stop();
            }
            // A recorder that failed to initialize is released before the next try so its
            // resources are not held twice.
            audioRecord.release();
            audioRecord = new AudioRecord(
                    MediaRecorder.AudioSource.VOICE_RECOGNITION, 16000,
                    channel, sample, sizeInBytes);
        }

        // Failure is logged and the recorder is still returned; the caller must check its state.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            DsrRecognizer.logDebug(DsrRecognizer.class, Level.error,
                    "DSR: failed to initialize recording 20 times");
        } else {
            DsrRecognizer.logDebug(
                    DsrRecognizer.class,
                    Level.debug, "DSR: record time: " + timeoutMillis
                            + ", init count: " + i);
        }

        return audioRecord;
    }

    public final void recordLoop(AudioRecord audioRecord, int bufferSize)
            throws InterruptedException, IOException {
        byte[] buffer = new byte[bufferSize];
        audioRecord.startRecording();
        // The timeout counts from the start of recording, not from speech onset.
        long timestamp = System.currentTimeMillis();
        boolean voiceBegin = false;
        EndpointDetector.State voiceState = analyzer.state;
        while (!cancelled && (System.currentTimeMillis() - timestamp < timeoutMillis)) {

            // A read of zero or less skips all processing and leaves voiceState unchanged.
            int read = audioRecord.read(buffer, 0, bufferSize);
            // stop() can arrive while read blocks; checking again keeps audio read after
            // cancellation out of the detector and the queue.
            if (cancelled) {
                break;
            }
            if (read > 0) {
                SpeechFrontEnd frontEnd = analyzer;
                // 16-bit little-endian PCM samples into the ring buffer
                int sampleCount = read / 2;
                // Each sample is low byte then high byte: bytes 0x34, 0x12 give 0x1234 = 4660, and
                // the short cast turns 0xFF, 0xFF into -1. An odd trailing byte becomes no sample
                // but is still queued below.
                for (int k = 0; k < sampleCount; k++) {
                    int offset = k * 2;
                    int high = (buffer[offset + 1] & 0xff) << 8;
                    short sample = (short) (buffer[offset] & 0xff | high);
                    int[] samples = frontEnd.frameBuffer;
                    int index = frontEnd.sampleCounter;
                    samples[index] = sample;
                    frontEnd.sampleCounter = index + 1;
                    // The write index wraps to 0 at the end of frameBuffer, so the buffer holds
                    // the latest frameBuffer.length samples.
                    if (frontEnd.sampleCounter >= samples.length) {
                        frontEnd.sampleCounter = 0;
                    }
                }

                // endpoint detection on the differences between samples
                EndpointDetector detector = frontEnd.detector;
                int[] samples = frontEnd.frameBuffer;
                EndpointDetector.State newState;
                // The detector step needs the ring buffer to be exactly one configured frame; any
                // other size is reported as ERROR.
                if (samples.length != detector.config.frameSamples) {
                    newState = ERROR;
                    detector.state = newState;
                } else {
                    // One detector step runs per successful read, over the whole ring buffer, so
                    // frameCount counts reads.
                    int frame = detector.frameCount + 1;
                    detector.frameCount = frame;
                    // Once out of the utterance only the deadline is checked: the state becomes
                    // END when the step count reaches speechEndFrame.
                    if (detector.state == OUT_UTTERANCE) {
                        if (detector.speechEndFrame <= frame) {
                            detector.state = END;
                        }
                        newState = detector.state;
                    } else {
                        int silence = detector.silentCount;
                        // A nonzero silentCount means a falling edge was seen; it grows by one
                        // each later step until a rising edge resets it.
                        if (silence > 0) {
                            silence++;
                            detector.silentCount = silence;
                        }
                        // Seeds lastFrame from this frame when the incremented count is zero, so
                        // that step's first difference is zero.
                        if (frame == 0) {
                            detector.lastFrame = samples[0];
                        }
                        int previous = detector.lastFrame;
                        int length = samples.length;
                        int[] deltas = new int[length];
                        // The first difference links to the last sample of the previous step; the
                        // rest are between neighbours in this frame.
                        deltas[0] = samples[0] - previous;
                        for (int k = 1; k < samples.length; k++) {
                            deltas[k] = samples[k] - samples[k - 1];
                        }
                        detector.lastFrame = samples[samples.length - 1];
                        // Shifts the peak history: peakBeforeLast is two steps back, lastPeak one
                        // step back, currentPeak this step.
                        detector.peakBeforeLast = detector.lastPeak;
                        detector.lastPeak = detector.currentPeak;
                        // rank is minSpeechFrames, capped at the frame length so the index below
                        // stays in range.
                        int rank = detector.config.minSpeechFrames;
                        if (length < rank) {
                            rank = length;
                        }
                        length--;
                        // length was just decremented, so length + 1 sorts the whole array
                        // ascending; the rank-th smallest difference becomes the peak, e.g. rank 3
                        // over sorted -50, -20, -5, … gives -5.
                        java.util.Arrays.sort(deltas, 0, length + 1);
                        int peak = deltas[rank - 1];
                        detector.currentPeak = peak;
                        int frameCount = detector.frameCount;
                        // The first steps report PRE_UTTERANCE until there is enough peak history
                        // for the edge tests.
                        if (frameCount < 2) {
                            detector.state = PRE_UTTERANCE;
                        } else {
                            int oldPeak = detector.peakBeforeLast;
                            EndpointConfig config = detector.config;
                            int startThreshold = config.startLevel;
                            // Rising edge: the oldest peak is below startLevel and the two newer
                            // ones are above it.
                            if (oldPeak < startThreshold && detector.lastPeak > startThreshold
                                    && peak > startThreshold) {
                                // Only the first rising edge sets the start; later ones just reset
                                // silentCount, which cancels a pending end.
                                if (detector.speechStartFrame == -1) {
                                    // The start is placed two steps back, and pendingStartFrame
                                    // startTimeoutFrames before it, clamped at 0: at step 10 with
                                    // startTimeoutFrames 5 this gives start 8 and pending start 3;
                                    // with 20 it gives 0.
                                    int start = frameCount - 2;
                                    detector.speechStartFrame = start;
                                    detector.state = IN_UTTERANCE;
                                    detector.pendingStartFrame = start - config.startTimeoutFrames;
                                    if (detector.pendingStartFrame < 0) {
                                        detector.pendingStartFrame = 0;
                                    }
                                }
                                detector.silentCount = 0;
                            }
                            int endThreshold = config.endLevel;
                            // Falling edge: the two older peaks are above endLevel and the current
                            // one is below it, which marks a possible end and starts the silence
                            // count.
                            if (oldPeak > endThreshold && detector.lastPeak > endThreshold
                                    && peak < endThreshold) {
                                detector.pendingEndFrame = frameCount;
                                detector.silentCount = 1;
                            }
                            // With endTimeoutFrames 3 and a falling edge at step 20, silentCount
                            // reads 1, 2, 3 at steps 20 to 22, so the state becomes OUT_UTTERANCE
                            // at step 22 with speechEndFrame 23; it becomes END at once only if
                            // that step has already been reached.
                            if (detector.silentCount >= config.endTimeoutFrames) {
                                detector.state = OUT_UTTERANCE;
                                detector.speechEndFrame = detector.pendingEndFrame + config.endTimeoutFrames;
                                if (detector.speechEndFrame <= frameCount) {
                                    detector.state = END;
                                }
                            }
                        }
                        newState = detector.state;
                    }
                }
                // The loop reads this copy as voiceState.
                frontEnd.state = newState;

                // volume level from the 10th ranked sample
                int[] levels = frontEnd.frameBuffer.clone();
                int levelRank = 10;
                if (levels.length < 10) {
                    levelRank = levels.length;
                }
                // Sorting a copy keeps the ring buffer's order for the next step; the 10th
                // smallest sample, or the largest if there are fewer than 10, sets the level.
                java.util.Arrays.sort(levels, 0, levels.length);
                int level = levels[levelRank - 1];
                // A level of zero or less gives 0, otherwise ten times its square root, e.g. level
                // 400 gives volume 200.
                int volume = level > 0 ? (int) (Math.sqrt(level) * 10.0) : 0;
                frontEnd.listener.onSpeechVolume(volume);

                // hand the audio to the sender in chunks of 640 bytes
                for (int k = 0; k < read; k++) {
                    CloudDsrClient client = session;
                    byte value = buffer[k];
                    byte[] chunk = client.audioBuffer;
                    // The first chunk is allocated when first needed; a full 640-byte chunk is
                    // queued and replaced before the next byte is written, so a partly filled
                    // chunk stays in audioBuffer across reads.
                    if (chunk == null) {
                        client.audioBuffer = new byte[640];
                        client.audioOffset = 0;
                    } else if (client.audioOffset >= chunk.length) {
                        client.audioQueue.offer(chunk);
                        client.audioBuffer = new byte[640];
                        client.audioOffset = 0;
                    }
                    byte[] current = client.audioBuffer;
                    int position = client.audioOffset;
                    current[position] = value;
                    client.audioOffset = position + 1;
                }
                // Refreshed only after a successful read.
                voiceState = analyzer.state;
            }
            // Any endpoint outcome ends recording at once; PRE_UTTERANCE and IN_UTTERANCE keep
            // reading until timeout or cancel.
            if (voiceState == OUT_UTTERANCE || voiceState == END || voiceState == ERROR) {
                break;
            }

            // Remembers that speech was heard, so a timeout after speech counts as an end, not as
            // silence.
            if (voiceState == IN_UTTERANCE) {
                voiceBegin = true;
            }
            // The 10 ms wait paces the loop; its InterruptedException propagates to run, which
            // reports an error.
            synchronized (lock) {
                // stop() wakes this wait early
                lock.wait(10);
            }
        }

        DsrRecognizer.logDebug(DsrRecognizer.class,
                Level.debug, "DSR: endpoint status: " + voiceState
                        + ", cost time: "
                        + (System.currentTimeMillis() - timestamp)
                        + ", isCancelled: " + cancelled);
        session.flushAudio();
        // Cancellation wins over any endpoint state: the client is marked stopped and gets a
        // CancelNotifier instead of an end or error callback.
        if (cancelled) {
            CloudDsrClient client = session;
            DsrRecognizer.logDebug(CloudDsrClient.class, Level.debug, "DSR: onSpeechCancel");
            client.stopped = true;
            client.submitTask(client.new CancelNotifier(client));
        } else if (voiceState == OUT_UTTERANCE || voiceState == END) {
            session.flushAudio();
            session.onSpeechEnd();
        } else if (voiceState == ERROR) {
            session.onSpeechError();
        } else {
            // A timeout with no IN_UTTERANCE ever seen is reported as silence through a
            // SilenceNotifier; otherwise the speech so far ends normally.
            if (!voiceBegin) {
                CloudDsrClient client = session;
                DsrRecognizer.logDebug(CloudDsrClient.class, Level.debug, "DSR: onSpeechSilence");
                client.stopped = true;
                client.submitTask(client.new SilenceNotifier(client));
            } else {
                session.flushAudio();
                session.onSpeechEnd();
            }
        }

    }

    @Override
    public final void run() {
        AudioRecord audioRecord = null;
        try {
            // Raises the recognition thread to audio priority before any capture work.
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
            // The client hears of the start before the recorder opens, so a failed open follows as
            // onSpeechError.
            session.onSpeechStart();
            int minBufferSize = AudioRecord.getMinBufferSize(16000,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            // round up to a multiple of 320 bytes, at least 3200
            int bufferSize = minBufferSize / 320 * 320;
            // Rounds up to a multiple of 320 bytes with a floor of 3200: a minimum of 1280 stays
            // 1280 and then becomes 3200, while 3500 gives 3200 + 320 = 3520.
            if (minBufferSize % 320 != 0) {
                bufferSize += 320;
            }
            if (bufferSize < 3200) {
                bufferSize = 3200;
            }
            audioRecord = createRecord(AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    bufferSize);

            // createRecord can return an uninitialized recorder; that is reported as an error
            // without recording.
            if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                recordLoop(audioRecord, bufferSize);
            } else {
                session.onSpeechError();
            }
        } catch (IOException e) {
            DsrRecognizer.logError(DsrRecognizer.this.getClass(), Level.error,
                    "DSR: record failed (IO)", e);
            session.onSpeechError();
        } catch (InterruptedException e) {
            // please do not remove this. There's a chance to get interrupt in
            // synchronize block
            DsrRecognizer.logError(DsrRecognizer.this.getClass(), Level.error,
                    "DSR: record failed (interruption)", e);
            // Restores the interrupt flag cleared when the exception was thrown.
            Thread.currentThread().interrupt();
            session.onSpeechError();
        } finally {
            // Runs even after an exception not caught here, so the recorder is released and both
            // flags are cleared.
            releaseRecord(audioRecord);
            DsrRecognizer.logDebug(DsrRecognizer.class,
                    Level.debug, "DSR: Recognition-Thread stop.");
        }
    }

    // interfaces for client
    public void start(ServiceContext serviceReqContext, LatLon latLon, Region phRegion,
                      long timeoutMillis, app.speech.service.SpeechCallback dsrCallback,
                      SpeechCallback speechCallback) {
        // The shorter overloads fill the missing trailing arguments with null and delegate to the
        // full recording start.
        start(serviceReqContext, latLon, phRegion, timeoutMillis, dsrCallback, speechCallback, null, null, null, null);
    }

    public void start(ServiceContext serviceReqContext, LatLon latLon, Region phRegion, long timeoutMillis,
                      app.speech.service.SpeechCallback dsrCallback, SpeechCallback speechCallback,
                      List<PlaceholderItem> phBlurryCities, String commendContext) {
        start(serviceReqContext, latLon, phRegion, timeoutMillis, dsrCallback, speechCallback,
                phBlurryCities, commendContext, null, null);
    }

    public void start(ServiceContext serviceReqContext, LatLon latLon, Region phRegion,
                      long timeoutMillis, app.speech.service.SpeechCallback dsrCallback,
                      SpeechCallback speechCallback,
                      List<PlaceholderItem> phBlurryCities,
                      String commandContext, String dsrAdapter) {
        start(serviceReqContext, latLon, phRegion, timeoutMillis, dsrCallback, speechCallback,
                phBlurryCities, commandContext, dsrAdapter, null);
    }

    public void start(ServiceContext serviceReqContext, LatLon latLon, Region phRegion, long timeoutMillis,
                      app.speech.service.SpeechCallback dsrCallback, SpeechCallback speechCallback,
                      List<PlaceholderItem> phBlurryCities, String commandContext,
                      String dsrAdapter, String voiceUserId) {
        synchronized (lock) {
            if (!running) {
                running = true;

                // A new front end and a new client on each recording, so no detector or chunk
                // state carries over.
                analyzer = new SpeechFrontEnd(dsrCallback);
                session = new CloudDsrClient(serviceReqContext, latLon, timeoutMillis,
                        dsrCallback, speechCallback, phBlurryCities, commandContext,
                        dsrAdapter, voiceUserId);
                // The client thread starts before the recognition thread, so it exists before any
                // audio is queued.
                Thread thread = new Thread(session, "RecorderOutputStream-Thread");
                thread.start();
                // Set before the recognition thread starts so run sees it; zero or less becomes
                // 2000 ms, which keeps the recording mode's value above zero for stop().
                this.timeoutMillis = timeoutMillis;
                if (timeoutMillis <= 0) {
                    // default value for 2 seconds
                    this.timeoutMillis = 2000;
                }
                thread = new Thread(this, "Recognition-Thread");
                thread.start();
            }
        }
    }

    /**
     * Sender-only overload; delegates with a null voice user id.
     */
    public void start(ServiceContext serviceReqContext, LatLon latLon,
                      app.speech.service.SpeechCallback dsrCallback, SpeechCallback speechCallback,
                      List<PlaceholderItem> phBlurryCities, String commandContext,
                      String dsrAdapter) {
        start(serviceReqContext, latLon, dsrCallback, speechCallback,
                phBlurryCities, commandContext, dsrAdapter, null);
    }

    public void start(ServiceContext serviceReqContext, LatLon latLon, app.speech.service.SpeechCallback dsrCallback, SpeechCallback speechCallback,
                      List<PlaceholderItem> phBlurryCities, String commandContext, String dsrAdapter, String voiceUserId) {
        synchronized (lock) {
            if (!running) {
                running = true;
                // Starts only the client thread: no front end, no recorder and no recognition
                // thread.
                session = new CloudDsrClient(serviceReqContext, latLon,
                        dsrCallback, speechCallback, phBlurryCities,
                        commandContext, dsrAdapter, voiceUserId);
                // Zero marks sender-only mode, so stop() clears the flags itself because no
                // releaseRecord will run.
                timeoutMillis = 0;
                Thread thread = new Thread(session, "RecorderOutputStream-Thread");
                thread.start();
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            if (running) {
                // In recording mode the recognition thread sees this, leaves its loop and clears
                // both flags in releaseRecord.
                cancelled = true;
                // a sender-only start has no recording thread to clear the flags
                if (timeoutMillis == 0) {
                    running = false;
                    cancelled = false;
                }
                // wake up the recording loop
                lock.notify();
            }
        }
    }
}
