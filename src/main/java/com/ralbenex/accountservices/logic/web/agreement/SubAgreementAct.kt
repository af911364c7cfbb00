/*
 * Reuses the text page of the service description and swaps in the subscription agreement's title
 * and text resources, which the base class formats with the app name.
 */
package com.ralbenex.accountservices.logic.web.agreement

import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.web.servicesdesc.MbServiceDescAct

/** The automatic-renewal (subscription) agreement page. */
class SubAgreementAct : MbServiceDescAct() {
    override val titleRes = R.string.mem_sub_agreement_title
    override val textRes = R.string.mem_sub_agreement_text
}
