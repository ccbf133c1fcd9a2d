/*
 * Joins the click callbacks of the teacher view, title bar, online-student view, chat view, edit
 * dialog and help message view, so one object can handle all six.
 */
package com.selmelia.tmplus.business.able;

import com.selmelia.tmplus.widget.LiveClassChatView;
import com.selmelia.tmplus.widget.LiveClassEditDialog;
import com.selmelia.tmplus.widget.LiveClassHelpMessageView;
import com.selmelia.tmplus.widget.LiveClassOnlineStudentView;
import com.selmelia.tmplus.widget.LiveClassTeacherView;

public interface IBaseClick extends LiveClassTeacherView.ITeacherViewClick,
        ILiveClassTitleBarClick,
        LiveClassOnlineStudentView.ILiveClassOnlineStudentClick,
        LiveClassChatView.ILiveClassChatViewClick,
        LiveClassEditDialog.ILiveClassEditClick,
        LiveClassHelpMessageView.ILiveClassHelpMsgClick {

}
