/*
 * Read-only view of an entity search response, shared by the message and its builder. It carries a
 * service status, an optional sub-status from EntitySearchSubStatus, a query resolution and a
 * total result count. It also holds two repeated lists, results and suggestions, each readable as
 * a list, by index, by count or through OrBuilder views.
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

public abstract interface EntitySearchResponseOrBuilder 
extends MessageOrBuilder
{
  public abstract ServiceStatus getStatus (  ) ;
  public abstract ServiceStatusOrBuilder getStatusOrBuilder (  ) ;
  public abstract boolean hasStatus (  ) ;
  /**
   * The sub-status is an enum field, and hasSubStatus shows whether it was set at all.
   */
  public abstract EntitySearchSubStatus getSubStatus (  ) ;
  public abstract boolean hasSubStatus (  ) ;
  public abstract QueryResolution getQueryResolution (  ) ;
  public abstract QueryResolutionOrBuilder getQueryResolutionOrBuilder (  ) ;
  public abstract boolean hasQueryResolution (  ) ;
  /**
   * totalResults is a separate field from getResultCount(), which counts only the results held in
   * this message. Nothing in this interface ties the two together.
   */
  public abstract int getTotalResults (  ) ;
  public abstract boolean hasTotalResults (  ) ;
  public abstract List<SearchResult>  getResultList (  ) ;
  public abstract SearchResult getResult (  final int  index  ) ;
  public abstract int getResultCount (  ) ;
  public abstract List<? extends SearchResultOrBuilder>  getResultOrBuilderList (  ) ;
  public abstract SearchResultOrBuilder getResultOrBuilder (  final int  index  ) ;
  /**
   * Suggestions are read the same way as results, with index bounds given by getSuggestionCount().
   */
  public abstract List<QuerySuggestion>  getSuggestionList (  ) ;
  public abstract QuerySuggestion getSuggestion (  final int  index  ) ;
  public abstract int getSuggestionCount (  ) ;
  public abstract List<? extends QuerySuggestionOrBuilder>  getSuggestionOrBuilderList (  ) ;
  public abstract QuerySuggestionOrBuilder getSuggestionOrBuilder (  final int  index  ) ;
  @Override
  public abstract Map<Descriptors.FieldDescriptor, Object>  getAllFields (  ) ;
  @Override
  public abstract Message getDefaultInstanceForType (  ) ;
  @Override
  public abstract Descriptors.Descriptor getDescriptorForType (  ) ;
  @Override
  public abstract Object getField (  final Descriptors.FieldDescriptor  field  ) ;
  public abstract Object getRepeatedField (  final Descriptors.FieldDescriptor  field  ,  final int  index  ) ;
  public abstract int getRepeatedFieldCount (  final Descriptors.FieldDescriptor  field  ) ;
  @Override
  public abstract UnknownFieldSet getUnknownFields (  ) ;
  @Override
  public abstract boolean hasField (  final Descriptors.FieldDescriptor  field  ) ;
  @Override
  public abstract boolean isInitialized (  ) ;
}
