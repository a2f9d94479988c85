/*
 * Plays a list of audio-data trees as one sequence on a background thread. run flattens the bytes
 * of each node in depth-first order and merges runs of non-RIFF arrays. It then builds one
 * AudioPlayer per resulting array, links them through nextPlayer, and starts only the first. It
 * waits on lock for an estimated total duration, while cancel or stopMediaPlayer release the first
 * player and notify lock to end the wait early. The outcome in state reaches listener before the
 * players are stopped and audio focus is abandoned, and host.currentTask points at this task while
 * run is active.
 */
package app.audio;

import android.content.Context;
import android.media.AudioManager;

import app.audio.PlaybackCallback.PlaybackResult;
import app.audio.PlaybackCallback.PlaybackStatus;
import app.log.Level;
import app.speech.service.MapServiceException;
import app.util.AppUtils;

import com.fenvovel.core.media.TnAudioData;

import java.util.ArrayList;
import java.util.List;

public class AudioPlaybackTask implements Runnable
{
    /**
     * Top-level nodes to play; run may insert a silence node at index 0, so this list is changed
     * in place.
     */
    public List<TnAudioData> audioData;
    public String tag;
    public PlaybackCallback listener;
    public AudioPlaybackManager host;
    public Context context;
    /**
     * Shared outcome: cancel writes cancel into its status from another thread, run checks it
     * between steps, and run only overwrites it with success or failure when it is not already
     * cancel.
     */
    public PlaybackResult state;
    /**
     * Read once the wait ends to choose failed over successful; nothing in this class sets it.
     */
    public boolean failed;
    /**
     * Monitor that run waits on for the playback duration; a notify on it ends that wait early.
     */
    public final Object lock = new Object();
    
    /**
     * Head of the player chain; only this player is started and given listeners, and it is the one
     * released on cancel or stop.
     */
    public AudioPlayer firstPlayer;
    
    public AudioPlaybackTask(AudioPlaybackManager host, String tag, Context context, List<TnAudioData> audioData, PlaybackCallback listener)
    {
        this.host = host;
        this.tag = tag;
        this.context = context;
        this.audioData = audioData;
        this.listener = listener;
        state = new PlaybackResult();
    }
    
    public void cancel()
    {
        // Status is set before the notify so that run, once woken, sees cancel and keeps it
        // instead of marking success.
        state.status = PlaybackStatus.cancel;
        AudioPlayer player = firstPlayer;
        if(player != null)
        {
            player.release();
        }
        synchronized (lock) 
        {
            try
            {
                lock.notify();
            }
            catch(Throwable e)
            {
                AppUtils.logErrorEventWithCause(Level.warn, getClass(), "cancel media player failed.", e);
            }
        }
        
    }
    
    
    
    public final boolean isRiffHeader(byte[] dataBytes) 
    {
        // True only for arrays of at least four bytes that start with the letters RIFF; null or
        // shorter arrays give false.
        if 
        (
            dataBytes != null 
            &&
            dataBytes.length >= 4
            &&
            dataBytes[0] == 'R'
            &&
            dataBytes[1] == 'I'
            &&
            dataBytes[2] == 'F'
            &&
            dataBytes[3] == 'F'
        ) 
        {
            return true;
        } 
        else 
        {
            return false;
        }
    }
    
    
    /**
     * firstPlayer is cleared in finally, so it is null afterwards even if notify throws.
     */
    public final void stopMediaPlayer()
    {
        AudioPlayer player = firstPlayer;
        if(player != null)
        {
            player.release();
        }
        
        synchronized (lock) 
        {
            try
            {
                lock.notify();
            }
            catch(Throwable e)
            {
                AppUtils.logErrorEventWithCause(Level.warn, getClass(), "stop media player failed.", e);
            }
            finally
            {
                firstPlayer = null;
            }
        }
        
    }
    
    
    /**
     * Keeps each RIFF array as its own entry and joins each run of consecutive non-RIFF arrays
     * into one entry, keeping order; for example a, b, R, c becomes join(a, b), R, join(c),
     * appended to target.
     */
    public final void mergeChunks(List<byte[]> source, List<byte[]> target)
    {
        ArrayList<byte[]> audioChunks = new ArrayList<byte[]>();
        
        for (byte[] dataBytes : source) 
        {
            if (isRiffHeader(dataBytes)) 
            {
                // need to join audio chunks if it exists
                if (!audioChunks.isEmpty())
                {
                    byte[] joined = MapServiceException.join(audioChunks);
                    target.add(joined);
                    audioChunks.clear();
                }
                
                target.add(dataBytes);
            } 
            else 
            {
                audioChunks.add(dataBytes);
            }
        }
        
        
        // Flushes a trailing run of non-RIFF arrays that had no RIFF array after it.
        if (!audioChunks.isEmpty())
        {
            byte[] joined = MapServiceException.join(audioChunks);
            target.add(joined);
            audioChunks.clear();
        }
    }
    
    
    /**
     * Appends the data of every node in pre-order, a node before its children; nodes with null
     * data are skipped but their children are still visited, and a null list, including a null
     * children list, ends that branch.
     */
    public final void collectBytes(List<TnAudioData> parent, List<byte[]> target)
    {
        if(parent == null)
        {
            return;
        }
        
        for (TnAudioData audioData : parent) 
        {
            byte[] dataBytes = audioData.data;

            if (dataBytes != null) 
            {
                if (dataBytes != null) 
                {
                    target.add(dataBytes);
                }
            }
            
            collectBytes(audioData.children, target);
        }
    }
    
    @Override
    public void run()
    {
        // Set first so the host can reach this task while it runs; it is cleared in finally on
        // every exit.
        host.currentTask = this;
        
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        
        try
        {
            AudioFocusListener.instance.audioManager = audioManager;
            audioManager.requestAudioFocus(AudioFocusListener.instance, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
            
            // Early returns still pass through finally, so the listener is told and audio focus is
            // abandoned.
            if(audioData == null || audioData.isEmpty())
            {
                return;
            }
            
            if (state.status == PlaybackStatus.cancel) 
            {
                return;
            }
            
            
            
            boolean needMixSilence = false;
            // Prepend silence when a Bluetooth audio route is on.
            {
                AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                
                if (am.isBluetoothA2dpOn()) 
                {
                    am.setBluetoothA2dpOn(true);
                    needMixSilence = true;
                }

                if (am.isBluetoothScoOn()) 
                {
                    am.setBluetoothScoOn(true);
                    needMixSilence = true;
                }
            }
            
            
            
            if (needMixSilence) 
            {
                TnAudioData silent = new TnAudioData();
                silent.data = MapServiceException.silence;
                // Index 0 makes the silence the first array played, ahead of all other audio.
                audioData.add(0, silent);
            }
            
            
            
            ArrayList<byte[]> temp = new ArrayList<byte[]>();
            collectBytes(audioData, temp);
            
            ArrayList<byte[]> allBytes = new ArrayList<byte[]>();
            // After merging, each RIFF array and each run of raw chunks gets exactly one player.
            mergeChunks(temp, allBytes);
            
            temp.clear();
            
            AudioPlayer previousPlayer = null;
            
            long duration = 0L;
            
            for (byte[] bytes : allBytes) 
            {
                if (state.status == PlaybackStatus.cancel) 
                {
                    return;
                }
                
                
                AudioPlayer player = new AudioPlayer(this, context, bytes);
                try
                {
                    // If prepare throws, only this player is released here; the rethrow is caught
                    // below and reported as failed.
                    player.prepare();
                }
                catch(Throwable e)
                {
                    player.release();
                    throw e;
                }
                
                if(previousPlayer != null)
                {
                    // Links each player to the one built after it, forming the chain that starts
                    // at firstPlayer.
                    previousPlayer.nextPlayer = player;
                }
                
                // Set only once, so firstPlayer is the first player in the chain.
                if(firstPlayer == null)
                {
                    firstPlayer = player;
                }
                
                previousPlayer = player;
                
                
                if (state.status == PlaybackStatus.cancel) 
                {
                    return;
                }
                
                if (isRiffHeader(bytes)) 
                {
                    // Treats the first 44 bytes as header and assumes 32000 bytes per second; for
                    // 32,044 bytes that gives 32,000 PCM bytes and 32,000 * 1000 / 32000 = 1000
                    // ms.
                    int pcmBytes = bytes.length - 44;
                    int rate = 16 * 2 * 1000;
                    int millis = pcmBytes * 1000 / rate;// PCM
                    duration += millis;
                } 
                else 
                {
                    // estimated at four bytes per millisecond
                    duration += bytes.length / 4.0;
                }
            }
            
            if (state.status == PlaybackStatus.cancel) 
            {
                return;
            }
            
            // Only the head player is started, with itself set as its own completion and error
            // listener.
            if(firstPlayer != null && firstPlayer.mediaPlayer != null)
            {
                firstPlayer.mediaPlayer.setOnCompletionListener(firstPlayer);
                firstPlayer.mediaPlayer.setOnErrorListener(firstPlayer);
                firstPlayer.mediaPlayer.start();
            }
            
            
            // Give more gap
            duration += 500;
            // The added 500 ms also keeps the timeout above zero, since wait(0) would block until
            // notified.
            synchronized (lock) 
            {
                // Checked while holding lock, so a cancel already seen here skips the wait
                // entirely.
                if (state.status != PlaybackStatus.cancel) 
                {
                    lock.wait(duration);
                }
            }
            
            if (state.status != PlaybackStatus.cancel) 
            {
                state.status = failed ? PlaybackStatus.failed  : PlaybackStatus.successful;
            }
        }
        catch(Throwable e)
        {
            AppUtils.logErrorEventWithCause(Level.warn, getClass(), "play audio failed.", e);
            // Any thrown error, including a rethrown prepare failure, sets failed even if the
            // status was cancel.
            state.status = PlaybackStatus.failed;
        }
        finally
        {
            try
            {
                if (listener != null) 
                {
                    // The listener is told before the players are stopped, while firstPlayer is
                    // still set.
                    listener.onFinished(tag, state);
                }
                
                stopMediaPlayer();
                audioManager.abandonAudioFocus(AudioFocusListener.instance);
            }
            catch(Throwable e)
            {
                AppUtils.logErrorEventWithCause(Level.warn, AudioPlaybackTask.class, "stop audio failed.", e);
            }
            // Outside the inner try, so it is cleared even if stopping the player or abandoning
            // focus throws.
            host.currentTask = null;
        }
    }

    
}
