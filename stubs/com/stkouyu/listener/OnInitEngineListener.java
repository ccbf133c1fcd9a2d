// Plain stand-in for the SkEgn speech-scoring SDK's OnInitEngineListener (com.stkouyu.listener): told
// how starting the scoring engine went. Only the members the project implements.
package com.stkouyu.listener;

public interface OnInitEngineListener {

    void onStartInitEngine();

    void onInitEngineSuccess();

    void onInitEngineFailed(String msg);
}
