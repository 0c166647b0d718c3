/*
 * Holds one route step whose fields Gson fills from JSON keys, with setters that return the same
 * object so calls can be chained. The start location is kept as a two-element list in [longitude,
 * latitude] order and converted to and from a LatLng only in its accessor pair.
 */
package org.belrotro.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Step
 */
public class DirectionStep implements Serializable {

    @SerializedName("bearing_after")
    private int bearingAfter;

    private Distance distance;

    /**
     * Duration reuses the Distance type; its getter and setter carry the same type.
     */
    private Distance duration;

    @SerializedName("polyline")
    private String encodedPolyline;

    private int exit;

    private String instruction;

    private Maneuver maneuver;

    private Modifier modifier;

    private String name;

    // stored as [longitude, latitude]
    @SerializedName("start_location")
    private ArrayList<Double> startLocation;

    private Type type;

    public int getBearingAfter() {
        return bearingAfter;
    }

    public Distance getDistance() {
        return distance;
    }

    public Distance getDuration() {
        return duration;
    }

    public String getEncodedPolyline() {
        return encodedPolyline;
    }

    public int getExit() {
        return exit;
    }

    public String getInstruction() {
        return instruction;
    }

    public Maneuver getManeuver() {
        return maneuver;
    }

    public Modifier getModifier() {
        return modifier;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns null when the list is absent or has fewer than two entries; otherwise passes element
     * 1 (latitude) then element 0 (longitude), so a stored [27.5, 53.9] yields LatLng(53.9, 27.5).
     */
    public LatLng getStartLocation() {
        if (this.startLocation != null && this.startLocation.size() > 1) {
            return new LatLng(this.startLocation.get(1), this.startLocation.get(0));
        }
        return null;
    }

    public Type getType() {
        return type;
    }

    /**
     * Each setter returns this so a step can be built in one chained expression.
     */
    public DirectionStep setBearingAfter(int bearingAfter) {
        this.bearingAfter = bearingAfter;
        return this;
    }

    public DirectionStep setDistance(Distance distance) {
        this.distance = distance;
        return this;
    }

    public DirectionStep setDuration(Distance duration) {
        this.duration = duration;
        return this;
    }

    public DirectionStep setEncodedPolyline(String encodedPolyline) {
        this.encodedPolyline = encodedPolyline;
        return this;
    }

    public DirectionStep setExit(int exit) {
        this.exit = exit;
        return this;
    }

    public DirectionStep setInstruction(String instruction) {
        this.instruction = instruction;
        return this;
    }

    public DirectionStep setManeuver(Maneuver maneuver) {
        this.maneuver = maneuver;
        return this;
    }

    public DirectionStep setModifier(Modifier modifier) {
        this.modifier = modifier;
        return this;
    }

    public DirectionStep setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * The argument must be non-null, since its coordinates are read at once; they are written
     * longitude first so getStartLocation reads them back in the right slots, and the
     * Arrays.asList result is copied into a new ArrayList to match the field's type.
     */
    public DirectionStep setStartLocation(LatLng startLocation) {
        Double latitude = startLocation.getLatitude();
        Double longitude = startLocation.getLongitude();
        List startLocationList = Arrays.asList(longitude, latitude);
        this.startLocation = new ArrayList<Double>(startLocationList);
        return this;
    }

    public DirectionStep setType(Type type) {
        this.type = type;
        return this;
    }
}
