// Plain stand-in for the SkEgn speech-scoring SDK's OnRecordListener (com.stkouyu.listener): told about
// a recording and its scoring result (a JSON text). Only the members the project implements.
package com.stkouyu.listener;

public interface OnRecordListener {

    void onRecordStart();

    void onRecording(int vadStatus, int soundIntensity);

    void onRecordEnd(String result);
}
