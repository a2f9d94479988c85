/*
 * Getter-only contract shared by an RGCSearchQuery message and its builder, whose one field of its
 * own is a LatLon location. The rest is the reflective MessageOrBuilder surface, redeclared for
 * this type.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.fenvovel.proto.common.LatLon;
import com.fenvovel.proto.common.LatLonOrBuilder;

import java.util.Map;

public interface RGCSearchQueryOrBuilder extends MessageOrBuilder {
  boolean hasLocation();

  LatLon getLocation();

  /**
   * Following protobuf's OrBuilder convention, this returns the location message or, on a builder,
   * its nested LatLon builder, so reading it does not force the sub-message to be built.
   */
  LatLonOrBuilder getLocationOrBuilder();

  @Override
  boolean isInitialized();

  @Override
  Message getDefaultInstanceForType();


  @Override
  Map<Descriptors.FieldDescriptor, Object> getAllFields();

  @Override
  UnknownFieldSet getUnknownFields();

  @Override
  Descriptors.Descriptor getDescriptorForType();

  @Override
  boolean hasField(Descriptors.FieldDescriptor field);

  @Override
  Object getField(Descriptors.FieldDescriptor field);

  int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

  Object getRepeatedField(Descriptors.FieldDescriptor field, int index);
}
