/*
 * Top-level body of a new order request, which Gson serializes as an object with the keys source,
 * destination, order, package and fav. The destination list is built from a map of string maps,
 * while the other parts are set as whole model objects.
 */
package com.torvira.baarnet.MyModel.RequestModel.NewOrder;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class NewOrderRequest {



    /**
     * The origin, order, package and fav parts start null, and Gson leaves each one out of the
     * JSON until it is set.
     */
    @SerializedName("source")
    private NewOrderOrigin newOrderOrigin;

    @SerializedName("destination")
    private ArrayList<NewOrderDestination> destinations;

    @SerializedName("order")
    private NewOrderOrder newOrderOrder;

    @SerializedName("package")
    private NewOrderPackage newOrderPackage;

    @SerializedName("fav")
    private NewOrderFav newOrderFav;

    /**
     * The list is created here so that setNewOrderDestination can append without a null check. A
     * request with no destinations serializes "destination" as an empty array.
     */
    public NewOrderRequest(){
        destinations = new ArrayList<NewOrderDestination>();
    }


    public NewOrderOrigin getNewOrderOrigin() {
        return newOrderOrigin;
    }

    public void setNewOrderOrigin(NewOrderOrigin newOrderOrigin) {
        this.newOrderOrigin = newOrderOrigin;
    }

    public ArrayList<NewOrderDestination> getNewOrderDestination() {
        return destinations;
    }
    /**
     * Reads the map by Integer keys 0 to size-1, so the keys must run from 0 without gaps. With
     * keys {1, 2}, get(0) returns null and the call throws NullPointerException. A missing inner
     * key such as "mobile" leaves that destination field null. Entries are appended, so a second
     * call adds to the earlier destinations.
     */
    public void setNewOrderDestination(HashMap<Integer, HashMap<String, String>> destinations_) {


        for (int i = 0; i < destinations_.size(); i++) {

            NewOrderDestination newOrderDestinationList = new NewOrderDestination();

            newOrderDestinationList.setAddress(destinations_.get(i).get("address"));
            newOrderDestinationList.setLat(destinations_.get(i).get("lat"));
            newOrderDestinationList.setLng(destinations_.get(i).get("lng"));
            newOrderDestinationList.setName(destinations_.get(i).get("name"));
            newOrderDestinationList.setComment(destinations_.get(i).get("comment"));
            newOrderDestinationList.setMobile(destinations_.get(i).get("mobile"));

            destinations.add(newOrderDestinationList);
        }

    }


    public NewOrderOrder getNewOrderOrder() {
        return newOrderOrder;
    }

    public void setNewOrderOrder(NewOrderOrder newOrderOrder) {
        this.newOrderOrder = newOrderOrder;
    }

    public NewOrderPackage getNewOrderPackage() {
        return newOrderPackage;
    }

    public void setNewOrderPackage(NewOrderPackage newOrderPackage) {
        this.newOrderPackage = newOrderPackage;
    }

    /**
     * Reads and writes the part that is serialized under the "fav" key.
     */
    public NewOrderFav getNewOrderExtra() {
        return newOrderFav;
    }

    public void setNewOrderExtra(NewOrderFav newOrderExtra) {
        this.newOrderFav = newOrderExtra;
    }


}
