/*
 * Getter-only contract shared by a search result and its builder. A result pairs an Entity with an
 * int distance, a double score and a repeated list of common Facet messages, plus the reflective
 * MessageOrBuilder accessors.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.fenvovel.proto.common.Facet;
import com.fenvovel.proto.common.FacetOrBuilder;

import java.util.List;
import java.util.Map;

public interface SearchResultOrBuilder extends MessageOrBuilder {
  boolean hasEntity();

  Entity getEntity();

  EntityOrBuilder getEntityOrBuilder();

  boolean hasDistance();

  /**
   * Distance is an int, so any fraction is lost before it is stored.
   */
  int getDistance();

  /**
   * Facets come from the common proto package; the list, indexed and OrBuilder accessors read the
   * same entries, from 0 to getFacetCount() minus one.
   */
  List<Facet> getFacetList();

  Facet getFacet(int index);

  int getFacetCount();

  List<? extends FacetOrBuilder> getFacetOrBuilderList();

  FacetOrBuilder getFacetOrBuilder(int index);

  boolean hasScore();

  double getScore();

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
