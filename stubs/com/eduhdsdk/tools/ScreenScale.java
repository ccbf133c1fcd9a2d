// Plain stand-in for the TalkCloud classroom SDK's ScreenScale (com.eduhdsdk.tools, live classroom):
// its screen-scaling helper, used only by the classroom screens, which do not exist here. Only the
// members the project calls.
package com.eduhdsdk.tools;

import android.content.Context;

public class ScreenScale {

    private ScreenScale() {
    }

    public static void init(Context context) {
    }
}
