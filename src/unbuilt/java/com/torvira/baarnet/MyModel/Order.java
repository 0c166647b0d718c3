/*
 * Holds the order being built as one shared object: order-level values in a string map, one source
 * address map, and destination address maps keyed by position. Callers reach it through
 * getInstance, so every screen sees and edits the same maps. editSource, editDst and addDst copy
 * an AddressModel's fields into maps under the keys lat, lng, comment, mobile, address and name,
 * and the getters read back from those keys. addDst and removeDst treat destination keys as
 * positions 0 to size minus 1.
 */
package com.torvira.baarnet.MyModel;

import com.torvira.baarnet.MyModel.OrderModel.GiftCardModel;
import com.torvira.baarnet.Utils.OrderSteps;

import java.util.HashMap;

public class Order
{
    public HashMap<String,String> order = new HashMap<>();

    public GiftCardModel giftCardSelected;

    public HashMap<String,String> source = new HashMap<>();

    /**
     * Key is the stop's position. addDst takes size() as the next key, so positions line up only
     * while keys run from 0 without gaps.
     */
    public HashMap<Integer,HashMap<String,String>> destination = new HashMap<>();


    public OrderSteps orderStep;

    public String orderToInvoice;


    private static Order instance;

    private Order() {}

    /**
     * Creates the instance on the first call, and every later call returns that same object.
     */
    public static Order getInstance() {
        if(instance == null) {
            instance = new Order();
        }
        return instance;
    }




    public String getPackageType(){
        return order.get("package_type");
    }


    public String getCarType(){
        return order.get("vehicle_type");
    }

    public String getSourceAddress(){
        return source.get("address");
    }

    public String getDstAddress(int stepPosition){
        // HashMap.get returns null for a position with no entry, so that case throws
        // NullPointerException here.
        return destination.get(stepPosition).get("address");
    }



    /**
     * Clears the three maps and drops the step and gift card. orderToInvoice keeps its value.
     */
    public void emptyOrder(){
        Order.getInstance().order.clear();
        Order.getInstance().destination.clear();
        Order.getInstance().source.clear();
        Order.getInstance().orderStep = null;
        giftCardSelected = null;
    }
    /**
     * Overwrites the six keys in the existing source map in place and keeps any other keys already
     * there.
     */
    public void editSource(AddressModel addressModel){
        String lng = addressModel.getLng();
        String lat = addressModel.getLat();
        String address = addressModel.getAddress();

        Order.getInstance().source.put("lat",lat);
        Order.getInstance().source.put("lng",lng);
        Order.getInstance().source.put("comment",addressModel.getComment());
        Order.getInstance().source.put("mobile",addressModel.getMobile());
        Order.getInstance().source.put("address",address);
        Order.getInstance().source.put("name",addressModel.getName());

    }



    /**
     * Replaces the entry at position with a new map. Any int key is accepted, including one past
     * the current size.
     */
    public void editDst(AddressModel addressModel, int position){
        HashMap<String,String> stringHashMap = new HashMap<>();

        stringHashMap.put("lat",addressModel.getLat());
        stringHashMap.put("lng",addressModel.getLng());
        stringHashMap.put("comment",addressModel.getComment());
        stringHashMap.put("mobile",addressModel.getMobile());
        stringHashMap.put("address",addressModel.getAddress());
        stringHashMap.put("name",addressModel.getName());

        try{
            Order.getInstance().destination.remove(position);
        }catch (Exception e){

        }

        Order.getInstance().destination.put(position,stringHashMap);
    }



    /**
     * With stops 0,1,2,3 and position 1, the loop copies 2 into 1 and 3 into 2, stops at 3, and
     * then removes key 3. That leaves the former 0, 2 and 3 at keys 0 to 2. A position past the
     * end skips the loop, and removing a missing key changes nothing.
     */
    public void removeDst(int position){


        if(position == Order.getInstance().destination.size()-1){

            try {

                Order.getInstance().destination.remove(position);

            } catch (Exception e) {

            }
        }else {
            // shift the following destinations down by one, then drop the last entry
            while (position < Order.getInstance().destination.size() - 1) {
                Order.getInstance().destination.put(position, Order.getInstance().destination.get(position + 1));
                position = position + 1;
            }

            try {

                Order.getInstance().destination.remove(position);

            } catch (Exception e) {

            }
        }
    }




    public void addDst(AddressModel addressModel){
        HashMap<String,String> stringHashMap = new HashMap<>();

        stringHashMap.put("lat",addressModel.getLat());
        stringHashMap.put("lng",addressModel.getLng());
        stringHashMap.put("comment",addressModel.getComment());
        stringHashMap.put("mobile",addressModel.getMobile());
        stringHashMap.put("address",addressModel.getAddress());
        stringHashMap.put("name",addressModel.getName());

        // With keys 0 to n-1 present, the new stop gets key n.
        Order.getInstance().destination.put(Order.getInstance().destination.size(),stringHashMap);

    }
}
