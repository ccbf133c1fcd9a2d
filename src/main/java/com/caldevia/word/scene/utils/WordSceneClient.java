/*
 * Process-wide entry point: getInstance lazily creates one shared client, joinWordScene opens the
 * recitation screen, and the one registered WordSceneCallBack receives whatever kickout forwards.
 */
package com.caldevia.word.scene.utils;

import android.content.Context;
import android.content.Intent;

import com.caldevia.word.scene.ReciteWordsActivity;

public class WordSceneClient {

  private static  WordSceneClient mInstance;
  private WordSceneCallBack callBack;
  public static WordSceneClient getInstance() {
    // The null check and the creation run under the class lock, so concurrent first calls build a
    // single instance.
    synchronized (WordSceneClient.class) {
      if (mInstance == null) {
        mInstance = new WordSceneClient();
      }
    }
    return mInstance;
  }

  public void joinWordScene(Context context, int classify) {
    if (context != null) {
      // Only classify 1 starts ReciteWordsActivity; any other value, or a null context, does
      // nothing.
      if (classify == 1) {
        Intent intent = new Intent(context, ReciteWordsActivity.class);
        context.startActivity(intent);
      }
    }
  }

  public void regiestInterface(WordSceneCallBack sceneCallBack)
  {
    // A later registration replaces the earlier one, and registering null turns forwarding off.
    this.callBack = sceneCallBack;
  }

  public void kickout(int jump,String path)
  {
    // With no callback registered, the call is dropped silently.
    if (null !=callBack )
    {
      callBack.callBackVs(jump,path);
    }
  }
}
