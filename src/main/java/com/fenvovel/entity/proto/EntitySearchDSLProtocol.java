/*
 * Builds the protobuf file descriptor for the entity search query messages once, when the class
 * loads, and exposes it along with a descriptor and a reflection accessor table for each of eight
 * message types. The static initializer hands the descriptor data to the protobuf runtime, with
 * the CommonProtoc file descriptor as a dependency, and the runtime calls back into an assigner.
 * The assigner first stores the root file descriptor. It then looks up each message type by its
 * position and pairs it with the generated message and builder classes. Every public static field
 * stays null until that callback has run.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

import com.fenvovel.proto.common.CommonProtoc;

/**
 * Holds only static state, and the private constructor keeps it from being instantiated.
 */
public final class  EntitySearchDSLProtocol 
{
  private EntitySearchDSLProtocol ()
  {
  }
  /**
   * Adds nothing to the given registry, so callers that register extensions from every protocol
   * class can include this one without effect.
   */
  public static void registerAllExtensions (ExtensionRegistry registry)
  {
  }
  /**
   * Each descriptor and accessor table pair is written once, inside assignDescriptors, and the
   * matching message classes read it for reflective field access.
   */
  public static Descriptors.Descriptor    internal_static_com_fenvovel_proto_entity_EntitySearchQuery_descriptor ;
  public static GeneratedMessage.FieldAccessorTable             internal_static_com_fenvovel_proto_entity_EntitySearchQuery_fieldAccessorTable ;
  public static Descriptors.Descriptor    internal_static_com_fenvovel_proto_entity_PoiSearchQuery_descriptor ;
  public static GeneratedMessage.FieldAccessorTable             internal_static_com_fenvovel_proto_entity_PoiSearchQuery_fieldAccessorTable ;
  public static Descriptors.Descriptor    internal_static_com_fenvovel_proto_entity_PoiSearchQueryWhat_descriptor ;
  public static GeneratedMessage.FieldAccessorTable             internal_static_com_fenvovel_proto_entity_PoiSearchQueryWhat_fieldAccessorTable ;
  public static Descriptors.Descriptor    internal_static_com_fenvovel_proto_entity_PoiSearchQueryWhere_descriptor ;
  public static GeneratedMessage.FieldAccessorTable             internal_static_com_fenvovel_proto_entity_PoiSearchQueryWhere_fieldAccessorTable ;
  public static Descriptors.Descriptor    internal_static_com_fenvovel_proto_entity_AddressSearchQuery_descriptor ;
  public static GeneratedMessage.FieldAccessorTable             internal_static_com_fenvovel_proto_entity_AddressSearchQuery_fieldAccessorTable ;
  public static Descriptors.Descriptor    internal_static_com_fenvovel_proto_entity_AddressLine_descriptor ;
  public static GeneratedMessage.FieldAccessorTable             internal_static_com_fenvovel_proto_entity_AddressLine_fieldAccessorTable ;
  public static Descriptors.Descriptor    internal_static_com_fenvovel_proto_entity_RGCSearchQuery_descriptor ;
  public static GeneratedMessage.FieldAccessorTable             internal_static_com_fenvovel_proto_entity_RGCSearchQuery_fieldAccessorTable ;
  public static Descriptors.Descriptor    internal_static_com_fenvovel_proto_entity_SearchCategory_descriptor ;
  public static GeneratedMessage.FieldAccessorTable             internal_static_com_fenvovel_proto_entity_SearchCategory_fieldAccessorTable ;
  /**
   * Root descriptor for the whole file. It is assigned from the callback rather than at
   * declaration because the runtime creates it.
   */
  private static Descriptors.FileDescriptor descriptor;
  /**
   * Returns the root stored by the assigner; the message-type lookups below call this and rely on
   * it already being set.
   */
  public static Descriptors.FileDescriptor getDescriptor (  ) 
  {
    return descriptor;
  }
  static 
  {
    // Serialized descriptor pieces, passed unchanged to internalBuildGeneratedFileFrom, which
    // builds the file descriptor from them.
    String [ ]    descriptorData    =    {    ""     ,    ""     ,    ""     ,    ""        }    ;
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner    =    new Descriptors.FileDescriptor.InternalDescriptorAssigner (  ) 
    {
      // The runtime calls this once the file descriptor is built. Returning null tells it that no
      // extension registry is needed to finish.
      @Override
      public ExtensionRegistry assignDescriptors (     Descriptors.FileDescriptor root   ) 
      {
        // Must come first, because every following line reads the message types through
        // getDescriptor(), which would otherwise return null.
        descriptor    =   root ;
        // Indexes 0 to 7 follow the order in which the message types are declared in the
        // descriptor data. Reordering either side pairs a class with the wrong descriptor.
        internal_static_com_fenvovel_proto_entity_EntitySearchQuery_descriptor    =    getDescriptor (  ) .  getMessageTypes (  )  .  get (  0   ) ;
        // The name array lists the fields in camel case and in field order. The accessor table
        // finds methods by prefixing these names, so "PoiSearchQuery" resolves to
        // getPoiSearchQuery and hasPoiSearchQuery on EntitySearchQuery and its Builder.
        internal_static_com_fenvovel_proto_entity_EntitySearchQuery_fieldAccessorTable    =    new GeneratedMessage.FieldAccessorTable (      internal_static_com_fenvovel_proto_entity_EntitySearchQuery_descriptor ,     new String  [  ]  {  "PoiSearchQuery"  ,    "AddressSearchQuery"  ,    "RgcSearchQuery"     }   ,    com.fenvovel.entity.proto.EntitySearchQuery.class   ,    com.fenvovel.entity.proto.EntitySearchQuery.Builder.class   ) ;
        internal_static_com_fenvovel_proto_entity_PoiSearchQuery_descriptor    =    getDescriptor (  ) .  getMessageTypes (  )  .  get (  1   ) ;
        internal_static_com_fenvovel_proto_entity_PoiSearchQuery_fieldAccessorTable    =    new GeneratedMessage.FieldAccessorTable (      internal_static_com_fenvovel_proto_entity_PoiSearchQuery_descriptor ,     new String  [  ]  {  "What"  ,    "Where"     }   ,    com.fenvovel.entity.proto.PoiSearchQuery.class   ,    com.fenvovel.entity.proto.PoiSearchQuery.Builder.class   ) ;
        internal_static_com_fenvovel_proto_entity_PoiSearchQueryWhat_descriptor    =    getDescriptor (  ) .  getMessageTypes (  )  .  get (  2   ) ;
        internal_static_com_fenvovel_proto_entity_PoiSearchQueryWhat_fieldAccessorTable    =    new GeneratedMessage.FieldAccessorTable (      internal_static_com_fenvovel_proto_entity_PoiSearchQueryWhat_descriptor ,     new String  [  ]  {  "Text"  ,    "Classification"     }   ,    com.fenvovel.entity.proto.PoiSearchQueryWhat.class   ,    com.fenvovel.entity.proto.PoiSearchQueryWhat.Builder.class   ) ;
        internal_static_com_fenvovel_proto_entity_PoiSearchQueryWhere_descriptor    =    getDescriptor (  ) .  getMessageTypes (  )  .  get (  3   ) ;
        internal_static_com_fenvovel_proto_entity_PoiSearchQueryWhere_fieldAccessorTable    =    new GeneratedMessage.FieldAccessorTable (      internal_static_com_fenvovel_proto_entity_PoiSearchQueryWhere_descriptor ,     new String  [  ]  {  "SearchLocation"  ,    "RoutePointPolyline"     }   ,    com.fenvovel.entity.proto.PoiSearchQueryWhere.class   ,    com.fenvovel.entity.proto.PoiSearchQueryWhere.Builder.class   ) ;
        internal_static_com_fenvovel_proto_entity_AddressSearchQuery_descriptor    =    getDescriptor (  ) .  getMessageTypes (  )  .  get (  4   ) ;
        internal_static_com_fenvovel_proto_entity_AddressSearchQuery_fieldAccessorTable    =    new GeneratedMessage.FieldAccessorTable (      internal_static_com_fenvovel_proto_entity_AddressSearchQuery_descriptor ,     new String  [  ]  {  "Line"     }   ,    com.fenvovel.entity.proto.AddressSearchQuery.class   ,    com.fenvovel.entity.proto.AddressSearchQuery.Builder.class   ) ;
        internal_static_com_fenvovel_proto_entity_AddressLine_descriptor    =    getDescriptor (  ) .  getMessageTypes (  )  .  get (  5   ) ;
        internal_static_com_fenvovel_proto_entity_AddressLine_fieldAccessorTable    =    new GeneratedMessage.FieldAccessorTable (      internal_static_com_fenvovel_proto_entity_AddressLine_descriptor ,     new String  [  ]  {  "Type"  ,    "Text"     }   ,    com.fenvovel.entity.proto.AddressLine.class   ,    com.fenvovel.entity.proto.AddressLine.Builder.class   ) ;
        internal_static_com_fenvovel_proto_entity_RGCSearchQuery_descriptor    =    getDescriptor (  ) .  getMessageTypes (  )  .  get (  6   ) ;
        internal_static_com_fenvovel_proto_entity_RGCSearchQuery_fieldAccessorTable    =    new GeneratedMessage.FieldAccessorTable (      internal_static_com_fenvovel_proto_entity_RGCSearchQuery_descriptor ,     new String  [  ]  {  "Location"     }   ,    com.fenvovel.entity.proto.RGCSearchQuery.class   ,    com.fenvovel.entity.proto.RGCSearchQuery.Builder.class   ) ;
        internal_static_com_fenvovel_proto_entity_SearchCategory_descriptor    =    getDescriptor (  ) .  getMessageTypes (  )  .  get (  7   ) ;
        // Seven names for seven fields, in the same order as SearchCategory's fields in the
        // descriptor.
        internal_static_com_fenvovel_proto_entity_SearchCategory_fieldAccessorTable    =    new GeneratedMessage.FieldAccessorTable (      internal_static_com_fenvovel_proto_entity_SearchCategory_descriptor ,     new String  [  ]  {  "CategoryId"  ,    "DisplayLabel"  ,    "SearchQuery"  ,    "Icon"  ,    "SortableByBestMatch"  ,    "SortableByPrice"  ,    "ChildNodes"     }   ,    com.fenvovel.entity.proto.SearchCategory.class   ,    com.fenvovel.entity.proto.SearchCategory.Builder.class   ) ;
        return null;
      }
    }
    ;
    // Builds the file descriptor from the data and the dependency list, then invokes the assigner.
    // Calling CommonProtoc.getDescriptor() here makes sure the dependency is initialized first.
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom (     descriptorData   ,     new Descriptors.FileDescriptor [  ]  {        com.fenvovel.proto.common.CommonProtoc.getDescriptor (  )       }    ,     assigner   ) ;
  }
}
