/*
 * Receiver to which WordSceneClient.kickout forwards its jump value and path.
 */
package com.caldevia.word.scene.utils;

public interface WordSceneCallBack {
  public void callBackVs(int jump,String path);
}
