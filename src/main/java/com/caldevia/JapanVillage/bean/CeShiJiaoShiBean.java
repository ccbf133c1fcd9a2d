/*
 * Holds a status-and-message envelope whose payload is a list of lesson-room records, each record
 * being one nested DataBean. Every member is a plain field with a getter and a setter. Nothing
 * here validates, converts or defaults values, so unset int fields read as 0 and unset object
 * fields read as null. Getters hand back the stored references themselves, so a caller that edits
 * the list returned by getData changes this bean's state.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class CeShiJiaoShiBean {

    /**
     * Primitive int, so an unset status reads as 0 and cannot be told apart from a status that
     * really is 0.
     */
    private int Status;
    private String DataType;
    private String ErrorCode;
    private String Msg;
    private String ErrorSource;
    /**
     * Null until setData is called, so a null check is needed before iterating it.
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

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * through getData.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One lesson-room record; being static nested, it can be created without an enclosing envelope
     * instance.
     */
    public static class DataBean {

        /**
         * The id fields are primitive ints, so an id that was never set reads as 0.
         */
        private int Id;
        private int UserLessonRecordId;
        private int RelationDeployTeacherTimeId;
        private int CustomeCourseId;
        private String RoomKey;
        /**
         * An int flag stored and returned as is; this bean gives no meaning to its values.
         */
        private int IsCogradient;
        private String Description;
        /**
         * Times are kept as raw strings with no parsing or format check here, so any comparison or
         * date arithmetic must parse them first.
         */
        private String StartTime;
        private String EndTime;
        private String CreateTime;
        /**
         * Three password strings stored and returned unchanged, with no masking or encoding in
         * this class.
         */
        private String StudentPwd;
        private String TeacherPwd;
        private String ZhuJiaoPwd;
        /**
         * Typed as Object, so any value can be stored, and a reader must check its runtime type
         * before casting.
         */
        private Object LessonType;
        private String TeacherName;
        private String Nickname;
        /**
         * CourseType and CoursePlatform are ints whose values this bean does not interpret.
         */
        private int CourseType;
        private int CoursePlatform;
        /**
         * Three address strings held per record, each returned exactly as set, with no relation
         * enforced among them.
         */
        private String StudentClassroomAddress;
        private String TeacherClassroomAddress;
        private String ManagerClassroomAddress;
        /**
         * Another raw time string, held apart from StartTime with no link kept between the two.
         */
        private String CourseStartTime;
        private String TeaImgUrl;
        /**
         * Boxed Boolean rather than boolean, so it can be null, and unboxing a null result of
         * getRoomEnd into a boolean throws NullPointerException.
         */
        private Boolean IsRoomEnd;

        /**
         * The accessor pair is named RoomEnd, without the Is prefix that the field carries.
         */
        public Boolean getRoomEnd() {
            return IsRoomEnd;
        }

        public void setRoomEnd(Boolean roomEnd) {
            IsRoomEnd = roomEnd;
        }

        public String getTeaImgUrl() {
            return TeaImgUrl;
        }

        public void setTeaImgUrl(String teaImgUrl) {
            TeaImgUrl = teaImgUrl;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getUserLessonRecordId() {
            return UserLessonRecordId;
        }

        public void setUserLessonRecordId(int UserLessonRecordId) {
            this.UserLessonRecordId = UserLessonRecordId;
        }

        public int getRelationDeployTeacherTimeId() {
            return RelationDeployTeacherTimeId;
        }

        public void setRelationDeployTeacherTimeId(int RelationDeployTeacherTimeId) {
            this.RelationDeployTeacherTimeId = RelationDeployTeacherTimeId;
        }

        public int getCustomeCourseId() {
            return CustomeCourseId;
        }

        public void setCustomeCourseId(int CustomeCourseId) {
            this.CustomeCourseId = CustomeCourseId;
        }

        public String getRoomKey() {
            return RoomKey;
        }

        public void setRoomKey(String RoomKey) {
            this.RoomKey = RoomKey;
        }

        public int getIsCogradient() {
            return IsCogradient;
        }

        public void setIsCogradient(int IsCogradient) {
            this.IsCogradient = IsCogradient;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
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

        public Object getLessonType() {
            return LessonType;
        }

        public void setLessonType(Object LessonType) {
            this.LessonType = LessonType;
        }

        public String getTeacherName() {
            return TeacherName;
        }

        public void setTeacherName(String TeacherName) {
            this.TeacherName = TeacherName;
        }

        public String getNickname() {
            return Nickname;
        }

        public void setNickname(String Nickname) {
            this.Nickname = Nickname;
        }

        public int getCourseType() {
            return CourseType;
        }

        public void setCourseType(int CourseType) {
            this.CourseType = CourseType;
        }

        public int getCoursePlatform() {
            return CoursePlatform;
        }

        public void setCoursePlatform(int CoursePlatform) {
            this.CoursePlatform = CoursePlatform;
        }

        public String getStudentClassroomAddress() {
            return StudentClassroomAddress;
        }

        public void setStudentClassroomAddress(String StudentClassroomAddress) {
            this.StudentClassroomAddress = StudentClassroomAddress;
        }

        public String getTeacherClassroomAddress() {
            return TeacherClassroomAddress;
        }

        public void setTeacherClassroomAddress(String TeacherClassroomAddress) {
            this.TeacherClassroomAddress = TeacherClassroomAddress;
        }

        public String getManagerClassroomAddress() {
            return ManagerClassroomAddress;
        }

        public void setManagerClassroomAddress(String ManagerClassroomAddress) {
            this.ManagerClassroomAddress = ManagerClassroomAddress;
        }

        public String getCourseStartTime() {
            return CourseStartTime;
        }

        public void setCourseStartTime(String CourseStartTime) {
            this.CourseStartTime = CourseStartTime;
        }
    }
}
