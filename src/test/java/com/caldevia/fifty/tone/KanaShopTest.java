package com.caldevia.fifty.tone;

import static org.junit.Assert.*;

import com.caldevia.JapanVillage.tools.AppDriver;
import com.caldevia.fifty.tone.model.http.ApiService;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.utils.SharedPreferencesUtil;
import io.reactivex.Observable;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.SocketTimeoutException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The kana shop through the app: the home's kana entry, the games tab's shop, its products, exchanges and addresses. */
@RunWith(RobolectricTestRunner.class)
public class KanaShopTest {

    /** Logged in: the home's kana entry, the games tab, its shop entry. */
    private static AppDriver openShop() {
        AppDriver app = AppDriver.startLoggedIn("13800138000", "test1234");
        app.clickText("首页");
        assertTrue(app.until(() -> app.findText("五十音") != null));
        app.clickText("五十音");
        assertTrue(app.until(() -> app.current() instanceof FtMainActivity));
        app.clickText(app.current().getString(R.string.break_through_label));
        assertTrue(app.until(() -> app.findText("战力商城") != null));
        app.clickText("战力商城");
        assertEquals("CombatShopActivity", app.current().getClass().getSimpleName());
        return app;
    }

    /** A virtual product is exchanged while the points last, and the exchange is listed in the records. */
    @Test
    public void shopExchangesWhilePointsLastAndKeepsTheRecord() throws Exception {
        AppDriver app = openShop();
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

    /** Addresses: a physical product takes the default address; a new one is kept, listed and picked instead, and the product is exchanged to it, each exchange taking one from its stock. */
    @Test
    public void newAddressIsKeptListedAndPickedForAPhysicalProduct() throws Exception {
        AppDriver app = openShop();
        // the first tab's list is in before the second tab is asked for (a later answer for the first replaces the list)
        assertTrue(app.until(() -> app.findText("实物商品") != null && app.findText("100战力值") != null));
        app.clickText("实物商品");
        // the physical products' list
        assertTrue(app.until(() -> app.findText("500战力值") != null && app.findText("50战力值") != null));
        app.clickText("50战力值");
        assertTrue(app.until(() -> app.findText("小林") != null && stock(app) > 0));
        int before = stock(app);

        app.clickId("address_switch");
        app.clickId("abi_right_text");
        assertEquals("EditAddressActivity", app.current().getClass().getSimpleName());
        app.type("et_name", "王芳");
        app.type("et_phone", "13700137000");
        app.type("et_detailed_address", "体育西路2号");
        // the region tree arrives in the background and is cached under its version
        assertTrue(app.until(() -> "1".equals(SharedPreferencesUtil.getString(app.current(), "VersionKey", ""))));
        app.clickId("rl_address");
        app.clickText("广东省");
        app.clickText("广州市");
        app.clickText("天河区");
        app.clickId("tv_save");
        assertTrue(app.until(() -> "地址保存成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(app.until(() -> app.findText("王芳") != null));
        app.clickText("王芳");
        assertEquals("ShopDetailActivity", app.current().getClass().getSimpleName());
        assertNotNull(app.findText("广东省广州市天河区体育西路2号"));

        // exchanged twice for its points to the address picked, each taking one from the stock shown: the points
        // left show in the shop, the exchange in the records; too few points are refused
        app.clickId("asd_submit");
        assertTrue(app.until(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()) && stock(app) == before - 1));
        app.clickId("asd_submit");
        assertTrue(app.until(() -> stock(app) == before - 2));
        app.clickId("asd_submit");
        assertTrue(app.until(() -> "战力值不足".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(before - 2, stock(app));
        app.back();
        assertTrue(app.until(() -> "20".equals(((android.widget.TextView) app.find("hcs_count")).getText().toString())));
        app.clickId("ft_exchange_record_tv");
        assertTrue(app.until(() -> app.findText("日语笔记本") != null));
    }

    /** The shop's tabs lost on the network at first: back on the shop (from its records) they are asked for again and the first tab's products show. */
    @Test
    public void tabsLostAtFirstComeWhenTheShopIsBack() throws Exception {
        RetrofitFactory factory = RetrofitFactory.getInstence();
        Field api = RetrofitFactory.class.getDeclaredField("mApiService");
        api.setAccessible(true);
        ApiService real = (ApiService) api.get(factory);
        boolean[] lost = {false};
        api.set(factory, Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[] {ApiService.class},
                (proxy, m, args) -> m.getName().equals("GetBattleProductList") && !lost[0] && (lost[0] = true)
                        ? Observable.error(new SocketTimeoutException()) : m.invoke(real, args)));
        try {
            AppDriver app = openShop();
            app.settle();
            assertTrue(lost[0] && app.findText("100战力值") == null);
            app.clickId("ft_exchange_record_tv");
            app.back();
            assertTrue(app.until(() -> app.findText("100战力值") != null && app.findText("实物商品") != null));
        } finally {
            api.set(factory, real);
        }
    }

    /** The stock the product's detail shows (剩余数量：N). */
    private static int stock(AppDriver app) {
        String shown = ((android.widget.TextView) app.find("asd_RestOfProductCount")).getText().toString();
        return shown.startsWith("剩余数量：") ? Integer.parseInt(shown.substring(5)) : -1;
    }
}
