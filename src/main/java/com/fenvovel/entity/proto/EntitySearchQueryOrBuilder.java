/*
 * Read-only view of an entity search query, shared by the built message and its builder, holding
 * up to three sub-queries: point of interest, address and RGC. Each sub-query has a typed getter,
 * an OrBuilder getter and a presence check.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.Map;

public abstract interface EntitySearchQueryOrBuilder 
extends MessageOrBuilder
{
  public abstract PoiSearchQuery getPoiSearchQuery (  ) ;
  public abstract PoiSearchQueryOrBuilder getPoiSearchQueryOrBuilder (  ) ;
  /**
   * hasPoiSearchQuery tells a set sub-query apart from the default instance that the getter
   * returns when the field is absent; the address and RGC pairs work the same way.
   */
  public abstract boolean hasPoiSearchQuery (  ) ;
  public abstract AddressSearchQuery getAddressSearchQuery (  ) ;
  public abstract AddressSearchQueryOrBuilder getAddressSearchQueryOrBuilder (  ) ;
  public abstract boolean hasAddressSearchQuery (  ) ;
  public abstract RGCSearchQuery getRgcSearchQuery (  ) ;
  public abstract RGCSearchQueryOrBuilder getRgcSearchQueryOrBuilder (  ) ;
  public abstract boolean hasRgcSearchQuery (  ) ;
  /**
   * Reflective accessors from MessageOrBuilder, repeated here. They read fields through field
   * descriptors instead of typed getters.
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
