/*
 * Holds a response envelope as plain mutable state: a numeric status, an error code, a message, an
 * error source and a data-type string wrap one nested DataBean, which carries descriptive strings
 * and ints plus two lists of file entries. Every method only reads or writes one field, so callers
 * fill an instance through the setters and read it back later. Nothing validates values, needs a
 * call order or is shared between instances.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class AnnexOperationBean {

    /**
     * A primitive int, so a bean whose status was never set reports 0, and callers cannot tell an
     * unset status from an explicit 0.
     */
    private int Status;
    /**
     * Null until setData is called, and getData returns this same reference, so callers must
     * null-check it before reading any nested field.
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
     * Static nested, so it can be built and filled without an enclosing AnnexOperationBean
     * instance.
     */
    public static class DataBean {

        private String Title;
        /**
         * Kept apart from StartDate below; no code derives one from the other, so setting one
         * leaves the other unchanged.
         */
        private String StartDateStr;
        private String TeacherName;
        private String TeacherImg;
        private String CourseArrangeType;
        /**
         * Both int fields default to 0 when never set.
         */
        private int CourseArrangeID;
        private int PurposeType;
        private String AssignmentId;
        private String StartDate;
        /**
         * Both lists are null until set; the setters store the caller's list reference and the
         * getters return it, so changes made through either side show up in the other.
         */
        private List<StudentFileListBean> StudentFileList;
        private List<TeacherFileListBean> TeacherFileList;

        public String getStartDateStr() {
            return StartDateStr;
        }

        /**
         * Dropping "this." works only because the lowercase parameter is a different identifier
         * from the field; giving the parameter the field's exact name would make this line assign
         * the parameter to itself and leave the field untouched.
         */
        public void setStartDateStr(String startDateStr) {
            StartDateStr = startDateStr;
        }

        public int getCourseArrangeID() {
            return CourseArrangeID;
        }

        public void setCourseArrangeID(int CourseArrangeID) {
            this.CourseArrangeID = CourseArrangeID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getTeacherName() {
            return TeacherName;
        }

        public void setTeacherName(String TeacherName) {
            this.TeacherName = TeacherName;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public String getCourseArrangeType() {
            return CourseArrangeType;
        }

        public void setCourseArrangeType(String CourseArrangeType) {
            this.CourseArrangeType = CourseArrangeType;
        }

        public String getTeacherImg() {
            return TeacherImg;
        }

        public void setTeacherImg(String TeacherImg) {
            this.TeacherImg = TeacherImg;
        }

        public int getPurposeType() {
            return PurposeType;
        }

        public void setPurposeType(int PurposeType) {
            this.PurposeType = PurposeType;
        }

        public String getAssignmentId() {
            return AssignmentId;
        }

        public void setAssignmentId(String AssignmentId) {
            this.AssignmentId = AssignmentId;
        }

        public List<TeacherFileListBean> getTeacherFileList() {
            return TeacherFileList;
        }

        public void setTeacherFileList(List<TeacherFileListBean> TeacherFileList) {
            this.TeacherFileList = TeacherFileList;
        }

        public List<StudentFileListBean> getStudentFileList() {
            return StudentFileList;
        }

        public void setStudentFileList(List<StudentFileListBean> StudentFileList) {
            this.StudentFileList = StudentFileList;
        }

        /**
         * Has the same four fields as StudentFileListBean, but the two are separate types, so a
         * list of one cannot be passed to the other list's setter without copying each entry.
         */
        public static class TeacherFileListBean {

            private String FileName;//文件名
            private String Id;
            private int FileType;
            private String DocUrl;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getFileName() {
                return FileName;
            }

            /**
             * Relies on the same parameter-name difference as setStartDateStr to avoid assigning
             * the parameter to itself.
             */
            public void setFileName(String fileName) {
                FileName = fileName;
            }

            public String getDocUrl() {
                return DocUrl;
            }

            public void setDocUrl(String DocUrl) {
                this.DocUrl = DocUrl;
            }

            public int getFileType() {
                return FileType;
            }

            public void setFileType(int FileType) {
                this.FileType = FileType;
            }
        }

        /**
         * Kept as its own class, so the teacher and student file lists stay distinct types even
         * though their fields match.
         */
        public static class StudentFileListBean {

            private String Id;
            private String FileName;
            private int FileType;
            private String DocUrl;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getFileName() {
                return FileName;
            }

            /**
             * Relies on the lowercase parameter name, as in the teacher variant, for the
             * unqualified assignment to reach the field.
             */
            public void setFileName(String fileName) {
                FileName = fileName;
            }

            public String getDocUrl() {
                return DocUrl;
            }

            public void setDocUrl(String DocUrl) {
                this.DocUrl = DocUrl;
            }

            public int getFileType() {
                return FileType;
            }

            public void setFileType(int FileType) {
                this.FileType = FileType;
            }
        }
    }
}
