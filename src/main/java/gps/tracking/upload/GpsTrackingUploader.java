package gps.tracking.upload;

import android.content.Context;
import android.location.Location;

import app.datastore.GpsTrackingStore;
import app.log.Level;

import app.util.AppUtils;

import com.fenvovel.scout.module.gpstracking.vo.Policy;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.zip.GZIPOutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class GpsTrackingUploader {

    public static GpsTrackingUploader instance = new GpsTrackingUploader();

    public UploadTask uploadTask;
    public UploadTask retryTask;
    public Context context;

    public String transport;
    public String url;
    public String udpAddress;


    /**
     * One task per policy. running keeps start from launching a second thread, and clearing active
     * ends the loop.
     */
    public class UploadTask implements Runnable {

        public boolean running = false;
        public boolean active = false;
        public Policy policy;
        public long lastSendTime;
        public final Object lock = new Object();

        public UploadTask(Policy policy) {
            this.policy = policy;
        }

        public void start() {

            if (this.running) {
                return;
            }

            this.running = true;
            this.active = true;
            this.lastSendTime = System.currentTimeMillis();


            String taskName = new StringBuilder("GpsTrackingTask:Task:").append(this.policy.provider).toString();
            new Thread(this, taskName).start();
        }

        /**
         * The notify wakes the loop from its 60-second wait so it exits promptly.
         */
        public void stop() {
            this.active = false;
            synchronized (this.lock) {
                this.lock.notify();
            }
        }

        @Override
        public void run() {

            while (this.active) { // task main loop

                long elapseTime = System.currentTimeMillis() - this.lastSendTime; // in milliseconds

                // The loop checks once a minute, so an upload happens at the first wake after
                // interval seconds; for example, interval 90 uploads after about 120 seconds.
                if (elapseTime > this.policy.interval * 1000) { // time to upload

                    // A gps policy sends GPS points, plus passive points when includePassive is
                    // set. Any other provider sends passive points only.
                    if (this.policy.provider == Policy.Provider.gps) {

                        List<Location> gpsLocations = null, passiveLocations = null;

                        boolean usePassiveLocation = this.policy.includePassive;
                        gpsLocations = GpsLocationBuffer.instance.drainSampled();

                        if (usePassiveLocation) {
                            passiveLocations = PassiveLocationBuffer.instance.drainSampled();
                        }

                        byte[] payload = PayloadBuilder.buildPayload(context, gpsLocations, passiveLocations);
                        enqueue(payload);
                    }
                    else {
                        List<Location> passiveLocations = PassiveLocationBuffer.instance.drainSampled();

                        byte[] payload = PayloadBuilder.buildPayload(context, null, passiveLocations);
                        enqueue(payload);
                    }

                    // Reset even when the payload was null or was queued after a failed send.
                    this.lastSendTime = System.currentTimeMillis();
                }

                try {
                    synchronized (this.lock) {
                        this.lock.wait(60000);
                    }
                } catch (InterruptedException e) { }
            }

            this.active = false;
            this.running = false;
        }

        /**
         * On success, stored payloads are resent oldest first, and the first failure stops the
         * pass so order is kept; the remainder is saved back. On failure, the payload is appended
         * to the store.
         */
        public final void enqueue(byte[] payload) {

            if (send(payload)) {
                // send succeeded, try to send the queued payloads

                Vector<byte[]> payloads = GpsTrackingStore.INSTANCE.getTrackingPoints();

                if (payloads != null) {
                    for (Iterator<byte[]> iter = payloads.iterator(); iter.hasNext();) {

                        if (send(iter.next())) {
                            iter.remove();
                        } else {
                            break;
                        }
                    }

                    GpsTrackingStore.INSTANCE.saveTrackingPoints(payloads);
                }
            } else {
                // send failed, save to queued payloads Vector
                
                Vector<byte[]> payloads = GpsTrackingStore.INSTANCE.getTrackingPoints();
                
                if (payloads == null) {
                    payloads = new Vector<byte[]>();
                }

                // memory queue size is limited to 150 payloads
                int maxMemQueueSize = 150;

                payloads.add(payload);

                // Caps the store at 150 payloads by dropping the oldest.
                if (payloads.size() > maxMemQueueSize) {
                    payloads.removeElementAt(0);
                }

                GpsTrackingStore.INSTANCE.saveTrackingPoints(payloads);
            }

        }

        /**
         * transport must be set before calling. Returns true only for a sent UDP datagram, a null
         * UDP payload, or an HTTP response of exactly 200. A null payload over HTTP returns false.
         */
        public final boolean send(byte[] payload) {

            boolean result = false;

            if (transport.equalsIgnoreCase("udp")) {
                if (payload == null) {
                    // nothing to send
                    return true;
                }

                DatagramSocket s = null;

                try {
                    int port = 0;
                    String address = "";

                    int index = -1;
                    // Splits at the last colon into host and port. Without a colon, the port stays
                    // 0.
                    if (udpAddress != null) index = udpAddress.lastIndexOf(":");

                    if (index != -1) {
                        address = udpAddress.substring(0, index);
                        port = Integer.parseInt(udpAddress.substring(index + 1));
                    }

                    InetAddress serverAddr = InetAddress.getByName(address);
                    int timeout = 30000; // in milli-seconds
                    s = new DatagramSocket(); // Create socket
                    s.connect(serverAddr, port);
                    s.setSoTimeout(timeout);

                    DatagramPacket p = new DatagramPacket(payload, payload.length);
                    s.send(p);
                    result = true;
                } catch (Exception e) {
                    AppUtils.logErrorEventWithCause(Level.error, GpsTrackingUploader.class, "sendUdp failed", e);
                } finally {
                    if (s != null) s.close();
                }

            } else if (payload != null) {

                byte[] zippedData = null;
                ByteArrayOutputStream baos = null;
                GZIPOutputStream gos = null;

                // gzip the whole payload before posting it
                try {
                    // The body is gzipped and marked with a gzip content encoding. If compression
                    // throws, nothing is posted and the send counts as failed.
                    baos = new ByteArrayOutputStream(payload.length);
                    gos = new GZIPOutputStream(baos);
                    gos.write(payload);
                    gos.flush();
                    gos.finish();
                    zippedData = baos.toByteArray();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                finally {
                    try {
                        if (gos != null) {
                            gos.close();
                        }
                        
                        if (baos != null) 
                            baos.close();
                    }
                    catch (Exception e) {
                        AppUtils.logErrorEventWithCause(Level.warn, GpsTrackingUploader.class, "GPS data compress failed", e);
                    }
                }


                if (zippedData != null) {                        
                    
                    // Prepare data stream
                    ByteArrayEntity zippedDataEntity = new ByteArrayEntity(zippedData);
                    // A flag in the message headers to let the server know the data is compressed
                    zippedDataEntity.setContentEncoding("gzip");

                    // Send a message to the server.
                    HttpClient httpclient = new DefaultHttpClient();
                    HttpPost httppost = new HttpPost(url);
                    httppost.setEntity(zippedDataEntity);

                    try {
                        HttpResponse response = httpclient.execute(httppost);
                        result = (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK);
                    } catch (Exception e) {
                        AppUtils.logErrorEventWithCause(Level.warn, GpsTrackingUploader.class, "Send GPS data to server failed", e);
                    }
                }
            }

            return result;
        }// send

    }

}
