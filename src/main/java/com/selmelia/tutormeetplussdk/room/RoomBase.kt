/*
 * Keeps the room's base state (context, own user info and whether video and audio are published)
 * and supplies empty default hooks for subclasses to override. Its only working logic is
 * checkPermission, which checks camera and microphone permission just for the media being
 * published, logs each check through ApmLogDo, and reports each denial through WebrtcReport.
 * Context and myUserInfo must be set before checkPermission runs, since both are dereferenced with
 * !!.
 */
package com.selmelia.tutormeetplussdk.room

import android.content.Context
import androidx.core.content.PermissionChecker
import com.selmelia.tutormeetplussdk.apmlog.ApmLogDo
import com.selmelia.tutormeetplussdk.apmlog.ApmLogType
import com.selmelia.tutormeetplussdk.apmlog.WebrtcReport
import com.selmelia.tutormeetplussdk.common.Enums
import com.selmelia.tutormeetplussdk.data.UserInfo
import org.webrtc.CameraVideoCapturer

/**
 * Room 的基底層
 * 1. setting Data
 * 2. check permission
 */
open class RoomBase(context: Context) {
    /**
     * Nullable, but the permission checks use context!!, so a null here throws once
     * checkPermission runs.
     */
    @JvmField protected var context: Context? = context
    // 主要是存放我是誰進哪一間房
    @JvmField protected var myUserInfo: UserInfo? = null
    // 目前是否有發佈影像
    @JvmField protected var isPubVideo = true
    // 目前是否有發佈聲音
    @JvmField protected var isPubAudio = true

    /**
     * get & change value: context, myUserInfo, isPubVideo, isPubAudio
     */

    protected fun getContext(): Context? {
        return context
    }

    protected fun setContext(context: Context?) {
        this.context = context
    }

    protected fun getMyUserInfo(): UserInfo? {
        return myUserInfo
    }

    protected fun setMyUserInfo(myUserInfo: UserInfo?) {
        this.myUserInfo = myUserInfo
    }

    protected fun isPubVideo(): Boolean {
        return isPubVideo
    }

    protected fun setPubVideo(pubVideo: Boolean) {
        isPubVideo = pubVideo
    }

    protected fun isPubAudio(): Boolean {
        return isPubAudio
    }

    protected fun setPubAudio(pubAudio: Boolean) {
        isPubAudio = pubAudio
    }

    /**
     * @param token: 成員 token
     */
    @Synchronized
    open fun getUserState(token: String): UserInfo? {
        // The base keeps no member list, so this returns null for any token until a subclass
        // overrides it.
        return null
    }

    /**
     * @param userInfo: 要更新狀態的成員
     * @param state: 被設定的狀態
     */
    @Synchronized
    open fun setUserState(userInfo: UserInfo, state: UserInfo.UserInfoState) {
    }

    /**
     * On the JVM, synchronized is not inherited, so an override runs unlocked unless it is
     * annotated again.
     */
    @Synchronized
    open fun onUserIn(userInfo: UserInfo) {
    }

    /**
     * @param token: 要 Out 的人
     */
    @Synchronized
    open fun onUserOut(token: String) {
    }

    @Synchronized
    open fun close() {
    }

    /**
     * 在出錯重新進房間的時候
     */
    open fun onReIn(token: String, isDisableCamera: Boolean, isChangeIce: Boolean) {
    }

    /**
     * 回傳所有參與的成員
     */
    open fun getAllUsers(): List<UserInfo> {
        // A new empty list on each call, so callers see no members from the base class.
        return ArrayList()
    }

    open fun onSdpAnswer(token: String, sdpAnswer: String, ext: String) {
    }

    /**
     * 切換鏡頭
     */
    open fun switchCamera(userInfo: UserInfo, callback: CameraVideoCapturer.CameraSwitchHandler? = null) {
    }

    /**
     * 暫停視訊
     */
    open fun puaseVideo() {
    }

    /**
     * 恢復視訊
     */
    open fun resumeVideo() {
    }

    /**
     * 更改鏡頭順序
     * @param isMediaOverlay 是否覆蓋在上層
     */
    open fun setZOrderMediaOverlay(token: String, isMediaOverlay: Boolean) {
    }

    /**
     * 大頭貼圓形鏡頭
     * @param isRoundVideo 是否為圓形鏡頭
     */
    open fun setRoundVideo(token: String, isRoundVideo: Boolean) {
    }

    /**
     * 取得老師的資訊
     */
    open fun getTeacherInfo(): UserInfo? {
        return null
    }

    open fun changeLobbyLine(line: Enums.EnumLobbyChangeLine) {

    }

    open fun getLobbyLines(): Int {
        // Zero lines by default.
        return 0
    }

    /**
     * 確保是否有給 video / audio 的權限
     */
    protected fun isHasCameraPermission(): Boolean {
        // PermissionChecker can also return PERMISSION_DENIED_APP_OP, and comparing with
        // PERMISSION_GRANTED treats both kinds of denial as false.
        var isPermissionGranted = PermissionChecker.checkSelfPermission(context!!, android.Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED
        // Logs the result as "true" or "false" whether or not permission is granted.
        ApmLogDo.getInstance().sendLog(3, ApmLogType.ROOM_CHECK, "cameraPermission", isPermissionGranted.toString(), "")
        return isPermissionGranted
    }

    private fun isHasMicPermission(): Boolean {
        var isPermissionGranted = PermissionChecker.checkSelfPermission(context!!, android.Manifest.permission.RECORD_AUDIO) == PermissionChecker.PERMISSION_GRANTED
        ApmLogDo.getInstance().sendLog(3, ApmLogType.ROOM_CHECK, "micPermission", isPermissionGranted.toString(), "")
        return isPermissionGranted
    }

    /**
     * Only reports denials; it neither requests permission nor changes the publish flags. For
     * example, with video on, audio off and the camera denied, one videoNotAllowed report is sent
     * and the microphone is never checked or logged.
     */
    fun checkPermission() {
        // The && short-circuits, so the camera check and its log are skipped when no video is
        // published.
        if (isPubVideo && !isHasCameraPermission()) {
            // myUserInfo!! requires setMyUserInfo to have been called first.
            WebrtcReport.getInstance().reportWebrtcStuatus(myUserInfo!!.token, myUserInfo!!.role.toString(), WebrtcReport.WebrtcReportKey.device, WebrtcReport.WebrtcReportValue.videoNotAllowed, "")
        }
        if (isPubAudio && !isHasMicPermission()) {
            // Microphone denial uses notAllowed instead of videoNotAllowed, under the same device
            // key.
            WebrtcReport.getInstance().reportWebrtcStuatus(myUserInfo!!.token, myUserInfo!!.role.toString(), WebrtcReport.WebrtcReportKey.device, WebrtcReport.WebrtcReportValue.notAllowed, "")
        }
    }

    open fun onPub(token: String, video: Boolean, audio: Boolean) {
    }

    /**
     * Viewer change to teacher
     */
    open fun onPresenter(uid: String) {

    }

    open fun onScreenShare(token: String) {

    }
}
