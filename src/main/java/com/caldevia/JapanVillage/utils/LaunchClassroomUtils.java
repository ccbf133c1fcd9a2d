/*
 * Puts the room join parameters in a map and asks the RoomClient singleton to enter the room with
 * the given nickname and password.
 */
package com.caldevia.JapanVillage.utils;

import android.content.Context;

import com.eduhdsdk.room.RoomClient;

import java.util.HashMap;

/**
 * Enters a TalkCloud classroom as a student with the lesson's student password.
 */
public class LaunchClassroomUtils {

    public static void launchClassroomWithNameAndPassword(Context context, String nickname, String password) {
        // The map goes to joinRoom as it is, so a renamed key or a changed value type (int port,
        // String clientType) changes what the SDK receives.
        HashMap<String, Object> map = new HashMap<>();
        //服务器地址443端口
        map.put("host", RoomClient.webServer);
        map.put("port", 443);
        map.put("nickname", nickname);
        map.put("password", password);
        map.put("clientType", "2");
        map.put("userrole", 2);
        RoomClient.getInstance().joinRoom(context, map);
    }
}
