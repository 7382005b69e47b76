/*
 * Plays voice clips through a single MediaPlayer held in static fields, so all instances share it
 * and a new clip stops the old one.
 */
package com.wu.jxzn.view;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import java.io.IOException;

/**
 * The play button of a voice message. resetUrl plays the voice at that address; called again while
 * that voice plays, it stops it. Only one voice plays at a time across all players.
 */
public class AudioPlayerView extends AppCompatImageView {

    /**
     * Shared by all instances; null whenever nothing plays or prepares.
     */
    private static MediaPlayer sPlayer;
    private static String sPlayingUrl;

    public AudioPlayerView(Context context) {
        super(context);
    }

    public AudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resetUrl(String url) {
        // Read before release() clears sPlayingUrl. A second call with the same URL therefore only
        // stops it, and a null URL just stops whatever plays.
        boolean wasPlayingThis = url != null && url.equals(sPlayingUrl);
        release();
        if (wasPlayingThis || url == null) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        try {
            player.setDataSource(url);
        } catch (IOException e) {
            // On a bad source the new player is freed, and since the old one is already released,
            // nothing plays.
            player.release();
            return;
        }
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Clearing on completion lets the next call with the same URL play it again
                // instead of stopping.
                release();
            }
        });
        // Stored before prepareAsync, so a tap during preparation already counts as the same clip
        // and stops it.
        sPlayer = player;
        sPlayingUrl = url;
        player.prepareAsync();
    }

    private static void release() {
        if (sPlayer != null) {
            sPlayer.release();
        }
        sPlayer = null;
        sPlayingUrl = null;
    }
}
