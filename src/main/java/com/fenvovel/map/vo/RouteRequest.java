/*
 * Asks for a route from origin to destination through optional waypoints, with a travel mode, a
 * RouteOption, the device's heading, speed and accuracy, several boolean flags and a limit on
 * alternatives. writeToParcel emits the inherited context and then every field in declaration
 * order, and the Parcel constructor reads them back in the same order after super(in).
 */
package com.fenvovel.map.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.route.guidance.RouteStrategy;

import com.fenvovel.foundation.vo.BaseServiceRequest;

import java.util.ArrayList;

public class RouteRequest extends BaseServiceRequest {
    public Location origin;
    public Location destination;
    public ArrayList<Location> waypoints;
    public RouteStrategy travelMode;
    public RouteOption routeOption;
    public int heading;
    public int speed;
    public int accuracy;
    public boolean includeTraffic;
    public boolean includeTolls;
    public boolean includeFerries;
    public boolean includeHighways;
    public boolean allowUturns;
    public boolean optimizeRoute;
    public boolean returnSteps;
    public int maxAlternatives;
    
    public RouteRequest() {
        this.waypoints = new ArrayList<>();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(context, flags);
        out.writeParcelable(origin, flags);
        out.writeParcelable(destination, flags);
        out.writeTypedList(waypoints);
        // travelMode has no null guard, so it must be set before parcelling. The reader calls
        // valueOf on this string, which needs a name matching a RouteStrategy constant.
        out.writeString(travelMode.name());
        out.writeParcelable(routeOption, flags);
        out.writeInt(heading);
        out.writeInt(speed);
        out.writeInt(accuracy);
        // Booleans are written as 1 or 0 and restored by testing > 0, so includeTraffic true
        // writes 1 and reads back as true.
        out.writeInt(includeTraffic ? 1 : 0);
        out.writeInt(includeTolls ? 1 : 0);
        out.writeInt(includeFerries ? 1 : 0);
        out.writeInt(includeHighways ? 1 : 0);
        out.writeInt(allowUturns ? 1 : 0);
        out.writeInt(optimizeRoute ? 1 : 0);
        out.writeInt(returnSteps ? 1 : 0);
        out.writeInt(maxAlternatives);
    }

    public static final Parcelable.Creator<RouteRequest> CREATOR = new Parcelable.Creator<RouteRequest>() {
        public RouteRequest createFromParcel(Parcel source) {
            return new RouteRequest(source);
        }

        public RouteRequest[] newArray(int size) {
            return new RouteRequest[size];
        }
    };

    public RouteRequest(Parcel in) {
        super(in);
        origin = in.readParcelable(Location.class.getClassLoader());
        destination = in.readParcelable(Location.class.getClassLoader());
        waypoints = new ArrayList<>();
        // waypoints is recreated before readTypedList, so it is non-null after reading, just as
        // after the no-arg constructor.
        in.readTypedList(waypoints, Location.CREATOR);
        travelMode = RouteStrategy.valueOf(in.readString());
        routeOption = in.readParcelable(RouteOption.class.getClassLoader());
        heading = in.readInt();
        speed = in.readInt();
        accuracy = in.readInt();
        includeTraffic = in.readInt() > 0;
        includeTolls = in.readInt() > 0;
        includeFerries = in.readInt() > 0;
        includeHighways = in.readInt() > 0;
        allowUturns = in.readInt() > 0;
        optimizeRoute = in.readInt() > 0;
        returnSteps = in.readInt() > 0;
        maxAlternatives = in.readInt();
    }
}
