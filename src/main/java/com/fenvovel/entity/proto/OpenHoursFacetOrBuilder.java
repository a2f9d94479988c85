/*
 * Read accessors shared by an opening hours facet message and its builder: a repeated list of
 * OpenHoursPeriod entries and an optional openNow flag. Periods are read as a list, by index below
 * getPeriodCount, or as OrBuilder views, and each period holds its own list of OpenHourDuration
 * spans.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface OpenHoursFacetOrBuilder extends
        MessageOrBuilder {

    List<OpenHoursPeriod> getPeriodList();

    OpenHoursPeriod getPeriod(int index);

    int getPeriodCount();

    List<? extends OpenHoursPeriodOrBuilder> getPeriodOrBuilderList();

    OpenHoursPeriodOrBuilder getPeriodOrBuilder(int index);

    /**
     * Check presence first: an unset openNow and one set to the default read the same through
     * getOpenNow.
     */
    boolean hasOpenNow();

    boolean getOpenNow();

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
