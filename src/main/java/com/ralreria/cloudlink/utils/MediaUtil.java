/*
 * Plays a looping incoming-call ringtone and a repeating vibration through one lazily created,
 * app-wide instance that owns a single MediaPlayer, the AudioManager and the Vibrator. Two flags
 * decide what play does. showSystemDefaultRing sets them from the phone's ringer mode and the
 * per-account settings stored in HWConfigUtils, so it should run before play. play starts the
 * vibration and, when ringing is enabled, resets and restarts the shared player on the given file;
 * stop halts the player and cancels the vibration. Audio focus is requested and released
 * separately through requestFocus and abandonAudioFocus.
 */
package com.ralreria.cloudlink.utils;

import android.app.Service;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;
import android.util.Log;

import com.ralreria.commonlib.base.utils.AppContext;
import com.ralreria.commonlib.utils.log.LogUtil;

/**
 * 播放铃声以及震动的单例类
 *
 */
public class MediaUtil
{
    
    /**
     * volatile so the double-checked lock in getInstance does not hand out a partly built object.
     */
    private static volatile MediaUtil INSTANCE = null;
    
    private static final String TAG = "MediaUtil";
    
    private EventListener eventListener;
    
    /**
     * Both flags start true and stay so until showSystemDefaultRing or the setters change them;
     * stop also clears the vibration flag.
     */
    private boolean isVibrating = true;
    
    private boolean isReceivingRing = true;
    
    /**
     * Only a permanent focus loss gives focus back; a transient loss or a regain is just logged,
     * and playback is not paused.
     */
    AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener()
    {
        @Override
        public void onAudioFocusChange(int focusChange)
        {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
            {
                LogUtil.i(TAG, " AudioManager.AUDIOFOCUS_LOSS_TRANSIENT");
            }
            else if (focusChange == AudioManager.AUDIOFOCUS_GAIN)
            {
                LogUtil.i(TAG, " AudioManager.AUDIOFOCUS_GAIN");
            }
            else if (focusChange == AudioManager.AUDIOFOCUS_LOSS)
            {
                LogUtil.i(TAG, " AudioManager.AUDIOFOCUS_LOSS");
                mAudioManager.abandonAudioFocus(afChangeListener);
            }
        }
    };
    
    /**
     * Releases focus once a non-looping playback ends; the ringtone loops, so it would not fire
     * for it.
     */
    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener()
    {
        @Override
        public void onCompletion(MediaPlayer mp)
        {
            if (!mp.isLooping())
            {
                mAudioManager.abandonAudioFocus(afChangeListener);
            }
        }
    };
    
    private MediaPlayer player;
    
    private AudioManager mAudioManager;
    
    public boolean requestFocus()
    {
        // Asks for lasting focus on the voice-call stream; returns true only when the system
        // grants it, and false otherwise.
        int result = mAudioManager.requestAudioFocus(afChangeListener,
            // Use the voice call stream.
            AudioManager.STREAM_VOICE_CALL,
            // Request permanent focus.
            AudioManager.AUDIOFOCUS_GAIN);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    /**
     * 释放音频焦点
     */
    public void abandonAudioFocus()
    {
        mAudioManager.abandonAudioFocus(afChangeListener);
    }

    private Vibrator vibrator;
    
    private MediaUtil()
    {
        // The player is made once and reused by every play call, which resets it first.
        player = new MediaPlayer();
        mAudioManager = (AudioManager)AppContext.getContext().getSystemService(Context.AUDIO_SERVICE);
        vibrator = (Vibrator)AppContext.getContext().getSystemService(Service.VIBRATOR_SERVICE);
    }
    
    public static MediaUtil getInstance()
    {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from creating two instances.
        if (INSTANCE == null)
        {
            synchronized (MediaUtil.class)
            {
                if (INSTANCE == null)
                {
                    INSTANCE = new MediaUtil();
                }
            }
        }
        
        return INSTANCE;
    }
    
    /**
     * 恢复播放
     */
    private void resume()
    {
        if (player != null)
        {
            player.start();
        }
    }
    
    /**
     * 暂停播放
     */
    private void pause()
    {
        if (player != null && player.isPlaying())
        {
            player.pause();
        }
    }
    
    public void play(String sdcardPath)
    {
        // 开启震动
        long[] pattern = {1000, 1000, 1000, 1000};
        // The pattern alternates wait and buzz times in milliseconds (1 s off, 1 s on, twice), and
        // repeat index 0 loops it from the start until vibrator.cancel runs in stop.
        if (isVibrating())
        {
            vibrator.vibrate(pattern, 0);
        }
        
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_RING)
            .build();
        
        try
        {
            // 只有关闭“来电铃声”开关 或者 设置来电铃声=“无铃声”时 才不进行音频的播放，否则都要播放
            if (isReceivingRing())
            {
                // The listener's onStop runs before the shared player is reused for the new ring.
                if (eventListener != null)
                {
                    eventListener.onStop();
                }
                
                // reset returns the player to idle from any state, including after stop, which
                // setDataSource requires.
                player.reset();
                player.setAudioAttributes(audioAttributes);
                player.setDataSource(sdcardPath);
                // Looping keeps the ringtone going until stop is called, and no completion
                // callback fires while it loops.
                player.setLooping(true);
                player.prepare();
                player.start();
            }
        }
        catch (Exception e)
        {
            // A bad path or a prepare failure is only logged; the vibration started above keeps
            // running.
            Log.e(TAG, "play error:" + e);
        }
    }
    
    public MediaPlayer getPlayer()
    {
        return this.player;
    }
    
    public void setEventListener(EventListener listener)
    {
        if (player != null)
        {
            // Replaces any completion callback on the player with one that calls the new listener.
            player.setOnCompletionListener(mediaPlayer -> listener.onStop());
        }
        eventListener = listener;
    }
    
    public void stop()
    {
        if (player != null && player.isPlaying())
        {
            player.stop();
        }
        
        // Vibration is cancelled only while the flag is set, and the flag is then cleared, so a
        // later play will not vibrate until showSystemDefaultRing or setVibrator turns it back on.
        if (isVibrating())
        {
            setVibrator(false);
            vibrator.cancel();
        }
    }
    
    public long getDuration(String path)
    {
        // A player of its own, released once read, so the shared player and its listener stay.
        // MediaPlayer.create returns null when the path cannot be opened; the duration is then -1.
        MediaPlayer durationPlayer = MediaPlayer.create(AppContext.getContext(), Uri.parse(path));
        if (durationPlayer == null)
        {
            return -1;
        }
        long duration = durationPlayer.getDuration();
        durationPlayer.release();
        return duration;
    }
    
    public void showSystemDefaultRing()
    {
        AudioManager audioManager = (AudioManager)AppContext.getContext().getSystemService(Context.AUDIO_SERVICE);
        
        // 获取系统设置音量模式
        int ringerMode = audioManager.getRingerMode();
        
        // Silent mode turns both flags off; vibrate mode takes the vibration setting from storage
        // and turns ringing off; normal mode takes both from storage; any other mode keeps the
        // current flags.
        switch (ringerMode)
        {
            case AudioManager.RINGER_MODE_SILENT:
                // 静音模式
                setVibrator(false);
                setReceivingRing(false);
                
                break;
            // The stored key is the login account string with is_vibration appended directly, so
            // an account acc1 reads acc1is_vibration, and a missing key counts as enabled.
            case AudioManager.RINGER_MODE_VIBRATE:
                // 震动模式，不播放来电铃声
                setVibrator(HWConfigUtils.getBoolean(HWConfigUtils.getString(HWConfigUtils.LOGIN_ACCOUNT)
                    + HWConfigUtils.IS_VIBRATION, true));
                setReceivingRing(false);
                
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                // 铃声模式
                setVibrator(HWConfigUtils.getBoolean(HWConfigUtils.getString(HWConfigUtils.LOGIN_ACCOUNT)
                    + HWConfigUtils.IS_VIBRATION, true));
                setReceivingRing(HWConfigUtils.getBoolean(HWConfigUtils.getString(HWConfigUtils.LOGIN_ACCOUNT)
                    + HWConfigUtils.IS_RECEIVING_RING, true));
                
                break;
            default:
                break;
        }
    }
    
    public boolean isReceivingRing()
    {
        return isReceivingRing;
    }
    
    public void setReceivingRing(boolean receivingRing)
    {
        isReceivingRing = receivingRing;
    }
    
    public boolean isVibrating()
    {
        return isVibrating;
    }
    
    public void setVibrator(boolean vibrator)
    {
        //是否开启来电震动提醒的临时存储，当本机为静音模式时，会将开关状态保存到isVibrating变量。
        isVibrating = vibrator;
    }
    
    public interface EventListener
    {
        void onStop();
    }
}
