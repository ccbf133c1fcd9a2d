/*
 * Models a whole reply, not only its payload: Status, Msg and Data sit on the outer class. Data
 * holds a total count and a list of people, each with an id, nickname, image and friend flag. Data
 * stays null until set, so check it before reading.
 */
package com.caldevia.fifty.tone.model.bean;

import java.util.List;

/**
 * 搜索好友（FriendInfo），OkGo 直接解析整个返回。
 */
public class RankFriendSearchBean {

    private int Status;
    /**
     * Typed Object, so it holds whatever value is set, whether text, a number or null. Callers
     * cast it or call toString before showing it.
     */
    private Object Msg;
    private DataBean Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public Object getMsg() {
        return Msg;
    }

    public void setMsg(Object Msg) {
        this.Msg = Msg;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int TotalCount;
        private List<DataListBean> DataList;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean {

            /**
             * An int here, unlike the String ids in the other beans of this package, so comparing
             * it with those needs a conversion.
             */
            private int Id;
            private String NickName;
            private String ImageUrl;
            private boolean IsFriend;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            /**
             * Named isIsFriend because the field itself is named IsFriend.
             */
            public boolean isIsFriend() {
                return IsFriend;
            }

            public void setIsFriend(boolean IsFriend) {
                this.IsFriend = IsFriend;
            }
        }
    }
}
