/*
 * Maps the second search reply format, where each result carries a geometry object plus separate
 * administrative names, a title and a street address. getFinalAddress merges those parts into one
 * display string. Duplicate levels are skipped, and the province is taken out of the street
 * address. Every string getter turns null into an empty string, so callers can concatenate the
 * values without null checks.
 */
package com.torvira.baarnet.MyModel.ResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MapirQueryResponseV2 {

    private String query;
    @SerializedName("value")
    private List<Result> value;
    @SerializedName("odata.count")
    private int odatacount;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public List<Result> getData() {
        return value;
    }

    public void setData(List<Result> result) {
        this.value = result;
    }

    public int getStatus() {
        return odatacount;
    }


    /**
     * Fields start as empty strings, but a JSON null still sets them to null; the getters below
     * cover that case.
     */
    public class Result {

        @SerializedName("geom")
        private Location geom;
        @SerializedName("province")
        private String province = "";
        @SerializedName("county")
        private String county = "";
        @SerializedName("district")
        private String district = "";
        @SerializedName("city")
        private String city = "";
        @SerializedName("region")
        private String region= "";
        @SerializedName("neighborhood")
        private String neighborhood= "";
        @SerializedName("title")
        private String title= "";
        @SerializedName("address")
        private String address ="";
        @SerializedName("type")
        private String type= "";
        @SerializedName("fclass")
        private String fclass= "";

        /**
         * Builds the text from the broadest level down, for example province "Tehran", county
         * "Tehran", city "Karaj", title "Mall", address "Tehran Azadi St" gives
         * "Tehran،Karaj|Mall| Azadi St".
         */
        public String getFinalAddress() {
            String finalAddress = "";
             // With no street address nothing is built, even if other parts exist.
             if (address==null)
                 return "" ;
            finalAddress = province ;
            // A null part makes equalsIgnoreCase throw. The catch then drops the remaining parts
            // but keeps what was already appended.
            try {

                // Each level is added after an Arabic comma only if it is non-empty and differs,
                // ignoring case, from every level already checked.
                if(!county.equalsIgnoreCase("") && !province.equalsIgnoreCase(county))
                    finalAddress +=  "،"+county;
                if(!district.equalsIgnoreCase("") && !province.equalsIgnoreCase(district) && !county.equalsIgnoreCase(district))
                    finalAddress +=  "،"+district;
                if(!city.equalsIgnoreCase("") && !province.equalsIgnoreCase(city) && !county.equalsIgnoreCase(city) && !district.equalsIgnoreCase(city))
                    finalAddress +=  "،"+city;
                if(!region.equalsIgnoreCase("") && !province.equalsIgnoreCase(region) && !county.equalsIgnoreCase(region) && !district.equalsIgnoreCase(region) && !city.equalsIgnoreCase(region))
                    finalAddress +=  "،"+region;
                // The title is set apart with "|" rather than a comma, so the string has place
                // levels, then the title, then the street address.
                if(!title.equalsIgnoreCase("") && !province.equalsIgnoreCase(title) && !county.equalsIgnoreCase(title) && !district.equalsIgnoreCase(title) && !city.equalsIgnoreCase(title) && !region.equalsIgnoreCase(title))
                    finalAddress +=  "|"+title;
            }
            catch (Exception e)
            {

            }


            if(!address.equalsIgnoreCase("")) {
                // Removes every occurrence of the province name and writes the result back into
                // the field. getAddress and any later call then see the shortened text.
                if (province != null && address.contains(province))
                    address = address.replace(province, "");
                finalAddress += "|"+address;
            }

            return finalAddress;
        }
        public String getAddress() {
            return address ==null ? "" : address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Location getLocation() {
            return geom;
        }

        public void setGeom(Location geom) {
            this.geom = geom;
        }


        public String getProvince() {
            return province ==null ? "" : province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCounty() {
            return county ==null ? "" : county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getDistrict() {
            return district ==null ? "" : district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getCity() {
            return city ==null ? "" : city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getRegion() {
            return region ==null ? "" : region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getNeighborhood() {
            return neighborhood ==null ? "" : neighborhood;
        }

        public void setNeighborhood(String neighborhood) {
            this.neighborhood = neighborhood;
        }

        public String getTitle() {
            return title ==null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type ==null ? "" : type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getFclass() {
            return fclass ==null ? "" : fclass;
        }

        public void setFclass(String fclass) {
            this.fclass = fclass;
        }
    }


    /**
     * Holds the geometry as a type string and a raw coordinate array. getCoordinates returns the
     * array as parsed, so it is null when the reply has no coordinates.
     */
    public class Location {

        public String getType() {
            return type ==null ? "" : type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public double[] getCoordinates() {
            return coordinates;
        }

        public void setCoordinates(double[] coordinates) {
            this.coordinates = coordinates;
        }

        @SerializedName("type")
        private String type;

        @SerializedName("coordinates")
        double[] coordinates;
    }
}
