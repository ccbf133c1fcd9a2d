/*
 * Holds an error code and a message as public strings. Each toLzyResponse call copies both into a
 * new LzyResponse.
 */
package com.caldevia.word.battle.bean;

import java.io.Serializable;

public class SimpleResponse implements Serializable {
    public String ErrorCode;
    public String Msg;
    /**
     * Fixed, so Java serialization keeps accepting earlier serialized forms as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = -1477609349345966116L;

    public LzyResponse toLzyResponse() {
        LzyResponse lzyResponse = new LzyResponse();
        lzyResponse.ErrorCode = ErrorCode;
        lzyResponse.Msg = Msg;
        return lzyResponse;
    }
}
