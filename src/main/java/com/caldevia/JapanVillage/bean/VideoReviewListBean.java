/*
 * Holds a paged response envelope whose DataBean carries page numbers, a total count and a single
 * DataListBean that groups lesson records into two lists, Mores and Nears. MoresBean and NearsBean
 * declare the same fields and accessors but are distinct classes, so an item from one list cannot
 * be added to the other without copying its values field by field. Every getter returns its stored
 * field and every setter overwrites it, with no checks or derived values, so objects can be filled
 * in any order. Unset fields read as 0, false or null.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

/**
 * Has the same envelope fields as the other two response holders, but Data is this file's own
 * DataBean type. It stays null until setData is called.
 */
public class VideoReviewListBean {

    /**
     * Status is a primitive int, so an unset value reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int Status;
    private DataBean Data;
    private String DataType;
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
     * Unlike VideoReviewCommBean, whose DataList is a list of rows, DataList here is one
     * DataListBean object. A caller reaches records through getDataList().getMores() or getNears()
     * and must check for null at each step.
     */
    public static class DataBean {

        /**
         * Paging values are stored independently. Nothing checks Pageindex against TotolCount or
         * derives a page count from PageSize.
         */
        private int Pageindex;
        private int PageSize;
        private int TotolCount;
        private DataListBean DataList;
        /**
         * TeacherList is an untyped Object kept exactly as given.
         */
        private Object TeacherList;

        public int getPageindex() {
            return Pageindex;
        }

        public void setPageindex(int Pageindex) {
            this.Pageindex = Pageindex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getTotolCount() {
            return TotolCount;
        }

        public void setTotolCount(int TotolCount) {
            this.TotolCount = TotolCount;
        }

        public DataListBean getDataList() {
            return DataList;
        }

        public void setDataList(DataListBean DataList) {
            this.DataList = DataList;
        }

        public Object getTeacherList() {
            return TeacherList;
        }

        public void setTeacherList(Object TeacherList) {
            this.TeacherList = TeacherList;
        }

        /**
         * Holds two list references, Mores and Nears, each stored and returned as given. Either
         * may be null, and because the getters return the stored reference, a caller editing a
         * returned list changes this object's list.
         */
        public static class DataListBean {
            private List<MoresBean> Mores;
            private List<NearsBean> Nears;

            public List<NearsBean> getNears() {
                return Nears;
            }

            public void setNears(List<NearsBean> Nears) {
                this.Nears = Nears;
            }

            public List<MoresBean> getMores() {
                return Mores;
            }

            public void setMores(List<MoresBean> Mores) {
                this.Mores = Mores;
            }

            /**
             * Static nested record type for entries of the Mores list. It can be built on its own
             * as VideoReviewListBean.DataBean.DataListBean.MoresBean.
             */
            public static class MoresBean {

                /**
                 * SimStartTimeStr, StartTime and StartTimeStr are three separate strings. None is
                 * derived from another, so each must be set on its own.
                 */
                private String SimStartTimeStr;


                private int Id;
                private int RecordId;
                private String CourseTitle;
                private String StartTime;
                private String StartTimeStr;
                private String Name;
                /**
                 * TeacherImg and OssTeacherImg are typed Object here, unlike the String fields of
                 * the same names in VideoReviewCommBean, so callers need a type check before using
                 * them as text.
                 */
                private Object TeacherImg;
                private Object OssTeacherImg;

                /**
                 * CoursePlatform and CourseType are plain ints with no range check, so any int is
                 * stored and 0 is returned until set.
                 */
                private int CoursePlatform;
                private int CourseType;
                /**
                 * IsBuild and IsExpire are primitive booleans read through isIsBuild and
                 * isIsExpire. An unset value reads as false, the same as an explicit false.
                 */
                private boolean IsBuild;
                private boolean IsExpire;

                /**
                 * ExpireDate is an unparsed string, and nothing links it to IsExpire, so a caller
                 * must set both for them to agree.
                 */
                private String ExpireDate;
                private String ClassroomAddress;
                /**
                 * ReviewRecordId is an untyped Object, separate from the int RecordId above.
                 * Setting one never changes the other.
                 */
                private Object ReviewRecordId;
                private String CourseImg;

                public String getSimStartTimeStr() {
                    return SimStartTimeStr;
                }

                public void setSimStartTimeStr(String simStartTimeStr) {
                    SimStartTimeStr = simStartTimeStr;
                }
                /**
                 * The isManage field is the only lower-case field in this class. Its accessors are
                 * isManage and setManage, and because it is a primitive boolean declared below
                 * them, it reads false until set.
                 */
                public boolean isManage() {
                    return isManage;
                }

                public void setManage(boolean manage) {
                    isManage = manage;
                }

                private boolean isManage;

                public int getId() {
                    return Id;
                }

                public void setId(int Id) {
                    this.Id = Id;
                }

                public String getCourseTitle() {
                    return CourseTitle;
                }

                public void setCourseTitle(String CourseTitle) {
                    this.CourseTitle = CourseTitle;
                }

                public String getStartTime() {
                    return StartTime;
                }

                public void setStartTime(String StartTime) {
                    this.StartTime = StartTime;
                }

                public String getStartTimeStr() {
                    return StartTimeStr;
                }

                public void setStartTimeStr(String StartTimeStr) {
                    this.StartTimeStr = StartTimeStr;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public Object getTeacherImg() {
                    return TeacherImg;
                }

                public void setTeacherImg(Object TeacherImg) {
                    this.TeacherImg = TeacherImg;
                }

                public Object getOssTeacherImg() {
                    return OssTeacherImg;
                }

                public void setOssTeacherImg(Object OssTeacherImg) {
                    this.OssTeacherImg = OssTeacherImg;
                }

                public int getCoursePlatform() {
                    return CoursePlatform;
                }

                public void setCoursePlatform(int CoursePlatform) {
                    this.CoursePlatform = CoursePlatform;
                }

                public boolean isIsBuild() {
                    return IsBuild;
                }

                public void setIsBuild(boolean IsBuild) {
                    this.IsBuild = IsBuild;
                }

                public boolean isIsExpire() {
                    return IsExpire;
                }

                public void setIsExpire(boolean IsExpire) {
                    this.IsExpire = IsExpire;
                }

                public String getExpireDate() {
                    return ExpireDate;
                }

                public void setExpireDate(String ExpireDate) {
                    this.ExpireDate = ExpireDate;
                }



                public int getRecordId() {
                    return RecordId;
                }

                public void setRecordId(int recordId) {
                    RecordId = recordId;
                }

                public Object getReviewRecordId() {
                    return ReviewRecordId;
                }

                public void setReviewRecordId(Object reviewRecordId) {
                    ReviewRecordId = reviewRecordId;
                }



                public String getCourseImg() {
                    return CourseImg;
                }

                public void setCourseImg(String courseImg) {
                    CourseImg = courseImg;
                }



                public int getCourseType() {
                    return CourseType;
                }

                public void setCourseType(int courseType) {
                    CourseType = courseType;
                }

                public String getClassroomAddress() {
                    return ClassroomAddress;
                }

                public void setClassroomAddress(String classroomAddress) {
                    ClassroomAddress = classroomAddress;
                }
            }

            /**
             * A field-for-field copy of MoresBean, used for entries of the Nears list. A change to
             * one class's fields or accessors is not picked up by the other, so both must be
             * edited together to keep the two lists' records alike.
             */
            public static class NearsBean {
                /**
                 * SimStartTimeStr, StartTime and StartTimeStr are kept as three independent
                 * strings, as in MoresBean.
                 */
                private String SimStartTimeStr;


                private int Id;
                private int RecordId;
                private String CourseTitle;
                private String StartTime;
                private String StartTimeStr;
                private String Name;
                /**
                 * TeacherImg and OssTeacherImg are untyped Objects, so callers must check the
                 * runtime type before treating them as strings.
                 */
                private Object TeacherImg;
                private Object OssTeacherImg;

                /**
                 * CoursePlatform and CourseType accept any int and read 0 until set.
                 */
                private int CoursePlatform;
                private int CourseType;
                /**
                 * The primitive booleans IsBuild and IsExpire read false until set, through
                 * isIsBuild and isIsExpire.
                 */
                private boolean IsBuild;
                private boolean IsExpire;

                /**
                 * ExpireDate is stored as given and is not checked against IsExpire.
                 */
                private String ExpireDate;
                private String ClassroomAddress;
                /**
                 * ReviewRecordId is an Object independent of the int RecordId, so the two can hold
                 * unrelated values.
                 */
                private Object ReviewRecordId;
                private String CourseImg;

                public String getSimStartTimeStr() {
                    return SimStartTimeStr;
                }

                public void setSimStartTimeStr(String simStartTimeStr) {
                    SimStartTimeStr = simStartTimeStr;
                }
                /**
                 * Reads the lower-case isManage field declared below. As a primitive boolean, it
                 * returns false for a record that was never marked.
                 */
                public boolean isManage() {
                    return isManage;
                }

                public void setManage(boolean manage) {
                    isManage = manage;
                }

                private boolean isManage;

                public int getId() {
                    return Id;
                }

                public void setId(int Id) {
                    this.Id = Id;
                }

                public String getCourseTitle() {
                    return CourseTitle;
                }

                public void setCourseTitle(String CourseTitle) {
                    this.CourseTitle = CourseTitle;
                }

                public String getStartTime() {
                    return StartTime;
                }

                public void setStartTime(String StartTime) {
                    this.StartTime = StartTime;
                }

                public String getStartTimeStr() {
                    return StartTimeStr;
                }

                public void setStartTimeStr(String StartTimeStr) {
                    this.StartTimeStr = StartTimeStr;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public Object getTeacherImg() {
                    return TeacherImg;
                }

                public void setTeacherImg(Object TeacherImg) {
                    this.TeacherImg = TeacherImg;
                }

                public Object getOssTeacherImg() {
                    return OssTeacherImg;
                }

                public void setOssTeacherImg(Object OssTeacherImg) {
                    this.OssTeacherImg = OssTeacherImg;
                }

                public int getCoursePlatform() {
                    return CoursePlatform;
                }

                public void setCoursePlatform(int CoursePlatform) {
                    this.CoursePlatform = CoursePlatform;
                }

                public boolean isIsBuild() {
                    return IsBuild;
                }

                public void setIsBuild(boolean IsBuild) {
                    this.IsBuild = IsBuild;
                }

                public boolean isIsExpire() {
                    return IsExpire;
                }

                public void setIsExpire(boolean IsExpire) {
                    this.IsExpire = IsExpire;
                }

                public String getExpireDate() {
                    return ExpireDate;
                }

                public void setExpireDate(String ExpireDate) {
                    this.ExpireDate = ExpireDate;
                }



                public int getRecordId() {
                    return RecordId;
                }

                public void setRecordId(int recordId) {
                    RecordId = recordId;
                }

                public Object getReviewRecordId() {
                    return ReviewRecordId;
                }

                public void setReviewRecordId(Object reviewRecordId) {
                    ReviewRecordId = reviewRecordId;
                }



                public String getCourseImg() {
                    return CourseImg;
                }

                public void setCourseImg(String courseImg) {
                    CourseImg = courseImg;
                }



                public int getCourseType() {
                    return CourseType;
                }

                public void setCourseType(int courseType) {
                    CourseType = courseType;
                }

                public String getClassroomAddress() {
                    return ClassroomAddress;
                }

                public void setClassroomAddress(String classroomAddress) {
                    ClassroomAddress = classroomAddress;
                }
            }

        }
    }
}
