package com.fenvovel.proto.services;

import proto.builders.d0;
import proto.builders.g;
import proto.builders.s;
import proto.builders.t;
import proto.builders.v;

import java.util.Map;

public interface ApplicationContextOrBuilder extends v
{
    boolean hasApplicationId();

    String getApplicationId();

    boolean hasApplicationSignature();

    String getApplicationSignature();

    boolean hasApplicationName();

    String getApplicationName();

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
