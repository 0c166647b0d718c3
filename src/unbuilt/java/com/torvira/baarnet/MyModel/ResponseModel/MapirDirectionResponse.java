/*
 * Holds a routing reply parsed from JSON by Gson: a status code plus a list of routes, each split
 * into legs and steps with step locations as lists of doubles. Callers usually reach the data
 * through getRoutes, which hands back only the first route.
 */
package com.torvira.baarnet.MyModel.ResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MapirDirectionResponse {

    @SerializedName("code")
    private String code = "ok";

    @SerializedName("routes")
    private ArrayList<Routes> routes =new ArrayList<>();;

    public String getCode() {
        return code;
    }
    /**
     * Returns only the first route and ignores any others; gives null when the list is null or
     * empty, so callers must check before calling its getters.
     */
    public Routes getRoutes (){
        if(routes!=null&&routes.size()>0)
            return routes.get(0);
        else
            return null;
    }


     public class Routes {
         @SerializedName("legs")
         private ArrayList<Leg> legs =new ArrayList<>();

         @SerializedName("distance")
         private Double distance =0.0;

         @SerializedName("duration")
         private Double duration =1.0;

         @SerializedName("geometry")
         private String geometry ="";

         public ArrayList<Leg> getLegs() {
             return legs;
         }

         public Double getDuration() {
             return duration;
         }

         public String getGeometry() {
             return geometry;
         }

         public Double getDistance() {
             return distance;
         }

         /**
          * Returns the same field as getDuration.
          */
         public Double getTime() {
             return duration;
         }

         public class  Leg{
             @SerializedName("steps")
             private ArrayList<Step> steps;

             public ArrayList<Step> getSteps() {
                 return steps;
             }

             public class Step {
                 @SerializedName("location")
                 ArrayList<Double> location;

                 public ArrayList<Double> getLocation() {
                     return location;
                 }
             }
         }
     }
}
