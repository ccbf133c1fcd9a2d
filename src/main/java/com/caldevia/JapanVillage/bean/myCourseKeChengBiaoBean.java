/*
 * Models a course-schedule response: an envelope with Status, Msg and error fields whose Data is a
 * list of DataBean rows, each row carrying one lesson's teacher, times, room, evaluation and
 * display fields. A caller reads getData(), walks the list and reads each row through its own
 * getters. No method derives, validates or copies a value, and every setter replaces the stored
 * one. Unset ints read 0, booleans false and references null, so an absent Data list or row field
 * must be null-checked before use.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

//我的课程表
public class myCourseKeChengBiaoBean {

    private int Status;
    private String DataType;
    private String ErrorCode;
    private String Msg;
    private String ErrorSource;
    /**
     * Unlike the evaluation-centre envelope, Data here is the list of rows itself, with no paging
     * wrapper around it.
     */
    private List<DataBean> Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getDataType() {
        return DataType;
    }

    public void setDataType(String DataType) {
        this.DataType = DataType;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getErrorSource() {
        return ErrorSource;
    }

    public void setErrorSource(String ErrorSource) {
        this.ErrorSource = ErrorSource;
    }

    /**
     * Returns null when no list was set, so guard before iterating; an empty list and null stay
     * distinct.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Stores the given list reference, so edits made through the caller's list or through
     * getData() show in both.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static nested row type, created as new myCourseKeChengBiaoBean.DataBean() without an outer
     * instance.
     */
    public static class DataBean {

        private String Description;
        /**
         * Typed Object, as are TeacherType, NickName, XunKeUrl, LearningTarget, StudentImg, the
         * UserInfo fields, OssStudentImg and OssUserInfoImg. Any runtime type fits, so callers
         * must null-check these and test with instanceof before casting.
         */
        private Object LessonType_Jp;
        private int ParentID;
        private String TeacherName;
        private String Role;
        private int ID;
        private int CustomClassId;
        /**
         * BeginTime, StartTime, JudgeStart, JudgeEnd, CountdownStart, CountdownEnd and SystemTime
         * are all kept as strings. Nothing here parses or compares them, so any time arithmetic
         * must parse them first and cope with null.
         */
        private String BeginTime;
        private String CourseTitle;
        private String TimeTitle;
        private String LastCourseTitle;
        /**
         * CanCancel and PubCanCancel are separate flags with separate setters; neither is derived
         * from the other, and both start false.
         */
        private boolean CanCancel;
        private int TeacherTimeID;
        private int CourseArrangeID;
        /**
         * State, like LessonTypeId, CoursePlatform and EvaluateType, is a bare int code with no
         * constants or range check; 0 is both the default and a storable value.
         */
        private int State;
        private int TeacherID;
        /**
         * Holds a single int, while UserInfoIds below is an Object; the two are set independently.
         */
        private int UserInfoId;
        private int UserLevel;
        private int StudentLevel;
        private int LessonTypeId;
        /**
         * LessonType is text and LessonTypeId is an int; they are set separately and nothing keeps
         * them consistent.
         */
        private String LessonType;
        private String StartTime;
        private String RoomKey;
        private String TeacherImg;
        /**
         * An int here, whereas the evaluation-centre row uses a String for IsStdEvaluation, so
         * compare this one numerically.
         */
        private int IsEvaluate;
        private String OssTeacherImg;
        private Object OssStudentImg;
        private Object TeacherType;
        private int SortId;
        private boolean PubCanCancel;
        private String CustomTag;

        public String getCustomTag() {
            return CustomTag;
        }

        /**
         * Parameters in lower camel case differ from the capitalized fields only by case, so plain
         * assignment reaches the field without this; the same holds for every setter written this
         * way below.
         */
        public void setCustomTag(String customTag) {
            CustomTag = customTag;
        }

        /**
         * With the accessor named isPubCanCancel, JavaBeans introspection reads the property as
         * pubCanCancel.
         */
        public boolean isPubCanCancel() {
            return PubCanCancel;
        }

        public void setPubCanCancel(boolean pubCanCancel) {
            PubCanCancel = pubCanCancel;
        }

        /**
         * Only stored; nothing here sorts rows by SortId, so ordering the Data list is up to the
         * caller.
         */
        public int getSortId() {
            return SortId;
        }

        public void setSortId(int sortId) {
            SortId = sortId;
        }

        /**
         * More fields follow the first accessors. Java resolves instance fields wherever they are
         * declared in the class body, so accessors above may use them.
         */
        private Object XunKeUrl;
        private boolean IsHavCourse;
        /**
         * StudentCount and TestRoomCount are plain ints that nothing checks against each other or
         * against any other field.
         */
        private int StudentCount;
        private Object NickName;
        private Object UserInfoIds;
        private Object UserInfoImg;
        private Object UserInfoLevel;
        private Object OssUserInfoImg;
        private String OssImgUrl;
        private Object StudentImg;
        private Object LearningTarget;
        private String FromList;
        private int TestRoomCount;
        private int CourseWareId;
        /**
         * An int, while IsHavCourse is a boolean; nothing links IsHaveWare to CourseWareId, so a
         * nonzero CourseWareId can sit beside an IsHaveWare of 0.
         */
        private int IsHaveWare;
        private String JudgeStart;
        private String JudgeEnd;
        private String CountdownStart;
        private String CountdownEnd;
        private int CoursePlatform;
        private String SystemTime;
        private int ProportionApplyId;
        private int PublicLessonId;
        private String TeacherPwd;
        private String StudentPwd;
        private String ImgUrl;
        /**
         * LessonTypeEvaluteDetailType and EvaluateType are separate int codes; no method here
         * chooses between them.
         */
        private int LessonTypeEvaluteDetailType;
        /**
         * The accessors are isQuickly and setQuickly, so under JavaBeans naming this property is
         * called quickly, not IsQuickly.
         */
        private boolean IsQuickly;
        private int EvaluateType;
        private int EvaluateReocrdId;

        public int getEvaluateType() {
            return EvaluateType;
        }

        public void setEvaluateType(int evaluateType) {
            EvaluateType = evaluateType;
        }

        public boolean isQuickly() {
            return IsQuickly;
        }

        public void setQuickly(boolean quickly) {
            IsQuickly = quickly;
        }

        public int getLessonTypeEvaluteDetailType() {
            return LessonTypeEvaluteDetailType;
        }

        public void setLessonTypeEvaluteDetailType(int lessonTypeEvaluteDetailType) {
            LessonTypeEvaluteDetailType = lessonTypeEvaluteDetailType;
        }

        public String getFromList() {
            return FromList;
        }

        public void setFromList(String fromList) {
            FromList = fromList;
        }

        /**
         * Reads TransferParentID, which is declared further down; like EndClassOrder, the field is
         * in scope here despite its later position.
         */
        public int getTransferParentID() {
            return TransferParentID;
        }

        public void setTransferParentID(int transferParentID) {
            TransferParentID = transferParentID;
        }

        public int getEvaluateReocrdId() {
            return EvaluateReocrdId;
        }

        public void setEvaluateReocrdId(int evaluateReocrdId) {
            EvaluateReocrdId = evaluateReocrdId;
        }

        public int getEndClassOrder() {
            return EndClassOrder;
        }

        public void setEndClassOrder(int endClassOrder) {
            EndClassOrder = endClassOrder;
        }

        /**
         * Both are plain ints that default to 0.
         */
        private int  EndClassOrder;
        private int TransferParentID;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getCustomClassId() {
            return CustomClassId;
        }

        public void setCustomClassId(int CustomClassId) {
            this.CustomClassId = CustomClassId;
        }

        public String getBeginTime() {
            return BeginTime;
        }

        public void setBeginTime(String BeginTime) {
            this.BeginTime = BeginTime;
        }

        public String getCourseTitle() {
            return CourseTitle;
        }

        public void setCourseTitle(String CourseTitle) {
            this.CourseTitle = CourseTitle;
        }

        public String getLastCourseTitle() {
            return LastCourseTitle;
        }

        public void setLastCourseTitle(String LastCourseTitle) {
            this.LastCourseTitle = LastCourseTitle;
        }

        public String getTimeTitle() {
            return TimeTitle;
        }

        public void setTimeTitle(String TimeTitle) {
            this.TimeTitle = TimeTitle;
        }

        public boolean isCanCancel() {
            return CanCancel;
        }

        public void setCanCancel(boolean CanCancel) {
            this.CanCancel = CanCancel;
        }

        public int getTeacherTimeID() {
            return TeacherTimeID;
        }

        public void setTeacherTimeID(int TeacherTimeID) {
            this.TeacherTimeID = TeacherTimeID;
        }

        public int getCourseArrangeID() {
            return CourseArrangeID;
        }

        public void setCourseArrangeID(int CourseArrangeID) {
            this.CourseArrangeID = CourseArrangeID;
        }

        public int getUserInfoId() {
            return UserInfoId;
        }

        public void setUserInfoId(int UserInfoId) {
            this.UserInfoId = UserInfoId;
        }

        public int getTeacherID() {
            return TeacherID;
        }

        public void setTeacherID(int TeacherID) {
            this.TeacherID = TeacherID;
        }

        public int getParentID() {
            return ParentID;
        }

        public void setParentID(int ParentID) {
            this.ParentID = ParentID;
        }

        public int getCourseWareId() {
            return CourseWareId;
        }

        public void setCourseWareId(int CourseWareId) {
            this.CourseWareId = CourseWareId;
        }

        public int getUserLevel() {
            return UserLevel;
        }

        public void setUserLevel(int UserLevel) {
            this.UserLevel = UserLevel;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public int getLessonTypeId() {
            return LessonTypeId;
        }

        public void setLessonTypeId(int LessonTypeId) {
            this.LessonTypeId = LessonTypeId;
        }

        public String getLessonType() {
            return LessonType;
        }

        public void setLessonType(String LessonType) {
            this.LessonType = LessonType;
        }

        public Object getLessonType_Jp() {
            return LessonType_Jp;
        }

        public void setLessonType_Jp(Object LessonType_Jp) {
            this.LessonType_Jp = LessonType_Jp;
        }

        public int getProportionApplyId() {
            return ProportionApplyId;
        }

        public void setProportionApplyId(int ProportionApplyId) {
            this.ProportionApplyId = ProportionApplyId;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getTeacherName() {
            return TeacherName;
        }

        public void setTeacherName(String TeacherName) {
            this.TeacherName = TeacherName;
        }

        public String getTeacherImg() {
            return TeacherImg;
        }

        public void setTeacherImg(String TeacherImg) {
            this.TeacherImg = TeacherImg;
        }

        public Object getStudentImg() {
            return StudentImg;
        }

        public void setStudentImg(Object StudentImg) {
            this.StudentImg = StudentImg;
        }

        public String getJudgeStart() {
            return JudgeStart;
        }

        public void setJudgeStart(String JudgeStart) {
            this.JudgeStart = JudgeStart;
        }

        public String getJudgeEnd() {
            return JudgeEnd;
        }

        public void setJudgeEnd(String JudgeEnd) {
            this.JudgeEnd = JudgeEnd;
        }

        public String getCountdownStart() {
            return CountdownStart;
        }

        public void setCountdownStart(String CountdownStart) {
            this.CountdownStart = CountdownStart;
        }

        public String getCountdownEnd() {
            return CountdownEnd;
        }

        public void setCountdownEnd(String CountdownEnd) {
            this.CountdownEnd = CountdownEnd;
        }

        public String getSystemTime() {
            return SystemTime;
        }

        public void setSystemTime(String SystemTime) {
            this.SystemTime = SystemTime;
        }

        public String getRole() {
            return Role;
        }

        public void setRole(String Role) {
            this.Role = Role;
        }

        public String getStudentPwd() {
            return StudentPwd;
        }

        public void setStudentPwd(String StudentPwd) {
            this.StudentPwd = StudentPwd;
        }

        public String getTeacherPwd() {
            return TeacherPwd;
        }

        public void setTeacherPwd(String TeacherPwd) {
            this.TeacherPwd = TeacherPwd;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public int getPublicLessonId() {
            return PublicLessonId;
        }

        public void setPublicLessonId(int PublicLessonId) {
            this.PublicLessonId = PublicLessonId;
        }

        public Object getNickName() {
            return NickName;
        }

        public void setNickName(Object NickName) {
            this.NickName = NickName;
        }

        public Object getUserInfoIds() {
            return UserInfoIds;
        }

        public void setUserInfoIds(Object UserInfoIds) {
            this.UserInfoIds = UserInfoIds;
        }

        public Object getUserInfoImg() {
            return UserInfoImg;
        }

        public void setUserInfoImg(Object UserInfoImg) {
            this.UserInfoImg = UserInfoImg;
        }

        public Object getUserInfoLevel() {
            return UserInfoLevel;
        }

        public void setUserInfoLevel(Object UserInfoLevel) {
            this.UserInfoLevel = UserInfoLevel;
        }

        public int getIsHaveWare() {
            return IsHaveWare;
        }

        public void setIsHaveWare(int IsHaveWare) {
            this.IsHaveWare = IsHaveWare;
        }

        public int getStudentLevel() {
            return StudentLevel;
        }

        public void setStudentLevel(int StudentLevel) {
            this.StudentLevel = StudentLevel;
        }

        public String getRoomKey() {
            return RoomKey;
        }

        public void setRoomKey(String RoomKey) {
            this.RoomKey = RoomKey;
        }

        public int getCoursePlatform() {
            return CoursePlatform;
        }

        public void setCoursePlatform(int CoursePlatform) {
            this.CoursePlatform = CoursePlatform;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public int getStudentCount() {
            return StudentCount;
        }

        public void setStudentCount(int StudentCount) {
            this.StudentCount = StudentCount;
        }

        /**
         * JavaBeans introspection strips the leading is from isIsHavCourse and reads the property
         * as isHavCourse.
         */
        public boolean isIsHavCourse() {
            return IsHavCourse;
        }

        public void setIsHavCourse(boolean IsHavCourse) {
            this.IsHavCourse = IsHavCourse;
        }

        public Object getXunKeUrl() {
            return XunKeUrl;
        }

        public void setXunKeUrl(Object XunKeUrl) {
            this.XunKeUrl = XunKeUrl;
        }

        public Object getLearningTarget() {
            return LearningTarget;
        }

        public void setLearningTarget(Object LearningTarget) {
            this.LearningTarget = LearningTarget;
        }

        public int getTestRoomCount() {
            return TestRoomCount;
        }

        /**
         * Despite the parameter name CanCancel, the value is stored only in TestRoomCount; the
         * CanCancel field is untouched.
         */
        public void setTestRoomCount(int CanCancel) {
            this.TestRoomCount = CanCancel;
        }
        public int getIsEvaluate() {
            return IsEvaluate;
        }

        /**
         * Here too the CanCancel parameter sets only IsEvaluate.
         */
        public void setIsEvaluate(int CanCancel) {
            this.IsEvaluate = CanCancel;
        }
        public Object getTeacherType() {
            return TeacherType;
        }

        public void setTeacherType(Object TeacherType) {
            this.TeacherType = TeacherType;
        }


        public String getOssTeacherImg() {
            return OssTeacherImg;
        }

        /**
         * The parameter named TeacherType fills OssTeacherImg; the separate Object field
         * TeacherType keeps its value.
         */
        public void setOssTeacherImg(String TeacherType) {
            this.OssTeacherImg = TeacherType;
        }
        public Object getOssStudentImg() {
            return OssStudentImg;
        }

        /**
         * Likewise, the TeacherType parameter sets only OssStudentImg.
         */
        public void setOssStudentImg(Object TeacherType) {
            this.OssStudentImg = TeacherType;
        }

        public String getOssImgUrl() {
            return OssImgUrl;
        }

        public void setOssImgUrl(String OssImgUrl) {
            this.OssImgUrl = OssImgUrl;
        }
        /**
         * Typed Object while OssImgUrl above is a String, so reading the two needs different
         * handling and a null check.
         */
        public Object getOssUserInfoImg() {
            return OssUserInfoImg;
        }

        public void setOssUserInfoImg(Object OssUserInfoImg) {
            this.OssUserInfoImg = OssUserInfoImg;
        }
    }
}
