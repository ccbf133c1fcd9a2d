/*
 * Holds a status int and error code with a Data payload made of a total count and a list of
 * ListBean records, each describing one scheduled session. A record covers courseware, teacher,
 * start date and time slot, room key, several Pwd strings, countdown and judge times, booking
 * flags, class URLs, lesson type, and creator and modifier fields. DataType, Msg and ErrorSource
 * are typed Object here, not String as in the neighbouring beans, so readers must cast or call
 * toString. Every class only stores and returns what its setters receive, and no field is derived
 * from another.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class GrammarAndForeignBean {

    private int Status;
    private DataBean Data;
    /**
     * Because this field is typed Object, whatever value the setter receives is kept as is. A
     * caller that needs text must check for null before calling toString, since the field starts
     * null.
     */
    private Object DataType;
    private String ErrorCode;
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

    /**
     * DataBean wraps the list in an object together with a total, unlike the grammar list bean
     * whose Data is the list itself. Code written for one shape cannot read the other.
     */
    public static class DataBean {

        /**
         * total is set independently of list, so nothing keeps it equal to list.size(). A page of
         * 10 records may carry a total of 57, and a null list may still come with a nonzero total.
         */
        private int total;
        /**
         * The list reference is kept without copying and is null until setList runs.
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

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * ListBean has no constructor, so each record starts with every int at 0, every boolean
         * false and every reference null until its setters run.
         */
        public static class ListBean {

            private int Id;
            private int CourseWareId;
            private String CourseWareTitle;
            private int TeacherId;
            private String TeaName;
            private String OssTeacherImg;
            private String TeacherImg;
            /**
             * StartDate and the other time fields below are kept as raw Strings and this class
             * parses none of them. Comparing times therefore needs parsing by the caller, in
             * whatever format the values arrive.
             */
            private String StartDate;
            private String TimeSlotTitle;
            /**
             * Description, LevelId and the class and video URL fields are typed Object, so a
             * setter accepts any type and a getter's result needs a cast.
             */
            private Object Description;
            private String RoomKey;
            private String StudentPwd;
            private String TeacherPwd;
            private String ZhuJiaoPwd;
            private String XunKePwd;
            /**
             * CoursePlatform is an int whose values carry no meaning inside this class, so any
             * branch on it lives with callers.
             */
            private int CoursePlatform;
            /**
             * CanCancel and AlreadyPre are ints rather than booleans, so any int is accepted. This
             * class gives them no meaning beyond what callers assign.
             */
            private int CanCancel;
            /**
             * SystemTime, JudgeStart, JudgeEnd, CountdownStart and CountdownEnd are separate
             * strings with no ordering enforced here. A JudgeEnd earlier than JudgeStart is stored
             * without complaint.
             */
            private String SystemTime;
            private String JudgeStart;
            private String JudgeEnd;
            private String CountdownStart;
            private String CountdownEnd;
            private int AlreadyPre;
            /**
             * The boolean getter takes the form isIsHaveCourse, with the is prefix added to the
             * whole field name. Any code or tool that finds properties by accessor name sees that
             * spelling.
             */
            private boolean IsHaveCourse;
            /**
             * StdNum is an int with no bound checked against anything else in the record.
             */
            private int StdNum;
            /**
             * TeacherTimeId and TimeSlotId are separate ids alongside TeacherTimeDesc and
             * TimeSlotTitle, and nothing here keeps an id matched to its text.
             */
            private int TeacherTimeId;
            private int TimeSlotId;
            /**
             * State is an int stored as given, and this class defines no fixed set of values for
             * it.
             */
            private int State;
            private Object LevelId;
            private String TeacherTimeDesc;
            private String ClassDate;
            private Object TeacherClassUrl;
            private Object StudentClassUrl;
            private Object ZhuJiaoClassUrl;
            private Object XunKeClassUrl;
            private Object VideoUrl;
            /**
             * LessonType and LessonType_Jp are two independent strings, so setting one does not
             * update the other.
             */
            private String LessonType;
            private String LessonType_Jp;
            /**
             * The Creater and Modifier groups each hold a type, id, name and time that are set
             * separately. Nothing here stamps ModificationTime when another field changes.
             */
            private int CreaterType;
            private int CreaterId;
            private String CreaterName;
            private String CreateTime;
            private int ModifierType;
            private int ModifierId;
            private String ModifierName;
            private String ModificationTime;
            /**
             * IsDelete is an int flag stored as given, and this class does not filter records by
             * it. A list may therefore hold entries with any IsDelete value.
             */
            private int IsDelete;

            /**
             * These accessors sit above their field's declaration, which Java allows because field
             * order does not affect access within the class.
             */
            public int getTeacherType() {
                return TeacherType;
            }

            public void setTeacherType(int teacherType) {
                // The parameter is spelled teacherType, differing in case from the field, so the
                // bare assignment reaches the field. Renaming the parameter to TeacherType would
                // make this a self-assignment and leave the field unchanged.
                TeacherType = teacherType;
            }

            /**
             * Like every other int here, TeacherType stays 0 until setTeacherType runs.
             */
            private int TeacherType;

            /**
             * OssTeacherImg and TeacherImg are separate fields, and neither getter falls back to
             * the other when one is null.
             */
            public String getOssTeacherImg() {
                return OssTeacherImg;
            }

            public void setOssTeacherImg(String ossTeacherImg) {
                // This uses the same bare-assignment pattern as setTeacherType. It works only
                // because ossTeacherImg differs in case from the field OssTeacherImg.
                OssTeacherImg = ossTeacherImg;
            }

            public String getCourseWareTitle() {
                return CourseWareTitle;
            }

            public void setCourseWareTitle(String CourseWareTitle) {
                this.CourseWareTitle = CourseWareTitle;
            }

            public String getTeaName() {
                return TeaName;
            }

            public void setTeaName(String TeaName) {
                this.TeaName = TeaName;
            }

            public String getTeacherImg() {
                return TeacherImg;
            }

            public void setTeacherImg(String TeacherImg) {
                this.TeacherImg = TeacherImg;
            }

            public String getStartDate() {
                return StartDate;
            }

            public void setStartDate(String StartDate) {
                this.StartDate = StartDate;
            }

            public String getTimeSlotTitle() {
                return TimeSlotTitle;
            }

            public void setTimeSlotTitle(String TimeSlotTitle) {
                this.TimeSlotTitle = TimeSlotTitle;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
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

            public boolean isIsHaveCourse() {
                return IsHaveCourse;
            }

            public void setIsHaveCourse(boolean IsHaveCourse) {
                this.IsHaveCourse = IsHaveCourse;
            }

            public int getStdNum() {
                return StdNum;
            }

            public void setStdNum(int StdNum) {
                this.StdNum = StdNum;
            }

            public int getTeacherTimeId() {
                return TeacherTimeId;
            }

            public void setTeacherTimeId(int TeacherTimeId) {
                this.TeacherTimeId = TeacherTimeId;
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

            public Object getLevelId() {
                return LevelId;
            }

            public void setLevelId(Object LevelId) {
                this.LevelId = LevelId;
            }

            public String getTeacherTimeDesc() {
                return TeacherTimeDesc;
            }

            public void setTeacherTimeDesc(String TeacherTimeDesc) {
                this.TeacherTimeDesc = TeacherTimeDesc;
            }

            public String getClassDate() {
                return ClassDate;
            }

            public void setClassDate(String ClassDate) {
                this.ClassDate = ClassDate;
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

            public String getLessonType() {
                return LessonType;
            }

            public void setLessonType(String LessonType) {
                this.LessonType = LessonType;
            }

            public String getLessonType_Jp() {
                return LessonType_Jp;
            }

            public void setLessonType_Jp(String LessonType_Jp) {
                this.LessonType_Jp = LessonType_Jp;
            }

            public int getCreaterType() {
                return CreaterType;
            }

            public void setCreaterType(int CreaterType) {
                this.CreaterType = CreaterType;
            }

            public int getCreaterId() {
                return CreaterId;
            }

            public void setCreaterId(int CreaterId) {
                this.CreaterId = CreaterId;
            }

            public String getCreaterName() {
                return CreaterName;
            }

            public void setCreaterName(String CreaterName) {
                this.CreaterName = CreaterName;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public int getModifierType() {
                return ModifierType;
            }

            public void setModifierType(int ModifierType) {
                this.ModifierType = ModifierType;
            }

            public int getModifierId() {
                return ModifierId;
            }

            public void setModifierId(int ModifierId) {
                this.ModifierId = ModifierId;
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

            public int getIsDelete() {
                return IsDelete;
            }

            public void setIsDelete(int IsDelete) {
                this.IsDelete = IsDelete;
            }
        }
    }
}
