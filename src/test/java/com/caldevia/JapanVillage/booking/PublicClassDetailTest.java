package com.caldevia.JapanVillage.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caldevia.JapanVillage.activity.BenZhouGongKaiKeXiangQingActivity;
import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** E4: a paid public lesson's detail offers the purchase; the order goes to Alipay, whose stand-in answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PublicClassDetailTest {

    @Test
    public void paidLessonDetailBuysUpToTheUnpaidAnswer() {
        AppDriver app = PublicClassTest.bookingTab(AppDriver.startLoggedIn("13800138000", "test1234"));
        app.clickText("公开课");
        assertTrue(app.until(() -> app.findText("旅行日语会话") != null));
        app.clickText("旅行日语会话");
        assertEquals(BenZhouGongKaiKeXiangQingActivity.class, app.current().getClass());
        // the detail of that lesson (not another's) comes from the stand-in
        assertTrue(app.until(() -> app.find("buy_one_class_btn") != null && app.find("buy_one_class_btn").isShown()));
        assertTrue(app.findText("旅行日语会话") != null);
        app.clickId("buy_one_class_btn");
        app.clickId("ll_zhifubao");
        assertTrue(app.until(() -> "已取消支付".equals(ShadowToast.getTextOfLatestToast())));
    }
}
