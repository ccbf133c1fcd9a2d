package com.caldevia.JapanVillage.home;

import static org.junit.Assert.assertTrue;

import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * C8: a badge the server pushes is shown on the home tab; showing it off composes the poster and
 * shares it. WeChat is not installed here, so the share reports its failure.
 */
@RunWith(RobolectricTestRunner.class)
public class BadgePosterTest {

    @Test
    public void badgePosterIsComposedAndItsShareFailureShown() {
        AppDriver app = AppDriver.startLoggedIn("13700137000", "badge2468");
        app.clickText("首页");
        assertTrue(app.until(() -> app.findText("初心者") != null));
        app.clickId("tv_shai");
        // the share buttons act once the poster is composed from the server's pictures
        app.settle();
        app.clickId("view_share_weixinhaoyou");
        assertTrue(app.until(() -> "分享失败没有安装WEIXIN".equals(ShadowToast.getTextOfLatestToast())));
    }
}
