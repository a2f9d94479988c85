/*
 * Read-only view of an entity search request, shared by the message and its builder. Scalar fields
 * such as request id, sources, offset, limit, query text, current location and ranking each come
 * as a getter and a presence-check pair. Route points and categories are repeated fields, read as
 * a list, by index or by count.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import com.fenvovel.proto.common.LatLon;
import com.fenvovel.proto.common.LatLonOrBuilder;
import com.fenvovel.proto.services.Context;
import com.fenvovel.proto.services.ContextOrBuilder;

import java.util.List;
import java.util.Map;

public abstract interface EntitySearchRequestOrBuilder 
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
  /**
   * getOffset alone cannot tell an unset field from one set to its default, so check hasOffset
   * first; the same holds for getLimit.
   */
  public abstract int getOffset (  ) ;
  public abstract boolean hasOffset (  ) ;
  public abstract int getLimit (  ) ;
  public abstract boolean hasLimit (  ) ;
  public abstract String getQuery (  ) ;
  public abstract boolean hasQuery (  ) ;
  /**
   * Current location is held as a string, unlike the route points, which are LatLon messages.
   */
  public abstract String getCurrentLocation (  ) ;
  public abstract boolean hasCurrentLocation (  ) ;
  public abstract String getRankBy (  ) ;
  public abstract boolean hasRankBy (  ) ;
  /**
   * Route points keep their order, and getRoutePoint(i) takes i from 0 to getRoutePointCount()
   * minus one.
   */
  public abstract List<LatLon>  getRoutePointList (  ) ;
  public abstract LatLon getRoutePoint (  final int  index  ) ;
  public abstract int getRoutePointCount (  ) ;
  /**
   * The OrBuilder forms let callers read points from a builder without building them first.
   */
  public abstract List<? extends LatLonOrBuilder>  getRoutePointOrBuilderList (  ) ;
  public abstract LatLonOrBuilder getRoutePointOrBuilder (  final int  index  ) ;
  /**
   * Categories have no has method because repeated fields carry no presence, so an empty list
   * means none were given.
   */
  public abstract List<String>  getCategoryList (  ) ;
  public abstract String getCategory (  final int  index  ) ;
  public abstract int getCategoryCount (  ) ;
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
