package com.caldevia.JapanVillage.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.king.signature.PaintActivity;
import android.webkit.WebView;
import androidx.appcompat.app.AlertDialog;
import android.widget.TextView;
import com.caldevia.JapanVillage.activity.ChaKanHeTongActivity;
import com.caldevia.JapanVillage.activity.ChongZhiYuEActivity;
import com.caldevia.JapanVillage.activity.personalcenter.OrderHistoryActivity;
import com.caldevia.JapanVillage.activity.personalcenter.OrderHistoryDetailActivity;
import com.caldevia.JapanVillage.activity.personalcenter.SignContractActivity;
import com.caldevia.JapanVillage.activity.ticket.GetTicketActivity;
import com.caldevia.JapanVillage.activity.ticket.TicketResultActivity;
import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The order history (details, cancelling), signing the contract, asking for an invoice and
 * topping up the balance, from the Me tab against the stand-in's orders.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest {

    private static AppDriver orders() {
        AppDriver app = MeTab.open();
        app.clickId("ll_order");
        // assertEquals on the class checks the exact activity, not a subclass.
        assertEquals(OrderHistoryActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("日语入门课包 20课时套餐") != null && app.find("ioha_dingdanxiangqing") != null));
        return app;
    }

    @Test
    public void anOrdersDetailsShowItsPackageAndPayments() {
        AppDriver app = orders();
        app.clickId("ioha_dingdanxiangqing");
        assertEquals(OrderHistoryDetailActivity.class, app.current().getClass());
        // The detail loads asynchronously, so its validity text is awaited; the price is then
        // checked at once.
        assertTrue(app.until(() -> app.findText("6个月有效") != null));
        assertNotNull(app.findText("¥1999"));
    }

    @Test
    public void aTopUpLeftUnpaidIsListedAndCanBeCancelled() {
        AppDriver app = MeTab.open(PersonalCentreTest.MEMBER, PersonalCentreTest.MEMBER_PASSWORD);
        app.clickId("ll_recharge");
        assertEquals(ChongZhiYuEActivity.class, app.current().getClass());
        app.type("et_chongzhiyue_jine", "100");
        app.clickId("tv_chongzhiyue_querenchongzhi");
        // With no pay method chosen, confirming only toasts, and the toast is already there
        // without waiting.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        app.clickId("cb_chongzhiyue_zhifubao");
        app.clickId("tv_chongzhiyue_querenchongzhi");
        // Alipay answers unpaid here, yet the top-up order was already placed, which the list
        // below shows.
        assertTrue(app.until(() -> "已取消支付".equals(ShadowToast.getTextOfLatestToast())));

        app.clickId("iv_chongzhiyue_iv_back");
        app.clickId("ll_order");
        // The new order appears as 充值套餐 with status 未付款.
        assertTrue(app.until(() -> app.findText("充值套餐") != null && app.findText("未付款") != null));
        app.clickId("ioha_Cancledingdan");
        // Cancelling first asks for confirmation. The dialog is taken from ShadowDialog, and its
        // positive button confirms.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.until(() -> "已取消".equals(((TextView) app.find("ioha_StaticName")).getText().toString())));
    }

    @Test
    public void aSignedContractCanThenBeViewed() {
        AppDriver app = orders();
        app.clickId("ddjqb_sign_contract");
        // The signing activity is kept so that later steps can check that the same instance is
        // returned to and then finished.
        Activity sign = app.current();
        assertEquals(SignContractActivity.class, sign.getClass());
        // the system asks for storage and camera: refused, the app says what it needs; allowed, the pad opens
        app.clickId("sign_btn");
        // permissionAsked reports the requested permissions, joined by ", " in the order asked.
        assertEquals("READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA", app.permissionAsked());
        app.deny();
        assertNotNull(app.findText("此功能需要相机以及相册权限，请在设置中打开"));
        app.back();
        app.clickId("sign_btn");
        app.allow();
        assertEquals(PaintActivity.class, app.current().getClass());
        // a blank pad is not a signature; one drawn by a finger goes back to the contract and is uploaded
        app.clickText("完成");
        // The pad stays open when nothing is drawn.
        assertEquals("没有写字！", ShadowToast.getTextOfLatestToast());
        assertEquals(PaintActivity.class, app.current().getClass());
        // The drag draws one stroke on the pad, which counts as a signature.
        app.drag(160, 400, 560, 700);
        app.clickText("完成");
        // The pad finishes and hands back to the same signing instance, which uploads the image.
        assertEquals(sign, app.current());
        // The agree button is enabled only after the upload, so it is awaited.
        assertTrue(app.until(() -> app.find("sign_agree_btn").isEnabled()));
        WebView page = (WebView) app.find("sign_webview");
        // String.valueOf turns a not-yet-loaded (null) URL into "null" instead of throwing. The
        // reloaded page carries the uploaded image's name.
        assertTrue(app.until(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("nameImg=sign_")));
        app.clickId("sign_agree_btn");
        assertTrue(app.until(() -> app.find("ssd_back") != null && app.find("ssd_back").isShown()));
        app.clickId("ssd_back");
        // Leaving the success view finishes the signing activity too.
        assertTrue(sign.isFinishing());
        // back on the list the order now offers its signed contract
        assertTrue(app.until(() -> app.find("ddjqb_look_contract").isShown() && !app.find("ddjqb_sign_contract").isShown()));
        app.clickId("ddjqb_look_contract");
        assertEquals(ChaKanHeTongActivity.class, app.current().getClass());
        WebView contract = (WebView) app.find("chakanhetong_webview");
        // The contract page loads the signed PDF of this order's contract.
        assertTrue(app.until(() -> String.valueOf(shadowOf(contract).getLastLoadedUrl()).endsWith("/Contract/8001.pdf")));
    }

    @Test
    public void anInvoiceIsAskedForByEmail() {
        AppDriver app = orders();
        app.clickText("开具发票");
        assertEquals(GetTicketActivity.class, app.current().getClass());
        // The invoice amount is filled in from the order's price, 1999.
        assertEquals("1999", ((TextView) app.find("et_amount")).getText().toString());
        app.clickId("tv_taitou_type");
        app.clickText("个人或其他");
        app.clickId("tv_ticket_type");
        app.clickText("电子发票");
        app.type("et_taitou", "王小明");
        app.type("et_email", "xiaoming@village.example");
        app.clickId("btn_commit");
        assertTrue(app.until(() -> app.current() instanceof TicketResultActivity));
        // The text includes the e-mail typed above; it is reused to prove that the invoice view
        // shows the same result.
        String sent = "你的发票申请已经成功提交，请前往接收发票邮箱xiaoming@village.example查看";
        assertNotNull(app.findText(sent));
        // the order is now invoiced: its button asks the invoice's state, which names the e-mail
        app.back();
        // Once invoiced, the order's button reads 查看发票 instead of 开具发票.
        assertTrue(app.until(() -> app.findText("查看发票") != null));
        app.clickText("查看发票");
        assertTrue(app.until(() -> app.current() instanceof TicketResultActivity && app.findText(sent) != null));
    }

    @Test
    public void aPersonalTitleCannotKeepASpecialInvoice() {
        AppDriver app = orders();
        app.clickText("开具发票");
        app.clickId("tv_taitou_type");
        app.clickText("企业单位");
        app.clickId("tv_ticket_type");
        // The special paper invoice is chosen while the title is a company, and then the title is
        // switched to personal.
        app.clickText("纸质专票");
        app.clickId("tv_taitou_type");
        app.clickText("个人或其他");
        app.type("et_taitou", "王小明");
        app.clickId("btn_commit");
        // The wait lets any answer or toast arrive, so that the latest toast is the form's own
        // refusal.
        app.waitMs(2000);
        assertEquals("请补充完整信息", ShadowToast.getTextOfLatestToast());
        assertEquals(GetTicketActivity.class, app.current().getClass());
    }
}
