/*
 * Sends a text query to a cloud recognition service as one HTTP GET and reports its progress as
 * SpeechCallback events. run() builds the URL from configuration, user id, query, locale and
 * optional coordinates, sets up the UrlConnectionOpener held in connection, adds headers and
 * connects. closeNetworkConnection then reads the reply through processRecognitionEndResponse.
 * Every callback, whether raised here or by another caller, is wrapped in a Runnable and handed to
 * a single-thread executor, so the wrapped listener receives events in order on that thread. Once
 * the connection closes or fails the executor is shut down, and later callbacks are dropped.
 */
package app.speech.recorder;

import app.config.StreamUtil;
import net.jalvovia.HttpRequester;
import app.log.Level;
import app.speech.service.SpeechCallback;
import app.speech.service.SpeechRuntime;
import app.model.stub.PlaceholderItem;

import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.speech.proto.DSRContextInput;
import com.fenvovel.speech.proto.DSRListContextInput;
import com.fenvovel.speech.proto.ListItemInput;
import com.fenvovel.speech.vo.SpeechResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relays every SpeechCallback event to the wrapped listener on one worker thread. run() sends the
 * query text as a single GET and turns the reply into one onSpeechResult call.
 */
public class CloudDsrClient implements SpeechCallback, Runnable {
    /**
     * Decodes the response body bytes in processRecognitionEndResponse.
     */
    public static final Charset UTF8_CHARSET;

    static {
        UTF8_CHARSET = Charset.forName("UTF-8");
    }

    /**
     * Receives every event on the executor thread, never on the thread that raised it.
     */
    public final SpeechCallback listener;
    /**
     * Must be a UrlConnectionOpener, because run, addRequestHeaders, processRecognitionEndResponse
     * and closeNetworkConnection cast it to reach its connection.
     */
    public final app.speech.recorder.SpeechCallback connection;
    /**
     * Counts close attempts across recursive retries; it is reset to 0 only when the third failure
     * reports a network error.
     */
    public int closeRetryCount;
    /**
     * Has one thread, so queued notifications run one at a time in submission order; shutdown
     * happens under lock so submitTask cannot race it.
     */
    public final ExecutorService executor;
    /**
     * Number of bytes filled in audioBuffer; flushAudio queues the buffer only when this is above
     * 0.
     */
    public int audioOffset;
    public byte[] audioBuffer;
    public final LinkedBlockingQueue<byte[]> audioQueue;
    /**
     * Set to true by the silence, error, cancel and network-error paths.
     */
    public boolean stopped;
    /**
     * Set by onSpeechEnd; while false, closeNetworkConnection disconnects without reading a
     * response code.
     */
    public boolean endReceived;
    public final ServiceContext context;
    public final LatLon location;
    /**
     * Always 0 when built by the query constructor.
     */
    public final long sessionId;
    public int totalAudioSize;
    public String query;
    public String locale;
    public String serviceProviders;
    public String nluDomains;
    /**
     * Null unless a non-empty tasks list was given; when set, it is sent as a JSON request header.
     */
    public DSRContextInput contextInput;
    /**
     * Serialises task submission against executor shutdown.
     */
    public final Object lock;

    /**
     * The string fields start empty, so a null or empty provider or domain list leaves the default
     * and its header is skipped, while an empty locale still produces "&locale=" with no value.
     */
    public CloudDsrClient(final ServiceContext ctx, final LatLon loc, final long sessionId, final SpeechCallback listener, final app.speech.recorder.SpeechCallback connection, final List<PlaceholderItem> tasks, String locale, String provider, String nluDomains) {
        this.executor = Executors.newFixedThreadPool(1);
        this.audioQueue = new LinkedBlockingQueue<byte[]>();
        this.query = "";
        this.locale = "";
        this.serviceProviders = "";
        this.nluDomains = "";
        this.lock = new Object();
        this.context = ctx;
        this.sessionId = sessionId;
        this.listener = listener;
        this.connection = connection;
        this.location = loc;
        if (tasks != null && tasks.size() != 0) {
            this.contextInput = buildContextInput(tasks, null);
        }
        if (locale != null && !locale.isEmpty()) {
            this.locale = locale;
        }
        if (provider != null && !provider.isEmpty()) {
            this.serviceProviders = provider;
        }
        if (nluDomains != null && !nluDomains.isEmpty()) {
            this.nluDomains = nluDomains;
        }
    }

    /**
     * Sets sessionId to 0 and takes no provider argument, so serviceProviders stays empty and the
     * provider header is never added; query is stored as given.
     */
    public CloudDsrClient(final ServiceContext ctx, final LatLon loc, final SpeechCallback listener, final app.speech.recorder.SpeechCallback connection, final List<PlaceholderItem> tasks, String query, String locale, String nluDomains) {
        this.executor = Executors.newFixedThreadPool(1);
        this.audioQueue = new LinkedBlockingQueue<byte[]>();
        this.query = "";
        this.locale = "";
        this.serviceProviders = "";
        this.nluDomains = "";
        this.lock = new Object();
        this.context = ctx;
        this.sessionId = 0L;
        this.listener = listener;
        this.connection = connection;
        this.location = loc;
        this.query = query;
        if (tasks != null && tasks.size() != 0) {
            this.contextInput = buildContextInput(tasks, null);
        }
        if (locale != null && !locale.isEmpty()) {
            this.locale = locale;
        }
        if (locale != null && !locale.isEmpty()) {
            this.locale = locale;
        }
        if (nluDomains != null && !nluDomains.isEmpty()) {
            this.nluDomains = nluDomains;
        }
    }

    /**
     * Only the count of items matters: three items give three visual entries. The constructors
     * pass null for the second list.
     */
    public static DSRContextInput buildContextInput(final List<PlaceholderItem> items, final List<PlaceholderItem> tasks) {
        // one empty entry per visual item; the audio list stays empty
        final DSRListContextInput.Builder ibuilder = DSRListContextInput.newBuilder();
        for (final PlaceholderItem item : items) {
            ibuilder.addList((ListItemInput)null);
        }
        final DSRListContextInput.Builder builderT = DSRListContextInput.newBuilder();
        final DSRContextInput input = DSRContextInput.newBuilder().setDsrVisualContextInput(ibuilder).setDsrAudioContextInput(builderT).build();
        return input;
    }

    /**
     * Silence, error, cancel and network error each mark stopped before queueing the listener
     * call; none of them shuts down the executor.
     */
    @Override
    public void onSpeechSilence() {
        DsrRecognizer.logDebug(CloudDsrClient.class, Level.debug, "DSR: onSpeechSilence");
        this.stopped = true;
        this.submitTask(new SilenceNotifier(this));
    }

    @Override
    public void onSpeechError() {
        DsrRecognizer.logDebug(CloudDsrClient.class, Level.debug, "DSR: onSpeechError");
        this.stopped = true;
        this.submitTask(new Runnable() {
            @Override
            public void run() {
                CloudDsrClient.this.listener.onSpeechError();
            }
        });
    }

    @Override
    public void onSpeechCancel() {
        DsrRecognizer.logDebug(CloudDsrClient.class, Level.debug, "DSR: onSpeechCancel");
        this.stopped = true;
        this.submitTask(new CancelNotifier(this));
    }

    @Override
    public void onSpeechNetworkError() {
        DsrRecognizer.logDebug(CloudDsrClient.class, Level.debug, "DSR: onSpeechNetworkError");
        this.stopped = true;
        this.submitTask(new NetworkErrorNotifier(this));
    }

    /**
     * endReceived is set on the calling thread before the task is queued, so the
     * closeNetworkConnection call that follows in run already sees it.
     */
    @Override
    public void onSpeechEnd() {
        DsrRecognizer.logDebug(CloudDsrClient.class, Level.debug, "DSR: onSpeechEnd");
        this.endReceived = true;
        this.submitTask(new Runnable() {
            @Override
            public void run() {
                CloudDsrClient.this.listener.onSpeechEnd();
            }
        });
    }

    /**
     * Reached from processRecognitionEndResponse on the thread running closeNetworkConnection; the
     * listener gets the response, possibly null, later on the executor thread.
     */
    @Override
    public void onSpeechResult(final SpeechResponse response) {
        DsrRecognizer.logDebug(CloudDsrClient.class, Level.debug, "DSR: onSpeechResult: " + String.valueOf(response));
        this.submitTask(new Runnable() {
            @Override
            public void run() {
                CloudDsrClient.this.listener.onSpeechResult(response);
            }
        });
    }

    @Override
    public void onSpeechVolume(final int volume) {
        DsrRecognizer.logDebug(CloudDsrClient.class, Level.debug, "DSR: onSpeechVolume: " + volume);
        this.submitTask(new Runnable() {
            @Override
            public void run() {
                CloudDsrClient.this.listener.onSpeechVolume(volume);
            }
        });
    }

    @Override
    public void onSpeechStart() {
        DsrRecognizer.logDebug(CloudDsrClient.class, Level.debug, "DSR: onSpeechStart");
        this.submitTask(new Runnable() {
            @Override
            public void run() {
                CloudDsrClient.this.listener.onSpeechStart();
            }
        });
    }

    /**
     * Reads and dispatches the reply only when endReceived is true, then disconnects. On
     * IOException it sleeps 1 s and calls itself again; the count goes 1, 2, 3, and the third
     * failure resets it and queues a network error instead of retrying. Each call's finally shuts
     * down the executor, but shutdown still runs tasks already queued, so a result or error
     * submitted before it still reaches the listener.
     */
    public final void closeNetworkConnection() {
        try {
            DsrRecognizer.logDebug(this.getClass(), Level.debug, "DSR: closeNetworkConnection totalAudioSize: " + this.totalAudioSize);
            ++this.closeRetryCount;

            int respCode;
            if (this.endReceived) {
                // Waits for the server's status line, bounded by the 30 s read timeout set in run.
                respCode = ((UrlConnectionOpener)this.connection).connection.getResponseCode();
                DsrRecognizer.logDebug(this.getClass(), Level.debug, "DSR: closeNetworkConnection respCode: " + respCode);
                this.processRecognitionEndResponse(respCode);
            }

            ((UrlConnectionOpener)this.connection).connection.disconnect();
        } catch (IOException e) {
            DsrRecognizer.logError(this.getClass(), Level.error, "DSR: closeNetworkConnection failed. closeRetryCount: " + this.closeRetryCount, e);
            // give up after three attempts and report a network error
            if (this.closeRetryCount >= 3) {
                this.closeRetryCount = 0;
                DsrRecognizer.logDebug(CloudDsrClient.class, Level.debug, "DSR: onSpeechNetworkError");
                this.stopped = true;
                this.submitTask(new NetworkErrorNotifier(this));
                return;
            }

            try {
                Thread.sleep(1000L);
            } catch (InterruptedException ie) {
                Thread.currentThread().interrupt();
            }

            this.closeNetworkConnection();
        } finally {
            // Locking here means a concurrent submitTask either submits before shutdown or sees
            // isShutdown and drops its task.
            synchronized (this.lock) {
                this.executor.shutdown();
            }

            // Runs on success and on failure, so the connection is released even after the retry
            // limit is reached.
            if (this.connection != null) {
                ((UrlConnectionOpener)this.connection).connection.disconnect();
            }

        }

    }

    /**
     * Pads the unused tail of the buffer with zeros and queues the whole array. For example, with
     * a 320-byte buffer and audioOffset 100, bytes 100 to 319 are cleared and all 320 are queued.
     * audioBuffer must be set whenever audioOffset is above 0.
     */
    public void flushAudio() {
        if (this.audioOffset > 0) {
            for(int i = this.audioOffset; i < this.audioBuffer.length; ++i) {
                this.audioBuffer[i] = 0;
            }

            this.audioQueue.offer(this.audioBuffer);
        }

    }

    /**
     * Every path ends in exactly one onSpeechResult call. A non-200 code or JSON that cannot be
     * parsed gives onSpeechResult(null).
     */
    public final void processRecognitionEndResponse(final int respCode) throws IOException {
        DsrRecognizer.logDebug(CloudDsrClient.class, Level.debug, "DSR: processRecognitionEndResponse respCode: " + respCode);
        if (respCode == HttpURLConnection.HTTP_OK) {
            UrlConnectionOpener opener = (UrlConnectionOpener)this.connection;
            InputStream inputStream;

            // A gzip Content-Encoding wraps the stream so the body is decompressed before UTF-8
            // decoding; any other or missing encoding is read as is.
            if ("gzip".equalsIgnoreCase(opener.connection.getContentEncoding())) {
                inputStream = new GZIPInputStream(opener.connection.getInputStream());
            } else {
                inputStream = opener.connection.getInputStream();
            }

            // The body is fully read and the stream closed before parsing; an IOException here
            // propagates to closeNetworkConnection and triggers its retry.
            byte[] data = StreamUtil.readAllBytes(inputStream);
            inputStream.close();
            try {
                String responseData = new String(data, UTF8_CHARSET);
                DsrRecognizer.logDebug(this.getClass(), Level.info, "DSR: processRecognitionEndResponse responseData: " + responseData);
                final JSONObject obj = new JSONObject(responseData);
                SpeechResponse response = new SpeechResponse();
                response.readJson(obj);
                // This queues the listener call rather than making it, so it has to happen before
                // closeNetworkConnection's finally shuts the executor down, which the call order
                // guarantees.
                this.onSpeechResult(response);
            } catch (JSONException e) {
                DsrRecognizer.logError(CloudDsrClient.class, Level.error, "DSR: processRecognitionEndResponse toJson() failed.", e);
                this.onSpeechResult(null);
            }
        } else {
            this.onSpeechResult(null);
        }

    }

    /**
     * A task submitted after shutdown is silently dropped rather than rejected with an exception,
     * so callbacks arriving after the connection closes never reach the listener.
     */
    public final void submitTask(Runnable task) {
        synchronized(this.lock) {
            if (!this.executor.isShutdown() && !this.executor.isTerminated()) {
                this.executor.submit(task);
            }

        }
    }

    /**
     * Adds geo source, context input, service providers and NLU domains only when present; a JSON
     * marshalling failure just logs and omits that header. The map then goes through
     * HttpRequester.addContextHeaders, and every entry is set on the connection. This must run
     * before connect, since request properties cannot change afterwards.
     */
    public final void addRequestHeaders() {
        Map<String, String> headers = new HashMap<>();
        String geoSource = this.context.userContext.geoSource;
        if (geoSource != null && geoSource.length() > 0) {
            headers.put("X-TN-Geo-Source", geoSource);
        }

        if (this.contextInput != null) {
            try {
                headers.put("X-TN-DSR-Context-Input", SpeechResponse.contextInputToJson(this.contextInput).toString());
            } catch (JSONException e) {
                DsrRecognizer.logError(CloudDsrClient.class, Level.error, "DSR: couldn't marshal dsrContextInput to JSON", e);
            }
        }

        if (this.serviceProviders != null && !this.serviceProviders.isEmpty()) {
            headers.put("X-TN-DSR-Service-Providers", this.serviceProviders);
        }

        if (this.nluDomains != null && !this.nluDomains.isEmpty()) {
            headers.put("X-TN-NLU-Domain-List", this.nluDomains);
        }

        UrlConnectionOpener opener = (UrlConnectionOpener)this.connection;
        HttpRequester.addContextHeaders((HashMap<String, String>) headers, this.context);
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            opener.connection.setRequestProperty(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void run() {
        // context, its userContext and location are dereferenced directly, so all must be
        // non-null.
        String userId = this.context.userContext.userId;
        final double lat = this.location.lat;
        final double lon = this.location.lon;
        String recogUrl = SpeechRuntime.instance.config.getProperty("service.speech.cloud.recognition.url");
        // onSpeechStart is queued before any network work, so the listener sees it first.
        this.onSpeechStart();
        String query = this.query;
        String locale = this.locale;
        String encodedQuery;
        try {
            // Encoding turns spaces into + and reserved characters into %XX, so "a&b c" becomes
            // "a%26b+c"; userId and locale are appended unencoded.
            encodedQuery = URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            DsrRecognizer.logError(CloudDsrClient.class, Level.error, "DSR: couldn't get UTF-8 encoder.", e);
            throw new IllegalStateException("Couldn't get UTF-8 encoder", e);
        }

        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(recogUrl);
        urlBuilder.append("/plaintext");
        urlBuilder.append("?userId=");
        urlBuilder.append(userId);
        urlBuilder.append("&text=");
        urlBuilder.append(encodedQuery);
        urlBuilder.append("&locale=");
        urlBuilder.append(locale);
        // Both coordinates must be nonzero: lat 0.0 with lon 12.5 omits both parameters.
        if (lat != 0.0D && lon != 0.0D) {
            urlBuilder.append("&lat=");
            urlBuilder.append(lat);
            urlBuilder.append("&lon=");
            urlBuilder.append(lon);
        }

        String url = urlBuilder.toString();
        UrlConnectionOpener opener = (UrlConnectionOpener)this.connection;
        opener.url = url;
        opener.connectWithRetry();
        opener.connection.setDoInput(true);
        opener.connection.setDoOutput(false);
        // Allows 7 s to connect and 30 s per read; the read limit also bounds the getResponseCode
        // wait in closeNetworkConnection.
        opener.connection.setConnectTimeout(7000);
        opener.connection.setReadTimeout(30000);

        try {
            opener.connection.setRequestMethod("GET");
        } catch (ProtocolException e) {
            throw new IllegalStateException("GET method mysteriously not supported", e);
        }

        this.addRequestHeaders();

        try {
            ((UrlConnectionOpener)this.connection).connection.connect();
            // onSpeechEnd sets endReceived, which makes closeNetworkConnection read the
            // response.
            this.onSpeechEnd();
            this.closeNetworkConnection();
        } catch (IOException e) {
            // A failed connect is logged and reported as a network error, then the executor is
            // shut down and the connection released.
            DsrRecognizer.logError(CloudDsrClient.class, Level.error, "DSR: couldn't open GET connection to backend.", e);
            this.onSpeechNetworkError();
            synchronized (this.lock) {
                this.executor.shutdown();
            }
            ((UrlConnectionOpener)this.connection).connection.disconnect();
        }

    }

    /**
     * Forwards to listener.onSpeechCancel.
     */
    class CancelNotifier implements Runnable {
        /**
         * Holds the outer client explicitly; run reads its listener on the executor thread.
         */
        public final CloudDsrClient client;

        public CancelNotifier(final CloudDsrClient client) {
            this.client = client;
        }

        @Override
        public void run() {
            this.client.listener.onSpeechCancel();
        }
    }

    /**
     * Forwards to listener.onSpeechNetworkError.
     */
    class NetworkErrorNotifier implements Runnable {
        /**
         * Used both for callers' network errors and for closeNetworkConnection giving up after
         * three failed attempts.
         */
        public final CloudDsrClient client;

        public NetworkErrorNotifier(final CloudDsrClient client) {
            this.client = client;
        }

        @Override
        public void run() {
            this.client.listener.onSpeechNetworkError();
        }
    }

    /**
     * Forwards to listener.onSpeechSilence.
     */
    class SilenceNotifier implements Runnable {
        public final CloudDsrClient client;

        public SilenceNotifier(final CloudDsrClient client) {
            this.client = client;
        }

        @Override
        public void run() {
            this.client.listener.onSpeechSilence();
        }
    }
}
