/*
 * Holds a reverse geocoding reply with an address string and a numeric status that starts at 200.
 * getAddress_compact shortens the address by dropping its first comma-separated part.
 */
package com.torvira.baarnet.MyModel.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class MapirResponse {

    @SerializedName("address")
    private String address;

    @SerializedName("status")
    private int status = 200;

    public int getStatus() {
        return status;
    }

    /**
     * Splits on the Arabic comma and keeps parts 1 onward, so "A،B،C" becomes "B،C". One or two
     * parts, including an empty address, return the marker "NNN". The result is stored back in the
     * field, so each further call drops one more leading part.
     */
    public String getAddress_compact() {
        if(address ==null )
            return "";
        String b[] = address.split("،");
        if(b.length>2){
            address = b[1];
            for (int i = 2 ;i<b.length ; i++){
                address = address + "،" +b[i];
            }
        } else if (b.length==2||b.length==1) {
            return "NNN";
        }
        return address;
    }
}
