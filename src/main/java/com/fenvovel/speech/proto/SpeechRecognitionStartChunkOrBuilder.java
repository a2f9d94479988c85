/*
 * Read-only view over a start-chunk message or its builder, carrying three repeated string fields:
 * buttons, labels and misc. Each field comes as a whole-list getter, a count and an indexed
 * getter. None has a has-method, because repeated fields only report how many entries they hold.
 */
package com.fenvovel.speech.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public abstract interface SpeechRecognitionStartChunkOrBuilder extends MessageOrBuilder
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

  /**
   * Returns an empty list, not null, when no buttons were added.
   */
  public abstract List<String> getButtonsList();

  public abstract int getButtonsCount();

  /**
   * The index must run from zero to getButtonsCount minus one; the same holds for getLabels and
   * getMisc.
   */
  public abstract String getButtons(int index);

  public abstract List<String> getLabelsList();

  public abstract int getLabelsCount();

  public abstract String getLabels(int index);

  public abstract List<String> getMiscList();

  public abstract int getMiscCount();

  public abstract String getMisc(int index);

  @Override
  public abstract boolean isInitialized();

}
