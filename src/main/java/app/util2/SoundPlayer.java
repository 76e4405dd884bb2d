/*
 * Loads five short sounds into one shared SoundPool and plays them at a volume scaled to the
 * current music-stream level. init must run before play, which does nothing until a context is
 * set. release frees the pool and clears the singleton, so the next getInstance returns an object
 * that needs init again.
 */
package app.util2;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.brarito.guigui.R;

import app.gift.LantaRenManager;

public class SoundPlayer {

    /**
     * These are SoundPool sample IDs returned by load in init, not resource IDs; play expects one
     * of these.
     */
    public static int applySoundId;
    public static int likeSoundId;
    public static int tickSoundId;
    public static int joinRoomSoundId;
    public static int messageSoundId;

    private SoundPool soundPool;
    private Context context;

    private static SoundPlayer instance;

    public static SoundPlayer getInstance() {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        tickSoundId = soundPool.load(this.context, R.raw.tick, 1);
        likeSoundId = soundPool.load(this.context, R.raw.like, 1);
        joinRoomSoundId = soundPool.load(this.context, R.raw.join_room, 1);
        applySoundId = soundPool.load(this.context, R.raw.apply, 1);
        messageSoundId = soundPool.load(this.context, R.raw.message, 1);
    }

    public void release() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        context = null;
        instance = null;
    }

    public void play(int resId) {
        if (context == null) {
            return;
        }
        if (LantaRenManager.getInstance().isInRoom()
                && resId != joinRoomSoundId) {
            // 不播放其他音频
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        float audioMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float volumeCurrent = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Volume follows the music stream: level 8 of 15 gives about 0.53, and the tick sound gets
        // a quarter of that, about 0.13.
        float volumeRatio = volumeCurrent / audioMaxVolume;
        if (resId == tickSoundId) {
            volumeRatio = volumeCurrent / audioMaxVolume / 4;
        }
        // Plays once, without looping, at normal rate.
        if (soundPool != null)
            soundPool.play(resId, volumeRatio, volumeRatio, 1, 0, 1f);
    }
}
