/*
 * Generic response envelope whose public fields are used directly, with a multi-line toString.
 */
package com.caldevia.word.scene.bean;

import java.io.Serializable;

public class LzyResponse<T> implements Serializable {
    /**
     * A fixed id keeps serialized instances readable across builds while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 5213230387175987834L;
    public int Status;
    public String DataType;
    public String ErrorCode;
    public String Msg;
    public String ErrorSource;
    public T Data;

    @Override
    public String toString() {
        // Nulls print as text, so a null Msg gives Msg='null'; Data uses its own toString.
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
