/*
 * Carries only an error code and a message, and copies both into a fresh LzyResponse on request.
 */
package com.caldevia.word.scene.bean;

import java.io.Serializable;

public class SimpleResponse implements Serializable {
  /**
   * This id is fixed, so earlier serialized forms stay readable after edits to the class; changing
   * it makes them fail to deserialize.
   */
  private static final long serialVersionUID = -1477609349345966116L;
  public String ErrorCode;
  public String Msg;

  /**
   * Each call returns a new LzyResponse with only ErrorCode and Msg copied; its other fields stay
   * as construction left them.
   */
  public LzyResponse toLzyResponse() {
    LzyResponse lzyResponse = new LzyResponse<>();
    lzyResponse.ErrorCode = ErrorCode;
    lzyResponse.Msg = Msg;
    return lzyResponse;
  }
}
