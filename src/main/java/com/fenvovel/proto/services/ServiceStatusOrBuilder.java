/*
 * Read accessors for a service status: an int status plus message and infoLink strings, each with
 * a has-method, and the reflective MessageOrBuilder methods.
 */
package com.fenvovel.proto.services;

import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;

import java.util.Map;

public interface ServiceStatusOrBuilder extends MessageOrBuilder {

  /**
   * Matches, in order, the Status, Message and InfoLink names ServiceProtocol gives the
   * ServiceStatus accessor table.
   */
  boolean hasStatus();
  int getStatus();

  boolean hasMessage();
  String getMessage();

  boolean hasInfoLink();
  String getInfoLink();

  Map<Descriptors.FieldDescriptor, Object> getAllFields();
  Descriptors.Descriptor getDescriptorForType();
  Object getField(Descriptors.FieldDescriptor field);
  Object getRepeatedField(Descriptors.FieldDescriptor field, int index);
  int getRepeatedFieldCount(Descriptors.FieldDescriptor field);
  boolean hasField(Descriptors.FieldDescriptor field);

  Message getDefaultInstanceForType();
  UnknownFieldSet getUnknownFields();
  boolean isInitialized();
}
