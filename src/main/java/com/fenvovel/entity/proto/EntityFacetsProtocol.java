package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * Descriptor holder of the entity facet messages and of FacetType, ThumbRatingType, ReviewRatingSource, ReservationPartnerType and GasType. The descriptor data is blank, so getDescriptor() is not usable; the messages parse and write without it.
 */
public final class EntityFacetsProtocol {
  private EntityFacetsProtocol() {}
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_entity_KeyValue_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_entity_KeyValue_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_entity_GasPrice_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_entity_GasPrice_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_entity_OpenHoursPeriod_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_entity_OpenHoursPeriod_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_entity_OpenHourDuration_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_entity_OpenHourDuration_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_entity_ReviewRatingContainer_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_entity_ReviewRatingContainer_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_entity_Review_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_entity_Review_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_entity_Pagination_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_entity_Pagination_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_entity_StarRatingStatistics_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_entity_StarRatingStatistics_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_entity_ThumbRatingStatistics_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_entity_ThumbRatingStatistics_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_entity_ThumbRating_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_entity_ThumbRating_fieldAccessorTable;
  public static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_entity_Show_descriptor;
  public static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_entity_Show_fieldAccessorTable;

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
          internal_static_com_fenvovel_proto_entity_KeyValue_descriptor =
            getDescriptor().getMessageTypes().get(1);
          internal_static_com_fenvovel_proto_entity_KeyValue_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_entity_KeyValue_descriptor,
              new String[] { "Key", "Value",  },
              KeyValue.class,
              KeyValue.Builder.class);
          internal_static_com_fenvovel_proto_entity_GasPrice_descriptor =
            getDescriptor().getMessageTypes().get(3);
          internal_static_com_fenvovel_proto_entity_GasPrice_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_entity_GasPrice_descriptor,
              new String[] { "GasType", "Price", "LastUpdatedTime",  },
              GasPrice.class,
              GasPrice.Builder.class);
          internal_static_com_fenvovel_proto_entity_OpenHoursPeriod_descriptor =
            getDescriptor().getMessageTypes().get(6);
          internal_static_com_fenvovel_proto_entity_OpenHoursPeriod_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_entity_OpenHoursPeriod_descriptor,
              new String[] { "Day", "Open",  },
              OpenHoursPeriod.class,
              OpenHoursPeriod.Builder.class);
          internal_static_com_fenvovel_proto_entity_OpenHourDuration_descriptor =
            getDescriptor().getMessageTypes().get(7);
          internal_static_com_fenvovel_proto_entity_OpenHourDuration_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_entity_OpenHourDuration_descriptor,
              new String[] { "From", "To", "EndsNextDay",  },
              OpenHourDuration.class,
              OpenHourDuration.Builder.class);
          internal_static_com_fenvovel_proto_entity_ReviewRatingContainer_descriptor =
            getDescriptor().getMessageTypes().get(10);
          internal_static_com_fenvovel_proto_entity_ReviewRatingContainer_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_entity_ReviewRatingContainer_descriptor,
              new String[] { "StarRatingStatistics", "ThumbRatingStatistics", "Pagination", "Source", "Review",  },
              ReviewRatingContainer.class,
              ReviewRatingContainer.Builder.class);
          internal_static_com_fenvovel_proto_entity_Review_descriptor =
            getDescriptor().getMessageTypes().get(11);
          internal_static_com_fenvovel_proto_entity_Review_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_entity_Review_descriptor,
              new String[] { "UserId", "UserName", "ReviewId", "Text", "ThumbRating", "StarRating", "StarRatingCount", "Price", "CreatedTime", "LastUpdatedTime",  },
              Review.class,
              Review.Builder.class);
          internal_static_com_fenvovel_proto_entity_Pagination_descriptor =
            getDescriptor().getMessageTypes().get(12);
          internal_static_com_fenvovel_proto_entity_Pagination_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_entity_Pagination_descriptor,
              new String[] { "PageSize", "Offset", "Total",  },
              Pagination.class,
              Pagination.Builder.class);
          internal_static_com_fenvovel_proto_entity_StarRatingStatistics_descriptor =
            getDescriptor().getMessageTypes().get(13);
          internal_static_com_fenvovel_proto_entity_StarRatingStatistics_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_entity_StarRatingStatistics_descriptor,
              new String[] { "AverageStarRating", "Url", "TotalReviewCount", "ExternalId",  },
              StarRatingStatistics.class,
              StarRatingStatistics.Builder.class);
          internal_static_com_fenvovel_proto_entity_ThumbRatingStatistics_descriptor =
            getDescriptor().getMessageTypes().get(14);
          internal_static_com_fenvovel_proto_entity_ThumbRatingStatistics_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_entity_ThumbRatingStatistics_descriptor,
              new String[] { "ThumbRatingType", "ThumbsUpCount", "ThumbsDownCount",  },
              ThumbRatingStatistics.class,
              ThumbRatingStatistics.Builder.class);
          internal_static_com_fenvovel_proto_entity_ThumbRating_descriptor =
            getDescriptor().getMessageTypes().get(15);
          internal_static_com_fenvovel_proto_entity_ThumbRating_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_entity_ThumbRating_descriptor,
              new String[] { "Type", "ThumbsUp",  },
              ThumbRating.class,
              ThumbRating.Builder.class);
          internal_static_com_fenvovel_proto_entity_Show_descriptor =
            getDescriptor().getMessageTypes().get(17);
          internal_static_com_fenvovel_proto_entity_Show_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_entity_Show_descriptor,
              new String[] { "ShowName", "ShowTime",  },
              Show.class,
              Show.Builder.class);
          return null;
        }
      };
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.fenvovel.proto.common.CommonProtoc.getDescriptor(),
        }, assigner);
  }
}
