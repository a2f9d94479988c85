/*
 * Read-only view shared by a suggestions response message and its builder under the protobuf
 * MessageOrBuilder contract: an optional ServiceStatus plus a repeated list of
 * EntitySuggestionsResult entries. Callers check hasStatus before relying on getStatus, and read
 * results as a whole list, by index below getResultCount, or as OrBuilder views.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import com.fenvovel.proto.services.ServiceStatus;
import com.fenvovel.proto.services.ServiceStatusOrBuilder;

import java.util.List;
import java.util.Map;

public interface EntitySuggestionsResponseOrBuilder extends
        MessageOrBuilder {

    /**
     * Presence check for status; under protobuf rules an unset message field reads as a default
     * instance, so getStatus alone cannot show whether a status was sent.
     */
    boolean hasStatus();

    ServiceStatus getStatus();

    ServiceStatusOrBuilder getStatusOrBuilder();

    List<EntitySuggestionsResult> getResultList();

    /**
     * Valid indices run from 0 to getResultCount() - 1, the same range getResultOrBuilder accepts;
     * an empty response has none.
     */
    EntitySuggestionsResult getResult(int index);

    int getResultCount();

    List<? extends EntitySuggestionsResultOrBuilder> getResultOrBuilderList();

    EntitySuggestionsResultOrBuilder getResultOrBuilder(int index);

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
