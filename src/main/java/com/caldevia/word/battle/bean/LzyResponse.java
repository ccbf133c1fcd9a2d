/*
 * Generic reply envelope with public Status, DataType, ErrorCode, Msg and ErrorSource fields
 * around a Data payload of type T.
 */
package com.caldevia.word.battle.bean;

import java.io.Serializable;

public class LzyResponse<T> implements Serializable {

  private static final long serialVersionUID = 5213230387175987834L;
  public int Status;
  public String DataType;
  public String ErrorCode;
  public String Msg;
  public String ErrorSource;
  /**
   * Serializing this object works only if the value held in Data is itself Serializable or null.
   */
  public T Data;

  @Override
  public String toString() {
    return "LzyResponse{" +
            "\n\tStatus=" + Status +
            "\n\tDataType='" + DataType + '\'' +
            "\n\tErrorCode='" + ErrorCode + '\'' +
            "\n\tMsg='" + Msg + '\'' +
            "\n\tErrorSource='" + ErrorSource + '\'' +
            "\n\tData=" + Data +
            "\n}";
  }
}
