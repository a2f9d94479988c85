/*
 * Brings the music stream back to the activity's saved volume, but only when the stream is muted
 * and a non-zero volume was saved. It reads activity.audioManager, which must be set first.
 */
package app.dsr;

import android.media.AudioManager;

import com.fenvovel.scout.module.dsr.DsrActivity;

/**
 * Runnable for restoring audio volume.
 */
public class VolumeRestorer implements Runnable {

    public final DsrActivity activity;


    public VolumeRestorer(DsrActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        if (activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
                && activity.savedVolume != 0) {
            // FLAG_PLAY_SOUND plays a short sound as the volume changes.
            activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, activity.savedVolume,
                    AudioManager.FLAG_PLAY_SOUND);
        }
    }
}
