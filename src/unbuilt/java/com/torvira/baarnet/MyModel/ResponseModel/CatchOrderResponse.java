/*
 * Deserialized reply that carries one order's details under "data": the order's own fields, its
 * source, the ordering user, rating, gift card and a list of destination addresses. Every value is
 * held as a String, including costs, flags, coordinates and status, so any number parsing is left
 * to the caller. Most fields have a getter and a setter. The Address entries, and the worker,
 * vehicle, schedule and package fields, have getters only, so their values come from
 * deserialization.
 */
package com.torvira.baarnet.MyModel.ResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CatchOrderResponse extends ResponseEnhanced {

    /**
     * Stays null when the reply has no "data" key, so callers must check it before reading the
     * order.
     */
    @SerializedName("data")
    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    /**
     * A static nested class with an implicit no-argument constructor, so Gson can create it
     * directly and the field initializers run before the JSON values are applied.
     */
    public static class DataModel {

        /**
         * Each order field maps an "order_" key from the JSON. An absent key leaves the field
         * null.
         */
        @SerializedName("order_id")
        private String orderId;

        @SerializedName("order_status")
        private String orderStatus;

        @SerializedName("order_cost")
        private String orderCost;

        /**
         * These are strings here, while NewOrderOrder holds the matching options as ints. For
         * example, a has_return of 3 would arrive as "3" only if the server sends it as text or
         * Gson converts the number.
         */
        @SerializedName("order_has_return")
        private String orderHasReturn;

        @SerializedName("order_payment_type")
        private String orderPaymentType;

        @SerializedName("order_who_payed")
        private String orderWhoPayed;

        @SerializedName("order_fullname")
        private String orderFullName;

        @SerializedName("order_voice_url")
        private String orderVoiceUrl;

        /**
         * The key must match the JSON spelling "order_has_insurace" exactly. Renaming it in
         * SerializedName would leave this field null.
         */
        @SerializedName("order_has_insurace")
        private String orderHasInsurance;

        @SerializedName("order_code")
        private String orderCode;

        @SerializedName("order_comment")
        private String orderComment;

        /**
         * Starts at "2" and keeps that value when the reply has no "latest_status" key. A key
         * present with a value replaces it.
         */
        @SerializedName("latest_status")
        private String currentDeliveryStatusIndex = "2";

        /**
         * rate and rate_comment have setters, so a caller can record a rating locally on the same
         * object.
         */
        @SerializedName("rate")
        private String rate;

        @SerializedName("rate_comment")
        private String rateComment;


        /**
         * Null when "destination_addresses" is absent. An empty JSON array gives an empty list
         * instead.
         */
        public ArrayList<Address> getDestinations() {
            return destinations;
        }

        @SerializedName("destination_addresses")
        private ArrayList<Address> destinations;

        /**
         * workers_count, vehicle_type, scheduled_on and package_type are read-only here and hold
         * text as sent, such as "2" for a count.
         */
        public String getWorkers_count() {
            return workers_count;
        }

        @SerializedName("workers_count")
        private String workers_count;

        @SerializedName("vehicle_type")
        private String vehicle_type;

        public String getVehicle_type() {
            return vehicle_type;
        }

        public String getScheduled_on() {
            return scheduled_on;
        }

        @SerializedName("scheduled_on")
        private String scheduled_on;

        public String getPackage_type() {
            return package_type;
        }

        @SerializedName("package_type")
        private String package_type;


        /**
         * One entry of destination_addresses. It has no setters, so it is filled only from the
         * JSON, and lat and lng stay strings that need parsing before map use.
         */
        public class Address {

            @SerializedName("address")
            private String destinationAddress;

            @SerializedName("lat")
            private String destinationLat;

            @SerializedName("lng")
            private String destinationLng;

            /**
             * mobile and tel are separate keys, and either one can be null on its own.
             */
            @SerializedName("mobile")
            private String mobile;

            @SerializedName("tel")
            private String tel;

            @SerializedName("comment")
            private String comment;

            public String getComment() {
                return comment;
            }

            public String getDestinationAddress() {
                return destinationAddress;
            }

            public String getDestinationLat() {
                return destinationLat;
            }

            public String getDestinationLng() {
                return destinationLng;
            }

            public String getMobile() {
                return mobile;
            }

            public String getTel() {
                return tel;
            }

        }


        /**
         * The source fields map "source_" keys. They are declared in two blocks, but only the
         * SerializedName decides which key fills each field.
         */
        @SerializedName("source_type")
        private String orderOriginType;

        @SerializedName("source_tel")
        private String orderOriginTel;

        @SerializedName("source_mobile")
        private String orderOriginMobile;

        public String getOrderOriginTel() {
            return orderOriginTel;
        }

        public void setOrderOriginTel(String orderOriginTel) {
            this.orderOriginTel = orderOriginTel;
        }

        public String getOrderOriginMobile() {
            return orderOriginMobile;
        }

        public void setOrderOriginMobile(String orderOriginMobile) {
            this.orderOriginMobile = orderOriginMobile;
        }

        public String getOrderOriginDepartment() {
            return orderOriginDepartment;
        }

        public void setOrderOriginDepartment(String orderOriginDepartment) {
            this.orderOriginDepartment = orderOriginDepartment;
        }

        public String getOrderOriginUnit() {
            return this.orderOriginUnit;
        }

        public void setOrderOriginUnit(String orderOriginUnit) {
            this.orderOriginUnit = orderOriginUnit;
        }

        public String getOrderOriginName() {
            return orderOriginName;
        }

        public void setOrderOriginName(String orderOriginName) {
            this.orderOriginName = orderOriginName;
        }

        public String getOrderOriginType() {
            return orderOriginType;
        }

        public void setOrderOriginType(String orderOriginType) {
            this.orderOriginType = orderOriginType;
        }

        public String getOrderOriginComment() {
            return orderOriginComment;
        }

        public void setOrderOriginComment(String orderOriginComment) {
            this.orderOriginComment = orderOriginComment;
        }

        @SerializedName("source_department")
        private String orderOriginDepartment;

        /**
         * The key "source_number" fills the field the accessors call orderOriginUnit.
         */
        @SerializedName("source_number")
        private String orderOriginUnit;

        @SerializedName("source_name")
        private String orderOriginName;

        @SerializedName("source_comment")
        private String orderOriginComment;


        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderCost() {
            return orderCost;
        }

        public void setOrderCost(String orderCost) {
            this.orderCost = orderCost;
        }

        public String getOrderHasReturn() {
            return orderHasReturn;
        }

        public void setOrderHasReturn(String orderHasReturn) {
            this.orderHasReturn = orderHasReturn;
        }

        public String getOrderPaymentType() {
            return orderPaymentType;
        }

        public void setOrderPaymentType(String orderPaymentType) {
            this.orderPaymentType = orderPaymentType;
        }

        public String getOrderWhoPayed() {
            return orderWhoPayed;
        }

        public void setOrderWhoPayed(String orderWhoPayed) {
            this.orderWhoPayed = orderWhoPayed;
        }

        public String getOrderFullName() {
            return orderFullName;
        }

        public void setOrderFullName(String orderFullName) {
            this.orderFullName = orderFullName;
        }

        public String getOrderVoiceUrl() {
            return orderVoiceUrl;
        }

        public void setOrderVoiceUrl(String orderVoiceUrl) {
            this.orderVoiceUrl = orderVoiceUrl;
        }

        public String getOrderHasInsurance() {
            return orderHasInsurance;
        }

        public void setOrderHasInsurance(String orderHasInsurance) {
            this.orderHasInsurance = orderHasInsurance;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getOrderComment() {
            return orderComment;
        }

        public void setOrderComment(String orderComment) {
            this.orderComment = orderComment;
        }

        /**
         * user_id, user_fullname and user_mobile describe the account behind the order and are
         * kept apart from the order_fullname text.
         */
        @SerializedName("user_id")
        private String orderUserId;

        public String getOrderUserId() {
            return orderUserId;
        }

        public void setOrderUserId(String orderUserId) {
            this.orderUserId = orderUserId;
        }

        public String getOrderUserFullName() {
            return orderUserFullName;
        }

        public void setOrderUserFullName(String orderUserFullName) {
            this.orderUserFullName = orderUserFullName;
        }

        public String getOrderUserMobile() {
            return orderUserMobile;
        }

        public void setOrderUserMobile(String orderUserMobile) {
            this.orderUserMobile = orderUserMobile;
        }

        @SerializedName("user_fullname")
        private String orderUserFullName;

        @SerializedName("user_mobile")
        private String orderUserMobile;

        /**
         * Source coordinates arrive as strings, for example "35.7" for lat, and are not validated
         * here.
         */
        @SerializedName("source_lat")
        private String orderOriginLat;

        @SerializedName("source_lng")
        private String orderOriginLng;

        @SerializedName("source_address")
        private String orderOriginAddress;

        public String getOrderOriginLat() {
            return orderOriginLat;
        }

        public void setOrderOriginLat(String orderOriginLat) {
            this.orderOriginLat = orderOriginLat;
        }

        public String getOrderOriginLng() {
            return orderOriginLng;
        }

        public void setOrderOriginLng(String orderOriginLng) {
            this.orderOriginLng = orderOriginLng;
        }

        public String getOrderOriginAddress() {
            return orderOriginAddress;
        }

        public void setOrderOriginAddress(String orderOriginAddress) {
            this.orderOriginAddress = orderOriginAddress;
        }


        /**
         * Returns the default "2" when the reply did not set latest_status.
         */
        public String getCurrentDeliveryStatusIndex() {
            return currentDeliveryStatusIndex;
        }

        public void setCurrentDeliveryStatusIndex(String currentDeliveryStatusIndex) {
            this.currentDeliveryStatusIndex = currentDeliveryStatusIndex;
        }


        public String getRate() {
            return rate;
        }

        public String getRateComment() {
            return rateComment;
        }


        public void setRate(String rate) {

            this.rate = rate;
        }

        public void setRateComment(String rateComment) {

            this.rateComment = rateComment;
        }


        /**
         * The key "gift_card_code" fills giftCardCoed, and its accessors keep that spelling.
         */
        @SerializedName("gift_card_code")
        private String giftCardCoed;

        public String getGiftCardCoed() {
            return giftCardCoed;
        }

        /**
         * Gift card price text as sent, with no formatting, unlike the formatted getters in the
         * price response.
         */
        @SerializedName("gift_card_price")
        private String giftCardPrice;

        public void setGiftCardCoed(String giftCardCoed) {
            this.giftCardCoed = giftCardCoed;
        }

        public void setGiftCardPrice(String giftCardPrice) {
            this.giftCardPrice = giftCardPrice;
        }

        public String getGiftCardPrice() {
            return giftCardPrice;
        }


    }


}
