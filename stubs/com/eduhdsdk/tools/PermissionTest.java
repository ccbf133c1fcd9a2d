// Plain stand-in for the TalkCloud classroom SDK's PermissionTest (com.eduhdsdk.tools, live
// classroom): its check of the permissions a classroom needs. No classroom can be joined here, so it
// asks for nothing. Only the members the project calls.
package com.eduhdsdk.tools;

import android.app.Activity;

public class PermissionTest {

    private PermissionTest() {
    }

    public static void requestPermission(Activity activity, int requestCode) {
    }
}
