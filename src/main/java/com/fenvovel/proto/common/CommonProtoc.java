/*
 * Holds the protobuf descriptors and reflection accessor tables for seven message types: LatLon,
 * Address, Street, SearchQuery, Facet, Currency and NameValuePair. When the class initializes, the
 * static block builds a file descriptor from serialized chunks with no dependencies. The library
 * then calls back into an assigner, which stores that root and takes each message type by its
 * position, 0 to 6. It pairs each one with its field names and its message and builder classes, so
 * every public static below is set once, during class initialization.
 */
package com.fenvovel.proto.common;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * Holds only statics; the private constructor blocks instances.
 */
public final class CommonProtoc {
  private CommonProtoc() {}
  /**
   * Leaves the registry unchanged, because this file declares no extensions to add.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Each descriptor and accessor-table pair stays non-final because the assigner callback sets it,
   * not a field initializer.
   */
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_LatLon_descriptor;
  public static
      GeneratedMessage.FieldAccessorTable internal_static_com_fenvovel_proto_LatLon_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_Address_descriptor;
  public static
      GeneratedMessage.FieldAccessorTable internal_static_com_fenvovel_proto_Address_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_Street_descriptor;
  public static
      GeneratedMessage.FieldAccessorTable internal_static_com_fenvovel_proto_Street_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_SearchQuery_descriptor;
  public static
      GeneratedMessage.FieldAccessorTable internal_static_com_fenvovel_proto_SearchQuery_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_Facet_descriptor;
  public static
      GeneratedMessage.FieldAccessorTable internal_static_com_fenvovel_proto_Facet_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_Currency_descriptor;
  public static
      GeneratedMessage.FieldAccessorTable internal_static_com_fenvovel_proto_Currency_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_NameValuePair_descriptor;
  public static
      GeneratedMessage.FieldAccessorTable internal_static_com_fenvovel_proto_NameValuePair_fieldAccessorTable;

  /**
   * Returns the root that the assigner stores while the static block runs.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized file definition is split across string chunks, which the library joins before
    // parsing.
    String[] descriptorData = {
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      ""
    };
    // Runs once, inside internalBuildGeneratedFileFrom, after the root descriptor has been built.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          // Must come first, since every following lookup goes through getDescriptor().
          descriptor = root;
          // Index 0 means the first message type in declaration order, so reordering the messages
          // in the definition would pair these fields with the wrong type.
          internal_static_com_fenvovel_proto_LatLon_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // Accessors are found by reflection from each name, so "Lat" leads to getLat and setLat
          // on the message and builder; the names must follow the descriptor's field order.
          internal_static_com_fenvovel_proto_LatLon_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_LatLon_descriptor,
              new String[] { "Lat", "Lon", },
              LatLon.class,
              LatLon.Builder.class);
          internal_static_com_fenvovel_proto_Address_descriptor =
            getDescriptor().getMessageTypes().get(1);
          // Thirteen names, one for each Address field, in field order; adding a field needs a new
          // name in the matching position.
          internal_static_com_fenvovel_proto_Address_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_Address_descriptor,
              new String[] { "FormattedAddress", "HouseNumber", "Suite", "SubStreet", "Street", "CrossStreet", "SubLocality", "Locality", "City", "County", "State", "Country", "PostalCode", },
              Address.class,
              Address.Builder.class);
          internal_static_com_fenvovel_proto_Street_descriptor =
            getDescriptor().getMessageTypes().get(2);
          // "Type" also appears in Facet; names only need to be unique within one message.
          internal_static_com_fenvovel_proto_Street_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_Street_descriptor,
              new String[] { "Dirs", "Body", "Type", "FormattedName", },
              Street.class,
              Street.Builder.class);
          internal_static_com_fenvovel_proto_SearchQuery_descriptor =
            getDescriptor().getMessageTypes().get(3);
          internal_static_com_fenvovel_proto_SearchQuery_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_SearchQuery_descriptor,
              new String[] { "Domain", "Category", },
              SearchQuery.class,
              SearchQuery.Builder.class);
          internal_static_com_fenvovel_proto_Facet_descriptor =
            getDescriptor().getMessageTypes().get(4);
          internal_static_com_fenvovel_proto_Facet_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_Facet_descriptor,
              new String[] { "Type", "FacetData", },
              Facet.class,
              Facet.Builder.class);
          internal_static_com_fenvovel_proto_Currency_descriptor =
            getDescriptor().getMessageTypes().get(5);
          internal_static_com_fenvovel_proto_Currency_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_Currency_descriptor,
              new String[] { "Value", "IsoCode", "Symbol", },
              Currency.class,
              Currency.Builder.class);
          // Index 6 is the last of the seven message types.
          internal_static_com_fenvovel_proto_NameValuePair_descriptor =
            getDescriptor().getMessageTypes().get(6);
          internal_static_com_fenvovel_proto_NameValuePair_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_NameValuePair_descriptor,
              new String[] { "Name", "Value", },
              NameValuePair.class,
              NameValuePair.Builder.class);
          // Null tells the library that no extension registry is needed to re-parse any options.
          return null;
        }
      };
    // The empty array means this file depends on no other descriptor files.
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
      new Descriptors.FileDescriptor[] {
      }, assigner);
  }
}
