/*
 * Holds a two-level tree of plain values. The outer object has an int status, a String error code,
 * three Object-typed fields and one DataBean; the DataBean holds an int total and a list of
 * ListBean entries, each with several dozen independent fields. Every getter returns the stored
 * field and every setter overwrites it without validation or conversion, so times, dates and flags
 * keep whatever form the caller supplied. None of the fields are tied to each other: setting one
 * never updates another, and there is no required order of calls beyond attaching the DataBean
 * before reading through getData.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class GetGrammarCouseListBean {

    /**
     * Declared as Object, so any value fits; code reading it must check the runtime type before
     * casting.
     */
    private Object DataType;
    /**
     * A String that stays null until set; nothing here relates it to Status, so the two can
     * disagree.
     */
    private String ErrorCode;
    private DataBean Data;
    /**
     * A primitive int, so it reads 0 when setStatus was never called, which is indistinguishable
     * from an explicit 0.
     */
    private int Status;
    /**
     * Typed as Object rather than String, so callers must check the runtime type before treating
     * it as text.
     */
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

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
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

    public static class DataBean {

        /**
         * Kept apart from list and not derived from it. Changing the list does not adjust total,
         * so total can be 25 while getList().size() is 5, and the list itself is null until
         * setList runs.
         */
        private int total;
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

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry of the list. Most fields have a getter and setter, and the accessors appear in
         * a different order from the field declarations, which has no effect on behaviour.
         */
        public static class ListBean {

            private int GrammarCourseInformationId;
            private String GrammarClassName;
            /**
             * Dates and times in this class are held as Strings and never parsed here, so any
             * comparison or arithmetic must parse them first, in whatever format they arrive.
             */
            private String StartDate;
            private int TeacherId;
            private int TimeSlotId;
            private int State;
            /**
             * LevelId and Description are typed as Object and accept any value, so readers must
             * check the runtime type before casting.
             */
            private Object LevelId;
            private Object Description;
            private String RoomKey;
            /**
             * StudentPwd and the three Pwd fields after it are plain Strings that are returned
             * exactly as they were set, with no transformation.
             */
            private String StudentPwd;
            private String TeacherPwd;
            private String ZhuJiaoPwd;
            private String XunKePwd;
            /**
             * An int defaulting to 0; nothing here restricts which values it may hold.
             */
            private int CoursePlatform;
            /**
             * A primitive boolean, so it reads false when never set; its getter is isAttendClass.
             */
            private boolean AttendClass;
            /**
             * Separate from GrammarCourseInformationId; the two ints are set independently and
             * nothing here checks whether they match.
             */
            private int Id;
            private String CreateTime;
            private int CreaterId;
            private int CreaterType;
            private String CreaterName;
            private int ModifierId;
            private int ModifierType;
            private String ModifierName;
            private String ModificationTime;
            /**
             * An int rather than a boolean, defaulting to 0, so any integer can be stored, not
             * only 0 and 1.
             */
            private int IsDelete;
            /**
             * StudentClassUrl and the three ClassUrl fields after it are Object, unlike
             * CourseWareUrl, which is a String; readers must cast them, and they are null when
             * never set.
             */
            private Object StudentClassUrl;
            private Object TeacherClassUrl;
            private Object ZhuJiaoClassUrl;
            private Object XunKeClassUrl;
            /**
             * LessonType and LessonType_Jp are independent Strings; setting one does not fill in
             * the other.
             */
            private String LessonType;
            private String LessonType_Jp;
            /**
             * An int flag that defaults to 0; its meaning is not checked or derived anywhere in
             * this class.
             */
            private int CanCancel;
            /**
             * SystemTime and the JudgeStart, JudgeEnd, CountdownStart and CountdownEnd fields
             * after it are stored as unparsed Strings. Any check of whether SystemTime falls
             * between a start and an end must convert them first, because a String comparison
             * orders them by characters rather than by time.
             */
            private String SystemTime;
            private String JudgeStart;
            private String JudgeEnd;
            private String CountdownStart;
            private String CountdownEnd;
            private int AlreadyPre;
            /**
             * The accessor for this boolean is isIsHaveCourse, with the prefix repeated, so
             * callers and any tools that find accessors by name must use that exact form.
             */
            private boolean IsHaveCourse;
            /**
             * An int count that defaults to 0; it is not compared with any other field here.
             */
            private int StdNum;
            private String CourseWareUrl;
            private String CourseWareTitle;
            private int TeacherType;
            /**
             * Read through isIsCurrentUserClass, following the same doubled prefix as
             * IsHaveCourse; defaults to false.
             */
            private boolean IsCurrentUserClass;
            private int CourseWareId;
            private int TeacherTimeId;
            private String TimeSlotTitle;
            private String TeacherTimeDesc;
            private String ClassDate;
            private String TeaName;
            /**
             * TeacherImg and OssTeacherImg are separate Strings with no fallback between them, so
             * one can be null while the other is set.
             */
            private String TeacherImg;
            private String OssTeacherImg;
            /**
             * Typed as Object and null until setVideoUrl runs; readers must check the runtime type
             * before casting.
             */
            private Object VideoUrl;

            public String getCourseWareTitle() {
                return CourseWareTitle;
            }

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

            public String getOssTeacherImg() {
                return OssTeacherImg;
            }

            public void setOssTeacherImg(String ossTeacherImg) {
                OssTeacherImg = ossTeacherImg;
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

            public Object getTeacherClassUrl() {
                return TeacherClassUrl;
            }

            public void setTeacherClassUrl(Object teacherClassUrl) {
                TeacherClassUrl = teacherClassUrl;
            }

            public Object getStudentClassUrl() {
                return StudentClassUrl;
            }

            public void setStudentClassUrl(Object studentClassUrl) {
                StudentClassUrl = studentClassUrl;
            }

            public Object getZhuJiaoClassUrl() {
                return ZhuJiaoClassUrl;
            }

            public void setZhuJiaoClassUrl(Object zhuJiaoClassUrl) {
                ZhuJiaoClassUrl = zhuJiaoClassUrl;
            }

            public Object getXunKeClassUrl() {
                return XunKeClassUrl;
            }

            public void setXunKeClassUrl(Object xunKeClassUrl) {
                XunKeClassUrl = xunKeClassUrl;
            }

            public Object getVideoUrl() {
                return VideoUrl;
            }

            public void setVideoUrl(Object videoUrl) {
                VideoUrl = videoUrl;
            }

            public String getLessonType_Jp() {
                return LessonType_Jp;
            }

            public void setLessonType_Jp(String lessonType_Jp) {
                LessonType_Jp = lessonType_Jp;
            }

            public String getLessonType() {
                return LessonType;
            }

            public void setLessonType(String lessonType) {
                LessonType = lessonType;
            }

            public int getCanCancel() {
                return CanCancel;
            }

            public void setCanCancel(int canCancel) {
                CanCancel = canCancel;
            }

            public String getSystemTime() {
                return SystemTime;
            }

            public void setSystemTime(String systemTime) {
                SystemTime = systemTime;
            }

            public String getJudgeStart() {
                return JudgeStart;
            }

            public void setJudgeStart(String judgeStart) {
                JudgeStart = judgeStart;
            }

            public String getJudgeEnd() {
                return JudgeEnd;
            }

            public void setJudgeEnd(String judgeEnd) {
                JudgeEnd = judgeEnd;
            }

            public String getCountdownStart() {
                return CountdownStart;
            }

            public void setCountdownStart(String countdownStart) {
                CountdownStart = countdownStart;
            }

            public String getCountdownEnd() {
                return CountdownEnd;
            }

            public void setCountdownEnd(String countdownEnd) {
                CountdownEnd = countdownEnd;
            }

            public int getAlreadyPre() {
                return AlreadyPre;
            }

            public void setAlreadyPre(int alreadyPre) {
                AlreadyPre = alreadyPre;
            }

            /**
             * The name begins with "is" followed by the field name IsHaveCourse, giving
             * isIsHaveCourse; renaming it would break every caller that uses this exact name.
             */
            public boolean isIsHaveCourse() {
                return IsHaveCourse;
            }

            public void setIsHaveCourse(boolean isHaveCourse) {
                IsHaveCourse = isHaveCourse;
            }

            public int getStdNum() {
                return StdNum;
            }

            public void setStdNum(int stdNum) {
                StdNum = stdNum;
            }

            public String getCourseWareUrl() {
                return CourseWareUrl;
            }

            public void setCourseWareUrl(String courseWareUrl) {
                CourseWareUrl = courseWareUrl;
            }

            public int getTeacherType() {
                return TeacherType;
            }

            public void setTeacherType(int teacherType) {
                TeacherType = teacherType;
            }

            public int getGrammarCourseInformationId() {
                return GrammarCourseInformationId;
            }

            public void setGrammarCourseInformationId(int grammarCourseInformationId) {
                GrammarCourseInformationId = grammarCourseInformationId;
            }

            public String getGrammarClassName() {
                return GrammarClassName;
            }

            public void setGrammarClassName(String grammarClassName) {
                GrammarClassName = grammarClassName;
            }

            /**
             * Uses the same doubled prefix as isIsHaveCourse, so the matching setter is
             * setIsCurrentUserClass.
             */
            public boolean isIsCurrentUserClass() {
                return IsCurrentUserClass;
            }

            public void setIsCurrentUserClass(boolean isCurrentUserClass) {
                IsCurrentUserClass = isCurrentUserClass;
            }

            public int getCourseWareId() {
                return CourseWareId;
            }

            public void setCourseWareId(int courseWareId) {
                CourseWareId = courseWareId;
            }

            public int getTeacherId() {
                return TeacherId;
            }

            public void setTeacherId(int teacherId) {
                TeacherId = teacherId;
            }

            public int getTeacherTimeId() {
                return TeacherTimeId;
            }

            public void setTeacherTimeId(int teacherTimeId) {
                TeacherTimeId = teacherTimeId;
            }

            public String getStartDate() {
                return StartDate;
            }

            public void setStartDate(String startDate) {
                StartDate = startDate;
            }

            public int getTimeSlotId() {
                return TimeSlotId;
            }

            public void setTimeSlotId(int timeSlotId) {
                TimeSlotId = timeSlotId;
            }

            public int getState() {
                return State;
            }

            public void setState(int state) {
                State = state;
            }

            public Object getLevelId() {
                return LevelId;
            }

            public void setLevelId(Object levelId) {
                LevelId = levelId;
            }

            public Object getDescription() {
                return Description;
            }

            public void setDescription(Object description) {
                Description = description;
            }

            public String getRoomKey() {
                return RoomKey;
            }

            public void setRoomKey(String roomKey) {
                RoomKey = roomKey;
            }

            public String getStudentPwd() {
                return StudentPwd;
            }

            public void setStudentPwd(String studentPwd) {
                StudentPwd = studentPwd;
            }

            public String getTeacherPwd() {
                return TeacherPwd;
            }

            public void setTeacherPwd(String teacherPwd) {
                TeacherPwd = teacherPwd;
            }

            public String getZhuJiaoPwd() {
                return ZhuJiaoPwd;
            }

            public void setZhuJiaoPwd(String zhuJiaoPwd) {
                ZhuJiaoPwd = zhuJiaoPwd;
            }

            public String getXunKePwd() {
                return XunKePwd;
            }

            public void setXunKePwd(String xunKePwd) {
                XunKePwd = xunKePwd;
            }

            public int getCoursePlatform() {
                return CoursePlatform;
            }

            public void setCoursePlatform(int coursePlatform) {
                CoursePlatform = coursePlatform;
            }

            public boolean isAttendClass() {
                return AttendClass;
            }

            public void setAttendClass(boolean attendClass) {
                AttendClass = attendClass;
            }

            public int getId() {
                return Id;
            }

            public void setId(int id) {
                Id = id;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }

            public int getCreaterId() {
                return CreaterId;
            }

            public void setCreaterId(int createrId) {
                CreaterId = createrId;
            }

            public int getCreaterType() {
                return CreaterType;
            }

            public void setCreaterType(int createrType) {
                CreaterType = createrType;
            }

            public String getCreaterName() {
                return CreaterName;
            }

            public void setCreaterName(String createrName) {
                CreaterName = createrName;
            }

            public int getModifierId() {
                return ModifierId;
            }

            public void setModifierId(int modifierId) {
                ModifierId = modifierId;
            }

            public int getModifierType() {
                return ModifierType;
            }

            public void setModifierType(int modifierType) {
                ModifierType = modifierType;
            }

            public String getModifierName() {
                return ModifierName;
            }

            public void setModifierName(String modifierName) {
                ModifierName = modifierName;
            }

            public String getModificationTime() {
                return ModificationTime;
            }

            public void setModificationTime(String modificationTime) {
                ModificationTime = modificationTime;
            }

            public int getIsDelete() {
                return IsDelete;
            }

            public void setIsDelete(int isDelete) {
                IsDelete = isDelete;
            }

        }
    }
}
