/*
 * Maps a reply on an order's progress: the overall order status, one status entry per delivery,
 * and a position as string latitude and longitude. Callers reach everything through getData, which
 * may be null.
 */
package com.torvira.baarnet.MyModel.ResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderCurrentStatusResponse extends ResponseEnhanced {

    @SerializedName("data")
    private DataModel data ;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    public class DataModel {
        @SerializedName("order_status")
        private String order_status ;

        /**
         * Each entry wraps a single status string; the list is null when the key is absent.
         */
        @SerializedName("delivery_statuses")
        private ArrayList<Status> delivery_statuses ;

        /**
         * Kept as strings alongside lng, so callers must parse both before placing the position on
         * a map.
         */
        @SerializedName("lat")
        private String lat ;

        @SerializedName("lng")
        private String lng;

        public ArrayList<Status> getDelivery_statuses() {
            return delivery_statuses;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getOrder_status() {
            return order_status;
        }

        public class Status {
            @SerializedName("status")
            private String status ;

            public String getStatus() {
                return status;
            }
        }
    }

}
