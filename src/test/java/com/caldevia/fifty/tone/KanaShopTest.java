package com.caldevia.fifty.tone;

import static org.junit.Assert.*;

import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** P8 through the app: the home's kana entry, the games tab's shop, a product and its exchange. */
@RunWith(RobolectricTestRunner.class)
public class KanaShopTest {

    @Test
    public void shopExchangesWhilePointsLastAndKeepsTheRecord() throws Exception {
        AppDriver app = AppDriver.startLoggedIn("13800138000", "test1234");
        app.clickText("首页");
        assertTrue(app.until(() -> app.findText("五十音") != null));
        app.clickText("五十音");
        assertTrue(app.until(() -> app.current() instanceof FtMainActivity));
        app.clickText(app.current().getString(R.string.break_through_label));
        assertTrue(app.until(() -> app.findText("战力商城") != null));
        app.clickText("战力商城");
        assertEquals("CombatShopActivity", app.current().getClass().getSimpleName());
        assertTrue(app.until(() -> app.findText("120") != null && app.findText("100战力值") != null));

        app.clickText("100战力值");
        assertEquals("ShopDetailActivity", app.current().getClass().getSimpleName());
        assertTrue(app.until(() -> app.findText("立即兑换") != null));
        app.clickId("asd_submit");
        assertTrue(app.until(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast())));
        app.clickId("asd_submit");
        assertTrue(app.until(() -> "战力值不足".equals(ShadowToast.getTextOfLatestToast())));

        app.back();
        app.clickId("ft_exchange_record_tv");
        assertTrue(app.until(() -> app.findText("单词提示卡") != null));
    }
}
