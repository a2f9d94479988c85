/*
 * Read-only view over a speech recognition result, shared by the message and its builder. Every
 * optional field is paired with a has-method. Each nested message (the service status, the
 * extended response and the DSR service info) also has an OrBuilder getter. Text comes as a
 * literal, header, display and audio text, plus an interpretation, alongside a dialog state, a
 * command and an entity name.
 */
package com.fenvovel.speech.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import com.fenvovel.proto.services.ServiceStatus;
import com.fenvovel.proto.services.ServiceStatusOrBuilder;

import java.util.Map;

public abstract interface SpeechRecognitionResponseOrBuilder extends MessageOrBuilder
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

  public abstract boolean hasStatus();

  /**
   * Returns the default ServiceStatus instance rather than null when hasStatus is false.
   */
  public abstract ServiceStatus getStatus();

  /**
   * On a builder this can hand back the nested builder itself, letting callers read the status
   * without building it.
   */
  public abstract ServiceStatusOrBuilder getStatusOrBuilder();

  public abstract boolean hasTimestamp();

  /**
   * Reads zero when unset; check hasTimestamp to tell that apart from a real zero.
   */
  public abstract long getTimestamp();

  public abstract boolean hasLiteral();

  public abstract String getLiteral();

  public abstract boolean hasExtendedSpeechRecognitionResponse();

  public abstract ExtendedSpeechRecognitionResponse getExtendedSpeechRecognitionResponse();

  public abstract ExtendedSpeechRecognitionResponseOrBuilder getExtendedSpeechRecognitionResponseOrBuilder();

  public abstract boolean hasHeaderText();

  public abstract String getHeaderText();

  public abstract boolean hasDisplayText();

  public abstract String getDisplayText();

  public abstract boolean hasAudioText();

  public abstract String getAudioText();

  public abstract boolean hasDialogState();

  /**
   * Enum getters fall back to the enum's first declared value when the field is unset.
   */
  public abstract SpeechRecognitionResponse.DialogState getDialogState();

  public abstract boolean hasCommand();

  public abstract SpeechRecognitionResponse.Command getCommand();

  public abstract boolean hasEntityName();

  public abstract String getEntityName();

  public abstract boolean hasDsrServiceInfo();

  public abstract DSRServiceInfo getDsrServiceInfo();

  public abstract DSRServiceInfoOrBuilder getDsrServiceInfoOrBuilder();

  public abstract boolean hasInterpretation();

  public abstract String getInterpretation();

  @Override
  public abstract boolean isInitialized();

}
