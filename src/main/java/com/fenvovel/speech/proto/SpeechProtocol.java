package com.fenvovel.speech.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * Descriptor holder of the speech recognition and audio messages. The descriptor data is blank, so getDescriptor() is not usable; the messages parse and write without it.
 */
public final class SpeechProtocol {
  private SpeechProtocol() {}
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_speech_AddressInfo_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_speech_AddressInfo_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_speech_AttributeValuePair_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_speech_AttributeValuePair_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_speech_AudioSubResponse_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_speech_AudioSubResponse_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_speech_DSRContextInput_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_speech_DSRContextInput_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_speech_DSRContextOutput_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_speech_DSRContextOutput_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_speech_DSRListContextInput_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_speech_DSRListContextInput_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_speech_DSRListContextOutput_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_speech_DSRListContextOutput_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_speech_DSRServiceInfo_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_speech_DSRServiceInfo_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_speech_ExtendedSpeechRecognitionResponse_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_speech_ExtendedSpeechRecognitionResponse_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_speech_ListItemInput_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_speech_ListItemInput_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_speech_ListItemOutput_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_speech_ListItemOutput_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_speech_NLUResponse_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_speech_NLUResponse_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_speech_SpeechRecognitionRequest_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_speech_SpeechRecognitionRequest_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_speech_SpeechRecognitionResponse_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_speech_SpeechRecognitionResponse_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      ""
    };
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          descriptor = root;
          internal_static_com_fenvovel_proto_speech_AddressInfo_descriptor =
            getDescriptor().getMessageTypes().get(0);
          internal_static_com_fenvovel_proto_speech_AddressInfo_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_speech_AddressInfo_descriptor,
              new String[] { "Street", "HouseNumber", "County", "City", "State", "Country", "FormattedAddress", "Lon", "Lat",  },
              AddressInfo.class,
              AddressInfo.Builder.class);
          internal_static_com_fenvovel_proto_speech_AttributeValuePair_descriptor =
            getDescriptor().getMessageTypes().get(1);
          internal_static_com_fenvovel_proto_speech_AttributeValuePair_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_speech_AttributeValuePair_descriptor,
              new String[] { "Attribute", "Value",  },
              AttributeValuePair.class,
              AttributeValuePair.Builder.class);
          internal_static_com_fenvovel_proto_speech_AudioSubResponse_descriptor =
            getDescriptor().getMessageTypes().get(4);
          internal_static_com_fenvovel_proto_speech_AudioSubResponse_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_speech_AudioSubResponse_descriptor,
              new String[] { "Type", "Audio",  },
              AudioSubResponse.class,
              AudioSubResponse.Builder.class);
          internal_static_com_fenvovel_proto_speech_DSRContextInput_descriptor =
            getDescriptor().getMessageTypes().get(5);
          internal_static_com_fenvovel_proto_speech_DSRContextInput_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_speech_DSRContextInput_descriptor,
              new String[] { "DsrVisualContextInput", "DsrAudioContextInput",  },
              DSRContextInput.class,
              DSRContextInput.Builder.class);
          internal_static_com_fenvovel_proto_speech_DSRContextOutput_descriptor =
            getDescriptor().getMessageTypes().get(6);
          internal_static_com_fenvovel_proto_speech_DSRContextOutput_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_speech_DSRContextOutput_descriptor,
              new String[] { "DsrListContextOutput",  },
              DSRContextOutput.class,
              DSRContextOutput.Builder.class);
          internal_static_com_fenvovel_proto_speech_DSRListContextInput_descriptor =
            getDescriptor().getMessageTypes().get(7);
          internal_static_com_fenvovel_proto_speech_DSRListContextInput_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_speech_DSRListContextInput_descriptor,
              new String[] { "List",  },
              DSRListContextInput.class,
              DSRListContextInput.Builder.class);
          internal_static_com_fenvovel_proto_speech_DSRListContextOutput_descriptor =
            getDescriptor().getMessageTypes().get(8);
          internal_static_com_fenvovel_proto_speech_DSRListContextOutput_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_speech_DSRListContextOutput_descriptor,
              new String[] { "Message", "List",  },
              DSRListContextOutput.class,
              DSRListContextOutput.Builder.class);
          internal_static_com_fenvovel_proto_speech_DSRServiceInfo_descriptor =
            getDescriptor().getMessageTypes().get(9);
          internal_static_com_fenvovel_proto_speech_DSRServiceInfo_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_speech_DSRServiceInfo_descriptor,
              new String[] { "ServiceVendor", "ServiceVersion",  },
              DSRServiceInfo.class,
              DSRServiceInfo.Builder.class);
          internal_static_com_fenvovel_proto_speech_ExtendedSpeechRecognitionResponse_descriptor =
            getDescriptor().getMessageTypes().get(10);
          internal_static_com_fenvovel_proto_speech_ExtendedSpeechRecognitionResponse_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_speech_ExtendedSpeechRecognitionResponse_descriptor,
              new String[] { "Status", "Timestamp", "NluResponses", "Literal", "DsrContextInput", "DsrServiceInfo",  },
              ExtendedSpeechRecognitionResponse.class,
              ExtendedSpeechRecognitionResponse.Builder.class);
          internal_static_com_fenvovel_proto_speech_ListItemInput_descriptor =
            getDescriptor().getMessageTypes().get(11);
          internal_static_com_fenvovel_proto_speech_ListItemInput_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_speech_ListItemInput_descriptor,
              new String[] { "Name", "Timestamp", "ItemNumber", "InitiatedBy", "Address", "Summary", "SentenceType",  },
              ListItemInput.class,
              ListItemInput.Builder.class);
          internal_static_com_fenvovel_proto_speech_ListItemOutput_descriptor =
            getDescriptor().getMessageTypes().get(12);
          internal_static_com_fenvovel_proto_speech_ListItemOutput_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_speech_ListItemOutput_descriptor,
              new String[] { "Index",  },
              ListItemOutput.class,
              ListItemOutput.Builder.class);
          internal_static_com_fenvovel_proto_speech_NLUResponse_descriptor =
            getDescriptor().getMessageTypes().get(13);
          internal_static_com_fenvovel_proto_speech_NLUResponse_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_speech_NLUResponse_descriptor,
              new String[] { "Action", "AttributeValuePairs", "DsrContextOutput",  },
              NLUResponse.class,
              NLUResponse.Builder.class);
          internal_static_com_fenvovel_proto_speech_SpeechRecognitionRequest_descriptor =
            getDescriptor().getMessageTypes().get(17);
          internal_static_com_fenvovel_proto_speech_SpeechRecognitionRequest_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_speech_SpeechRecognitionRequest_descriptor,
              new String[] { "Type", "Audio",  },
              SpeechRecognitionRequest.class,
              SpeechRecognitionRequest.Builder.class);
          internal_static_com_fenvovel_proto_speech_SpeechRecognitionResponse_descriptor =
            getDescriptor().getMessageTypes().get(18);
          internal_static_com_fenvovel_proto_speech_SpeechRecognitionResponse_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_speech_SpeechRecognitionResponse_descriptor,
              new String[] { "Status", "Timestamp", "Literal", "ExtendedSpeechRecognitionResponse", "HeaderText", "DisplayText", "AudioText", "DialogState", "Command", "EntityName", "DsrServiceInfo", "Interpretation",  },
              SpeechRecognitionResponse.class,
              SpeechRecognitionResponse.Builder.class);
          return null;
        }
      };
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.fenvovel.proto.services.ServiceProtocol.getDescriptor(),
        }, assigner);
  }
}
