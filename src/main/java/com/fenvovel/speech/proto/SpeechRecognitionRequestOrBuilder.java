/*
 * Read-only view over a speech recognition request or its builder. Besides the generic reflective
 * accessors, it exposes two optional fields, a chunk type and raw audio bytes. Each has a
 * has-method that tells an unset field apart from one holding its default.
 */
package com.fenvovel.speech.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.Map;

public abstract interface SpeechRecognitionRequestOrBuilder extends MessageOrBuilder
{
  @Override
  public abstract Message getDefaultInstanceForType();

  @Override
  public abstract Map<Descriptors.FieldDescriptor, Object> getAllFields();

  @Override
  public abstract Descriptors.Descriptor getDescriptorForType();

  @Override
  public abstract Object getField(Descriptors.FieldDescriptor field);

  public abstract Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

  public abstract int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

  @Override
  public abstract UnknownFieldSet getUnknownFields();

  @Override
  public abstract boolean hasField(Descriptors.FieldDescriptor field);

  public abstract boolean hasType();

  public abstract SpeechRecognitionRequest.ChunkType getType();

  /**
   * getAudio returns an empty ByteString when unset, so hasAudio is the only way to tell absence
   * from a zero-length chunk.
   */
  public abstract boolean hasAudio();

  public abstract ByteString getAudio();

  @Override
  public abstract boolean isInitialized();

}
