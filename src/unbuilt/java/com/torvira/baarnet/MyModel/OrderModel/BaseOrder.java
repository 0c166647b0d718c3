/*
 * Gson model of an order record from the server. Each field is a String bound by @SerializedName
 * to a JSON key, and several fields take different Java names from their keys (cost,
 * source_address, destination_address, show_time, hm_time, latest_status). Most fields have getter
 * and setter pairs. Seven fields have only a getter, so they are filled by deserialization. The
 * four subclasses share this whole field set.
 */
package com.torvira.baarnet.MyModel.OrderModel;

import com.google.gson.annotations.SerializedName;

public class BaseOrder
{
    @SerializedName("id")
    private String id;

    @SerializedName("users_")
    private String users;

    @SerializedName("status")
    private String status;

    @SerializedName("signature_image_url")
    private String signatureImageUrl;

    @SerializedName("deliveries_")
    private String deliveries;

    /**
     * The JSON key is cost. This one field backs getPrice and the getPrise/setPrise pair.
     */
    @SerializedName("cost")
    private String price;

    @SerializedName("has_return")
    private String hasReturn;

    @SerializedName("payment_type")
    private String paymentType;

    @SerializedName("who_payed")
    private String whoPayed;

    @SerializedName("signature_owner")
    private String signatureOwner;

    @SerializedName("fullname")
    private String fullName;

    @SerializedName("voice_url")
    private String voiceUrl;

    /**
     * The JSON key source_address is stored under the name originAddress.
     */
    @SerializedName("source_address")
    private String originAddress;

    @SerializedName("destination_address")
    private String destinationAddress;

    @SerializedName("time")
    private String time;

    @SerializedName("has_insurance")
    private String hasInsurance;

    @SerializedName("comment")
    private String comment;

    @SerializedName("discounts_")
    private String discounts;

    @SerializedName("code")
    private String code;

    /**
     * show_time fills showDate, and hm_time below fills showTime.
     */
    @SerializedName("show_time")
    private String showDate;

    @SerializedName("hm_time")
    private String showTime;

    /**
     * Gson builds this class through its no-argument constructor, so the initializer runs first.
     * The value stays "2" when the JSON has no latest_status key.
     */
    @SerializedName("latest_status")
    private String currentDeliveryStatusIndex = "2";

    @SerializedName("package_type")
    private String package_type;

    @SerializedName("scheduled_on")
    private String scheduled_on;

    @SerializedName("vehicle_type")
    private String vehicle_type;

    @SerializedName("device_type")
    private String device_type;

    @SerializedName("workers_count")
    private String workers_count;

    /**
     * Kept as the raw string. getGift_card_price does the conversion to a number.
     */
    @SerializedName("gift_card_price")
    private String gift_card_price;


    /**
     * A null or absent value gives 0. Otherwise Integer.valueOf parses the text and the result is
     * unboxed, so "12000" gives 12000. Text like "12.5" or "" throws NumberFormatException.
     */
    public int getGift_card_price()
    {
        if (gift_card_price == null) return 0;
        return Integer.valueOf(gift_card_price);
    }

    public String getCurrentDeliveryStatusIndex()
    {
        return currentDeliveryStatusIndex;
    }

    public String getPrice()
    {
        return price;
    }

    public String getPackage_type()
    {
        return package_type;
    }

    public String getScheduled_on()
    {
        return scheduled_on;
    }

    public String getVehicle_type()
    {
        return vehicle_type;
    }

    public String getWorkers_count()
    {
        return workers_count;
    }

    public String getDevice_type()
    {
        return device_type;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getUsers()
    {
        return users;
    }

    public void setUsers(String users)
    {
        this.users = users;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getSignatureImageUrl()
    {
        return signatureImageUrl;
    }

    public void setSignatureImageUrl(String signatureImageUrl)
    {
        this.signatureImageUrl = signatureImageUrl;
    }

    public String getDeliveries()
    {
        return deliveries;
    }

    public void setDeliveries(String deliveries)
    {
        this.deliveries = deliveries;
    }

    /**
     * Reads the same price field as getPrice. setPrise is the only setter for it.
     */
    public String getPrise()
    {
        return price;
    }

    public void setPrise(String prise)
    {
        this.price = prise;
    }

    public String getHasReturn()
    {
        return hasReturn;
    }

    public void setHasReturn(String hasReturn)
    {
        this.hasReturn = hasReturn;
    }

    public String getPaymentType()
    {
        return paymentType;
    }

    public void setPaymentType(String paymentType)
    {
        this.paymentType = paymentType;
    }

    public String getWhoPayed()
    {
        return whoPayed;
    }

    public void setWhoPayed(String whoPayed)
    {
        this.whoPayed = whoPayed;
    }

    public String getSignatureOwner()
    {
        return signatureOwner;
    }

    public void setSignatureOwner(String signatureOwner)
    {
        this.signatureOwner = signatureOwner;
    }

    public String getFullName()
    {
        return fullName;
    }

    public void setFullName(String fullName)
    {
        this.fullName = fullName;
    }

    public String getVoiceUrl()
    {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl)
    {
        this.voiceUrl = voiceUrl;
    }

    public String getOriginAddress()
    {
        return originAddress;
    }

    public void setOriginAddress(String originAddress)
    {
        this.originAddress = originAddress;
    }

    public String getDestinationAddress()
    {
        return destinationAddress;
    }

    public void setDestinationAddress(String destinationAddress)
    {
        this.destinationAddress = destinationAddress;
    }

    public String getTime()
    {
        return time;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    public String getHasInsurance()
    {
        return hasInsurance;
    }

    public void setHasInsurance(String hasInsurance)
    {
        this.hasInsurance = hasInsurance;
    }

    public String getComment()
    {
        return comment;
    }

    public void setComment(String comment)
    {
        this.comment = comment;
    }

    public String getDiscounts()
    {
        return discounts;
    }

    public void setDiscounts(String discounts)
    {
        this.discounts = discounts;
    }

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public String getShowDate()
    {
        return showDate;
    }

    public void setShowDate(String showDate)
    {
        this.showDate = showDate;
    }

    public String getShowTime()
    {
        return showTime;
    }

    public void setShowTime(String showTime)
    {
        this.showTime = showTime;
    }
}
