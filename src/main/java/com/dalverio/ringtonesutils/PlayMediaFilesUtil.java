/*
 * Plays a sound once, from a raw resource or from a file path, and keeps no player afterwards.
 * Both entry points build the player with MediaPlayer.create and hand it to play.
 */
package com.dalverio.ringtonesutils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.File;

public class PlayMediaFilesUtil {

    public static void playFromResource(Context context, int resId) {
        play(MediaPlayer.create(context, resId));
    }

    public static void playFromFile(Context context, String path) {
        play(MediaPlayer.create(context, Uri.fromFile(new File(path))));
    }

    private static void play(MediaPlayer player) {
        if (player == null) {
            return; // the file is missing or its format is not supported
        }
        // No caller holds the player, so releasing it when playback completes is what frees it
        // once the sound ends.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }
}
