package com.welvalio.alphabet.Activity;

import android.media.MediaPlayer;

import com.welvalio.alphabet.R;

/**
 * Resets the third page's button to its idle image and text, and clears thirdPagePlaying so the
 * next click plays again; the player is released.
 */
public class RuleThirdSoundListener implements MediaPlayer.OnCompletionListener {

    private final Rule activity;

    public RuleThirdSoundListener(Rule activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.iv_gao.setBackground(activity.getDrawable(R.mipmap.u0));
        activity.tv_gao.setText(activity.getString(R.string.f));
        activity.thirdPagePlaying = false;
        mediaPlayer.release();
        activity.mediaPlayerof3 = null;
    }
}
