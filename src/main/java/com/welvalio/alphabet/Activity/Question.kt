package com.welvalio.alphabet.Activity

import com.welvalio.alphabet.R

/** Feedback (意见反馈): the same form as the report, for the user's opinions and suggestions. */
class Question : JubaoActivity() {
    override val titleRes = R.string.feedback_title
    override val hintRes = R.string.feedback_hint
}
