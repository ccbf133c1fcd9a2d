// Plain stand-in for the TalkCloud classroom SDK's JoinmeetingCallBack (com.eduhdsdk.interfaces, live
// classroom): told the result code of joining a room. Only the members the project implements.
package com.eduhdsdk.interfaces;

public interface JoinmeetingCallBack {

    void callBack(int nRet);
}
