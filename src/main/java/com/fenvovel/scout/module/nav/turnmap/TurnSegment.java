/*
 * Carries one turn of a route: its instruction, current and next road names, distance, exit number
 * and turn type. It is Parcelable so turns can be passed between components. writeToParcel and the
 * Parcel constructor read and write the six fields in the same order, and any change to one must
 * be mirrored in the other.
 */
package com.fenvovel.scout.module.nav.turnmap;

import android.os.Parcel;
import android.os.Parcelable;

import app.route.guidance.RouteTurnType;

/**
 * This class contains the basic information of a turn segment.
 */
public class TurnSegment implements Parcelable {

    public String instruction;
    public String roadName;
    public int distance;
    public String nextRoadName;
    public int exitNumber;
    public RouteTurnType turnType;

    /**
     * The short form leaves nextRoadName null, exitNumber 0 and turnType null; a null type is
     * written to a parcel as L2L_CONTINUE.
     */
    public TurnSegment(String instruction, String roadName, int distance) {
        this.instruction = instruction;
        this.roadName = roadName;
        this.distance = distance;
    }

    public TurnSegment(String instruction, String roadName, int distance, String nextRoadName, int exitNumber, RouteTurnType turnType) {
        this.instruction = instruction;
        this.roadName = roadName;
        this.distance = distance;
        this.nextRoadName = nextRoadName;
        this.exitNumber = exitNumber;
        this.turnType = turnType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(instruction);
        dest.writeString(roadName);
        dest.writeInt(distance);
        dest.writeString(nextRoadName);
        dest.writeInt(exitNumber);
        // The turn type travels as its int value, so a null type comes back as L2L_CONTINUE after
        // a round trip.
        dest.writeInt((turnType == null? RouteTurnType.L2L_CONTINUE : turnType).value());
    }

    public TurnSegment(Parcel input) {
        instruction = input.readString();
        roadName = input.readString();
        distance = input.readInt();
        nextRoadName = input.readString();
        exitNumber = input.readInt();
        // Any exception from mapping the int back to a RouteTurnType falls back to L2L_CONTINUE
        // instead of failing the whole unparcel.
        try {
            turnType = RouteTurnType.valueOf(input.readInt());
        } catch (Exception e) {
            turnType = RouteTurnType.L2L_CONTINUE;
        }
    }

    public static final Creator<TurnSegment> CREATOR = new Creator<TurnSegment>() {
        @Override
        public TurnSegment createFromParcel(Parcel source) {
            return new TurnSegment(source);
        }


        @Override
        public TurnSegment[] newArray(int size) {
            return new TurnSegment[size];
        }
    };
}
