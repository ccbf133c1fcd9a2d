package com.caldevia.word.battle.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 单词对战入口
 * The battle home is named, not imported, so the Application can register here without loading
 * the battle screens.
 */
public class WordBattleClient {

  private static final String WB_MAIN = "com.caldevia.word.battle.WbMainActivity";

  private static  WordBattleClient mInstance;
  private WordBattleCallBack callBack;
  /**
   * The null check runs inside the class lock, so concurrent first calls still create only one
   * instance.
   */
  public static WordBattleClient getInstance() {
    synchronized (WordBattleClient.class) {
      if (mInstance == null) {
        mInstance = new WordBattleClient();
      }
    }
    return mInstance;
  }

  /**
   * Only classify 1 opens WbMainActivity. Any other value, or a null context, does nothing.
   */
  public void joinWordBattle(Context context, int classify) {
    if (context != null) {
      if (classify == 1) {
        Intent intent = new Intent().setClassName(context, WB_MAIN);
        context.startActivity(intent);
      }
    }
  }

  /**
   * Only one callback is held, so a new registration replaces the previous one.
   */
  public void regiestInterface(WordBattleCallBack battleCallBack)
  {
    this.callBack = battleCallBack;
  }

  /**
   * 1 课程详情，2 刷新预约页。This is a no-op while no callback is registered.
   */
  public void kickout(int code,String url)
  {
    if (null !=callBack )
    {
      callBack.callBackVb(code,url);
    }
  }
}
