/*
 * Maps the reply for one order fetched by id: a "data" object wraps a "details" object. Details
 * holds the source address, courier, package, payment and scheduling fields, plus a list of
 * destination addresses. Nearly all values arrive as strings, coordinates and prices included, so
 * callers parse them as needed. Only name and comment guard against null. A few setters let
 * callers change cost, delay and number after parsing.
 */
package com.torvira.baarnet.MyModel.ResponseModel;

import com.google.gson.annotations.SerializedName;
import com.torvira.baarnet.MyModel.AddressModel;

import java.util.ArrayList;

public class OrderByIdResponse extends ResponseEnhanced {

    /**
     * Null when the reply has no "data" object; check it before calling getDetails.
     */
    @SerializedName("data")
    private DataModel data ;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }


    /**
     * Only a wrapper, with the order details as its single field.
     */
    public class DataModel {
        @SerializedName("details")
        private Details details ;

        /**
         * Null when "details" is missing from the reply.
         */
        public Details getDetails() {
            return details;
        }

        public class Details {
            @SerializedName("insurance_categories")
            private String insurance_categories ="";

            @SerializedName("insurance_comment")
            private String  insurance_comment = "";

            /**
             * The pickup address text. Its latitude and longitude come as separate strings that
             * the caller must parse.
             */
            @SerializedName("source_address")
            private String  source_address;

            @SerializedName("source_address_lat")
            private String  source_address_lat;

            @SerializedName("source_address_lng")
            private String source_address_lng;

            /**
             * Along with the fields below, describes the courier assigned to the order: name,
             * mobile, position as string coordinates and image link.
             */
            @SerializedName("deliveries_")
            private String  deliveries_;

            @SerializedName("deliveries_fullname")
            private String  deliveries_fullname;

            @SerializedName("deliveries_mobile")
            private String  deliveries_mobile;

            @SerializedName("deliveries_lat")
            private String  deliveries_lat;

            @SerializedName("deliveries_lng")
            private String  deliveries_lng;

            @SerializedName("deliveries_image_url")
            private String  deliveries_image_url;

            /**
             * An int, unlike the string order status below. It reads as 0 when the key is absent.
             */
            @SerializedName("deliveries_status")
            private int  deliveries_status;

            /**
             * The order status as text, kept apart from the courier's numeric status above.
             */
            @SerializedName("status")
            private String  status;

            /**
             * Price, type, vehicle, insurance and return flags all stay as raw strings; none is
             * turned into a number or boolean here.
             */
            @SerializedName("package_price")
            private String  package_price;

            @SerializedName("package_type")
            private String  package_type;

            @SerializedName("vehicle_type")
            private String  vehicle_type;

            @SerializedName("has_insurance")
            private String  has_insurance;

            @SerializedName("has_return")
            private String  has_return;

            /**
             * Held as a string; setCost can replace it after parsing.
             */
            @SerializedName("cost")
            private String  cost;

            @SerializedName("scheduled_on")
            private String  scheduled_on;

            @SerializedName("payment_type")
            private String  payment_type;

            @SerializedName("who_payed")
            private String  who_payed;

            /**
             * A string even though it holds a count, so callers must parse it before doing
             * arithmetic.
             */
            @SerializedName("workers_count")
            private String  workers_count;

            @SerializedName("car_tag")
            private String car_tag;

            @SerializedName("rate")
            private String rate;

            @SerializedName("id")
            private String id;
            @SerializedName("number")
            private String number= "";

            /**
             * Read from "destination_addresses" but stored under a shorter name; null when the key
             * is absent.
             */
            @SerializedName("destination_addresses")
            private ArrayList<AddressModel> destinations ;

            @SerializedName("name")
            private String name = "";

            /**
             * A primitive int, so it reads as 0 when the reply leaves it out.
             */
            @SerializedName("delay")
            private int delay = 0;

            @SerializedName("comment")
            private String comment= "";

            public String getCar_tag() {
                return car_tag;
            }

            public String getRate() {
                return rate;
            }
            /**
             * Turns a null name into an empty string; most other getters here return null as it
             * came.
             */
            public String getName() {
                return name ==null ? "" : name;
            }
            /**
             * Same null-to-empty rule as getName.
             */
            public String getComment() {
                return comment ==null ? "" : comment;
            }

            public int getDelay() {
                return delay;
            }

            /**
             * Lets callers change the delay after parsing; nothing here limits its range.
             */
            public void setDelay(int delay) {
                this.delay = delay;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public String getPackage_type() {
                return package_type;
            }

            public String getVehicle_type() {
                return vehicle_type;
            }

            public String getCost() {
                return cost;
            }

            public String getDeliveries_() {
                return deliveries_;
            }

            public String getDeliveries_image_url() {
                return deliveries_image_url;
            }

            public String getDeliveries_lat() {
                return deliveries_lat;
            }

            public String getHas_insurance() {
                return has_insurance;
            }

            public String getPackage_price() {
                return package_price;
            }

            public String getInsurance_categories() {
                return insurance_categories;
            }

            public String getInsurance_comment() {
                return insurance_comment;
            }

            public String getHas_return() {
                return has_return;
            }

            public int getDeliveries_status() {
                return deliveries_status;
            }

            public String getId() {
                return id;
            }

            public String getScheduled_on() {
                return scheduled_on;
            }

            public String getDeliveries_fullname() {
                return deliveries_fullname;
            }

            public String getDeliveries_lng() {
                return deliveries_lng;
            }

            public String getDeliveries_mobile() {
                return deliveries_mobile;
            }

            public String getSource_address() {
                return source_address;
            }

            public String getStatus() {
                return status;
            }

            public String getSource_address_lat() {
                return source_address_lat;
            }

            public String getSource_address_lng() {
                return source_address_lng;
            }

            public String getWorkers_count() {
                return workers_count;
            }

            public String getPayment_type() {
                return payment_type;
            }

            public String getWho_payed() {
                return who_payed;
            }

            public ArrayList<AddressModel> getDestinations() {
                return destinations;
            }
            /**
             * Returns null if the reply sent null, since there is no guard like the one in
             * getName.
             */
            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }
        }
    }


}
