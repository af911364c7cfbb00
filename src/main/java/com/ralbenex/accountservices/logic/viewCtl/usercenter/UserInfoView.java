package com.ralbenex.accountservices.logic.viewCtl.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The user-centre header's views, as the settings screen hands them to UserInfoViewController. */
public interface UserInfoView {
    ImageView getPicView();

    /** Membership title. */
    TextView getVipNameView();

    TextView getNameView();

    TextView getIdView();

    /** Membership detail line. */
    TextView getVipDetailView();

    /** Opens login when signed out, the account settings when signed in. */
    View getLoginView();

    /** Opens the member page. */
    TextView getOpenView();

    View getMineVipView();

    /** A compact header gives its name and open text no click action. */
    default boolean isCompact() {
        return false;
    }
}
