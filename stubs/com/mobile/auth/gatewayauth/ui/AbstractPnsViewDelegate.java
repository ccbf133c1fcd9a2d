// Plain stand-in for the Aliyun number-auth SDK's AbstractPnsViewDelegate
// (com.mobile.auth.gatewayauth.ui, one-tap sign-in): told when the custom layout of the login page
// is made. That page is never shown here. Only the members the project uses.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {

    private View rootView;

    public abstract void onViewCreated(View view);

    /** Looks a view up in the custom layout handed to onViewCreated. */
    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
