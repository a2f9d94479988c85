/*
 * Read accessors for one suggestion result, common to the message and its builder: an optional
 * QuerySuggestion, an optional LatLon location and an optional double score. Each field has its
 * own has-method, because the plain getters return defaults when a field is unset.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import com.fenvovel.proto.common.LatLon;
import com.fenvovel.proto.common.LatLonOrBuilder;

import java.util.Map;

public interface EntitySuggestionsResultOrBuilder extends
        MessageOrBuilder {

    boolean hasSuggestion();

    QuerySuggestion getSuggestion();

    QuerySuggestionOrBuilder getSuggestionOrBuilder();

    boolean hasSuggestionLocation();

    LatLon getSuggestionLocation();

    LatLonOrBuilder getSuggestionLocationOrBuilder();

    /**
     * Check before ranking by score: an absent score reads as the field's default value through
     * getScore.
     */
    boolean hasScore();

    double getScore();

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
