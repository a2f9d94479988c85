/*
 * Read accessors for an address record, covering locality, street, house and region parts plus a
 * formatted form. Each field pairs a has-method, which tells set from unset, with a getter. The
 * two Street fields add an OrBuilder getter, and the reflective MessageOrBuilder methods are
 * restated at the end.
 */
package com.fenvovel.proto.common;

import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;

import java.util.Map;

public interface AddressOrBuilder extends MessageOrBuilder
{
    boolean hasSubLocality();

    String getSubLocality();

    boolean hasSubStreet();

    String getSubStreet();

    boolean hasStreet();

    /**
     * getStreet gives the nested Street value while getStreetOrBuilder gives its read-only view;
     * crossStreet offers the same pair.
     */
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

    /**
     * These reflective methods read the same fields by FieldDescriptor rather than by named
     * getter.
     */
    Map<Descriptors.FieldDescriptor, Object> getAllFields();

    Descriptors.Descriptor getDescriptorForType();

    Object getField( Descriptors.FieldDescriptor fieldDescriptor );

    Object getRepeatedField( Descriptors.FieldDescriptor fieldDescriptor,
                             int i );

    int getRepeatedFieldCount( Descriptors.FieldDescriptor fieldDescriptor );

    boolean hasField( Descriptors.FieldDescriptor fieldDescriptor );

    Message getDefaultInstanceForType();

    UnknownFieldSet getUnknownFields();

    boolean isInitialized();


}
