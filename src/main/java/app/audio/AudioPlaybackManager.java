/*
 * Runs audio playback tasks one at a time on a single worker thread and cancels them around phone
 * calls. The constructor registers a call-state listener with the shared monitor. That listener
 * sets hasFocus while a call is active and, if playPending is set when the call starts, cancels
 * queued and current playback. play drops a request while the manager is disabled, or while a call
 * is active and playPending is set.
 */
package app.audio;

import android.app.Application;

import callstate.CallStateListener;
import callstate.CallStateMonitor;
import app.log.Level;
import app.util.AppUtils;

import com.fenvovel.core.media.TnAudioData;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AudioPlaybackManager {

	public static AudioPlaybackManager instance = new AudioPlaybackManager();
	public boolean enabled = true;
	public AudioPlaybackTask currentTask;

	public ThreadPoolExecutor executor;
	
	public boolean hasFocus = false;
	
	public AudioPlaybackManager() {
		// One core thread, one maximum thread and an unbounded queue, so tasks run strictly in
		// submission order and submissions are never rejected.
		this.executor = new ThreadPoolExecutor(1, 1, 0l, TimeUnit.MILLISECONDS,
				new LinkedBlockingQueue<Runnable>());
		
		CallStateListener callStateListener = new CallStateListener() {
			
			@Override
			public void onCallStarted() {
				hasFocus = true;
				if (AudioPlaybackManager.this.playPending) {
					AudioPlaybackManager.this.cancelPlayback();
				}
			}
			
			@Override
			public void onCallEnded() {
				hasFocus = false;
			}
		};
		CallStateMonitor callStateMonitor = CallStateMonitor.instance;
		// Register the listener unless it is already registered
		synchronized (callStateMonitor) {
			try {
				if (!callStateMonitor.listeners.contains(callStateListener)) {
					callStateMonitor.listeners.add(callStateListener);
				}
			} catch (Exception e) {
				AppUtils.logErrorEventWithCause(Level.warn, callStateMonitor.getClass(), "addListener failed", e);
			}
		}
	
	}
	
	public boolean playPending;

	public void cancelPlayback() {
		// Each queued task gets a cancel result on its listener before it is removed. The running
		// task is only told to cancel and gets no callback here.
		Iterator<?> it = executor.getQueue().iterator();
		AudioPlaybackTask task;
		while (it.hasNext()) {
			task = (AudioPlaybackTask) it.next();
			PlaybackCallback.PlaybackResult result = new PlaybackCallback.PlaybackResult();
			result.status = PlaybackCallback.PlaybackStatus.cancel;
			if (task.listener != null) {
				task.listener.onFinished(task.tag, result);
			}
			executor.remove(task);
			task.cancel();
		}
		if (this.currentTask != null) {
			this.currentTask.cancel();
		}
	}

	/**
	 * Play an audio
	 */
	public void play(Application application, String scenario, List<TnAudioData> audioData, PlaybackCallback callback) {

		if (this.playPending && hasFocus) {
			return;
		} else if (!this.enabled) {
			return;
		}
		AudioPlaybackTask task = new AudioPlaybackTask(AudioPlaybackManager.this, scenario,application, audioData, callback);
		executor.execute(task);
	}
}
