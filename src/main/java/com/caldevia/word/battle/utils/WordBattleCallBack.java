package com.caldevia.word.battle.utils;

/**
 * This callback receives the code and url exactly as passed to WordBattleClient.kickout.
 */
public interface WordBattleCallBack {
  public void callBackVb(int code,String url);
}
