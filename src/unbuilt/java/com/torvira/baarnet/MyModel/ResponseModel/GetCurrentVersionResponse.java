/*
 * Deserialized reply with the app's version details and the worker cost rates, held in a data
 * block. The version values and the force flag stay strings for callers to compare, and the two
 * costs are ints.
 */
package com.torvira.baarnet.MyModel.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class GetCurrentVersionResponse extends ResponseEnhanced {

    @SerializedName("data")
    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    /**
     * Static, so Gson can use the implicit no-argument constructor and the initializer below takes
     * effect.
     */
    public static class DataModel {

        /**
         * current_version and force_version arrive as text, for example "12", and are not parsed
         * here.
         */
        @SerializedName("current_version")
        private String currentVersionCode;

        /**
         * A flag held as text, so any comparison must match the exact string the server sends.
         */
        @SerializedName("force_update")
        private String forceUpdate;

        @SerializedName("text")
        private String text;
        @SerializedName("title")
        private String title;

        /**
         * No initializer, so it stays 0 when "worker_cost_greater_3hours" is absent.
         */
        @SerializedName("worker_cost_greater_3hours")
        private int worker_cost_greater_3hourse;

        /**
         * Keeps 75000 when the key is absent, unlike the greater-than-three-hours cost, which
         * falls back to 0.
         */
        @SerializedName("worker_cost_lower_3hours")
        private int worker_cost_lower_3hourse = 75000;

        public int getWorker_cost_lower_3hourse() {
            return worker_cost_lower_3hourse;
        }

        public void setWorker_cost_lower_3hourse(int worker_cost_lower_3hourse) {
            this.worker_cost_lower_3hourse = worker_cost_lower_3hourse;
        }

        public int getWorker_cost_greater_3hourse() {
            return worker_cost_greater_3hourse;
        }

        public void setWorker_cost_greater_3hourse(int worker_cost_greater_3hourse) {
            this.worker_cost_greater_3hourse = worker_cost_greater_3hourse;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        /**
         * download_url has a getter only and is null when the key is missing.
         */
        public String getDownload_url() {
            return download_url;
        }

        @SerializedName("download_url")
        private String download_url;

        @SerializedName("force_version")
        private String forceVersionCode;

        public String getCurrentVersionCode() {
            return currentVersionCode;
        }

        public void setCurrentVersionCode(String currentVersionCode) {
            this.currentVersionCode = currentVersionCode;
        }

        public String getForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(String forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public String getForceVersionCode() {
            return forceVersionCode;
        }

        public void setForceVersionCode(String forceVersionCode) {
            this.forceVersionCode = forceVersionCode;
        }

    }
}
