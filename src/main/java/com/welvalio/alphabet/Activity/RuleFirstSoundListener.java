package com.welvalio.alphabet.Activity;

import android.media.MediaPlayer;

import com.welvalio.alphabet.R;

/**
 * Resets the first page's button to its idle image and text, and clears firstPagePlaying so the
 * next click plays again; the player is released.
 */
public class RuleFirstSoundListener implements MediaPlayer.OnCompletionListener {

    private final Rule activity;

    public RuleFirstSoundListener(Rule activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.iv_voi.setBackground(activity.getDrawable(R.mipmap.u0));
        activity.tv_voi.setText(activity.getString(R.string.f));
        activity.firstPagePlaying = false;
        mediaPlayer.release();
        activity.mediaPlayer = null;
    }
}
