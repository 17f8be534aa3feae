package com.lanlaria.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * 播放一段录音（本地路径或网址）：play 时才准备，播完自行释放。
 */
public class AudioPlayer {

    private final Context context;
    private final String url;
    private MediaPlayer mediaPlayer;

    public AudioPlayer(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public void play() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(mp -> release());
            try {
                mediaPlayer.setDataSource(context, android.net.Uri.parse(url));
                mediaPlayer.prepare();
            } catch (Exception e) {
                release();
                return;
            }
        }
        mediaPlayer.start();
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
