package com.fenvovel.proto.common;

import proto.builders.d0;
import proto.builders.g;
import proto.builders.s;
import proto.builders.t;
import proto.builders.v;

import java.util.Map;

public interface AddressOrBuilder extends v
{
    boolean hasSubLocality();

    String getSubLocality();

    boolean hasSubStreet();

    String getSubStreet();

    boolean hasStreet();

    Street getStreet();

    StreetOrBuilder getStreetOrBuilder();

    boolean hasCrossStreet();

    Street getCrossStreet();

    StreetOrBuilder getCrossStreetOrBuilder();

    boolean hasSuite();

    String getSuite();

    boolean hasHouseNumber();

    String getHouseNumber();

    boolean hasLocality();

    String getLocality();

    boolean hasCity();

    String getCity();

    boolean hasCounty();

    String getCounty();

    boolean hasState();

    String getState();

    boolean hasCountry();

    Country getCountry();

    boolean hasPostalCode();

    String getPostalCode();

    boolean hasFormattedAddress();

    String getFormattedAddress();

    Map<g.g_2, Object> getAllFields();

    g.b_2 getDescriptorForType();

    Object getField( g.g_2 fieldDescriptor );

    Object getRepeatedField( g.g_2 fieldDescriptor,
                             int i );

    int getRepeatedFieldCount( g.g_2 fieldDescriptor );

    boolean hasField( g.g_2 fieldDescriptor );

    s getDefaultInstanceForType();

    d0 getUnknownFields();

    boolean isInitialized();

    t getDefaultInstanceForTypeBase();

}
