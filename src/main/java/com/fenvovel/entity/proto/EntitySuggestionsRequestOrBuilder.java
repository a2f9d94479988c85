/*
 * Read-only view of an entity suggestions request, shared by the message and its builder. It has
 * the same request id, source and context accessors as the search request view. It also holds a
 * keyword, a SuggestionsType, a limit and a current location, each with a getter and a presence
 * check.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import com.fenvovel.proto.services.Context;
import com.fenvovel.proto.services.ContextOrBuilder;

import java.util.Map;

public abstract interface EntitySuggestionsRequestOrBuilder 
extends MessageOrBuilder
{
  public abstract String getRequestId (  ) ;
  public abstract boolean hasRequestId (  ) ;
  public abstract String getEntitySource (  ) ;
  public abstract boolean hasEntitySource (  ) ;
  public abstract String getGeoSource (  ) ;
  public abstract boolean hasGeoSource (  ) ;
  public abstract Context getContext (  ) ;
  public abstract ContextOrBuilder getContextOrBuilder (  ) ;
  public abstract boolean hasContext (  ) ;
  public abstract String getKeyword (  ) ;
  public abstract boolean hasKeyword (  ) ;
  /**
   * Type is an enum field, and hasType shows whether it was set, since getType returns a default
   * when it is not.
   */
  public abstract SuggestionsType getType (  ) ;
  public abstract boolean hasType (  ) ;
  /**
   * hasLimit tells an unset limit apart from one explicitly set to the default value.
   */
  public abstract int getLimit (  ) ;
  public abstract boolean hasLimit (  ) ;
  public abstract String getCurrentLocation (  ) ;
  public abstract boolean hasCurrentLocation (  ) ;
  /**
   * Reflective accessors from MessageOrBuilder, repeated here. They read fields by descriptor
   * rather than through the typed getters above.
   */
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
