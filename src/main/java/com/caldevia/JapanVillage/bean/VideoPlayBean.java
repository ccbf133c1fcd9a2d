/*
 * Holds a response envelope and one lesson record with its chat messages, as plain mutable objects
 * with no logic of their own. The outer object carries an int Status, four strings and one
 * DataBean. The DataBean carries lesson, courseware and scheduling fields plus a list of ChatsBean
 * entries. Every getter returns the stored field as is and every setter overwrites it, so nothing
 * is checked, copied or derived, and calls may come in any order. Until set, int and double fields
 * read as zero and reference fields read as null, and callers must tell these apart from real
 * values.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

/**
 * Each instance holds a single DataBean reference, which stays null until setData is called, so
 * getData().getCourseTitle() on a fresh instance throws NullPointerException.
 */
public class VideoPlayBean {

    /**
     * Status is a primitive int, so a value that was never set cannot be told apart from an
     * explicit 0.
     */
    private int Status;
    private DataBean Data;
    private String DataType;
    /**
     * ErrorCode, Msg and ErrorSource are independent strings. Nothing here ties them to Status or
     * to each other, so a caller must read each one it needs.
     */
    private String ErrorCode;
    private String Msg;
    private String ErrorSource;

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
     * Static nested class, so it can be created without an enclosing VideoPlayBean and passed to
     * setData afterwards.
     */
    public static class DataBean {

        private int PublicLessonId;
        private String LessonType;
        private String ClassroomAddress;
        private String StartTimeStr;
        private String SimStartTimeStr;
        /**
         * CostLesson is a double, so fractional amounts carry binary floating-point rounding. For
         * example, 0.1 plus 0.2 summed by a caller reads back as 0.30000000000000004.
         */
        private double CostLesson;
        private int CoursePlatform;
        /**
         * ReviewRecordId and ChatRoomKey are typed Object, so they accept any value, including
         * null, a number or a string. Callers must check the runtime type before casting.
         */
        private Object ReviewRecordId;
        private Object ChatRoomKey;
        private int TeacherId;
        private int ParentID;
        private int TransferParentID;
        /**
         * StartTime, StartTimeStr and SimStartTimeStr are three separate strings. No method here
         * parses them or keeps them in step, so setting one leaves the others unchanged.
         */
        private String StartTime;

        private int Id;
        private int CourseWareId;
        /**
         * CourseWareTitle and CourseWareUrl are typed Object rather than String, so reading them
         * as text needs a type check or toString on a non-null value.
         */
        private Object CourseWareTitle;

        private Object CourseWareUrl;
        private int CourseArrangeID;
        private int GrammarCourseInformationId;
        private String CourseTitle;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public int getCourseWareId() {
            return CourseWareId;
        }

        public void setCourseWareId(int courseWareId) {
            CourseWareId = courseWareId;
        }

        public Object getCourseWareTitle() {
            return CourseWareTitle;
        }

        public void setCourseWareTitle(Object courseWareTitle) {
            CourseWareTitle = courseWareTitle;
        }

        public Object getCourseWareUrl() {
            return CourseWareUrl;
        }

        public void setCourseWareUrl(Object courseWareUrl) {
            CourseWareUrl = courseWareUrl;
        }

        public int getPublicLessonId() {
            return PublicLessonId;
        }

        public void setPublicLessonId(int PublicLessonId) {
            this.PublicLessonId = PublicLessonId;
        }

        public String getLessonType() {
            return LessonType;
        }

        public void setLessonType(String LessonType) {
            this.LessonType = LessonType;
        }

        public String getClassroomAddress() {
            return ClassroomAddress;
        }

        public void setClassroomAddress(String ClassroomAddress) {
            this.ClassroomAddress = ClassroomAddress;
        }

        public String getStartTimeStr() {
            return StartTimeStr;
        }

        public void setStartTimeStr(String StartTimeStr) {
            this.StartTimeStr = StartTimeStr;
        }

        public String getSimStartTimeStr() {
            return SimStartTimeStr;
        }

        public void setSimStartTimeStr(String SimStartTimeStr) {
            this.SimStartTimeStr = SimStartTimeStr;
        }

        public double getCostLesson() {
            return CostLesson;
        }

        public void setCostLesson(double CostLesson) {
            this.CostLesson = CostLesson;
        }

        public int getCoursePlatform() {
            return CoursePlatform;
        }

        public void setCoursePlatform(int CoursePlatform) {
            this.CoursePlatform = CoursePlatform;
        }

        public Object getReviewRecordId() {
            return ReviewRecordId;
        }

        public void setReviewRecordId(Object ReviewRecordId) {
            this.ReviewRecordId = ReviewRecordId;
        }

        public Object getChatRoomKey() {
            return ChatRoomKey;
        }

        public void setChatRoomKey(Object ChatRoomKey) {
            this.ChatRoomKey = ChatRoomKey;
        }

        public int getTeacherId() {
            return TeacherId;
        }

        public void setTeacherId(int TeacherId) {
            this.TeacherId = TeacherId;
        }

        public int getParentID() {
            return ParentID;
        }

        public void setParentID(int ParentID) {
            this.ParentID = ParentID;
        }

        public int getTransferParentID() {
            return TransferParentID;
        }

        public void setTransferParentID(int TransferParentID) {
            this.TransferParentID = TransferParentID;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }


        public int getCourseArrangeID() {
            return CourseArrangeID;
        }

        public void setCourseArrangeID(int courseArrangeID) {
            CourseArrangeID = courseArrangeID;
        }


        public String getCourseTitle() {
            return CourseTitle;
        }

        public void setCourseTitle(String courseTitle) {
            CourseTitle = courseTitle;
        }

        /**
         * The position of a field inside the class has no effect in Java, so AfterClassVO,
         * declared between accessors, works the same as the fields above. It is an Object and is
         * null until setAfterClassVO is called.
         */
        private Object AfterClassVO;

        /**
         * Evaluate is an untyped Object that holds whatever the setter was given, with no
         * conversion.
         */
        private Object Evaluate;
        public Object getEvaluate() {
            return Evaluate;
        }

        public void setEvaluate(Object evaluate) {
            Evaluate = evaluate;
        }



        public int getGrammarCourseInformationId() {
            return GrammarCourseInformationId;
        }

        public void setGrammarCourseInformationId(int grammarCourseInformationId) {
            GrammarCourseInformationId = grammarCourseInformationId;
        }

        public Object getAfterClassVO() {
            return AfterClassVO;
        }

        public void setAfterClassVO(Object afterClassVO) {
            AfterClassVO = afterClassVO;
        }

        /**
         * setChats keeps the list reference it is given and getChats returns that same reference.
         * A caller that adds to the returned list therefore changes the list stored here, and the
         * getter returns null until a list is set.
         */
        private List<ChatsBean> Chats;

        public List<ChatsBean> getChats() {
            return Chats;
        }

        public void setChats(List<ChatsBean> Chats) {
            this.Chats = Chats;
        }

        /**
         * Static nested inside DataBean, so it is referenced as VideoPlayBean.DataBean.ChatsBean
         * and can be built on its own before being added to a Chats list.
         */
        public static class ChatsBean {
            private String nickname;
            private String time;
            private String msg;
            /**
             * type and role are plain ints with no range check, so any int, including a negative
             * one, is stored and returned unchanged.
             */
            private int type;
            private int role;
            private String teacherImg;
            private String studentImg;

            /**
             * OssteacherImg and OssstudentImg are stored apart from teacherImg and studentImg.
             * Setting one pair never fills the other, so a caller that wants one image when the
             * other is null must choose between them itself.
             */
            private  String OssteacherImg;
            private  String OssstudentImg;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getRole() {
                return role;
            }

            public void setRole(int role) {
                this.role = role;
            }

            public String getTeacherImg() {
                return teacherImg;
            }

            public void setTeacherImg(String teacherImg) {
                this.teacherImg = teacherImg;
            }

            public String getStudentImg() {
                return studentImg;
            }

            public void setStudentImg(String studentImg) {
                this.studentImg = studentImg;
            }

            public String getOssteacherImg() {
                return OssteacherImg;
            }

            public void setOssteacherImg(String ossteacherImg) {
                OssteacherImg = ossteacherImg;
            }


            public String getOssstudentImg() {
                return OssstudentImg;
            }

            public void setOssstudentImg(String ossstudentImg) {
                OssstudentImg = ossstudentImg;
            }
        }
    }
}
