/*
 * Read accessors shared by one opening hours period message and its builder: an optional int day
 * and a repeated list of OpenHourDuration spans, so one period can hold several spans.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface OpenHoursPeriodOrBuilder extends
        MessageOrBuilder {

    /**
     * hasDay distinguishes an unset day from one explicitly set to the default value.
     */
    boolean hasDay();

    int getDay();

    List<OpenHourDuration> getOpenList();

    /**
     * Index must be in 0 to getOpenCount() - 1; a period with count 0 has no valid index.
     */
    OpenHourDuration getOpen(int index);

    int getOpenCount();

    List<? extends OpenHourDurationOrBuilder> getOpenOrBuilderList();

    OpenHourDurationOrBuilder getOpenOrBuilder(int index);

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
