/*
 * Reacts to Android audio focus changes through one shared instance, which ignores every change
 * until its audioManager is assigned. When asked to duck, it halves the music stream volume and
 * keeps the old level in savedVolume; a later focus gain puts that level back. A permanent loss
 * gives up focus, and a transient loss is only logged.
 */
package app.audio;

import android.media.AudioManager;

import app.log.Level;
import app.util.AppUtils;

public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
	
	/**
	 * -1 means no ducked volume is waiting to be restored.
	 */
	public int savedVolume = -1;
	public static AudioFocusListener instance = new AudioFocusListener();
	
	public AudioManager audioManager;

	@Override
	public void onAudioFocusChange(int focusChange) {
		if (this.audioManager == null) {
			return;
		}
		if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
			AppUtils.logErrorEvent(Level.debug, AudioFocusListener.class, "player focusChange: AUDIOFOCUS_LOSS_TRANSIENT");
		} else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
			AppUtils.logErrorEvent(Level.debug, AudioFocusListener.class, "player focusChange: AUDIOFOCUS_LOSS");
			audioManager.abandonAudioFocus(this);
		} else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
			AppUtils.logErrorEvent(Level.debug, AudioFocusListener.class, "player focusChange: AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
			int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			// A muted stream is not ducked, so savedVolume stays -1 and the next gain leaves the
			// volume alone. With volume 7, 7 is saved and the stream is set to 3 by integer
			// division.
			if (volume != 0) {
				savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		          audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume / 2, AudioManager.FLAG_PLAY_SOUND);
			}
		} else if(focusChange == AudioManager.AUDIOFOCUS_GAIN) {
			AppUtils.logErrorEvent(Level.debug, AudioFocusListener.class, "player focusChange: AUDIOFOCUS_GAIN");
			// savedVolume is reset after restoring, so only the gain after a duck restores it.
			if (-1 != savedVolume) {
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 
                        savedVolume,
                        AudioManager.FLAG_PLAY_SOUND);
				savedVolume = -1;
			}
		}
		
	}

}
