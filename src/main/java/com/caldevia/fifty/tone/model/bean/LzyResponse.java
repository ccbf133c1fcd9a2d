/*
 * A generic serializable envelope with public fields, Data typed by T, and a multi-line toString.
 */
package com.caldevia.fifty.tone.model.bean;

import java.io.Serializable;

public class LzyResponse<T> implements Serializable {

    private static final long serialVersionUID = 5213230387175987834L;

    public int Status;
    public T Data;
    public String DataType;
    public String ErrorCode;
    public String Msg;
    public String ErrorSource;

    @Override
    public String toString() {
        // Prints each field on its own tab-indented line, with Data last; a null string shows as
        // 'null' in quotes.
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
