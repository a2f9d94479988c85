package com.fenvovel.scout.service.module.entity.vo.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.entity.service.model.v4.Edge;

/**
 * Edge data for v4 api.
 */
public class EdgeLocal implements Parcelable {
    /**
     * The Edge id.
     */
    public String edgeId;
    /**
     * The Drive distance.
     */
    public Double driveDistance;
    /**
     * The Detour distance.
     */
    public Double detourDistance;

    /**
     * Instantiates a new Edge local.
     *
     * @param edgeFromSDK the edge from sdk
     */
    public EdgeLocal(Edge edgeFromSDK) {
        // A null Edge leaves all three fields null.
        if (null != edgeFromSDK) {
            edgeId = edgeFromSDK.getEdgeId();
            driveDistance = edgeFromSDK.getDriveDistance();
            detourDistance = edgeFromSDK.getDetourDistance();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null edgeId is written as "", so it reads back as "".
        dest.writeString(edgeId == null ? "" : edgeId);
        // Both distances are written as values, so a null distance reads back as null.
        dest.writeValue(driveDistance);
        dest.writeValue(detourDistance);
    }

    /**
     * The constant CREATOR.
     */
    public static final Parcelable.Creator<EdgeLocal> CREATOR = new Parcelable.Creator() {
        public EdgeLocal createFromParcel(Parcel in) {
            return new EdgeLocal(in);
        }

        public EdgeLocal[] newArray(int size) {
            return new EdgeLocal[size];
        }
    };

    /**
     * Reads in the same order writeToParcel writes.
     */
    public EdgeLocal(Parcel in) {
        edgeId = in.readString();
        driveDistance = (Double) in.readValue(Double.class.getClassLoader());
        detourDistance = (Double) in.readValue(Double.class.getClassLoader());
    }
}
