package com.fenvovel.proto.services;

import proto.builders.d0;
import proto.builders.g;
import proto.builders.s;
import proto.builders.t;
import proto.builders.v;

import java.util.Map;

public interface ServiceStatusOrBuilder extends v {

  boolean hasStatus();
  int getStatus();

  boolean hasMessage();
  String getMessage();

  boolean hasInfoLink();
  String getInfoLink();

  Map<g.g_2, Object> getAllFields();
  g.b_2 getDescriptorForType();
  Object getField(g.g_2 field);
  Object getRepeatedField(g.g_2 field, int index);
  int getRepeatedFieldCount(g.g_2 field);
  boolean hasField(g.g_2 field);

  s getDefaultInstanceForType();
  d0 getUnknownFields();
  boolean isInitialized();
  t getDefaultInstanceForTypeBase();
}
