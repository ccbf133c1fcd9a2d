/*
 * Defines a data holder for a paged list whose entries each carry a nested list: an outer envelope
 * with Status, DataType, ErrorCode, Msg and ErrorSource wraps a DataBean of paging numbers and
 * DataListBean entries. Each DataListBean may hold a list of MP3AuditionBean records with audio
 * text and creator and modifier details. The outer and page levels have the same fields as
 * JiaoCaiLiuLanRightListBean, but the entry type differs in several field types and in its flag
 * accessors. Every member is a private field with plain accessors, and nothing is validated,
 * copied or computed.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

/**
 * Outer envelope: the status and error fields describe the result, and getData leads to the page
 * of entries.
 */
public class KeJianCenterListBean {

    private int Status;
    /**
     * Null until setData is called, so a fresh envelope gives NullPointerException on
     * getData().getDataList().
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
     * Page payload: each paging value is set separately from DataList and never checked against
     * it.
     */
    public static class DataBean {

        private int Pageindex;
        private int PageSize;
        /**
         * Not computed from DataList; for example, TotolCount 45 with PageSize 20 and a
         * three-entry list is accepted as is.
         */
        private int TotolCount;
        /**
         * Untyped Object, so callers must check its runtime type before casting.
         */
        private Object TeacherList;
        private List<DataListBean> DataList;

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

        public Object getTeacherList() {
            return TeacherList;
        }

        public void setTeacherList(Object TeacherList) {
            this.TeacherList = TeacherList;
        }

        /**
         * Returns the stored list, not a copy, so changes through it reach this DataBean; null
         * when never set.
         */
        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * One list entry: compared with the entry in JiaoCaiLiuLanRightListBean, it stores
         * SerialNum as an int, AssistUrl as an Object and MP3Audition as a list of records rather
         * than a string.
         */
        public static class DataListBean {

            private int Id;
            private int CourseTypeId;
            /**
             * An int here, so serial numbers above 2147483647 cannot be held, unlike the long used
             * for SerialNum in JiaoCaiLiuLanRightListBean.
             */
            private int SerialNum;
            private String StageType;
            private int Sort;
            private String Title;
            private String Url;
            /**
             * An Object while OssAssistUrl is a String, so reading it as text needs a type check
             * first.
             */
            private Object AssistUrl;
            private String VideoUrl;
            private String Level;
            private String ShowLevel;
            private int State;
            private String UpdateTime;
            private String Name;
            /**
             * May be null or empty; code that loops over it has to handle both cases, because the
             * getter returns it exactly as it was set.
             */
            private List<MP3AuditionBean> MP3Audition;
            private String VideoUrlFull;
            private String OssAssistUrl;
            private String OssUrl;
            private String OssVideoUrl;
            /**
             * A boolean whose accessors are isLearned and setLearned, without the doubled Is
             * prefix used in JiaoCaiLiuLanRightListBean.
             */
            private boolean IsLearned;
            private String OssVideoUrlFull;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getCourseTypeId() {
                return CourseTypeId;
            }

            public void setCourseTypeId(int CourseTypeId) {
                this.CourseTypeId = CourseTypeId;
            }

            public int getSerialNum() {
                return SerialNum;
            }

            public void setSerialNum(int SerialNum) {
                this.SerialNum = SerialNum;
            }

            public String getStageType() {
                return StageType;
            }

            public void setStageType(String StageType) {
                this.StageType = StageType;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }

            public Object getAssistUrl() {
                return AssistUrl;
            }

            public void setAssistUrl(Object AssistUrl) {
                this.AssistUrl = AssistUrl;
            }

            public String getVideoUrl() {
                return VideoUrl;
            }

            public void setVideoUrl(String VideoUrl) {
                this.VideoUrl = VideoUrl;
            }

            public String getLevel() {
                return Level;
            }

            public void setLevel(String Level) {
                this.Level = Level;
            }

            public String getShowLevel() {
                return ShowLevel;
            }

            public void setShowLevel(String ShowLevel) {
                this.ShowLevel = ShowLevel;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            /**
             * Returns the stored list reference, so entries added or removed through it change
             * this DataListBean.
             */
            public List<MP3AuditionBean> getMP3Audition() {
                return MP3Audition;
            }

            public void setMP3Audition(List<MP3AuditionBean> MP3Audition) {
                this.MP3Audition = MP3Audition;
            }

            public String getVideoUrlFull() {
                return VideoUrlFull;
            }

            public void setVideoUrlFull(String VideoUrlFull) {
                this.VideoUrlFull = VideoUrlFull;
            }

            public String getOssAssistUrl() {
                return OssAssistUrl;
            }

            public void setOssAssistUrl(String OssAssistUrl) {
                this.OssAssistUrl = OssAssistUrl;
            }

            public String getOssUrl() {
                return OssUrl;
            }

            public void setOssUrl(String OssUrl) {
                this.OssUrl = OssUrl;
            }

            public String getOssVideoUrl() {
                return OssVideoUrl;
            }

            public void setOssVideoUrl(String OssVideoUrl) {
                this.OssVideoUrl = OssVideoUrl;
            }

            public boolean isLearned() {
                return IsLearned;
            }

            /**
             * The parameter name differs from the field, so the assignment needs no this. to reach
             * IsLearned.
             */
            public void setLearned(boolean learned) {
                this.IsLearned = learned;
            }

            public String getOssVideoUrlFull() {
                return OssVideoUrlFull;
            }

            public void setOssVideoUrlFull(String OssVideoUrlFull) {
                this.OssVideoUrlFull = OssVideoUrlFull;
            }

            /**
             * One audio item inside an entry: content fields together with creator and modifier
             * bookkeeping, each stored as given.
             */
            public static class MP3AuditionBean {

                private int Id;
                /**
                 * Nothing here checks that this id matches the Id of the DataListBean whose list
                 * holds this item.
                 */
                private int CourseWareId;
                private String Name;
                private String AudioUrl;
                private String AudioScriptTitle;
                private String Content;
                /**
                 * Declared as Object, while the entry's own Level is a String, so the two cannot
                 * be compared without a type check.
                 */
                private Object Level;
                /**
                 * UpdateTime and CreateTime are kept as unparsed strings, so ordering or comparing
                 * them needs parsing elsewhere.
                 */
                private String UpdateTime;
                private String CreateTime;
                private int CreaterId;
                private int CreaterType;
                private String CreaterName;
                private int ModifierId;
                private int ModifierType;
                private String ModifierName;
                /**
                 * An Object, unlike the string-typed UpdateTime and CreateTime, so its runtime
                 * type must be checked before use.
                 */
                private Object ModificationTime;
                /**
                 * An int rather than a boolean, so any int value is accepted, and an item that
                 * never had it set reads 0.
                 */
                private int IsDelete;

                public int getCourseWareId() {
                    return CourseWareId;
                }

                public void setCourseWareId(int CourseWareId) {
                    this.CourseWareId = CourseWareId;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public String getAudioUrl() {
                    return AudioUrl;
                }

                public void setAudioUrl(String AudioUrl) {
                    this.AudioUrl = AudioUrl;
                }

                public String getAudioScriptTitle() {
                    return AudioScriptTitle;
                }

                public void setAudioScriptTitle(String AudioScriptTitle) {
                    this.AudioScriptTitle = AudioScriptTitle;
                }

                public String getContent() {
                    return Content;
                }

                public void setContent(String Content) {
                    this.Content = Content;
                }

                public Object getLevel() {
                    return Level;
                }

                public void setLevel(Object Level) {
                    this.Level = Level;
                }

                public String getUpdateTime() {
                    return UpdateTime;
                }

                public void setUpdateTime(String UpdateTime) {
                    this.UpdateTime = UpdateTime;
                }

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

                public Object getModificationTime() {
                    return ModificationTime;
                }

                public void setModificationTime(Object ModificationTime) {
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
}
