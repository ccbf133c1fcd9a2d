// Plain stand-in for the TalkCloud classroom SDK's RoomVariable (com.eduhdsdk.room, live classroom):
// room constants and state. Only the members the project uses.
package com.eduhdsdk.room;

public class RoomVariable {

    /** Kick-out reasons handed to MeetingNotify.onKickOut. */
    public static final int Kickout_ChairmanKickout = 0;
    public static final int Kickout_Repeat = 1;

    /** The nickname used in the room. */
    public static String nickname = "";

    private RoomVariable() {
    }
}
