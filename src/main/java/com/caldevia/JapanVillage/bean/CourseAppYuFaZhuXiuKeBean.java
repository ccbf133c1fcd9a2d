/*
 * A three-level data holder: the outer object carries an int status, one DataBean payload and four
 * loosely typed message slots. DataBean carries a total and a list of ListBean records, and each
 * ListBean holds one lesson's schedule strings, ids, room credentials, links and audit fields.
 * Nothing is computed, and each getter returns exactly what its setter last stored. Unset fields
 * keep Java defaults (0, false or null). A caller reaches a record through getData(), then
 * getList(), then an index, and either of the first two steps can yield null, so the chain needs
 * null checks.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

/**
 * 发音修正课相关的json
 */
public class CourseAppYuFaZhuXiuKeBean {


    /**
     * Stays 0 until setStatus runs, so a 0 read here cannot tell an unset status from one that was
     * set to 0.
     */
    private int Status;
    /**
     * A single payload object rather than a list, unlike the online small-class bean. It is null
     * on a fresh instance, so getData().getList() throws NullPointerException until setData has
     * been called.
     */
    private DataBean Data;
    /**
     * DataType, ErrorCode, Msg and ErrorSource are typed Object, so they accept a string, a
     * number, a map or null alike. A caller must check the runtime type before casting. In the
     * advancement and trial beans Msg is a String instead.
     */
    private Object DataType;
    private Object ErrorCode;
    private Object Msg;
    private Object ErrorSource;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public Object getDataType() {
        return DataType;
    }

    public void setDataType(Object DataType) {
        this.DataType = DataType;
    }

    public Object getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(Object ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public Object getMsg() {
        return Msg;
    }

    public void setMsg(Object Msg) {
        this.Msg = Msg;
    }

    public Object getErrorSource() {
        return ErrorSource;
    }

    public void setErrorSource(Object ErrorSource) {
        this.ErrorSource = ErrorSource;
    }

    /**
     * total is stored separately from list and is never derived from it, so the two can disagree.
     * For example, total 12 with a five-element list is a valid state, and nothing here reconciles
     * them.
     */
    public static class DataBean {

        private int total;
        /**
         * Null until set; code that iterates it must guard against null as well as empty.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's list reference without copying, so later changes made through either
         * reference show up in getList().
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One lesson record. SystemTime, JudgeStart, JudgeEnd, CountdownStart, CountdownEnd,
         * StartDate, CreateTime and ModificationTime are plain Strings. No parsing, format check
         * or ordering check happens here, so any comparison such as "now between JudgeStart and
         * JudgeEnd" has to parse these values at the call site.
         */
        public static class ListBean {

            private String LessonType_Jp;
            private String LessonType;
            /**
             * CanCancel, AlreadyPre, State and IsDelete are ints, not booleans, and no range is
             * enforced. Any int passes through, and an unset value reads as 0.
             */
            private int CanCancel;
            private String SystemTime;
            private String JudgeStart;
            private String JudgeEnd;
            private String CountdownStart;
            private String CountdownEnd;
            private int AlreadyPre;
            /**
             * Defaults to false when never set, so an unset record reads the same as one
             * explicitly marked false.
             */
            private boolean IsHaveCourse;
            /**
             * All id fields here (CourseWareId, TeacherId, TeacherTimeId, TimeSlotId, Id,
             * CreaterId, ModifierId) are primitive ints, so a missing id reads as 0 rather than
             * null.
             */
            private int CourseWareId;
            private int TeacherId;
            private int TeacherTimeId;
            private String StartDate;
            private int TimeSlotId;
            private int State;
            /**
             * Typed Object here, whereas the online small-class bean holds LevelId as an int. A
             * level may therefore be held boxed, as a string or as null, and needs a type check
             * before numeric use.
             */
            private Object LevelId;
            private Object Description;
            /**
             * RoomKey and the four Pwd strings are stored and returned unchanged, with no
             * transformation or masking anywhere in this class.
             */
            private String RoomKey;
            private String StudentPwd;
            private String TeacherPwd;
            private String ZhuJiaoPwd;
            private String XunKePwd;
            private int CoursePlatform;
            private int Id;
            private String CreateTime;
            private int CreaterId;
            private int CreaterType;
            private String CreaterName;
            private int ModifierId;
            private int ModifierType;
            private String ModifierName;
            private String ModificationTime;
            private int IsDelete;
            /**
             * The four class URL slots and VideoUrl are Object, not String. Null is a valid stored
             * value, and a caller must confirm the runtime type before treating one as a link.
             */
            private Object TeacherClassUrl;
            private Object StudentClassUrl;
            private Object ZhuJiaoClassUrl;
            private Object XunKeClassUrl;
            private Object VideoUrl;
            private String CourseWareTitle;
            private String TeaName;
            private String TeacherImg;
            private String TimeSlotTitle;
            private String TeacherTimeDesc;
            private String ClassDate;



            public String getCourseWareTitle() {
                return CourseWareTitle;
            }

            /**
             * This setter and the five that follow assign without "this.", which works only
             * because the parameter's case differs from the field name. If the parameter were
             * renamed to match the field exactly, the line would assign the parameter to itself,
             * and the field would silently stay null.
             */
            public void setCourseWareTitle(String courseWareTitle) {
                CourseWareTitle = courseWareTitle;
            }

            public String getTeaName() {
                return TeaName;
            }

            public void setTeaName(String teaName) {
                TeaName = teaName;
            }

            public String getTeacherImg() {
                return TeacherImg;
            }

            public void setTeacherImg(String teacherImg) {
                TeacherImg = teacherImg;
            }

            public String getTimeSlotTitle() {
                return TimeSlotTitle;
            }

            public void setTimeSlotTitle(String timeSlotTitle) {
                TimeSlotTitle = timeSlotTitle;
            }

            public String getTeacherTimeDesc() {
                return TeacherTimeDesc;
            }

            public void setTeacherTimeDesc(String teacherTimeDesc) {
                TeacherTimeDesc = teacherTimeDesc;
            }

            public String getClassDate() {
                return ClassDate;
            }

            public void setClassDate(String classDate) {
                ClassDate = classDate;
            }


            public String getLessonType_Jp() {
                return LessonType_Jp;
            }

            public void setLessonType_Jp(String LessonType_Jp) {
                this.LessonType_Jp = LessonType_Jp;
            }

            public String getLessonType() {
                return LessonType;
            }

            public void setLessonType(String LessonType) {
                this.LessonType = LessonType;
            }

            public int getCanCancel() {
                return CanCancel;
            }

            public void setCanCancel(int CanCancel) {
                this.CanCancel = CanCancel;
            }

            public String getSystemTime() {
                return SystemTime;
            }

            public void setSystemTime(String SystemTime) {
                this.SystemTime = SystemTime;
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

            public int getAlreadyPre() {
                return AlreadyPre;
            }

            public void setAlreadyPre(int AlreadyPre) {
                this.AlreadyPre = AlreadyPre;
            }

            /**
             * Under JavaBeans naming, the getter name isIsHaveCourse maps to a property called
             * isHaveCourse, not IsHaveCourse. Anything that binds by bean property sees that name.
             */
            public boolean isIsHaveCourse() {
                return IsHaveCourse;
            }

            public void setIsHaveCourse(boolean IsHaveCourse) {
                this.IsHaveCourse = IsHaveCourse;
            }

            public int getCourseWareId() {
                return CourseWareId;
            }

            public void setCourseWareId(int CourseWareId) {
                this.CourseWareId = CourseWareId;
            }

            public int getTeacherId() {
                return TeacherId;
            }

            public void setTeacherId(int TeacherId) {
                this.TeacherId = TeacherId;
            }

            public int getTeacherTimeId() {
                return TeacherTimeId;
            }

            public void setTeacherTimeId(int TeacherTimeId) {
                this.TeacherTimeId = TeacherTimeId;
            }

            public String getStartDate() {
                return StartDate;
            }

            public void setStartDate(String StartDate) {
                this.StartDate = StartDate;
            }

            public int getTimeSlotId() {
                return TimeSlotId;
            }

            public void setTimeSlotId(int TimeSlotId) {
                this.TimeSlotId = TimeSlotId;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            /**
             * Returns whatever object was stored, so an int comparison needs a cast or conversion
             * first.
             */
            public Object getLevelId() {
                return LevelId;
            }

            public void setLevelId(Object LevelId) {
                this.LevelId = LevelId;
            }

            public Object getDescription() {
                return Description;
            }

            public void setDescription(Object Description) {
                this.Description = Description;
            }

            public String getRoomKey() {
                return RoomKey;
            }

            public void setRoomKey(String RoomKey) {
                this.RoomKey = RoomKey;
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

            public String getZhuJiaoPwd() {
                return ZhuJiaoPwd;
            }

            public void setZhuJiaoPwd(String ZhuJiaoPwd) {
                this.ZhuJiaoPwd = ZhuJiaoPwd;
            }

            public String getXunKePwd() {
                return XunKePwd;
            }

            public void setXunKePwd(String XunKePwd) {
                this.XunKePwd = XunKePwd;
            }

            public int getCoursePlatform() {
                return CoursePlatform;
            }

            public void setCoursePlatform(int CoursePlatform) {
                this.CoursePlatform = CoursePlatform;
            }

            /**
             * The record's own id is separate from TeacherTimeId and TimeSlotId; all three are
             * plain ints with no link enforced between them.
             */
            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public int getCreaterId() {
                return CreaterId;
            }

            public void setCreaterId(int CreaterId) {
                this.CreaterId = CreaterId;
            }

            public int getCreaterType() {
                return CreaterType;
            }

            public void setCreaterType(int CreaterType) {
                this.CreaterType = CreaterType;
            }

            public String getCreaterName() {
                return CreaterName;
            }

            public void setCreaterName(String CreaterName) {
                this.CreaterName = CreaterName;
            }

            public int getModifierId() {
                return ModifierId;
            }

            public void setModifierId(int ModifierId) {
                this.ModifierId = ModifierId;
            }

            public int getModifierType() {
                return ModifierType;
            }

            public void setModifierType(int ModifierType) {
                this.ModifierType = ModifierType;
            }

            public String getModifierName() {
                return ModifierName;
            }

            public void setModifierName(String ModifierName) {
                this.ModifierName = ModifierName;
            }

            public String getModificationTime() {
                return ModificationTime;
            }

            public void setModificationTime(String ModificationTime) {
                this.ModificationTime = ModificationTime;
            }

            /**
             * Returns the raw int; treating nonzero as deleted is left to the caller, since no
             * check here limits the value to 0 or 1.
             */
            public int getIsDelete() {
                return IsDelete;
            }

            public void setIsDelete(int IsDelete) {
                this.IsDelete = IsDelete;
            }

            public Object getTeacherClassUrl() {
                return TeacherClassUrl;
            }

            public void setTeacherClassUrl(Object TeacherClassUrl) {
                this.TeacherClassUrl = TeacherClassUrl;
            }

            public Object getStudentClassUrl() {
                return StudentClassUrl;
            }

            public void setStudentClassUrl(Object StudentClassUrl) {
                this.StudentClassUrl = StudentClassUrl;
            }

            public Object getZhuJiaoClassUrl() {
                return ZhuJiaoClassUrl;
            }

            public void setZhuJiaoClassUrl(Object ZhuJiaoClassUrl) {
                this.ZhuJiaoClassUrl = ZhuJiaoClassUrl;
            }

            public Object getXunKeClassUrl() {
                return XunKeClassUrl;
            }

            public void setXunKeClassUrl(Object XunKeClassUrl) {
                this.XunKeClassUrl = XunKeClassUrl;
            }

            public Object getVideoUrl() {
                return VideoUrl;
            }

            public void setVideoUrl(Object VideoUrl) {
                this.VideoUrl = VideoUrl;
            }
        }
    }
}
