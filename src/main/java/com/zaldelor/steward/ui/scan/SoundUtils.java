package com.zaldelor.steward.ui.scan;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * 扫码提示音：用 SoundPool 预先加载 raw 音频，按编号播放。
 */
public class SoundUtils {

    private final Context context;
    private final SoundPool soundPool;
    /**
     * 调用方的编号 → SoundPool 中的声音 id
     */
    private final SparseIntArray sounds = new SparseIntArray();

    /**
     * @param maxStreams 可同时播放的声音数
     */
    public SoundUtils(Context context, int maxStreams) {
        this.context = context.getApplicationContext();
        soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
    }

    /**
     * 以编号 index 加载一个 raw 资源
     */
    public void putSound(int index, int rawId) {
        sounds.put(index, soundPool.load(context, rawId, 1));
    }

    /**
     * 播放编号 index 的声音，loop 为重复次数（0 播一次，-1 循环）
     */
    public void playSound(int index, int loop) {
        soundPool.play(sounds.get(index), 1, 1, 1, loop, 1);
    }

    public void release() {
        soundPool.release();
    }
}
