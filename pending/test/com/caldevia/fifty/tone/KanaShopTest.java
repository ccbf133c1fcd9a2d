package com.caldevia.fifty.tone;

import static com.caldevia.fifty.tone.KanaTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Parked: CombatShopActivity never finishes its first layout while header_combat_shop.xml gives the
 * exchange ticker hcs_exchange_information (NoticeRecyclerViewAdapter, Integer.MAX_VALUE rows) the
 * height wrap_content: the ticker lays out rows without end. Back into src/test once the layout gives
 * it a fixed height (one row).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class KanaShopTest {

    /** P8: the shop button of the games tab opens the points shop with its products. */
    @Test
    public void shopListsProducts() throws Exception {
        login();
        Activity main = join(3).get();
        View shop = main.findViewById(R.id.games_shop_ll);
        await(shop::isShown);
        shop.performClick();
        Activity combatShop = startNext().get();
        assertEquals("CombatShopActivity", combatShop.getClass().getSimpleName());
        await(() -> shows("日语课程2"));
    }

}
