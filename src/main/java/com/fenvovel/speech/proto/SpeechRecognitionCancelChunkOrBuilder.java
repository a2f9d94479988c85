/*
 * Read-only view shared by a cancel-chunk message and its builder, layered on protobuf's
 * MessageOrBuilder. It redeclares only the generic reflective accessors and has no typed getters,
 * so a reader reaches any content through field descriptors taken from getDescriptorForType.
 */
package com.fenvovel.speech.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.Map;

public abstract interface SpeechRecognitionCancelChunkOrBuilder extends MessageOrBuilder
{
  @Override
  public abstract Message getDefaultInstanceForType();

  @Override
  public abstract Map<Descriptors.FieldDescriptor, Object> getAllFields();

  @Override
  public abstract Descriptors.Descriptor getDescriptorForType();

  @Override
  public abstract Object getField(Descriptors.FieldDescriptor field);

  /**
   * The index must lie below getRepeatedFieldCount for the same field descriptor.
   */
  public abstract Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

  public abstract int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

  @Override
  public abstract UnknownFieldSet getUnknownFields();

  @Override
  public abstract boolean hasField(Descriptors.FieldDescriptor field);

  @Override
  public abstract boolean isInitialized();

}
