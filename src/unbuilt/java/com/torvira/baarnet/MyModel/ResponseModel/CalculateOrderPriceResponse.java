/*
 * Deserialized reply to a price calculation, whose data block holds the amounts as strings. Most
 * amount getters turn the text into display text: they parse it as an int, pass it through
 * Utils.decimalFormat and HelperFormat.toPersianNumber, and append a fixed unit suffix. A null
 * amount gives a fixed zero text instead. Other getters return the raw text for callers that need
 * the plain value.
 */
package com.torvira.baarnet.MyModel.ResponseModel;

import com.google.gson.annotations.SerializedName;
import com.torvira.baarnet.Utils.HelperFormat;
import com.torvira.baarnet.Utils.Utils;

public class CalculateOrderPriceResponse extends ResponseEnhanced {
    @SerializedName("data")
    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing response.
     */
    public class DataModel {
        @SerializedName("final_cost")
        private String final_cost;

        @SerializedName("insurance_cost")
        private String insurance_cost;

        @SerializedName("insurance_code")
        private String insurance_code = "-";

        /**
         * Returns "-" for null or empty text, so "" gives "-" and "A12" gives "A12" unchanged.
         */
        public String getInsurance_number() {
            if (insurance_code == null) return "-";
            if (insurance_code.isEmpty()) return "-";
            return insurance_code;
        }

        public void setInsurance_number(String insurance_number) {
            this.insurance_code = insurance_number;
        }

        @SerializedName("cost")
        private String cost;

        @SerializedName("added_time_cost")
        private String added_time_cost;

        @SerializedName("income")
        private String income;

        @SerializedName("meter")
        private String meter;

        @SerializedName("text")
        private String text;

        /**
         * A null worker_price gives the fixed zero text without parsing. Otherwise "25000" is
         * parsed to 25000 before formatting. Text with decimals or separators, or a value above
         * 2147483647, throws NumberFormatException. The same holds for every formatted getter
         * below.
         */
        public String getWorker_price() {
            if (worker_price == null) {
                return "۰ تومان";
            }
            return new HelperFormat().toPersianNumber(Utils.decimalFormat(Integer.parseInt(worker_price))) + " تومان";
        }

        @SerializedName("gift_card_price")
        private String gift_card_price;

        public String getGift_card_price() {

            if (gift_card_price == null) {
                return "۰ تومان";
            }
            return new HelperFormat().toPersianNumber(Utils.decimalFormat(Integer.parseInt(gift_card_price))) + " تومان";

        }

        @SerializedName("worker_price")
        private String worker_price;

        /**
         * Unformatted counterpart of getFCost: it returns the raw final_cost, or "0" when it is
         * null, so the result stays a plain number string.
         */
        public String getIFCost() {
            if (final_cost == null) {
                return "0";
            }
            return final_cost;
        }
        public String getFCost() {
            if (final_cost == null) {
                return "۰ تومان";
            }
            return new HelperFormat().toPersianNumber(Utils.decimalFormat(Integer.parseInt(final_cost))) + " تومان";
        }

        public String getAdded_time_cost() {
            if (added_time_cost == null) {
                return "۰ تومان";
            }
            return new HelperFormat().toPersianNumber(Utils.decimalFormat(Integer.parseInt(added_time_cost))) + " تومان";
        }

        public String getIncome() {
            if (income == null) {
                return "۰ تومان";
            }
            return new HelperFormat().toPersianNumber(Utils.decimalFormat(Integer.parseInt(income))) + " تومان";
        }
        // insurance_cost
        public String getInsurance_cost() {
            if (insurance_cost == null) {
                return "۰ تومان";
            }
            return new HelperFormat().toPersianNumber(Utils.decimalFormat(Integer.parseInt(insurance_cost))) + " تومان";
        }
        /**
         * getCost, getMeter and getText return the field as received and give null when the key
         * was absent.
         */
        public String getCost()
        {

            return cost;
        }
        @SerializedName("secs_text")
        private String secs_text;

        /**
         * Returns secs_text as sent, not parsed, or a fixed zero text when it is null.
         */
        public String getSecs() {
            if (secs_text == null) {
                return "۰ دقیقه";
            }
            return secs_text;
        }

        public String getMeter() {
            return meter;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        @SerializedName("signUrl")
        private String signUrl;

        /**
         * Gives "" instead of null, which lets callers test with isEmpty. getSignName below does
         * the same.
         */
        public String getSignUrl() {

            if (signUrl == null)
                return "";

            return signUrl;
        }

        public void setSignUrl(String signUrl) {
            this.signUrl = signUrl;
        }

        @SerializedName("signName")
        private String signName;

        public String getSignName() {
            if (signName == null)
                return "";

            return signName;
        }

        public void setSignName(String signName) {
            this.signName = signName;
        }

    }
}
