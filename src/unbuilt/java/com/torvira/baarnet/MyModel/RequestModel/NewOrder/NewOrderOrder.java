/*
 * Request body for the order options of a new order, built with setters and serialized by Gson
 * under the "order" key of NewOrderRequest. Most fields start with a default value, so a caller
 * only sets what differs. The hasReturn, paymentType and hasInsurance fields are stored as ints
 * but have both int and String setters, and their getters return text.
 */
package com.torvira.baarnet.MyModel.RequestModel.NewOrder;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewOrderOrder {

    /**
     * This list has no initializer, so it stays null until setPackage_code is called, and Gson by
     * default leaves null fields out of the JSON.
     */
    @SerializedName("insurance_categories")
    private ArrayList<String> insurance_categories;

    /**
     * This getter and the setter below are the only accessors for insurance_categories. The setter
     * stores the caller's list reference, so later changes the caller makes to that list show up
     * in the request.
     */
    public ArrayList<String> getPackage_code() {
        return insurance_categories;
    }

    public void setPackage_code(ArrayList<String> package_code) {
        this.insurance_categories = package_code;
    }

    /**
     * The string fields start as "" rather than null, so each is written to the JSON with an empty
     * value unless it is set to null.
     */
    @SerializedName("voice")
    private String voice = "";
    @SerializedName("discount_code")
    private String discountCode = "";
    /**
     * The wire key comes from SerializedName, not from the field name, so it stays "deliveries_"
     * with the trailing underscore. The default is the text "0", not a number.
     */
    @SerializedName("deliveries_")
    private String deliveries = "0";
    /**
     * hasReturn, paymentType, whoPayed and hasInsurance are ints that default to 3, 2, 2 and 3.
     * Gson writes them as JSON numbers, not strings.
     */
    @SerializedName("has_return")
    private int hasReturn = 3;
    @SerializedName("payment_type")
    private int paymentType = 2;
    @SerializedName("who_payed")
    private int whoPayed = 2;
    @SerializedName("signature_owner")
    private String signatureOwner = "";
    @SerializedName("fullname")
    private String fullName = "";
    @SerializedName("has_insurance")
    private int hasInsurance = 3;
    @SerializedName("gift_card_code")
    private String giftCardCode = "";
    @SerializedName("comment")
    private String comment = "";
    @SerializedName("vehicle_type")
    private String vehicle_type = "";
    @SerializedName("scheduled_on")
    private String scheduled_on = "";

    public String getInsurance_comment() {
        return insurance_comment;
    }

    public void setInsurance_comment(String insurance_comment) {
        this.insurance_comment = insurance_comment;
    }
    @SerializedName("insurance_comment")
    private String insurance_comment = "";

    /**
     * bid and has_bid default to 0 and false, and they are set separately. Nothing in this class
     * keeps the two consistent.
     */
    @SerializedName("bid")
    private int bid = 0;


    @SerializedName("has_bid")
    private boolean has_bid = false;

    /**
     * order_status is a String, so it is serialized as the JSON string "2", unlike the int fields
     * above.
     */
    @SerializedName("order_status")
    private String order_status = "2";

    @SerializedName("package_type")
    private String package_type = "";

    @SerializedName("package_price")
    private String package_price = "";


    @SerializedName("workers_count")
    private String workers_count = "";
    /**
     * No accessor touches device_type, so the JSON always carries 2 for it.
     */
    @SerializedName("device_type")
    private int device_type = 2;


    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public boolean isHas_bid() {
        return has_bid;
    }

    public void setHas_bid(boolean has_bid) {
        this.has_bid = has_bid;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    /**
     * scheduled_on has a setter but no getter, so it is only read by serialization.
     */
    public void setScheduled_on(String scheduled_on) {
        this.scheduled_on = scheduled_on;
    }

    public void setWorkers_count(String workers_count) {
        this.workers_count = workers_count;

    }

    public String getWorkers_count() {
        return workers_count;
    }

    public String getPackage_type() {
        return package_type;
    }

    public void setPackage_type(String package_type) {
        this.package_type = package_type;
    }

    public void setPackage_price(String package_price) {
        this.package_price = package_price;
    }

    public String getPackage_price() {
        return package_price;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    /**
     * This int overload and the String overload further down both write the same field.
     */
    public void setHasInsurance(int hasInsurance) {
        this.hasInsurance = hasInsurance;
    }

    public void setHasReturn(int hasReturn) {
        this.hasReturn = hasReturn;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public String getDeliveries() {
        return deliveries;
    }

    public void setDeliveries(String deliveries) {
        this.deliveries = deliveries;
    }

    /**
     * Returns the stored int as text, so a default hasReturn of 3 comes back as "3".
     */
    public String getHasReturn() {
        return String.valueOf(hasReturn);
    }

    /**
     * Integer.valueOf parses the text and the result is unboxed into the int field: "1" stores 1.
     * Text such as "", "yes", " 1" or null throws NumberFormatException, and the field keeps its
     * previous value.
     */
    public void setHasReturn(String hasReturn) {
        this.hasReturn = Integer.valueOf(hasReturn);
    }

    public String getPaymentType() {
        return String.valueOf(paymentType);
    }

    /**
     * Same parsing as setHasReturn(String): "2" stores 2, and non-numeric text throws
     * NumberFormatException.
     */
    public void setPaymentType(String paymentType) {
        this.paymentType = Integer.valueOf(paymentType);
    }

    public int getWhoPayed() {
        return whoPayed;
    }

    public void setWhoPayed(int whoPayed) {
        this.whoPayed = whoPayed;
    }

    public String getSignatureOwner() {
        return signatureOwner;
    }

    public void setSignatureOwner(String signatureOwner) {
        this.signatureOwner = signatureOwner;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getHasInsurance() {
        return String.valueOf(hasInsurance);
    }

    /**
     * Same parsing as setHasReturn(String). A value such as "3" replaces the default 3 only if
     * parsing succeeds.
     */
    public void setHasInsurance(String hasInsurance) {
        this.hasInsurance = Integer.valueOf(hasInsurance);
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getGiftCardCode() {
        return giftCardCode;
    }

    public void setGiftCardCode(String giftCardCode) {
        this.giftCardCode = giftCardCode;
    }
}
