/*
 * Generic status envelope whose Data field holds whatever type T the caller chooses, next to five
 * fixed status fields.
 */
package com.caldevia.JapanVillage.bean;

import java.io.Serializable;

public class LzyResponse<T> implements Serializable {
    /**
     * Fixes the serialized form's version so that a changed value makes earlier serialized
     * instances fail to read.
     */
    private static final long serialVersionUID = 5213230387175987834L;

    /**
     * Public fields with no accessors, so callers read and assign them directly.
     */
    public int Status;
    public String DataType;
    public String ErrorCode;
    public String Msg;
    public String ErrorSource;

    /**
     * Java serialization of the envelope succeeds only if the runtime Data value is itself
     * Serializable or null.
     */
    public T Data;

    @Override
    public String toString() {
        return "LzyResponse{\n" +
                "\tStatus=" + Status + "\n" +
                "\tDataType='" + DataType + '\'' + "\n" +
                "\tErrorCode='" + ErrorCode + '\'' + "\n" +
                "\tMsg='" + Msg + '\'' + "\n" +
                "\tErrorSource='" + ErrorSource + '\'' + "\n" +
                "\tData=" + Data + "\n" +
                '}';
    }
}
