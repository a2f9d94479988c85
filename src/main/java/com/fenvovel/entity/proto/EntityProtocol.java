package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * Descriptor holder of the entity search and suggestion messages and of EntityType, SuggestionsType, EntityServiceStatus and EntitySearchSubStatus. The descriptor data is blank, so getDescriptor() is not usable; the messages parse and write without it.
 */
public final class EntityProtocol {
  private EntityProtocol() {}
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_entity_EntitySearchRequest_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_entity_EntitySearchRequest_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_entity_EntitySearchResponse_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_entity_EntitySearchResponse_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_entity_SearchResult_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_entity_SearchResult_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_entity_Entity_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_entity_Entity_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_entity_QueryResolution_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_entity_QueryResolution_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_entity_QuerySuggestion_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_entity_QuerySuggestion_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_entity_EntitySuggestionsRequest_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_entity_EntitySuggestionsRequest_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_entity_EntitySuggestionsResponse_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_entity_EntitySuggestionsResponse_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_entity_EntitySuggestionsResult_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_entity_EntitySuggestionsResult_fieldAccessorTable;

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
          internal_static_com_fenvovel_proto_entity_EntitySearchRequest_descriptor =
            getDescriptor().getMessageTypes().get(0);
          internal_static_com_fenvovel_proto_entity_EntitySearchRequest_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_entity_EntitySearchRequest_descriptor,
              new String[] { "RequestId", "EntitySource", "GeoSource", "Context", "Offset", "Limit", "Query", "CurrentLocation", "RankBy", "RoutePoint", "Category",  },
              EntitySearchRequest.class,
              EntitySearchRequest.Builder.class);
          internal_static_com_fenvovel_proto_entity_EntitySearchResponse_descriptor =
            getDescriptor().getMessageTypes().get(1);
          internal_static_com_fenvovel_proto_entity_EntitySearchResponse_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_entity_EntitySearchResponse_descriptor,
              new String[] { "Status", "SubStatus", "QueryResolution", "TotalResults", "Result", "Suggestion",  },
              EntitySearchResponse.class,
              EntitySearchResponse.Builder.class);
          internal_static_com_fenvovel_proto_entity_SearchResult_descriptor =
            getDescriptor().getMessageTypes().get(2);
          internal_static_com_fenvovel_proto_entity_SearchResult_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_entity_SearchResult_descriptor,
              new String[] { "Entity", "Distance", "Facet", "Score",  },
              SearchResult.class,
              SearchResult.Builder.class);
          internal_static_com_fenvovel_proto_entity_Entity_descriptor =
            getDescriptor().getMessageTypes().get(3);
          internal_static_com_fenvovel_proto_entity_Entity_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_entity_Entity_descriptor,
              new String[] { "EntityId", "DisplayAddress", "RooftopGeocode",  },
              Entity.class,
              Entity.Builder.class);
          internal_static_com_fenvovel_proto_entity_QueryResolution_descriptor =
            getDescriptor().getMessageTypes().get(4);
          internal_static_com_fenvovel_proto_entity_QueryResolution_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_entity_QueryResolution_descriptor,
              new String[] { "What", "Where", "CenterGeocode", "RewrittenQuery", "Category", "QueryType",  },
              QueryResolution.class,
              QueryResolution.Builder.class);
          internal_static_com_fenvovel_proto_entity_QuerySuggestion_descriptor =
            getDescriptor().getMessageTypes().get(5);
          internal_static_com_fenvovel_proto_entity_QuerySuggestion_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_entity_QuerySuggestion_descriptor,
              new String[] { "Query", "DisplayLabel",  },
              QuerySuggestion.class,
              QuerySuggestion.Builder.class);
          internal_static_com_fenvovel_proto_entity_EntitySuggestionsRequest_descriptor =
            getDescriptor().getMessageTypes().get(6);
          internal_static_com_fenvovel_proto_entity_EntitySuggestionsRequest_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_entity_EntitySuggestionsRequest_descriptor,
              new String[] { "RequestId", "EntitySource", "GeoSource", "Context", "Keyword", "Type", "Limit", "CurrentLocation",  },
              EntitySuggestionsRequest.class,
              EntitySuggestionsRequest.Builder.class);
          internal_static_com_fenvovel_proto_entity_EntitySuggestionsResponse_descriptor =
            getDescriptor().getMessageTypes().get(7);
          internal_static_com_fenvovel_proto_entity_EntitySuggestionsResponse_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_entity_EntitySuggestionsResponse_descriptor,
              new String[] { "Status", "Result",  },
              EntitySuggestionsResponse.class,
              EntitySuggestionsResponse.Builder.class);
          internal_static_com_fenvovel_proto_entity_EntitySuggestionsResult_descriptor =
            getDescriptor().getMessageTypes().get(8);
          internal_static_com_fenvovel_proto_entity_EntitySuggestionsResult_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_entity_EntitySuggestionsResult_descriptor,
              new String[] { "Suggestion", "SuggestionLocation", "Score",  },
              EntitySuggestionsResult.class,
              EntitySuggestionsResult.Builder.class);
          return null;
        }
      };
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.fenvovel.proto.common.CommonProtoc.getDescriptor(),
          com.fenvovel.proto.services.ServiceProtocol.getDescriptor(),
        }, assigner);
  }
}
