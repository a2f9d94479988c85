/*
 * Getter-only view shared by a query-resolution message and its builder. It exposes the what and
 * where strings, a LatLon center geocode, a rewritten query, a repeated category list and a query
 * type, plus the reflective MessageOrBuilder accessors. Each singular field pairs a has* check
 * with its getter, so a caller can tell an unset field from one set to its default.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.fenvovel.proto.common.LatLon;
import com.fenvovel.proto.common.LatLonOrBuilder;

import java.util.List;
import java.util.Map;

public interface QueryResolutionOrBuilder extends MessageOrBuilder {
  boolean hasWhat();

  String getWhat();

  boolean hasWhere();

  String getWhere();

  boolean hasCenterGeocode();

  LatLon getCenterGeocode();

  /**
   * Under protobuf's OrBuilder convention this gives the nested geocode, or a builder's nested
   * LatLon builder, without building the sub-message.
   */
  LatLonOrBuilder getCenterGeocodeOrBuilder();

  boolean hasRewrittenQuery();

  String getRewrittenQuery();

  /**
   * Categories are repeated, so they have no presence check; an empty list means none were set,
   * and getCategory takes an index from 0 to getCategoryCount() minus one.
   */
  List<String> getCategoryList();

  int getCategoryCount();

  String getCategory(int index);

  boolean hasQueryType();

  String getQueryType();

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
