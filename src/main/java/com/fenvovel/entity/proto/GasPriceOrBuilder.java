/*
 * Read accessors shared by one gas price message and its builder: an optional GasType, an optional
 * Currency amount and an optional last-updated time held as a long. Each getter has a matching
 * has-method.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import com.fenvovel.proto.common.Currency;
import com.fenvovel.proto.common.CurrencyOrBuilder;

import java.util.Map;

public interface GasPriceOrBuilder extends
        MessageOrBuilder {

    boolean hasGasType();

    GasType getGasType();

    /**
     * Under protobuf rules an unset Currency reads as a default instance, so hasPrice, not a null
     * check, tells whether a price exists.
     */
    boolean hasPrice();

    Currency getPrice();

    CurrencyOrBuilder getPriceOrBuilder();

    /**
     * Check hasLastUpdatedTime before treating the time as real; an unset time reads as the
     * field's default.
     */
    boolean hasLastUpdatedTime();

    long getLastUpdatedTime();

    public Map<Descriptors.FieldDescriptor, Object> getAllFields();

    public Message getDefaultInstanceForType();

    public Descriptors.Descriptor getDescriptorForType();

    public Object getField(Descriptors.FieldDescriptor field);

    public Object getRepeatedField(Descriptors.FieldDescriptor field,
                                   int index);

    public int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

    public boolean hasField(Descriptors.FieldDescriptor field);

    public UnknownFieldSet getUnknownFields();

    public boolean isInitialized();
}
