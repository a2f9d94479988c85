/*
 * Plays one chunk of audio bytes with a MediaPlayer by first writing the bytes to a private temp
 * file, and links to nextPlayer so clips play back to back. prepare must run before a player can
 * start. When a clip completes, this player is released and the next one, if prepared, is started
 * with itself as its listener; the last player in the chain tells its task to stop. On an error,
 * the rest of the chain is released and the task is marked failed.
 */
package app.audio;

import android.content.Context;
import android.media.MediaPlayer;

import app.log.Level;
import app.util.AppUtils;

import java.io.FileOutputStream;
import java.io.IOException;

public class AudioPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener{
	public AudioPlaybackTask task;
	public Context context;
	
	public MediaPlayer mediaPlayer;
	public byte[] audioBytes;
	
	public AudioPlayer nextPlayer;
	
	public AudioPlayer(AudioPlaybackTask task, Context context,byte[] audioBytes) {
		this.task = task;
		this.context = context;
		this.audioBytes = audioBytes;
	}
	
	/**
	 * Releases this player and then, recursively, every later player in the chain.
	 */
	public void release() {
		this.stopAndReset();
		if (nextPlayer != null) {
			nextPlayer.release();
			nextPlayer = null;
		}
	}
	
	public void prepare() throws IOException{
		mediaPlayer = new MediaPlayer();
		byte[] bytes = audioBytes;
		String tempFilePath = null;
		FileOutputStream fos = null;
		// Write the audio data to a temporary file the media player can read
		try {
			
			context.deleteFile("temp_media.audio");
			fos = context.openFileOutput("temp_media.audio", Context.MODE_PRIVATE);
			if (fos != null) {
				fos.write(bytes);
			}
			// The path is set only after the write succeeds, so any failure above leaves it null.
			tempFilePath = context.getFilesDir().getAbsolutePath() + "/temp_media.audio";
		} catch (Exception e) {
			AppUtils.logErrorEventWithCause(Level.warn, this.getClass(), "can't write the audio file", e);
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e) {
					AppUtils.logErrorEventWithCause(Level.warn, AudioPlayer.class, "close file output stream failed.", e);
				}
			}
		}
		// If writing failed, the player cannot be prepared, so report it to the caller.
		if (tempFilePath == null) {
			throw new IOException("can't write the audio file");
		}
		mediaPlayer.setDataSource(tempFilePath);
		mediaPlayer.prepare();
	}
	
	public final void stopAndReset() {
		try {
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.reset();
				mediaPlayer.release();
			}
		} catch (Throwable e) {
			AppUtils.logErrorEventWithCause(Level.warn, this.getClass(), "stop media player failed.", e);
		} finally {
			// Cleared even when stopping throws, so later calls never touch a released player.
			mediaPlayer = null;
		}
	}

	
	@Override
	public void onCompletion(MediaPlayer arg0) {
		this.stopAndReset();
		if (nextPlayer != null) {
			// The next player starts only if it was prepared, and its own listeners handle its
			// completion and errors from then on.
			if (nextPlayer.mediaPlayer != null) {
				nextPlayer.mediaPlayer.setOnCompletionListener(nextPlayer);
				nextPlayer.mediaPlayer.setOnErrorListener(nextPlayer);
				nextPlayer.mediaPlayer.start();
			}
		} else {
			task.stopMediaPlayer();
		}
	}
	
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		this.release();
		if (this.task != null) {
			this.task.failed = true;
			this.task.stopMediaPlayer();
		}
		// Returning true tells MediaPlayer the error is handled, so no completion callback follows
		// it.
		return true;
	}
}
