/*
 * Read accessors for one opening span, shared by the message and its builder: optional from and to
 * strings plus an optional endsNextDay flag; OpenHoursPeriodOrBuilder holds a list of these spans.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.Map;

public interface OpenHourDurationOrBuilder extends
        MessageOrBuilder {

    boolean hasFrom();

    String getFrom();

    boolean hasTo();

    String getTo();

    /**
     * getEndsNextDay alone cannot tell an unset flag from one set to its default; hasEndsNextDay
     * can.
     */
    boolean hasEndsNextDay();

    boolean getEndsNextDay();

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
