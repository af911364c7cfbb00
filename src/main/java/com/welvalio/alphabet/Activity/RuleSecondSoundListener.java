package com.welvalio.alphabet.Activity;

import android.media.MediaPlayer;

import com.welvalio.alphabet.R;

/**
 * Resets the second page's button to its idle image and text, and clears secondPagePlaying so the
 * next click plays again; the player is released.
 */
public class RuleSecondSoundListener implements MediaPlayer.OnCompletionListener {
    private final Rule activity;

    public RuleSecondSoundListener(Rule activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.iv_bia.setBackground(activity.getDrawable(R.mipmap.u0));
        activity.tv_bia.setText(activity.getString(R.string.f));
        activity.secondPagePlaying = false;
        mediaPlayer.release();
        activity.mediaPlayer1 = null;
    }
}
