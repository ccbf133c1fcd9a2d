package com.caldevia.JapanVillage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 中教课 一对一（与外教课同一结构）
 */
public class CourseAppOneToOneZhongJiaoKeBean {


    /**
     * Status : 1
     * DataType : Obj
     * Data : {"PageSize":10,"TeacherList":[{"Timeinfo":"undefined","ClassCount":4,"OssImgUrl":"undefined","IsShow":1,"TeacherType":1,"ImgUrl":null,"ID":1,"objJson":null,"TeacherId":1},{"Timeinfo":"undefined","ClassCount":4,"OssImgUrl":"undefined","IsShow":1,"TeacherType":2,"ImgUrl":null,"ID":2,"objJson":null,"TeacherId":2}],"TotolCount":62,"DataList":[],"Pageindex":1}
     * ErrorCode : D01
     * Msg : Error Message
     * ErrorSource :
     */

    private int Status;
    /**
     * Holds the paging wrapper. It is null until set, so check it before reading either list.
     */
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
     * With the sample's PageSize 10 and TotolCount 62 there are 7 pages (62 / 10 = 6.2, rounded
     * up). Guard a PageSize of 0. In the sample DataList is empty while TeacherList has two
     * entries.
     */
    public static class DataBean {
        /**
         * PageSize : 10
         * TeacherList : [{"Timeinfo":"undefined","ClassCount":4,"OssImgUrl":"undefined","IsShow":1,"TeacherType":1,"ImgUrl":null,"ID":1,"objJson":null,"TeacherId":1},{"Timeinfo":"undefined","ClassCount":4,"OssImgUrl":"undefined","IsShow":1,"TeacherType":2,"ImgUrl":null,"ID":2,"objJson":null,"TeacherId":2}]
         * TotolCount : 62
         * DataList : []
         * Pageindex : 1
         */

        private int PageSize;
        private int TotolCount;
        private int Pageindex;
        /**
         * A typed list here, unlike the Object TeacherList in the other list beans.
         */
        private List<TeacherListBean> TeacherList;
        /**
         * Can be empty, as in the sample, or null if never set. Check both before indexing.
         */
        private List<DataListBean> DataList;//班课列表

        public int getPageindex() {
            return Pageindex;
        }

        public void setPageindex(int pageindex) {
            Pageindex = pageindex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int pageSize) {
            PageSize = pageSize;
        }

        public int getTotolCount() {
            return TotolCount;
        }

        public void setTotolCount(int totolCount) {
            TotolCount = totolCount;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        public List<TeacherListBean> getTeacherList() {
            return TeacherList;
        }

        public void setTeacherList(List<TeacherListBean> TeacherList) {
            this.TeacherList = TeacherList;
        }

        /**
         * Same keys as TeacherListBean, but here ImgUrl and Timeinfo are Strings and objJson is an
         * ObjJsonBean. This class is not Serializable, so it cannot go through Java serialization
         * the way TeacherListBean can.
         */
        public static class DataListBean {
            private int ClassCount;//课程下的老师数量
            private int ID;
            private String ImgUrl;//老师头像
            private String OssImgUrl;//老师头像oss
            private int IsShow;
            private String Name;
            private int TeacherId;//老师ID
            private int TeacherType;
            private String Timeinfo;
            private ObjJsonBean objJson;


            public int getTeacherType() {
                return TeacherType;
            }

            public void setTeacherType(int teacherType) {
                TeacherType = teacherType;
            }

            public String getOssImgUrl() {
                return OssImgUrl;
            }

            public void setOssImgUrl(String ossImgUrl) {
                OssImgUrl = ossImgUrl;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getTeacherId() {
                return TeacherId;
            }

            public void setTeacherId(int teacherId) {
                TeacherId = teacherId;
            }
            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String imgUrl) {
                ImgUrl = imgUrl;
            }

            public int getIsShow() {
                return IsShow;
            }

            public void setIsShow(int isShow) {
                IsShow = isShow;
            }

            public int getClassCount() {
                return ClassCount;
            }

            public void setClassCount(int classCount) {
                ClassCount = classCount;
            }

            public String getTimeinfo() {
                return Timeinfo;
            }

            public void setTimeinfo(String timeinfo) {
                Timeinfo = timeinfo;
            }

            public ObjJsonBean getObjJson() {
                return objJson;
            }

            public void setObjJson(ObjJsonBean objJson) {
                this.objJson = objJson;
            }


            /**
             * value holds semicolon-separated slots. The sample splits into 15 of them, five
             * weekdays times three start times. keys is a String even though the sample shows 1.
             */
            public static class ObjJsonBean {
                /**
                 * keys : 1
                 * value : 周一09:00;周一12:00;周一15:00;周二09:00;周二12:00;周二15:00;周三09:00;周三12:00;周三15:00;周四09:00;周四12:00;周四15:00;周五09:00;周五12:00;周五15:00
                 * IsTrue : true
                 */

                private String keys;
                private String value;
                private boolean IsTrue;

                public String getKeys() {
                    return keys;
                }

                public void setKeys(String keys) {
                    this.keys = keys;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public boolean isIsTrue() {
                    return IsTrue;
                }

                public void setIsTrue(boolean isTrue) {
                    IsTrue = isTrue;
                }
            }
        }

        //外教老师列表
        public static class TeacherListBean implements Serializable {
            /**
             * Timeinfo : undefined
             * ClassCount : 4
             * OssImgUrl : undefined
             * IsShow : 1
             * TeacherType : 1
             * ImgUrl : null
             * ID : 1
             * objJson : null
             * TeacherId : 1
             */

            private Object Timeinfo;
            /**
             * This class is Serializable, so every Object field here (Timeinfo, ImgUrl, objJson)
             * must hold a Serializable value at run time, or serialization throws
             * NotSerializableException.
             */
            private int ClassCount;
            /**
             * The sample carries the literal text "undefined" here, so a non-null value need not
             * be a usable URL.
             */
            private String OssImgUrl;
            private int IsShow;
            private int TeacherType;
            private String Name;
            /**
             * Typed as Object and null in the sample; cast and null-check before loading it.
             */
            private Object ImgUrl;
            private int ID;
            /**
             * Typed as Object here, while DataListBean maps the same key to ObjJsonBean, so a
             * value read here cannot be treated as an ObjJsonBean by type.
             */
            private Object objJson;
            /**
             * TeacherId and ID are separate keys; in the sample they merely hold equal numbers.
             */
            private int TeacherId;

            public Object getTimeinfo() {
                return Timeinfo;
            }

            public void setTimeinfo(Object Timeinfo) {
                this.Timeinfo = Timeinfo;
            }

            public int getClassCount() {
                return ClassCount;
            }

            public void setClassCount(int ClassCount) {
                this.ClassCount = ClassCount;
            }

            public String getOssImgUrl() {
                return OssImgUrl;
            }

            public void setOssImgUrl(String OssImgUrl) {
                this.OssImgUrl = OssImgUrl;
            }

            public int getIsShow() {
                return IsShow;
            }

            public void setIsShow(int IsShow) {
                this.IsShow = IsShow;
            }

            public int getTeacherType() {
                return TeacherType;
            }

            public void setTeacherType(int TeacherType) {
                this.TeacherType = TeacherType;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public Object getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(Object ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public Object getObjJson() {
                return objJson;
            }

            public void setObjJson(Object objJson) {
                this.objJson = objJson;
            }

            public int getTeacherId() {
                return TeacherId;
            }

            public void setTeacherId(int TeacherId) {
                this.TeacherId = TeacherId;
            }
        }
    }
}
