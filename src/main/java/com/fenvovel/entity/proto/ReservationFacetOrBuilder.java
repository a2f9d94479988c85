/*
 * Getter-only contract shared by a reservation facet message and its builder: a partner, a
 * partner-side id and a reservation URL, each guarded by a has* presence check, plus the
 * reflective MessageOrBuilder accessors.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.Map;

public interface ReservationFacetOrBuilder extends MessageOrBuilder {
  boolean hasReservationPartner();

  /**
   * The partner is a ReservationPartnerType constant, whose only member is OpenTable with wire
   * number 1.
   */
  ReservationPartnerType getReservationPartner();

  boolean hasReservationPartnerId();

  String getReservationPartnerId();

  boolean hasReservationUrl();

  String getReservationUrl();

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
