/*
 * Body for a price calculation, serialized by Gson. The order id goes out under the key "order".
 * The destination maps kept by Order are flattened to "lat,lng" strings keyed by position.
 * hasInsurance and hasReturn go out as 3, and origin and price as empty strings, unless their
 * setters are called.
 */
package com.torvira.baarnet.MyModel.RequestModel;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class CalculateOrderPriceRequest
{

    @SerializedName("package_type")
    private String package_type;

    @SerializedName("order")
    private String id;

    @SerializedName("vehicle_type")
    private String vehicleType;

    @SerializedName("origin")
    private String origin = "";

    @SerializedName("destination")
    private HashMap<Integer,String> destination = new HashMap<>();


    @SerializedName("has_insurance")
    private int hasInsurance = 3;

    @SerializedName("has_return")
    private int hasReturn = 3;

    @SerializedName("price")
    private String price = "";

    public void setPackage_type(String package_type)
    {
        this.package_type = package_type;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setVehicleType(String vehicleType)
    {
        this.vehicleType = vehicleType;
    }

    public void setOrigin(String origin)
    {
        this.origin = origin;
    }

    /**
     * Reads positions 0 to size minus 1, so a gap in the keys makes get return null and throws
     * NullPointerException. For example, {0:{lat:"32.6",lng:"51.6"}} becomes {0:"32.6,51.6"}. Keys
     * already present here are overwritten, and extra old keys stay.
     */
    public void setDestination(HashMap<Integer, HashMap<String, String>> destinations)
    {
        for (int i=0; i<destinations.size();i++){
            String latLong = destinations.get(i).get("lat")+","+destinations.get(i).get("lng");
            this.destination.put(i,latLong);
        }

    }

    public void setHasInsurance(int hasInsurance)
    {
        this.hasInsurance = hasInsurance;
    }

    public void setHasReturn(int hasReturn)
    {
        this.hasReturn = hasReturn;
    }

    public void setPrice(String price)
    {
        this.price = price;
    }
}
