/*
 * Holds a response envelope shaped like a status, error code, message and data wrapper whose
 * DataBean groups three sections: a single V1Bean plus lists of V2Bean and V3Bean. V1Bean is the
 * only section with typed children: a CourseVoBean and a list of VoListBean. VoListBean, V2Bean
 * and V3Bean carry the same scalar fields but hold CourseVo and VoList as untyped Object. Every
 * method only reads or writes one field, with no validation, no conversion and no required call
 * order.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class AppointmentNewBean {

    private int Status;
    private DataBean Data;
    /**
     * Typed Object, so any value can be stored here, and readers must check it with instanceof
     * before casting, since a wrong cast throws ClassCastException at runtime.
     */
    private Object DataType;
    private String ErrorCode;
    private String Msg;
    /**
     * Also typed Object, so it needs the same type check before use as DataType.
     */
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

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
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
         * The only section held as one object rather than a list, and null until setV1 is called.
         */
        private V1Bean v1;
        /**
         * Both lists keep the reference passed to their setter, with no copy; each is null until
         * set, so callers must tell a null list apart from an empty one.
         */
        private List<V2Bean> v2;
        private List<V3Bean> v3;

        public V1Bean getV1() {
            return v1;
        }

        public void setV1(V1Bean v1) {
            this.v1 = v1;
        }

        public List<V2Bean> getV2() {
            return v2;
        }

        public void setV2(List<V2Bean> v2) {
            this.v2 = v2;
        }

        public List<V3Bean> getV3() {
            return v3;
        }

        public void setV3(List<V3Bean> v3) {
            this.v3 = v3;
        }

        /**
         * The only section whose CourseVo and VoList are typed, so code can walk into them without
         * casts.
         */
        public static class V1Bean {

            /**
             * An int rather than a boolean, defaulting to 0 when unset; this class does not map it
             * to true or false.
             */
            private int IsFree;
            private int CourseType;
            /**
             * Stored apart from CourseType; nothing here derives one from the other, so updating
             * only one of them leaves the pair inconsistent.
             */
            private String CourseTypeStr;
            private String Title;
            private int Number;
            private int Type;
            private int Sort;
            /**
             * Null until set, so reading IsInCourse needs a null check on this reference first.
             */
            private CourseVoBean CourseVo;
            /**
             * Typed entries, but each VoListBean holds its own CourseVo and VoList as Object, so
             * typing stops after this one level.
             */
            private List<VoListBean> VoList;

            public int getIsFree() {
                return IsFree;
            }

            public void setIsFree(int IsFree) {
                this.IsFree = IsFree;
            }

            public int getCourseType() {
                return CourseType;
            }

            public void setCourseType(int CourseType) {
                this.CourseType = CourseType;
            }

            public String getCourseTypeStr() {
                return CourseTypeStr;
            }

            public void setCourseTypeStr(String CourseTypeStr) {
                this.CourseTypeStr = CourseTypeStr;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public int getNumber() {
                return Number;
            }

            public void setNumber(int Number) {
                this.Number = Number;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public CourseVoBean getCourseVo() {
                return CourseVo;
            }

            /**
             * Unlike the setters that drop "this.", this one qualifies the field, so it stays
             * correct whatever the parameter is named.
             */
            public void setCourseVo(CourseVoBean courseVo) {
                this.CourseVo = courseVo;
            }

            public List<VoListBean> getVoList() {
                return VoList;
            }

            public void setVoList(List<VoListBean> voList) {
                this.VoList = voList;
            }

            public static class CourseVoBean {

                /**
                 * An int defaulting to 0 when never set, so an unset value and an explicit 0 look
                 * the same.
                 */
                private int IsInCourse;

                public int getIsInCourse() {
                    return IsInCourse;
                }

                public void setIsInCourse(int IsInCourse) {
                    this.IsInCourse = IsInCourse;
                }
            }

            /**
             * Same scalar fields as V1Bean, but it is a separate class, so a VoListBean cannot be
             * used where a V1Bean is expected.
             */
            public static class VoListBean {

                private int IsFree;
                private int CourseType;
                private String CourseTypeStr;
                private String Title;
                private int Number;
                private int Type;
                private int Sort;
                /**
                 * Not typed as CourseVoBean, so nothing guarantees that type here, and reading
                 * IsInCourse from it needs an instanceof check and a cast.
                 */
                private Object CourseVo;
                /**
                 * An untyped Object, so any nested list stored here must be checked and cast by
                 * the reader before its entries can be used.
                 */
                private Object VoList;

                public int getIsFree() {
                    return IsFree;
                }

                public void setIsFree(int IsFree) {
                    this.IsFree = IsFree;
                }

                public int getCourseType() {
                    return CourseType;
                }

                public void setCourseType(int CourseType) {
                    this.CourseType = CourseType;
                }

                public String getCourseTypeStr() {
                    return CourseTypeStr;
                }

                public void setCourseTypeStr(String CourseTypeStr) {
                    this.CourseTypeStr = CourseTypeStr;
                }

                public String getTitle() {
                    return Title;
                }

                public void setTitle(String Title) {
                    this.Title = Title;
                }

                public int getNumber() {
                    return Number;
                }

                public void setNumber(int Number) {
                    this.Number = Number;
                }

                public int getType() {
                    return Type;
                }

                public void setType(int Type) {
                    this.Type = Type;
                }

                public int getSort() {
                    return Sort;
                }

                public void setSort(int Sort) {
                    this.Sort = Sort;
                }

                public Object getCourseVo() {
                    return CourseVo;
                }

                public void setCourseVo(Object courseVo) {
                    this.CourseVo = courseVo;
                }

                public Object getVoList() {
                    return VoList;
                }

                public void setVoList(Object voList) {
                    this.VoList = voList;
                }
            }
        }

        /**
         * Same field set as VoListBean and V3Bean, but a distinct type, so an entry cannot move
         * into the v3 list without copying its fields into a new V3Bean.
         */
        public static class V2Bean {

            private int IsFree;
            private int CourseType;
            private String CourseTypeStr;
            private String Title;
            private int Number;
            private int Type;
            private int Sort;
            /**
             * Untyped, like the matching field in VoListBean, so the same type check before
             * casting applies.
             */
            private Object CourseVo;
            private Object VoList;

            public int getIsFree() {
                return IsFree;
            }

            public void setIsFree(int IsFree) {
                this.IsFree = IsFree;
            }

            public int getCourseType() {
                return CourseType;
            }

            public void setCourseType(int CourseType) {
                this.CourseType = CourseType;
            }

            public String getCourseTypeStr() {
                return CourseTypeStr;
            }

            public void setCourseTypeStr(String CourseTypeStr) {
                this.CourseTypeStr = CourseTypeStr;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public int getNumber() {
                return Number;
            }

            public void setNumber(int Number) {
                this.Number = Number;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public Object getCourseVo() {
                return CourseVo;
            }

            public void setCourseVo(Object courseVo) {
                this.CourseVo = courseVo;
            }

            public Object getVoList() {
                return VoList;
            }

            public void setVoList(Object voList) {
                this.VoList = voList;
            }
        }

        /**
         * Mirrors V2Bean field for field; a change to one class's fields is not reflected in the
         * other and must be repeated by hand.
         */
        public static class V3Bean {

            private int IsFree;
            private int CourseType;
            private String CourseTypeStr;
            private String Title;
            private int Number;
            private int Type;
            private int Sort;
            /**
             * Holds whatever object was set, with no type check, so readers must verify its type
             * before casting.
             */
            private Object CourseVo;
            private Object VoList;

            public int getIsFree() {
                return IsFree;
            }

            public void setIsFree(int IsFree) {
                this.IsFree = IsFree;
            }

            public int getCourseType() {
                return CourseType;
            }

            public void setCourseType(int CourseType) {
                this.CourseType = CourseType;
            }

            public String getCourseTypeStr() {
                return CourseTypeStr;
            }

            public void setCourseTypeStr(String CourseTypeStr) {
                this.CourseTypeStr = CourseTypeStr;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public int getNumber() {
                return Number;
            }

            public void setNumber(int Number) {
                this.Number = Number;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public Object getCourseVo() {
                return CourseVo;
            }

            public void setCourseVo(Object courseVo) {
                this.CourseVo = courseVo;
            }

            public Object getVoList() {
                return VoList;
            }

            /**
             * Stores the given reference as-is; passing null clears the field.
             */
            public void setVoList(Object voList) {
                this.VoList = voList;
            }
        }
    }
}
