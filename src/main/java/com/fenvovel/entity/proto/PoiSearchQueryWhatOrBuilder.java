/*
 * Read accessors shared by the what part of a POI search and its builder: an optional free-text
 * string and a repeated list of classification strings.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface PoiSearchQueryWhatOrBuilder extends
        MessageOrBuilder {

    boolean hasText();

    String getText();

    /**
     * Classifications come as a list, a count, or one entry by index in 0 to
     * getClassificationCount() - 1; plain strings have no OrBuilder view.
     */
    List<String> getClassificationList();

    int getClassificationCount();

    String getClassification(int index);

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
