package com.caldevia.JapanVillage.bean;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class RecordJingXuanXiaoBanKeBean {



    public static class DataBean {



        public static class DataListBean {

            private int ID;
            private String CreateTime;
            private String StartTime;
            private String LessonType;
            private double CostLesson;
            private Object Type;
            private Object Name;
            private Object TeacherImg;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getStartTime() {
                return StartTime;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            public String getLessonType() {
                return LessonType;
            }

            public void setLessonType(String LessonType) {
                this.LessonType = LessonType;
            }

            public double getCostLesson() {
                return CostLesson;
            }

            public void setCostLesson(double CostLesson) {
                this.CostLesson = CostLesson;
            }

            public Object getType() {
                return Type;
            }

            public void setType(Object Type) {
                this.Type = Type;
            }

            public Object getName() {
                return Name;
            }

            public void setName(Object Name) {
                this.Name = Name;
            }

            public Object getTeacherImg() {
                return TeacherImg;
            }

            public void setTeacherImg(Object TeacherImg) {
                this.TeacherImg = TeacherImg;
            }
        }
    }
}
