package com.caldevia.JapanVillage.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.alipay.sdk.app.PayTask;
import com.caldevia.JapanVillage.activity.LoginNewActivity;
import com.caldevia.JapanVillage.activity.ZhiFuSuccessActivity;
import com.caldevia.JapanVillage.activity.personalcenter.BuyAgreementActivity;
import com.caldevia.JapanVillage.activity.personalcenter.PaymentDetailsActivity;
import com.caldevia.JapanVillage.activity.personalcenter.PaymentOrderActivity;
import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Buying a package and paying its order, from the Me tab: the agreement needs a real name, the
 * order the stand-in keeps opens on the pay screen, Alipay answers unpaid (paid only through the
 * test's own PayTask call), and a guest is sent to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @After
    public void unpaidAgain() {
        PayTask.setTestResultStatus(null);
    }

    /** Logged in (the member: the orders placed stay at the stand-in), Me tab, 继续购买, the first package's buy button: the agreement screen. */
    static AppDriver agreement() {
        AppDriver app = MeTab.open(PersonalCentreTest.MEMBER, PersonalCentreTest.MEMBER_PASSWORD);
        app.clickId("ll_buy");
        assertTrue(app.until(() -> app.findText("¥ 1999") != null));
        app.clickId("ibp_no_buy");
        assertEquals(BuyAgreementActivity.class, app.current().getClass());
        return app;
    }

    /** Buying a package up to the order: the pay screen shows the kept order of that package. */
    static AppDriver orderPlaced() {
        AppDriver app = agreement();
        app.type("et_userxieyi_realname", "王小明");
        app.clickId("tv_userxieyi_tongyi");
        // the 应付款 tab's own title: the 分笔付 page beside it, off the screen, shows it from its own answer
        assertTrue(app.until(() -> app.current() instanceof PaymentOrderActivity
                && "日语入门课包套餐(王小明)".equals(text(app, "payable_packageType"))));
        return app;
    }

    private static String text(AppDriver app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void buyingAPackagePlacesItsOrderForPayment() {
        AppDriver app = orderPlaced();
        assertEquals("1999", text(app, "payable_total_price"));
        assertEquals("6个月", text(app, "payable_validity_period"));
        app.clickId("payable_look_detail");
        assertEquals(PaymentDetailsActivity.class, app.current().getClass());
        assertTrue(app.until(() -> "1999".equals(text(app, "tv_to_be_paid"))));
        assertEquals("0", text(app, "tv_paymented"));
        // back to the packages: the second one's buy button, scrolled to, on its own row
        for (int i = 0; i < 4 && !app.current().getClass().getSimpleName().equals("BuyPackageActivity"); i++) app.back();
        assertTrue(app.until(() -> app.findText("N4冲刺课包") != null));
        app.drag(360, 1200, 360, 400);
        app.clickId("ibp_no_buy", 2);
        assertEquals(BuyAgreementActivity.class, app.current().getClass());
        app.type("et_userxieyi_realname", "王小明");
        app.clickId("tv_userxieyi_tongyi");
        assertTrue(app.until(() -> app.current() instanceof PaymentOrderActivity && "N4冲刺课包套餐(王小明)".equals(text(app, "payable_packageType"))));
        assertEquals("3599", text(app, "payable_total_price"));
    }

    @Test
    public void theAgreementWantsARealName() {
        AppDriver app = agreement();
        app.clickId("tv_userxieyi_tongyi");
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        assertEquals(BuyAgreementActivity.class, app.current().getClass());
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysOpen() {
        AppDriver app = orderPlaced();
        app.clickId("payable_pay");
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        app.clickId("rl_zhifubao");
        app.clickId("payable_pay");
        assertTrue(app.until(() -> "已取消支付".equals(ShadowToast.getTextOfLatestToast())));
        app.settle();
        assertEquals(PaymentOrderActivity.class, app.current().getClass());
    }

    @Test
    public void aPaidAnswerShowsTheReceipt() {
        AppDriver app = orderPlaced();
        PayTask.setTestResultStatus("9000");
        app.clickId("rl_zhifubao");
        app.clickId("payable_pay");
        assertTrue(app.until(() -> app.current() instanceof ZhiFuSuccessActivity));
        assertNotNull(app.findText("交易金额: ¥1999"));
    }

    /** A deposit paid on the order's pay screen, which is left within the second before its receipt: the payment is told, nothing opens. */
    @Test
    public void aDepositPaidAndLeftAtOnceOpensNoReceipt() {
        AppDriver app = orderPlaced();
        PayTask.setTestResultStatus("9000");
        app.current().startActivity(new android.content.Intent(app.current(), com.caldevia.JapanVillage.activity.ZhiFuDingDanActivity.class)
                .putExtra("id", app.current().getIntent().getStringExtra("id")));
        assertTrue(app.until(() -> app.current() instanceof com.caldevia.JapanVillage.activity.ZhiFuDingDanActivity));
        app.clickText("付定金");
        assertTrue(app.until(() -> "500".equals(text(app, "deposit_total_price"))));
        // the deposit page's own Alipay row (each page has one of that id)
        android.view.View page = app.find("deposit_pay");
        while (page.findViewById(com.caldevia.JapanVillage.R.id.rl_zhifubao) == null) page = (android.view.View) page.getParent();
        page.findViewById(com.caldevia.JapanVillage.R.id.rl_zhifubao).performClick();
        app.clickId("deposit_pay");
        app.waitMs(300);
        app.back();
        app.waitMs(1500);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(PaymentOrderActivity.class, app.current().getClass());
    }

    @Test
    public void aGuestIsSentToLogInToBuy() {
        AppDriver app = AppDriver.startAgreed();
        app.clickText("我的");
        app.clickId("ll_buy");
        assertTrue(app.until(() -> app.current() instanceof LoginNewActivity));
    }
}
