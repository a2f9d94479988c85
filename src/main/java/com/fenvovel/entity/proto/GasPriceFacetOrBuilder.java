/*
 * Read accessors shared by a gas price facet message and its builder, exposing a repeated list of
 * GasPrice entries as a list, by index, or as OrBuilder views.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface GasPriceFacetOrBuilder extends
        MessageOrBuilder {

    List<GasPrice> getPriceList();

    /**
     * Valid indices run from 0 to getPriceCount() - 1; with no prices recorded there is no valid
     * index.
     */
    GasPrice getPrice(int index);

    int getPriceCount();

    List<? extends GasPriceOrBuilder> getPriceOrBuilderList();

    GasPriceOrBuilder getPriceOrBuilder(int index);

    /**
     * Redeclares the reflective accessors already inherited from MessageOrBuilder; they add no new
     * contract.
     */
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
