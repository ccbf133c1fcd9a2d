/*
 * Declares what the presenter receives from the model side: user enter, leave and state events,
 * the whiteboard view, load progress, errors and chat. It also gives views read access to the
 * shared model state.
 */
package com.selmelia.tmplus.business.p;

import android.view.View;

import com.selmelia.tmplus.base.p.IPresenter;
import com.selmelia.tmplus.business.v.IMiddleView;
import com.selmelia.tutormeetplussdk.data.ChatMessage;
import com.selmelia.tutormeetplussdk.data.RoomInfo;
import com.selmelia.tutormeetplussdk.data.UserInfo;

import java.util.List;

public interface IMiddlePresenter<T extends IMiddleView> extends IPresenter<T> {
    /**
     * 功能说明：用户进入直播间
     *
     * @param user
     * @param video
     */
    void implementUserEnter(UserInfo user, View video);

    /**
     * The user's role decides whether the teacher or the other-people leave handler is used.
     */
    void implementUserLeave(UserInfo user);

    /**
     * <p>功能说明：用户状态更改</p>
     * <p>参数说明：user 用户更改状态的用户信息</p>
     * <p>state 更改状态的属性</p>
     */

    void implementUserStateChange(UserInfo user, UserInfo.UserInfoState state);

    /**
     * <p>功能说明：更改白板状态</p>
     */
    void implementWhiteboardView(View view);

    /**
     * <p>功能说明：加载进度发生变更</p>
     */

    void implementLoadProgress(int progress);

    void implementError(String debugcode, String msg);

    void implementChatMessage(List<ChatMessage> messagelist);

    /**
     * These getters read through to the presenter's model.
     */
    UserInfo getMyUserInfo();

    UserInfo getTeacherInfo();

    RoomInfo getRoomInfo();

    UserInfo getMyToken();

}
