package com.caldevia.fifty.tone.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 五十音模块入口
 * The screens are named, not imported: BaseObserver reports an expired login through kickout,
 * so this class sits below every kana screen and must not load them.
 */
public class FiftyClient {

    private static final String FT_MAIN = "com.caldevia.fifty.tone.FtMainActivity";
    private static final String FT_LEVEL_TEST_HOME = "com.caldevia.fifty.tone.activity.FtLevelTestHomeActivity";

    private static FiftyClient mInstance;
    private FiftyCallBack callBack;

    public static FiftyClient getInstance() {
        synchronized (FiftyClient.class) {
            if (mInstance == null) {
                mInstance = new FiftyClient();
            }
        }
        return mInstance;
    }

    /**
     * 进入五十音。classify: 1 首页（无权限），2 水平测试（有权限），3 闯关，4 AI纠音（无权限），
     * 5 AI纠音的水平测试（有权限），6 速查，7 闯关（仓鼠模式无权限）。
     * A null context or any other value does nothing.
     */
    public void joinFifty(Context context, int classify) {
        if (context == null) {
            return;
        }
        Intent intent = null;
        switch (classify) {
            case 1:
                intent = new Intent().setClassName(context, FT_MAIN);
                break;
            case 2:
                intent = new Intent().setClassName(context, FT_LEVEL_TEST_HOME);
                break;
            case 3:
            case 7:
                intent = new Intent().setClassName(context, FT_MAIN);
                intent.putExtra("isDi", true);
                break;
            case 4:
                intent = new Intent().setClassName(context, FT_MAIN);
                intent.putExtra("IsAi", true);
                break;
            case 5:
                intent = new Intent().setClassName(context, FT_LEVEL_TEST_HOME);
                intent.putExtra("IsAi", true);
                break;
            case 6:
                intent = new Intent().setClassName(context, FT_MAIN);
                intent.putExtra("isSucha", true);
                break;
        }
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Only one callback is held, so a new registration replaces the previous one.
     */
    public void regiestInterface(FiftyCallBack fiftyCallBack) {
        this.callBack = fiftyCallBack;
    }

    /**
     * 回调给App：1 课程详情，2 重新登录，3 答题网页，4 抽奖网页。
     * This is a no-op while no callback is registered.
     */
    public void kickout(int jump) {
        if (null != callBack) {
            callBack.callBackFt(jump);
        }
    }

    /**
     * 返回时的顾问引导弹窗是否已弹过（FtMainActivity 弹出前写入 POP_FIFTY）
     */
    public static boolean fiftyHasPop(Context context) {
        return SharedPreferencesUtil.getBoolean(context, "POP_FIFTY", false);
    }
}
