/*
 * Models one saved address: receiver, phone, the three region parts, a detail line, a full region
 * name and two flags. Only DataBean is Serializable, which works because a static nested class
 * doesn't need its outer class to be Serializable.
 */
package com.caldevia.fifty.tone.model.bean;

import java.io.Serializable;

/**
 * 收货地址列表（UserAddress/List），作 BaseResponse<List<DataBean>>。Choose marks the picked one.
 * DataBean goes back to the caller as an Intent extra, so it is Serializable.
 */
public class UserAddressBean {

    public static class DataBean implements Serializable {

        /**
         * A String key, so compare it with equals.
         */
        private String Id;
        private String ReceiverName;
        private String Phone;
        private String Province;
        private String City;
        private String Area;
        private String Detail;
        /**
         * Kept apart from Province, City and Area. Nothing here builds it from them or updates it
         * when they change.
         */
        private String FullRegionName;
        /**
         * IsDefault and Choose are separate flags, and both start false. An address can be chosen
         * without being the default.
         */
        private boolean IsDefault;
        /**
         * Setting Choose on one address doesn't clear it on the others, so a caller that wants a
         * single pick must reset the rest.
         */
        private boolean Choose;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getReceiverName() {
            return ReceiverName;
        }

        public void setReceiverName(String ReceiverName) {
            this.ReceiverName = ReceiverName;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getProvince() {
            return Province;
        }

        public void setProvince(String Province) {
            this.Province = Province;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public String getDetail() {
            return Detail;
        }

        public void setDetail(String Detail) {
            this.Detail = Detail;
        }

        public String getFullRegionName() {
            return FullRegionName;
        }

        public void setFullRegionName(String FullRegionName) {
            this.FullRegionName = FullRegionName;
        }

        /**
         * Named isIsDefault because the field name itself starts with Is.
         */
        public boolean isIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(boolean IsDefault) {
            this.IsDefault = IsDefault;
        }

        public boolean isChoose() {
            return Choose;
        }

        public void setChoose(boolean Choose) {
            this.Choose = Choose;
        }
    }
}
