// Plain stand-in for the TalkCloud room SDK's TKRoomManager (com.talkcloud.room, live classroom). No
// room is ever joined here, so leaving one does nothing. Only the members the project calls.
package com.talkcloud.room;

public class TKRoomManager {

    private static final TKRoomManager INSTANCE = new TKRoomManager();

    private TKRoomManager() {
    }

    public static TKRoomManager getInstance() {
        return INSTANCE;
    }

    public void leaveRoom() {
    }
}
