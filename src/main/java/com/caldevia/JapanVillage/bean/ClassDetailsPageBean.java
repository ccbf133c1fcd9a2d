/*
 * Holds a status envelope whose payload describes a class detail page: adviser contact strings, a
 * user count, a show flag, teacher ids, and two nested lists. One list holds class entries and the
 * other holds video entries with a photo and a url. Members are plain fields behind getters and
 * setters with no logic. Field naming is mixed, with currentGrammarClassList and isshow starting
 * lower case, so the accessor names are the uniform way to reach the data.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class ClassDetailsPageBean {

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

    public static class DataBean {

        private String AdviserName;
        private String AdviserPhone;
        /**
         * Starts lower case unlike its neighbours, yet its accessors still use the capitalised
         * form CurrentGrammarClassList.
         */
        private List<CurrentGrammarClassListBean> currentGrammarClassList;
        /**
         * Primitive boolean, false until set; its getter is named isIsshow.
         */
        private boolean isshow;
        private List<GrammarVideoUrlListBean> GrammarVideoUrlList;
        /**
         * Elements are boxed Integer, so an entry can be null, and unboxing a null entry to int
         * throws NullPointerException.
         */
        private List<Integer> TeacherIdList;
        /**
         * Reads as 0 when unset; it is stored separately, with no tie to the size of any list
         * here.
         */
        private int CourseUserCount;

        public int getCourseUserCount() {
            return CourseUserCount;
        }

        public void setCourseUserCount(int courseUserCount) {
            CourseUserCount = courseUserCount;
        }

        public boolean isIsshow() {
            return isshow;
        }

        public void setIsshow(boolean isshow) {
            this.isshow = isshow;
        }


        public String getAdviserName() {
            return AdviserName;
        }

        public void setAdviserName(String AdviserName) {
            this.AdviserName = AdviserName;
        }

        public String getAdviserPhone() {
            return AdviserPhone;
        }

        public void setAdviserPhone(String AdviserPhone) {
            this.AdviserPhone = AdviserPhone;
        }

        public List<CurrentGrammarClassListBean> getCurrentGrammarClassList() {
            return currentGrammarClassList;
        }

        public void setCurrentGrammarClassList(List<CurrentGrammarClassListBean> currentGrammarClassList) {
            this.currentGrammarClassList = currentGrammarClassList;
        }

        public List<GrammarVideoUrlListBean> getGrammarVideoUrlList() {
            return GrammarVideoUrlList;
        }

        public void setGrammarVideoUrlList(List<GrammarVideoUrlListBean> GrammarVideoUrlList) {
            this.GrammarVideoUrlList = GrammarVideoUrlList;
        }

        public List<Integer> getTeacherIdList() {
            return TeacherIdList;
        }

        public void setTeacherIdList(List<Integer> TeacherIdList) {
            this.TeacherIdList = TeacherIdList;
        }


        /**
         * One video entry whose two strings are stored as given, with no check that url is well
         * formed.
         */
        public static class GrammarVideoUrlListBean {
            private String photo;
            private String url;

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * One class entry, as held in currentGrammarClassList.
         */
        public static class CurrentGrammarClassListBean {

            private int Id;
            private String ClassName;
            /**
             * ClassType is an int and ClassTypeStr a separate string, so setting one does not
             * update the other.
             */
            private int ClassType;
            private String ClassTypeStr;
            private String StartTime;
            /**
             * Primitive boolean read through isIsHot; the setter takes isHot and writes it to the
             * IsHot field.
             */
            private boolean IsHot;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getClassName() {
                return ClassName;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }

            public int getClassType() {
                return ClassType;
            }

            public void setClassType(int ClassType) {
                this.ClassType = ClassType;
            }

            public String getClassTypeStr() {
                return ClassTypeStr;
            }

            public void setClassTypeStr(String ClassTypeStr) {
                this.ClassTypeStr = ClassTypeStr;
            }

            public String getStartTime() {
                return StartTime;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            public boolean isIsHot() {
                return IsHot;
            }

            public void setIsHot(boolean isHot) {
                this.IsHot = isHot;
            }
        }
    }
}
