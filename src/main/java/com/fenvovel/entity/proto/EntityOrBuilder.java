package com.fenvovel.entity.proto;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read view shared by the Entity message and its builder: the entity id, its display address and rooftop geocode.
 */
public interface EntityOrBuilder extends
        MessageOrBuilder {

    boolean hasEntityId();
    String getEntityId();

    boolean hasDisplayAddress();
    com.fenvovel.proto.common.Address getDisplayAddress();
    com.fenvovel.proto.common.AddressOrBuilder getDisplayAddressOrBuilder();

    boolean hasRooftopGeocode();
    com.fenvovel.proto.common.LatLon getRooftopGeocode();
    com.fenvovel.proto.common.LatLonOrBuilder getRooftopGeocodeOrBuilder();

}
