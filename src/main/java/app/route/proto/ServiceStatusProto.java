package app.route.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.MessageOrBuilder;

/**
 * Messages of the embedded router (EmbeddedMapJNI.Directions): the route request it takes and the
 * route status it answers. The descriptor data is blank, so getDescriptor() is built empty; the
 * messages parse and write without it.
 */
public final class ServiceStatusProto {
  private ServiceStatusProto() {}
  /** How a route is optimised, chosen from the travel mode. */
  public static enum SpeedPreference
      implements com.google.protobuf.ProtocolMessageEnum {
    FASTEST(0, 0),
    SHORTEST(1, 1),
    PEDESTRIAN(2, 2),
    ECO(3, 3),
    ;
    
    
    public final int getNumber() { return value; }
    
    public static SpeedPreference valueOf(int value) {
      switch (value) {
        case 0: return FASTEST;
        case 1: return SHORTEST;
        case 2: return PEDESTRIAN;
        case 3: return ECO;
        default: return null;
      }
    }
    
    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      return getDescriptor().getValues().get(index);
    }
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      return ServiceStatusProto.getDescriptor().getEnumTypes().get(0);
    }
    
    private final int index;
    private final int value;
    
    private SpeedPreference(int index, int value) {
      this.index = index;
      this.value = value;
    }
    
  }

  /** A warning on a segment; names and order are those of app.route.guidance.RouteFeature. */
  public static enum Flag
      implements com.google.protobuf.ProtocolMessageEnum {
    HAS_HIGHWAY(0, 0),
    HAS_TOLL(1, 1),
    HAS_FERRY(2, 2),
    HAS_HOV(3, 3),
    HAS_TUNNEL(4, 4),
    HAS_AVOID_SEGMENT(5, 5),
    HAS_TIME_RESTRICTION(6, 6),
    ;
    
    
    public final int getNumber() { return value; }
    
    public static Flag valueOf(int value) {
      switch (value) {
        case 0: return HAS_HIGHWAY;
        case 1: return HAS_TOLL;
        case 2: return HAS_FERRY;
        case 3: return HAS_HOV;
        case 4: return HAS_TUNNEL;
        case 5: return HAS_AVOID_SEGMENT;
        case 6: return HAS_TIME_RESTRICTION;
        default: return null;
      }
    }
    
    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      return getDescriptor().getValues().get(index);
    }
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      return ServiceStatusProto.getDescriptor().getEnumTypes().get(1);
    }
    
    private final int index;
    private final int value;
    
    private Flag(int index, int value) {
      this.index = index;
      this.value = value;
    }
    
  }

  /** Road class on the wire; names and numbers are those of app.route.guidance.RoadClass. */
  public static enum RoadClass
      implements com.google.protobuf.ProtocolMessageEnum {
    GRT_UNKNOWN(0, 0),
    GRT_HIGHWAY(1, 1),
    GRT_ARTERY(2, 2),
    GRT_LOCAL(3, 3),
    GRT_PRIVATE(4, 4),
    GRT_ROUNDABOUT(5, 5),
    GRT_FERRY(6, 6),
    GRT_TUNNEL(7, 7),
    GRT_BRIDGE(8, 8),
    GRT_RAMP(9, 9),
    GRT_INTERSECTION(10, 10),
    ;
    
    
    public final int getNumber() { return value; }
    
    public static RoadClass valueOf(int value) {
      switch (value) {
        case 0: return GRT_UNKNOWN;
        case 1: return GRT_HIGHWAY;
        case 2: return GRT_ARTERY;
        case 3: return GRT_LOCAL;
        case 4: return GRT_PRIVATE;
        case 5: return GRT_ROUNDABOUT;
        case 6: return GRT_FERRY;
        case 7: return GRT_TUNNEL;
        case 8: return GRT_BRIDGE;
        case 9: return GRT_RAMP;
        case 10: return GRT_INTERSECTION;
        default: return null;
      }
    }
    
    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      return getDescriptor().getValues().get(index);
    }
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      return ServiceStatusProto.getDescriptor().getEnumTypes().get(2);
    }
    
    private final int index;
    private final int value;
    
    private RoadClass(int index, int value) {
      this.index = index;
      this.value = value;
    }
    
  }

  /** Road type on the wire; names and numbers are those of app.route.guidance.RouteType. */
  public static enum RouteType
      implements com.google.protobuf.ProtocolMessageEnum {
    RT_UNKNOWN(0, 0),
    RT_HIGHWAY(1, 1),
    RT_ARTERIAL(2, 2),
    RT_LOCAL(3, 3),
    RT_TERMINAL(4, 4),
    RT_FREE_RAMP(5, 5),
    RT_ARTERIAL_RAMP(6, 6),
    RT_FERRY(7, 7),
    RT_LOCAL_RAMP(8, 8),
    RT_SMALL_RAMP(9, 9),
    RT_PRIVATE(10, 10),
    RT_NON_NAVIGABLE(11, 11),
    RT_PEDESTRIAN(12, 12),
    RT_CYCLEWAY(13, 13),
    RT_LAYOUT(14, 14),
    RT_SERVICE(15, 15),
    ;
    
    
    public final int getNumber() { return value; }
    
    public static RouteType valueOf(int value) {
      switch (value) {
        case 0: return RT_UNKNOWN;
        case 1: return RT_HIGHWAY;
        case 2: return RT_ARTERIAL;
        case 3: return RT_LOCAL;
        case 4: return RT_TERMINAL;
        case 5: return RT_FREE_RAMP;
        case 6: return RT_ARTERIAL_RAMP;
        case 7: return RT_FERRY;
        case 8: return RT_LOCAL_RAMP;
        case 9: return RT_SMALL_RAMP;
        case 10: return RT_PRIVATE;
        case 11: return RT_NON_NAVIGABLE;
        case 12: return RT_PEDESTRIAN;
        case 13: return RT_CYCLEWAY;
        case 14: return RT_LAYOUT;
        case 15: return RT_SERVICE;
        default: return null;
      }
    }
    
    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      return getDescriptor().getValues().get(index);
    }
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      return ServiceStatusProto.getDescriptor().getEnumTypes().get(3);
    }
    
    private final int index;
    private final int value;
    
    private RouteType(int index, int value) {
      this.index = index;
      this.value = value;
    }
    
  }

  /** Lane highlight on the wire; names and numbers are those of app.route.guidance.HighlightType. */
  public static enum HighlightType
      implements com.google.protobuf.ProtocolMessageEnum {
    HIGHLIGHT_NONE(0, 1),
    HIGHLIGHT_CONTINUE(1, 2),
    HIGHLIGHT_LEFT(2, 3),
    HIGHLIGHT_RIGHT(3, 4),
    HIGHLIGHT_LEFT_UTURN(4, 5),
    HIGHLIGHT_RIGHT_UTURN(5, 6),
    ;
    
    
    public final int getNumber() { return value; }
    
    public static HighlightType valueOf(int value) {
      switch (value) {
        case 1: return HIGHLIGHT_NONE;
        case 2: return HIGHLIGHT_CONTINUE;
        case 3: return HIGHLIGHT_LEFT;
        case 4: return HIGHLIGHT_RIGHT;
        case 5: return HIGHLIGHT_LEFT_UTURN;
        case 6: return HIGHLIGHT_RIGHT_UTURN;
        default: return null;
      }
    }
    
    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      return getDescriptor().getValues().get(index);
    }
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      return ServiceStatusProto.getDescriptor().getEnumTypes().get(4);
    }
    
    private final int index;
    private final int value;
    
    private HighlightType(int index, int value) {
      this.index = index;
      this.value = value;
    }
    
  }

  /** Lane pattern on the wire; names and numbers are those of app.route.guidance.LanePattern. */
  public static enum LanePattern
      implements com.google.protobuf.ProtocolMessageEnum {
    LP_NONE(0, 1),
    LP_CONTINUE(1, 2),
    LP_CONTINUE_AND_LEFT(2, 3),
    LP_CONTINUE_AND_RIGHT(3, 4),
    LP_LEFT(4, 5),
    LP_RIGHT(5, 6),
    LP_LEFT_UTURN(6, 7),
    LP_RIGHT_UTURN(7, 8),
    LP_LEFT_AND_RIGHT(8, 9),
    LP_LEFT_AND_LEFT_UTURN(9, 10),
    LP_RIGHT_AND_RIGHT_UTURN(10, 11),
    LP_CONTINUE_AND_LEFT_AND_RIGHT(11, 12),
    ;
    
    
    public final int getNumber() { return value; }
    
    public static LanePattern valueOf(int value) {
      switch (value) {
        case 1: return LP_NONE;
        case 2: return LP_CONTINUE;
        case 3: return LP_CONTINUE_AND_LEFT;
        case 4: return LP_CONTINUE_AND_RIGHT;
        case 5: return LP_LEFT;
        case 6: return LP_RIGHT;
        case 7: return LP_LEFT_UTURN;
        case 8: return LP_RIGHT_UTURN;
        case 9: return LP_LEFT_AND_RIGHT;
        case 10: return LP_LEFT_AND_LEFT_UTURN;
        case 11: return LP_RIGHT_AND_RIGHT_UTURN;
        case 12: return LP_CONTINUE_AND_LEFT_AND_RIGHT;
        default: return null;
      }
    }
    
    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      return getDescriptor().getValues().get(index);
    }
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      return ServiceStatusProto.getDescriptor().getEnumTypes().get(5);
    }
    
    private final int index;
    private final int value;
    
    private LanePattern(int index, int value) {
      this.index = index;
      this.value = value;
    }
    
  }

  /**
   * Read view shared by RouteRequest2 and its builder.
   */
  public interface RouteRequest2OrBuilder extends
          MessageOrBuilder {
  }

  /** A route request to the embedded router: ends, stops, speed preference, options and vehicle preferences. */
  public static final class RouteRequest2 extends
      com.google.protobuf.GeneratedMessage
      implements RouteRequest2OrBuilder {
    // Use RouteRequest2.newBuilder() to construct.
    private RouteRequest2(Builder builder) {
      super(builder);
    }
    private RouteRequest2(boolean noInit) {}
    
    private static final RouteRequest2 defaultInstance;
    public static RouteRequest2 getDefaultInstance() {
      return defaultInstance;
    }
    
    public RouteRequest2 getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ServiceStatusProto.internal_static_com_fenvovel_proto_route_RouteRequest2_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ServiceStatusProto.internal_static_com_fenvovel_proto_route_RouteRequest2_fieldAccessorTable;
    }
    
    private int bitField0_;
    // optional Location3 origin = 1;
    private Location3 origin_;
    public boolean hasOrigin() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public Location3 getOrigin() {
      return origin_;
    }
    
    // optional Location3 destination = 2;
    private Location3 destination_;
    public boolean hasDestination() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Location3 getDestination() {
      return destination_;
    }
    
    // optional SpeedPreference speedPreference = 3;
    private SpeedPreference speedPreference_;
    public boolean hasSpeedPreference() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public SpeedPreference getSpeedPreference() {
      return speedPreference_;
    }
    
    // optional Options preferences = 4;
    private Options preferences_;
    public boolean hasPreferences() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public Options getPreferences() {
      return preferences_;
    }
    
    // optional int32 maxAlternatives = 5;
    private int maxAlternatives_;
    public boolean hasMaxAlternatives() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getMaxAlternatives() {
      return maxAlternatives_;
    }
    
    // optional int32 maxResults = 6;
    private int maxResults_;
    public boolean hasMaxResults() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getMaxResults() {
      return maxResults_;
    }
    
    // optional int32 priorityLevel = 7;
    private int priorityLevel_;
    public boolean hasPriorityLevel() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getPriorityLevel() {
      return priorityLevel_;
    }
    
    // repeated Location3 stops = 8;
    private java.util.List<Location3> stops_;
    
    // optional Preferences vehicle = 9;
    private Preferences vehicle_;
    public boolean hasVehicle() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public Preferences getVehicle() {
      return vehicle_;
    }
    
    private void initFields() {
      origin_ = Location3.getDefaultInstance();
      destination_ = Location3.getDefaultInstance();
      speedPreference_ = SpeedPreference.FASTEST;
      preferences_ = Options.getDefaultInstance();
      maxAlternatives_ = 0;
      maxResults_ = 0;
      priorityLevel_ = 0;
      stops_ = java.util.Collections.emptyList();
      vehicle_ = Preferences.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, origin_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, destination_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeEnum(3, speedPreference_.getNumber());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeMessage(4, preferences_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, maxAlternatives_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, maxResults_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(7, priorityLevel_);
      }
      for (int i = 0; i < stops_.size(); i++) {
        output.writeMessage(8, stops_.get(i));
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeMessage(9, vehicle_);
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, origin_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, destination_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(3, speedPreference_.getNumber());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, preferences_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, maxAlternatives_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, maxResults_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(7, priorityLevel_);
      }
      for (int i = 0; i < stops_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, stops_.get(i));
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(9, vehicle_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RouteRequest2 prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements RouteRequest2OrBuilder {
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ServiceStatusProto.internal_static_com_fenvovel_proto_route_RouteRequest2_fieldAccessorTable;
      }
      
      // Construct using RouteRequest2.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getOriginFieldBuilder();
          getDestinationFieldBuilder();
          getPreferencesFieldBuilder();
          getStopsFieldBuilder();
          getVehicleFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      public Builder clear() {
        super.clear();
        if (originBuilder_ == null) {
          origin_ = Location3.getDefaultInstance();
        } else {
          originBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        if (destinationBuilder_ == null) {
          destination_ = Location3.getDefaultInstance();
        } else {
          destinationBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        speedPreference_ = SpeedPreference.FASTEST;
        bitField0_ = (bitField0_ & ~0x00000004);
        if (preferencesBuilder_ == null) {
          preferences_ = Options.getDefaultInstance();
        } else {
          preferencesBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        maxAlternatives_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        maxResults_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        priorityLevel_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        if (stopsBuilder_ == null) {
          stops_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000080);
        } else {
          stopsBuilder_.clear();
        }
        if (vehicleBuilder_ == null) {
          vehicle_ = Preferences.getDefaultInstance();
        } else {
          vehicleBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return RouteRequest2.getDescriptor();
      }
      
      public RouteRequest2 getDefaultInstanceForType() {
        return RouteRequest2.getDefaultInstance();
      }
      
      public RouteRequest2 build() {
        RouteRequest2 result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      public RouteRequest2 buildPartial() {
        RouteRequest2 result = new RouteRequest2(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        if (originBuilder_ == null) {
          result.origin_ = origin_;
        } else {
          result.origin_ = originBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        if (destinationBuilder_ == null) {
          result.destination_ = destination_;
        } else {
          result.destination_ = destinationBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.speedPreference_ = speedPreference_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        if (preferencesBuilder_ == null) {
          result.preferences_ = preferences_;
        } else {
          result.preferences_ = preferencesBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.maxAlternatives_ = maxAlternatives_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.maxResults_ = maxResults_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.priorityLevel_ = priorityLevel_;
        if (stopsBuilder_ == null) {
          if (((bitField0_ & 0x00000080) == 0x00000080)) {
            stops_ = java.util.Collections.unmodifiableList(stops_);
            bitField0_ = (bitField0_ & ~0x00000080);
          }
          result.stops_ = stops_;
        } else {
          result.stops_ = stopsBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000080;
        }
        if (vehicleBuilder_ == null) {
          result.vehicle_ = vehicle_;
        } else {
          result.vehicle_ = vehicleBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof RouteRequest2) {
          return mergeFrom((RouteRequest2)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      public Builder mergeFrom(RouteRequest2 other) {
        if (other == RouteRequest2.getDefaultInstance()) return this;
        if (other.hasOrigin()) {
          mergeOrigin(other.getOrigin());
        }
        if (other.hasDestination()) {
          mergeDestination(other.getDestination());
        }
        if (other.hasSpeedPreference()) {
          setSpeedPreference(other.getSpeedPreference());
        }
        if (other.hasPreferences()) {
          mergePreferences(other.getPreferences());
        }
        if (other.hasMaxAlternatives()) {
          setMaxAlternatives(other.getMaxAlternatives());
        }
        if (other.hasMaxResults()) {
          setMaxResults(other.getMaxResults());
        }
        if (other.hasPriorityLevel()) {
          setPriorityLevel(other.getPriorityLevel());
        }
        if (stopsBuilder_ == null) {
          if (!other.stops_.isEmpty()) {
            if (stops_.isEmpty()) {
              stops_ = other.stops_;
              bitField0_ = (bitField0_ & ~0x00000080);
            } else {
              ensureStopsIsMutable();
              stops_.addAll(other.stops_);
            }
            onChanged();
          }
        } else {
          if (!other.stops_.isEmpty()) {
            if (stopsBuilder_.isEmpty()) {
              stopsBuilder_.dispose();
              stopsBuilder_ = null;
              stops_ = other.stops_;
              bitField0_ = (bitField0_ & ~0x00000080);
              stopsBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getStopsFieldBuilder() : null;
            } else {
              stopsBuilder_.addAllMessages(other.stops_);
            }
          }
        }
        if (other.hasVehicle()) {
          mergeVehicle(other.getVehicle());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            case 10: {
              Location3.Builder subBuilder = Location3.newBuilder();
              if (hasOrigin()) {
                subBuilder.mergeFrom(getOrigin());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setOrigin(subBuilder.buildPartial());
              break;
            }
            case 18: {
              Location3.Builder subBuilder = Location3.newBuilder();
              if (hasDestination()) {
                subBuilder.mergeFrom(getDestination());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setDestination(subBuilder.buildPartial());
              break;
            }
            case 24: {
              int rawValue = input.readEnum();
              SpeedPreference value = SpeedPreference.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(3, rawValue);
              } else {
                bitField0_ |= 0x00000004;
                speedPreference_ = value;
              }
              break;
            }
            case 34: {
              Options.Builder subBuilder = Options.newBuilder();
              if (hasPreferences()) {
                subBuilder.mergeFrom(getPreferences());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setPreferences(subBuilder.buildPartial());
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              maxAlternatives_ = input.readInt32();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              maxResults_ = input.readInt32();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              priorityLevel_ = input.readInt32();
              break;
            }
            case 66: {
              Location3.Builder subBuilder = Location3.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addStops(subBuilder.buildPartial());
              break;
            }
            case 74: {
              Preferences.Builder subBuilder = Preferences.newBuilder();
              if (hasVehicle()) {
                subBuilder.mergeFrom(getVehicle());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setVehicle(subBuilder.buildPartial());
              break;
            }
          }
        }
      }
      
      private int bitField0_;
      
      // optional Location3 origin = 1;
      private Location3 origin_ = Location3.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          Location3, Location3.Builder, Location3OrBuilder> originBuilder_;
      public boolean hasOrigin() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public Location3 getOrigin() {
        if (originBuilder_ == null) {
          return origin_;
        } else {
          return originBuilder_.getMessage();
        }
      }
      public Builder setOrigin(Location3 value) {
        if (originBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          origin_ = value;
          onChanged();
        } else {
          originBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder mergeOrigin(Location3 value) {
        if (originBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001) &&
              origin_ != Location3.getDefaultInstance()) {
            origin_ =
              Location3.newBuilder(origin_).mergeFrom(value).buildPartial();
          } else {
            origin_ = value;
          }
          onChanged();
        } else {
          originBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      private com.google.protobuf.SingleFieldBuilder<
          Location3, Location3.Builder, Location3OrBuilder> 
          getOriginFieldBuilder() {
        if (originBuilder_ == null) {
          originBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              Location3, Location3.Builder, Location3OrBuilder>(
                  origin_,
                  getParentForChildren(),
                  isClean());
          origin_ = null;
        }
        return originBuilder_;
      }
      
      // optional Location3 destination = 2;
      private Location3 destination_ = Location3.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          Location3, Location3.Builder, Location3OrBuilder> destinationBuilder_;
      public boolean hasDestination() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public Location3 getDestination() {
        if (destinationBuilder_ == null) {
          return destination_;
        } else {
          return destinationBuilder_.getMessage();
        }
      }
      public Builder setDestination(Location3 value) {
        if (destinationBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          destination_ = value;
          onChanged();
        } else {
          destinationBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder mergeDestination(Location3 value) {
        if (destinationBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002) &&
              destination_ != Location3.getDefaultInstance()) {
            destination_ =
              Location3.newBuilder(destination_).mergeFrom(value).buildPartial();
          } else {
            destination_ = value;
          }
          onChanged();
        } else {
          destinationBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      private com.google.protobuf.SingleFieldBuilder<
          Location3, Location3.Builder, Location3OrBuilder> 
          getDestinationFieldBuilder() {
        if (destinationBuilder_ == null) {
          destinationBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              Location3, Location3.Builder, Location3OrBuilder>(
                  destination_,
                  getParentForChildren(),
                  isClean());
          destination_ = null;
        }
        return destinationBuilder_;
      }
      
      // optional SpeedPreference speedPreference = 3;
      private SpeedPreference speedPreference_ = SpeedPreference.FASTEST;
      public Builder setSpeedPreference(SpeedPreference value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        speedPreference_ = value;
        onChanged();
        return this;
      }
      
      // optional Options preferences = 4;
      private Options preferences_ = Options.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          Options, Options.Builder, OptionsOrBuilder> preferencesBuilder_;
      public boolean hasPreferences() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public Options getPreferences() {
        if (preferencesBuilder_ == null) {
          return preferences_;
        } else {
          return preferencesBuilder_.getMessage();
        }
      }
      public Builder setPreferences(Options value) {
        if (preferencesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          preferences_ = value;
          onChanged();
        } else {
          preferencesBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      public Builder mergePreferences(Options value) {
        if (preferencesBuilder_ == null) {
          if (((bitField0_ & 0x00000008) == 0x00000008) &&
              preferences_ != Options.getDefaultInstance()) {
            preferences_ =
              Options.newBuilder(preferences_).mergeFrom(value).buildPartial();
          } else {
            preferences_ = value;
          }
          onChanged();
        } else {
          preferencesBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      private com.google.protobuf.SingleFieldBuilder<
          Options, Options.Builder, OptionsOrBuilder> 
          getPreferencesFieldBuilder() {
        if (preferencesBuilder_ == null) {
          preferencesBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              Options, Options.Builder, OptionsOrBuilder>(
                  preferences_,
                  getParentForChildren(),
                  isClean());
          preferences_ = null;
        }
        return preferencesBuilder_;
      }
      
      // optional int32 maxAlternatives = 5;
      private int maxAlternatives_ = 0;
      public Builder setMaxAlternatives(int value) {
        bitField0_ |= 0x00000010;
        maxAlternatives_ = value;
        onChanged();
        return this;
      }
      
      // optional int32 maxResults = 6;
      private int maxResults_ = 0;
      public Builder setMaxResults(int value) {
        bitField0_ |= 0x00000020;
        maxResults_ = value;
        onChanged();
        return this;
      }
      
      // optional int32 priorityLevel = 7;
      private int priorityLevel_ = 0;
      public Builder setPriorityLevel(int value) {
        bitField0_ |= 0x00000040;
        priorityLevel_ = value;
        onChanged();
        return this;
      }
      
      // repeated Location3 stops = 8;
      private java.util.List<Location3> stops_ =
        java.util.Collections.emptyList();
      private void ensureStopsIsMutable() {
        if (!((bitField0_ & 0x00000080) == 0x00000080)) {
          stops_ = new java.util.ArrayList<Location3>(stops_);
          bitField0_ |= 0x00000080;
         }
      }
      
      private com.google.protobuf.RepeatedFieldBuilder<
          Location3, Location3.Builder, Location3OrBuilder> stopsBuilder_;
      
      public Builder addStops(Location3 value) {
        if (stopsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureStopsIsMutable();
          stops_.add(value);
          onChanged();
        } else {
          stopsBuilder_.addMessage(value);
        }
        return this;
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          Location3, Location3.Builder, Location3OrBuilder> 
          getStopsFieldBuilder() {
        if (stopsBuilder_ == null) {
          stopsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              Location3, Location3.Builder, Location3OrBuilder>(
                  stops_,
                  ((bitField0_ & 0x00000080) == 0x00000080),
                  getParentForChildren(),
                  isClean());
          stops_ = null;
        }
        return stopsBuilder_;
      }
      
      // optional Preferences vehicle = 9;
      private Preferences vehicle_ = Preferences.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          Preferences, Preferences.Builder, PreferencesOrBuilder> vehicleBuilder_;
      public boolean hasVehicle() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public Preferences getVehicle() {
        if (vehicleBuilder_ == null) {
          return vehicle_;
        } else {
          return vehicleBuilder_.getMessage();
        }
      }
      public Builder setVehicle(Preferences value) {
        if (vehicleBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          vehicle_ = value;
          onChanged();
        } else {
          vehicleBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000100;
        return this;
      }
      public Builder mergeVehicle(Preferences value) {
        if (vehicleBuilder_ == null) {
          if (((bitField0_ & 0x00000100) == 0x00000100) &&
              vehicle_ != Preferences.getDefaultInstance()) {
            vehicle_ =
              Preferences.newBuilder(vehicle_).mergeFrom(value).buildPartial();
          } else {
            vehicle_ = value;
          }
          onChanged();
        } else {
          vehicleBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000100;
        return this;
      }
      private com.google.protobuf.SingleFieldBuilder<
          Preferences, Preferences.Builder, PreferencesOrBuilder> 
          getVehicleFieldBuilder() {
        if (vehicleBuilder_ == null) {
          vehicleBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              Preferences, Preferences.Builder, PreferencesOrBuilder>(
                  vehicle_,
                  getParentForChildren(),
                  isClean());
          vehicle_ = null;
        }
        return vehicleBuilder_;
      }
      
      // @@protoc_insertion_point(builder_scope:RouteRequest2)
    }
    
    static {
      defaultInstance = new RouteRequest2(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:RouteRequest2)
  }

  /**
   * Read view shared by Preferences and its builder.
   */
  public interface PreferencesOrBuilder extends
          MessageOrBuilder {
  }

  /** Vehicle preferences of a route request. */
  public static final class Preferences extends
      com.google.protobuf.GeneratedMessage
      implements PreferencesOrBuilder {
    // Use Preferences.newBuilder() to construct.
    private Preferences(Builder builder) {
      super(builder);
    }
    private Preferences(boolean noInit) {}
    
    private static final Preferences defaultInstance;
    public static Preferences getDefaultInstance() {
      return defaultInstance;
    }
    
    public Preferences getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ServiceStatusProto.internal_static_com_fenvovel_proto_route_Preferences_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ServiceStatusProto.internal_static_com_fenvovel_proto_route_Preferences_fieldAccessorTable;
    }
    
    private int bitField0_;
    // optional bool includeTraffic = 1;
    private boolean includeTraffic_;
    public boolean hasIncludeTraffic() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public boolean getIncludeTraffic() {
      return includeTraffic_;
    }
    
    // optional bool includeTolls = 2;
    private boolean includeTolls_;
    public boolean hasIncludeTolls() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public boolean getIncludeTolls() {
      return includeTolls_;
    }
    
    // optional bool allowUturns = 4;
    private boolean allowUturns_;
    public boolean hasAllowUturns() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public boolean getAllowUturns() {
      return allowUturns_;
    }
    
    // optional bool optimizeRoute = 7;
    private boolean optimizeRoute_;
    public boolean hasOptimizeRoute() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public boolean getOptimizeRoute() {
      return optimizeRoute_;
    }
    
    private void initFields() {
      includeTraffic_ = false;
      includeTolls_ = false;
      allowUturns_ = false;
      optimizeRoute_ = false;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBool(1, includeTraffic_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBool(2, includeTolls_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBool(4, allowUturns_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBool(7, optimizeRoute_);
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(1, includeTraffic_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(2, includeTolls_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(4, allowUturns_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(7, optimizeRoute_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(Preferences prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements PreferencesOrBuilder {
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ServiceStatusProto.internal_static_com_fenvovel_proto_route_Preferences_fieldAccessorTable;
      }
      
      // Construct using Preferences.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      public Builder clear() {
        super.clear();
        includeTraffic_ = false;
        bitField0_ = (bitField0_ & ~0x00000001);
        includeTolls_ = false;
        bitField0_ = (bitField0_ & ~0x00000002);
        allowUturns_ = false;
        bitField0_ = (bitField0_ & ~0x00000004);
        optimizeRoute_ = false;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return Preferences.getDescriptor();
      }
      
      public Preferences getDefaultInstanceForType() {
        return Preferences.getDefaultInstance();
      }
      
      public Preferences build() {
        Preferences result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      public Preferences buildPartial() {
        Preferences result = new Preferences(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.includeTraffic_ = includeTraffic_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.includeTolls_ = includeTolls_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.allowUturns_ = allowUturns_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.optimizeRoute_ = optimizeRoute_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Preferences) {
          return mergeFrom((Preferences)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      public Builder mergeFrom(Preferences other) {
        if (other == Preferences.getDefaultInstance()) return this;
        if (other.hasIncludeTraffic()) {
          setIncludeTraffic(other.getIncludeTraffic());
        }
        if (other.hasIncludeTolls()) {
          setIncludeTolls(other.getIncludeTolls());
        }
        if (other.hasAllowUturns()) {
          setAllowUturns(other.getAllowUturns());
        }
        if (other.hasOptimizeRoute()) {
          setOptimizeRoute(other.getOptimizeRoute());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              includeTraffic_ = input.readBool();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              includeTolls_ = input.readBool();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000004;
              allowUturns_ = input.readBool();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000008;
              optimizeRoute_ = input.readBool();
              break;
            }
          }
        }
      }
      
      private int bitField0_;
      
      // optional bool includeTraffic = 1;
      private boolean includeTraffic_ = false;
      public Builder setIncludeTraffic(boolean value) {
        bitField0_ |= 0x00000001;
        includeTraffic_ = value;
        onChanged();
        return this;
      }
      
      // optional bool includeTolls = 2;
      private boolean includeTolls_ = false;
      public Builder setIncludeTolls(boolean value) {
        bitField0_ |= 0x00000002;
        includeTolls_ = value;
        onChanged();
        return this;
      }
      
      // optional bool allowUturns = 4;
      private boolean allowUturns_ = false;
      public Builder setAllowUturns(boolean value) {
        bitField0_ |= 0x00000004;
        allowUturns_ = value;
        onChanged();
        return this;
      }
      
      // optional bool optimizeRoute = 7;
      private boolean optimizeRoute_ = false;
      public Builder setOptimizeRoute(boolean value) {
        bitField0_ |= 0x00000008;
        optimizeRoute_ = value;
        onChanged();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:Preferences)
    }
    
    static {
      defaultInstance = new Preferences(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:Preferences)
  }

  /**
   * Read view shared by Options and its builder.
   */
  public interface OptionsOrBuilder extends
          MessageOrBuilder {
  }

  /** Avoid and optimise options of a route request. */
  public static final class Options extends
      com.google.protobuf.GeneratedMessage
      implements OptionsOrBuilder {
    // Use Options.newBuilder() to construct.
    private Options(Builder builder) {
      super(builder);
    }
    private Options(boolean noInit) {}
    
    private static final Options defaultInstance;
    public static Options getDefaultInstance() {
      return defaultInstance;
    }
    
    public Options getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ServiceStatusProto.internal_static_com_fenvovel_proto_route_Options_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ServiceStatusProto.internal_static_com_fenvovel_proto_route_Options_fieldAccessorTable;
    }
    
    private int bitField0_;
    // optional bool enableTraffic = 1;
    private boolean enableTraffic_;
    public boolean hasEnableTraffic() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public boolean getEnableTraffic() {
      return enableTraffic_;
    }
    
    // optional bool avoidTolls = 2;
    private boolean avoidTolls_;
    public boolean hasAvoidTolls() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public boolean getAvoidTolls() {
      return avoidTolls_;
    }
    
    // optional bool avoidHighways = 3;
    private boolean avoidHighways_;
    public boolean hasAvoidHighways() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public boolean getAvoidHighways() {
      return avoidHighways_;
    }
    
    // optional bool avoidFerries = 4;
    private boolean avoidFerries_;
    public boolean hasAvoidFerries() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public boolean getAvoidFerries() {
      return avoidFerries_;
    }
    
    // optional bool avoidUnpaved = 5;
    private boolean avoidUnpaved_;
    public boolean hasAvoidUnpaved() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public boolean getAvoidUnpaved() {
      return avoidUnpaved_;
    }
    
    // optional bool optimizeTime = 6;
    private boolean optimizeTime_;
    public boolean hasOptimizeTime() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public boolean getOptimizeTime() {
      return optimizeTime_;
    }
    
    // optional bool optimizeDistance = 7;
    private boolean optimizeDistance_;
    public boolean hasOptimizeDistance() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public boolean getOptimizeDistance() {
      return optimizeDistance_;
    }
    
    // optional bool includeTolls = 8;
    private boolean includeTolls_;
    public boolean hasIncludeTolls() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public boolean getIncludeTolls() {
      return includeTolls_;
    }
    
    // optional bool useTurnInstructions = 9;
    private boolean useTurnInstructions_;
    public boolean hasUseTurnInstructions() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public boolean getUseTurnInstructions() {
      return useTurnInstructions_;
    }
    
    // repeated string excludedRoadIds = 10;
    private com.google.protobuf.LazyStringList excludedRoadIds_;
    
    // repeated string preferredRoads = 11;
    private com.google.protobuf.LazyStringList preferredRoads_;
    
    // repeated string avoidRoadClasses = 12;
    private com.google.protobuf.LazyStringList avoidRoadClasses_;
    
    // repeated string excludedAreas = 13;
    private com.google.protobuf.LazyStringList excludedAreas_;
    
    private void initFields() {
      enableTraffic_ = false;
      avoidTolls_ = false;
      avoidHighways_ = false;
      avoidFerries_ = false;
      avoidUnpaved_ = false;
      optimizeTime_ = false;
      optimizeDistance_ = false;
      includeTolls_ = false;
      useTurnInstructions_ = false;
      excludedRoadIds_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      preferredRoads_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      avoidRoadClasses_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      excludedAreas_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBool(1, enableTraffic_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBool(2, avoidTolls_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBool(3, avoidHighways_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBool(4, avoidFerries_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBool(5, avoidUnpaved_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBool(6, optimizeTime_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBool(7, optimizeDistance_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBool(8, includeTolls_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBool(9, useTurnInstructions_);
      }
      for (int i = 0; i < excludedRoadIds_.size(); i++) {
        output.writeBytes(10, excludedRoadIds_.getByteString(i));
      }
      for (int i = 0; i < preferredRoads_.size(); i++) {
        output.writeBytes(11, preferredRoads_.getByteString(i));
      }
      for (int i = 0; i < avoidRoadClasses_.size(); i++) {
        output.writeBytes(12, avoidRoadClasses_.getByteString(i));
      }
      for (int i = 0; i < excludedAreas_.size(); i++) {
        output.writeBytes(13, excludedAreas_.getByteString(i));
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(1, enableTraffic_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(2, avoidTolls_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(3, avoidHighways_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(4, avoidFerries_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(5, avoidUnpaved_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(6, optimizeTime_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(7, optimizeDistance_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(8, includeTolls_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(9, useTurnInstructions_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < excludedRoadIds_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(excludedRoadIds_.getByteString(i));
        }
        size += dataSize;
        size += 1 * excludedRoadIds_.size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < preferredRoads_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(preferredRoads_.getByteString(i));
        }
        size += dataSize;
        size += 1 * preferredRoads_.size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < avoidRoadClasses_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(avoidRoadClasses_.getByteString(i));
        }
        size += dataSize;
        size += 1 * avoidRoadClasses_.size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < excludedAreas_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(excludedAreas_.getByteString(i));
        }
        size += dataSize;
        size += 1 * excludedAreas_.size();
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(Options prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements OptionsOrBuilder {
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ServiceStatusProto.internal_static_com_fenvovel_proto_route_Options_fieldAccessorTable;
      }
      
      // Construct using Options.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      public Builder clear() {
        super.clear();
        enableTraffic_ = false;
        bitField0_ = (bitField0_ & ~0x00000001);
        avoidTolls_ = false;
        bitField0_ = (bitField0_ & ~0x00000002);
        avoidHighways_ = false;
        bitField0_ = (bitField0_ & ~0x00000004);
        avoidFerries_ = false;
        bitField0_ = (bitField0_ & ~0x00000008);
        avoidUnpaved_ = false;
        bitField0_ = (bitField0_ & ~0x00000010);
        optimizeTime_ = false;
        bitField0_ = (bitField0_ & ~0x00000020);
        optimizeDistance_ = false;
        bitField0_ = (bitField0_ & ~0x00000040);
        includeTolls_ = false;
        bitField0_ = (bitField0_ & ~0x00000080);
        useTurnInstructions_ = false;
        bitField0_ = (bitField0_ & ~0x00000100);
        excludedRoadIds_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000200);
        preferredRoads_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000400);
        avoidRoadClasses_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000800);
        excludedAreas_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00001000);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return Options.getDescriptor();
      }
      
      public Options getDefaultInstanceForType() {
        return Options.getDefaultInstance();
      }
      
      public Options build() {
        Options result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      public Options buildPartial() {
        Options result = new Options(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.enableTraffic_ = enableTraffic_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.avoidTolls_ = avoidTolls_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.avoidHighways_ = avoidHighways_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.avoidFerries_ = avoidFerries_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.avoidUnpaved_ = avoidUnpaved_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.optimizeTime_ = optimizeTime_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.optimizeDistance_ = optimizeDistance_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.includeTolls_ = includeTolls_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.useTurnInstructions_ = useTurnInstructions_;
        if (((bitField0_ & 0x00000200) == 0x00000200)) {
          excludedRoadIds_ = new com.google.protobuf.UnmodifiableLazyStringList(
              excludedRoadIds_);
          bitField0_ = (bitField0_ & ~0x00000200);
        }
        result.excludedRoadIds_ = excludedRoadIds_;
        if (((bitField0_ & 0x00000400) == 0x00000400)) {
          preferredRoads_ = new com.google.protobuf.UnmodifiableLazyStringList(
              preferredRoads_);
          bitField0_ = (bitField0_ & ~0x00000400);
        }
        result.preferredRoads_ = preferredRoads_;
        if (((bitField0_ & 0x00000800) == 0x00000800)) {
          avoidRoadClasses_ = new com.google.protobuf.UnmodifiableLazyStringList(
              avoidRoadClasses_);
          bitField0_ = (bitField0_ & ~0x00000800);
        }
        result.avoidRoadClasses_ = avoidRoadClasses_;
        if (((bitField0_ & 0x00001000) == 0x00001000)) {
          excludedAreas_ = new com.google.protobuf.UnmodifiableLazyStringList(
              excludedAreas_);
          bitField0_ = (bitField0_ & ~0x00001000);
        }
        result.excludedAreas_ = excludedAreas_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Options) {
          return mergeFrom((Options)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      public Builder mergeFrom(Options other) {
        if (other == Options.getDefaultInstance()) return this;
        if (other.hasEnableTraffic()) {
          setEnableTraffic(other.getEnableTraffic());
        }
        if (other.hasAvoidTolls()) {
          setAvoidTolls(other.getAvoidTolls());
        }
        if (other.hasAvoidHighways()) {
          setAvoidHighways(other.getAvoidHighways());
        }
        if (other.hasAvoidFerries()) {
          setAvoidFerries(other.getAvoidFerries());
        }
        if (other.hasAvoidUnpaved()) {
          setAvoidUnpaved(other.getAvoidUnpaved());
        }
        if (other.hasOptimizeTime()) {
          setOptimizeTime(other.getOptimizeTime());
        }
        if (other.hasOptimizeDistance()) {
          setOptimizeDistance(other.getOptimizeDistance());
        }
        if (other.hasIncludeTolls()) {
          setIncludeTolls(other.getIncludeTolls());
        }
        if (other.hasUseTurnInstructions()) {
          setUseTurnInstructions(other.getUseTurnInstructions());
        }
        if (!other.excludedRoadIds_.isEmpty()) {
          if (excludedRoadIds_.isEmpty()) {
            excludedRoadIds_ = other.excludedRoadIds_;
            bitField0_ = (bitField0_ & ~0x00000200);
          } else {
            ensureExcludedRoadIdsIsMutable();
            excludedRoadIds_.addAll(other.excludedRoadIds_);
          }
          onChanged();
        }
        if (!other.preferredRoads_.isEmpty()) {
          if (preferredRoads_.isEmpty()) {
            preferredRoads_ = other.preferredRoads_;
            bitField0_ = (bitField0_ & ~0x00000400);
          } else {
            ensurePreferredRoadsIsMutable();
            preferredRoads_.addAll(other.preferredRoads_);
          }
          onChanged();
        }
        if (!other.avoidRoadClasses_.isEmpty()) {
          if (avoidRoadClasses_.isEmpty()) {
            avoidRoadClasses_ = other.avoidRoadClasses_;
            bitField0_ = (bitField0_ & ~0x00000800);
          } else {
            ensureAvoidRoadClassesIsMutable();
            avoidRoadClasses_.addAll(other.avoidRoadClasses_);
          }
          onChanged();
        }
        if (!other.excludedAreas_.isEmpty()) {
          if (excludedAreas_.isEmpty()) {
            excludedAreas_ = other.excludedAreas_;
            bitField0_ = (bitField0_ & ~0x00001000);
          } else {
            ensureExcludedAreasIsMutable();
            excludedAreas_.addAll(other.excludedAreas_);
          }
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              enableTraffic_ = input.readBool();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              avoidTolls_ = input.readBool();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              avoidHighways_ = input.readBool();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              avoidFerries_ = input.readBool();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              avoidUnpaved_ = input.readBool();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              optimizeTime_ = input.readBool();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              optimizeDistance_ = input.readBool();
              break;
            }
            case 64: {
              bitField0_ |= 0x00000080;
              includeTolls_ = input.readBool();
              break;
            }
            case 72: {
              bitField0_ |= 0x00000100;
              useTurnInstructions_ = input.readBool();
              break;
            }
            case 82: {
              ensureExcludedRoadIdsIsMutable();
              excludedRoadIds_.add(input.readBytes());
              break;
            }
            case 90: {
              ensurePreferredRoadsIsMutable();
              preferredRoads_.add(input.readBytes());
              break;
            }
            case 98: {
              ensureAvoidRoadClassesIsMutable();
              avoidRoadClasses_.add(input.readBytes());
              break;
            }
            case 106: {
              ensureExcludedAreasIsMutable();
              excludedAreas_.add(input.readBytes());
              break;
            }
          }
        }
      }
      
      private int bitField0_;
      
      // optional bool enableTraffic = 1;
      private boolean enableTraffic_ = false;
      public Builder setEnableTraffic(boolean value) {
        bitField0_ |= 0x00000001;
        enableTraffic_ = value;
        onChanged();
        return this;
      }
      
      // optional bool avoidTolls = 2;
      private boolean avoidTolls_ = false;
      public Builder setAvoidTolls(boolean value) {
        bitField0_ |= 0x00000002;
        avoidTolls_ = value;
        onChanged();
        return this;
      }
      
      // optional bool avoidHighways = 3;
      private boolean avoidHighways_ = false;
      public Builder setAvoidHighways(boolean value) {
        bitField0_ |= 0x00000004;
        avoidHighways_ = value;
        onChanged();
        return this;
      }
      
      // optional bool avoidFerries = 4;
      private boolean avoidFerries_ = false;
      public Builder setAvoidFerries(boolean value) {
        bitField0_ |= 0x00000008;
        avoidFerries_ = value;
        onChanged();
        return this;
      }
      
      // optional bool avoidUnpaved = 5;
      private boolean avoidUnpaved_ = false;
      public Builder setAvoidUnpaved(boolean value) {
        bitField0_ |= 0x00000010;
        avoidUnpaved_ = value;
        onChanged();
        return this;
      }
      
      // optional bool optimizeTime = 6;
      private boolean optimizeTime_ = false;
      public Builder setOptimizeTime(boolean value) {
        bitField0_ |= 0x00000020;
        optimizeTime_ = value;
        onChanged();
        return this;
      }
      
      // optional bool optimizeDistance = 7;
      private boolean optimizeDistance_ = false;
      public Builder setOptimizeDistance(boolean value) {
        bitField0_ |= 0x00000040;
        optimizeDistance_ = value;
        onChanged();
        return this;
      }
      
      // optional bool includeTolls = 8;
      private boolean includeTolls_ = false;
      public Builder setIncludeTolls(boolean value) {
        bitField0_ |= 0x00000080;
        includeTolls_ = value;
        onChanged();
        return this;
      }
      
      // optional bool useTurnInstructions = 9;
      private boolean useTurnInstructions_ = false;
      public Builder setUseTurnInstructions(boolean value) {
        bitField0_ |= 0x00000100;
        useTurnInstructions_ = value;
        onChanged();
        return this;
      }
      
      // repeated string excludedRoadIds = 10;
      private com.google.protobuf.LazyStringList excludedRoadIds_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      private void ensureExcludedRoadIdsIsMutable() {
        if (!((bitField0_ & 0x00000200) == 0x00000200)) {
          excludedRoadIds_ = new com.google.protobuf.LazyStringArrayList(excludedRoadIds_);
          bitField0_ |= 0x00000200;
         }
      }
      public Builder addExcludedRoadIds(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureExcludedRoadIdsIsMutable();
        excludedRoadIds_.add(value);
        onChanged();
        return this;
      }
      
      // repeated string preferredRoads = 11;
      private com.google.protobuf.LazyStringList preferredRoads_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      private void ensurePreferredRoadsIsMutable() {
        if (!((bitField0_ & 0x00000400) == 0x00000400)) {
          preferredRoads_ = new com.google.protobuf.LazyStringArrayList(preferredRoads_);
          bitField0_ |= 0x00000400;
         }
      }
      public Builder addPreferredRoads(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePreferredRoadsIsMutable();
        preferredRoads_.add(value);
        onChanged();
        return this;
      }
      
      // repeated string avoidRoadClasses = 12;
      private com.google.protobuf.LazyStringList avoidRoadClasses_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      private void ensureAvoidRoadClassesIsMutable() {
        if (!((bitField0_ & 0x00000800) == 0x00000800)) {
          avoidRoadClasses_ = new com.google.protobuf.LazyStringArrayList(avoidRoadClasses_);
          bitField0_ |= 0x00000800;
         }
      }
      public Builder addAvoidRoadClasses(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureAvoidRoadClassesIsMutable();
        avoidRoadClasses_.add(value);
        onChanged();
        return this;
      }
      
      // repeated string excludedAreas = 13;
      private com.google.protobuf.LazyStringList excludedAreas_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      private void ensureExcludedAreasIsMutable() {
        if (!((bitField0_ & 0x00001000) == 0x00001000)) {
          excludedAreas_ = new com.google.protobuf.LazyStringArrayList(excludedAreas_);
          bitField0_ |= 0x00001000;
         }
      }
      public Builder addExcludedAreas(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureExcludedAreasIsMutable();
        excludedAreas_.add(value);
        onChanged();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:Options)
    }
    
    static {
      defaultInstance = new Options(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:Options)
  }

  /**
   * Read view shared by Location3 and its builder.
   */
  public interface Location3OrBuilder extends
          MessageOrBuilder {
  }

  /** A point of a route request and its address. */
  public static final class Location3 extends
      com.google.protobuf.GeneratedMessage
      implements Location3OrBuilder {
    // Use Location3.newBuilder() to construct.
    private Location3(Builder builder) {
      super(builder);
    }
    private Location3(boolean noInit) {}
    
    private static final Location3 defaultInstance;
    public static Location3 getDefaultInstance() {
      return defaultInstance;
    }
    
    public Location3 getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ServiceStatusProto.internal_static_com_fenvovel_proto_route_Location3_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ServiceStatusProto.internal_static_com_fenvovel_proto_route_Location3_fieldAccessorTable;
    }
    
    private int bitField0_;
    // optional com.fenvovel.proto.common.LatLon location = 1;
    private com.fenvovel.proto.common.LatLon location_;
    public boolean hasLocation() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.fenvovel.proto.common.LatLon getLocation() {
      return location_;
    }
    
    // optional com.fenvovel.proto.common.Address address = 2;
    private com.fenvovel.proto.common.Address address_;
    public boolean hasAddress() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public com.fenvovel.proto.common.Address getAddress() {
      return address_;
    }
    
    private void initFields() {
      location_ = com.fenvovel.proto.common.LatLon.getDefaultInstance();
      address_ = com.fenvovel.proto.common.Address.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, location_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, address_);
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, location_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, address_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(Location3 prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements Location3OrBuilder {
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ServiceStatusProto.internal_static_com_fenvovel_proto_route_Location3_fieldAccessorTable;
      }
      
      // Construct using Location3.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getLocationFieldBuilder();
          getAddressFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      public Builder clear() {
        super.clear();
        if (locationBuilder_ == null) {
          location_ = com.fenvovel.proto.common.LatLon.getDefaultInstance();
        } else {
          locationBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        if (addressBuilder_ == null) {
          address_ = com.fenvovel.proto.common.Address.getDefaultInstance();
        } else {
          addressBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return Location3.getDescriptor();
      }
      
      public Location3 getDefaultInstanceForType() {
        return Location3.getDefaultInstance();
      }
      
      public Location3 build() {
        Location3 result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      public Location3 buildPartial() {
        Location3 result = new Location3(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        if (locationBuilder_ == null) {
          result.location_ = location_;
        } else {
          result.location_ = locationBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        if (addressBuilder_ == null) {
          result.address_ = address_;
        } else {
          result.address_ = addressBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Location3) {
          return mergeFrom((Location3)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      public Builder mergeFrom(Location3 other) {
        if (other == Location3.getDefaultInstance()) return this;
        if (other.hasLocation()) {
          mergeLocation(other.getLocation());
        }
        if (other.hasAddress()) {
          mergeAddress(other.getAddress());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            case 10: {
              com.fenvovel.proto.common.LatLon.Builder subBuilder = com.fenvovel.proto.common.LatLon.newBuilder();
              if (hasLocation()) {
                subBuilder.mergeFrom(getLocation());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setLocation(subBuilder.buildPartial());
              break;
            }
            case 18: {
              com.fenvovel.proto.common.Address.Builder subBuilder = com.fenvovel.proto.common.Address.newBuilder();
              if (hasAddress()) {
                subBuilder.mergeFrom(getAddress());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setAddress(subBuilder.buildPartial());
              break;
            }
          }
        }
      }
      
      private int bitField0_;
      
      // optional com.fenvovel.proto.common.LatLon location = 1;
      private com.fenvovel.proto.common.LatLon location_ = com.fenvovel.proto.common.LatLon.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.fenvovel.proto.common.LatLon, com.fenvovel.proto.common.LatLon.Builder, com.fenvovel.proto.common.LatLonOrBuilder> locationBuilder_;
      public boolean hasLocation() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public com.fenvovel.proto.common.LatLon getLocation() {
        if (locationBuilder_ == null) {
          return location_;
        } else {
          return locationBuilder_.getMessage();
        }
      }
      public Builder setLocation(com.fenvovel.proto.common.LatLon value) {
        if (locationBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          location_ = value;
          onChanged();
        } else {
          locationBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder mergeLocation(com.fenvovel.proto.common.LatLon value) {
        if (locationBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001) &&
              location_ != com.fenvovel.proto.common.LatLon.getDefaultInstance()) {
            location_ =
              com.fenvovel.proto.common.LatLon.newBuilder(location_).mergeFrom(value).buildPartial();
          } else {
            location_ = value;
          }
          onChanged();
        } else {
          locationBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      private com.google.protobuf.SingleFieldBuilder<
          com.fenvovel.proto.common.LatLon, com.fenvovel.proto.common.LatLon.Builder, com.fenvovel.proto.common.LatLonOrBuilder> 
          getLocationFieldBuilder() {
        if (locationBuilder_ == null) {
          locationBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.fenvovel.proto.common.LatLon, com.fenvovel.proto.common.LatLon.Builder, com.fenvovel.proto.common.LatLonOrBuilder>(
                  location_,
                  getParentForChildren(),
                  isClean());
          location_ = null;
        }
        return locationBuilder_;
      }
      
      // optional com.fenvovel.proto.common.Address address = 2;
      private com.fenvovel.proto.common.Address address_ = com.fenvovel.proto.common.Address.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.fenvovel.proto.common.Address, com.fenvovel.proto.common.Address.Builder, com.fenvovel.proto.common.AddressOrBuilder> addressBuilder_;
      public boolean hasAddress() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public com.fenvovel.proto.common.Address getAddress() {
        if (addressBuilder_ == null) {
          return address_;
        } else {
          return addressBuilder_.getMessage();
        }
      }
      public Builder setAddress(com.fenvovel.proto.common.Address value) {
        if (addressBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          address_ = value;
          onChanged();
        } else {
          addressBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder mergeAddress(com.fenvovel.proto.common.Address value) {
        if (addressBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002) &&
              address_ != com.fenvovel.proto.common.Address.getDefaultInstance()) {
            address_ =
              com.fenvovel.proto.common.Address.newBuilder(address_).mergeFrom(value).buildPartial();
          } else {
            address_ = value;
          }
          onChanged();
        } else {
          addressBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      private com.google.protobuf.SingleFieldBuilder<
          com.fenvovel.proto.common.Address, com.fenvovel.proto.common.Address.Builder, com.fenvovel.proto.common.AddressOrBuilder> 
          getAddressFieldBuilder() {
        if (addressBuilder_ == null) {
          addressBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.fenvovel.proto.common.Address, com.fenvovel.proto.common.Address.Builder, com.fenvovel.proto.common.AddressOrBuilder>(
                  address_,
                  getParentForChildren(),
                  isClean());
          address_ = null;
        }
        return addressBuilder_;
      }
      
      // @@protoc_insertion_point(builder_scope:Location3)
    }
    
    static {
      defaultInstance = new Location3(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:Location3)
  }

  /**
   * Read view shared by RouteStatus and its builder.
   */
  public interface RouteStatusOrBuilder extends
          MessageOrBuilder {
  }

  /** The embedded router's answer: one entry per route found. */
  public static final class RouteStatus extends
      com.google.protobuf.GeneratedMessage
      implements RouteStatusOrBuilder {
    // Use RouteStatus.newBuilder() to construct.
    private RouteStatus(Builder builder) {
      super(builder);
    }
    private RouteStatus(boolean noInit) {}
    
    private static final RouteStatus defaultInstance;
    public static RouteStatus getDefaultInstance() {
      return defaultInstance;
    }
    
    public RouteStatus getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ServiceStatusProto.internal_static_com_fenvovel_proto_route_RouteStatus_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ServiceStatusProto.internal_static_com_fenvovel_proto_route_RouteStatus_fieldAccessorTable;
    }
    
    // repeated Partial entries = 1;
    private java.util.List<Partial> entries_;
    public int getEntriesCount() {
      return entries_.size();
    }
    public Partial getEntries(int index) {
      return entries_.get(index);
    }
    
    private void initFields() {
      entries_ = java.util.Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      for (int i = 0; i < entries_.size(); i++) {
        output.writeMessage(1, entries_.get(i));
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      for (int i = 0; i < entries_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, entries_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RouteStatus prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements RouteStatusOrBuilder {
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ServiceStatusProto.internal_static_com_fenvovel_proto_route_RouteStatus_fieldAccessorTable;
      }
      
      // Construct using RouteStatus.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getEntriesFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      public Builder clear() {
        super.clear();
        if (entriesBuilder_ == null) {
          entries_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          entriesBuilder_.clear();
        }
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return RouteStatus.getDescriptor();
      }
      
      public RouteStatus getDefaultInstanceForType() {
        return RouteStatus.getDefaultInstance();
      }
      
      public RouteStatus build() {
        RouteStatus result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      public RouteStatus buildPartial() {
        RouteStatus result = new RouteStatus(this);
        int from_bitField0_ = bitField0_;
        if (entriesBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            entries_ = java.util.Collections.unmodifiableList(entries_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.entries_ = entries_;
        } else {
          result.entries_ = entriesBuilder_.build();
        }
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof RouteStatus) {
          return mergeFrom((RouteStatus)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      public Builder mergeFrom(RouteStatus other) {
        if (other == RouteStatus.getDefaultInstance()) return this;
        if (entriesBuilder_ == null) {
          if (!other.entries_.isEmpty()) {
            if (entries_.isEmpty()) {
              entries_ = other.entries_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureEntriesIsMutable();
              entries_.addAll(other.entries_);
            }
            onChanged();
          }
        } else {
          if (!other.entries_.isEmpty()) {
            if (entriesBuilder_.isEmpty()) {
              entriesBuilder_.dispose();
              entriesBuilder_ = null;
              entries_ = other.entries_;
              bitField0_ = (bitField0_ & ~0x00000001);
              entriesBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getEntriesFieldBuilder() : null;
            } else {
              entriesBuilder_.addAllMessages(other.entries_);
            }
          }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            case 10: {
              Partial.Builder subBuilder = Partial.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addEntries(subBuilder.buildPartial());
              break;
            }
          }
        }
      }
      
      private int bitField0_;
      
      // repeated Partial entries = 1;
      private java.util.List<Partial> entries_ =
        java.util.Collections.emptyList();
      private void ensureEntriesIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          entries_ = new java.util.ArrayList<Partial>(entries_);
          bitField0_ |= 0x00000001;
         }
      }
      
      private com.google.protobuf.RepeatedFieldBuilder<
          Partial, Partial.Builder, PartialOrBuilder> entriesBuilder_;
      
      public Builder addEntries(Partial value) {
        if (entriesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureEntriesIsMutable();
          entries_.add(value);
          onChanged();
        } else {
          entriesBuilder_.addMessage(value);
        }
        return this;
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          Partial, Partial.Builder, PartialOrBuilder> 
          getEntriesFieldBuilder() {
        if (entriesBuilder_ == null) {
          entriesBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              Partial, Partial.Builder, PartialOrBuilder>(
                  entries_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          entries_ = null;
        }
        return entriesBuilder_;
      }
      
      // @@protoc_insertion_point(builder_scope:RouteStatus)
    }
    
    static {
      defaultInstance = new RouteStatus(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:RouteStatus)
  }

  /**
   * Read view shared by Partial and its builder.
   */
  public interface PartialOrBuilder extends
          MessageOrBuilder {
  }

  /** One route: its overview, guidance segments and the paths through them. */
  public static final class Partial extends
      com.google.protobuf.GeneratedMessage
      implements PartialOrBuilder {
    // Use Partial.newBuilder() to construct.
    private Partial(Builder builder) {
      super(builder);
    }
    private Partial(boolean noInit) {}
    
    private static final Partial defaultInstance;
    public static Partial getDefaultInstance() {
      return defaultInstance;
    }
    
    public Partial getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ServiceStatusProto.internal_static_com_fenvovel_proto_route_Partial_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ServiceStatusProto.internal_static_com_fenvovel_proto_route_Partial_fieldAccessorTable;
    }
    
    private int bitField0_;
    // optional Overview location = 1;
    private Overview location_;
    public boolean hasLocation() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public Overview getLocation() {
      return location_;
    }
    
    // repeated Location2 segments = 2;
    private java.util.List<Location2> segments_;
    public java.util.List<Location2> getSegmentsList() {
      return segments_;
    }
    
    // repeated PackedInts points = 3;
    private java.util.List<PackedInts> points_;
    public java.util.List<PackedInts> getPointsList() {
      return points_;
    }
    public int getPointsCount() {
      return points_.size();
    }
    
    private void initFields() {
      location_ = Overview.getDefaultInstance();
      segments_ = java.util.Collections.emptyList();
      points_ = java.util.Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, location_);
      }
      for (int i = 0; i < segments_.size(); i++) {
        output.writeMessage(2, segments_.get(i));
      }
      for (int i = 0; i < points_.size(); i++) {
        output.writeMessage(3, points_.get(i));
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, location_);
      }
      for (int i = 0; i < segments_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, segments_.get(i));
      }
      for (int i = 0; i < points_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, points_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(Partial prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements PartialOrBuilder {
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ServiceStatusProto.internal_static_com_fenvovel_proto_route_Partial_fieldAccessorTable;
      }
      
      // Construct using Partial.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getLocationFieldBuilder();
          getSegmentsFieldBuilder();
          getPointsFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      public Builder clear() {
        super.clear();
        if (locationBuilder_ == null) {
          location_ = Overview.getDefaultInstance();
        } else {
          locationBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        if (segmentsBuilder_ == null) {
          segments_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          segmentsBuilder_.clear();
        }
        if (pointsBuilder_ == null) {
          points_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
        } else {
          pointsBuilder_.clear();
        }
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return Partial.getDescriptor();
      }
      
      public Partial getDefaultInstanceForType() {
        return Partial.getDefaultInstance();
      }
      
      public Partial build() {
        Partial result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      public Partial buildPartial() {
        Partial result = new Partial(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        if (locationBuilder_ == null) {
          result.location_ = location_;
        } else {
          result.location_ = locationBuilder_.build();
        }
        if (segmentsBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            segments_ = java.util.Collections.unmodifiableList(segments_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.segments_ = segments_;
        } else {
          result.segments_ = segmentsBuilder_.build();
        }
        if (pointsBuilder_ == null) {
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            points_ = java.util.Collections.unmodifiableList(points_);
            bitField0_ = (bitField0_ & ~0x00000004);
          }
          result.points_ = points_;
        } else {
          result.points_ = pointsBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Partial) {
          return mergeFrom((Partial)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      public Builder mergeFrom(Partial other) {
        if (other == Partial.getDefaultInstance()) return this;
        if (other.hasLocation()) {
          mergeLocation(other.getLocation());
        }
        if (segmentsBuilder_ == null) {
          if (!other.segments_.isEmpty()) {
            if (segments_.isEmpty()) {
              segments_ = other.segments_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureSegmentsIsMutable();
              segments_.addAll(other.segments_);
            }
            onChanged();
          }
        } else {
          if (!other.segments_.isEmpty()) {
            if (segmentsBuilder_.isEmpty()) {
              segmentsBuilder_.dispose();
              segmentsBuilder_ = null;
              segments_ = other.segments_;
              bitField0_ = (bitField0_ & ~0x00000002);
              segmentsBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getSegmentsFieldBuilder() : null;
            } else {
              segmentsBuilder_.addAllMessages(other.segments_);
            }
          }
        }
        if (pointsBuilder_ == null) {
          if (!other.points_.isEmpty()) {
            if (points_.isEmpty()) {
              points_ = other.points_;
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              ensurePointsIsMutable();
              points_.addAll(other.points_);
            }
            onChanged();
          }
        } else {
          if (!other.points_.isEmpty()) {
            if (pointsBuilder_.isEmpty()) {
              pointsBuilder_.dispose();
              pointsBuilder_ = null;
              points_ = other.points_;
              bitField0_ = (bitField0_ & ~0x00000004);
              pointsBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getPointsFieldBuilder() : null;
            } else {
              pointsBuilder_.addAllMessages(other.points_);
            }
          }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            case 10: {
              Overview.Builder subBuilder = Overview.newBuilder();
              if (hasLocation()) {
                subBuilder.mergeFrom(getLocation());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setLocation(subBuilder.buildPartial());
              break;
            }
            case 18: {
              Location2.Builder subBuilder = Location2.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addSegments(subBuilder.buildPartial());
              break;
            }
            case 26: {
              PackedInts.Builder subBuilder = PackedInts.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addPoints(subBuilder.buildPartial());
              break;
            }
          }
        }
      }
      
      private int bitField0_;
      
      // optional Overview location = 1;
      private Overview location_ = Overview.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          Overview, Overview.Builder, OverviewOrBuilder> locationBuilder_;
      public boolean hasLocation() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public Overview getLocation() {
        if (locationBuilder_ == null) {
          return location_;
        } else {
          return locationBuilder_.getMessage();
        }
      }
      public Builder setLocation(Overview value) {
        if (locationBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          location_ = value;
          onChanged();
        } else {
          locationBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder mergeLocation(Overview value) {
        if (locationBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001) &&
              location_ != Overview.getDefaultInstance()) {
            location_ =
              Overview.newBuilder(location_).mergeFrom(value).buildPartial();
          } else {
            location_ = value;
          }
          onChanged();
        } else {
          locationBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      private com.google.protobuf.SingleFieldBuilder<
          Overview, Overview.Builder, OverviewOrBuilder> 
          getLocationFieldBuilder() {
        if (locationBuilder_ == null) {
          locationBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              Overview, Overview.Builder, OverviewOrBuilder>(
                  location_,
                  getParentForChildren(),
                  isClean());
          location_ = null;
        }
        return locationBuilder_;
      }
      
      // repeated Location2 segments = 2;
      private java.util.List<Location2> segments_ =
        java.util.Collections.emptyList();
      private void ensureSegmentsIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          segments_ = new java.util.ArrayList<Location2>(segments_);
          bitField0_ |= 0x00000002;
         }
      }
      
      private com.google.protobuf.RepeatedFieldBuilder<
          Location2, Location2.Builder, Location2OrBuilder> segmentsBuilder_;
      
      public Builder addSegments(Location2 value) {
        if (segmentsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSegmentsIsMutable();
          segments_.add(value);
          onChanged();
        } else {
          segmentsBuilder_.addMessage(value);
        }
        return this;
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          Location2, Location2.Builder, Location2OrBuilder> 
          getSegmentsFieldBuilder() {
        if (segmentsBuilder_ == null) {
          segmentsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              Location2, Location2.Builder, Location2OrBuilder>(
                  segments_,
                  ((bitField0_ & 0x00000002) == 0x00000002),
                  getParentForChildren(),
                  isClean());
          segments_ = null;
        }
        return segmentsBuilder_;
      }
      
      // repeated PackedInts points = 3;
      private java.util.List<PackedInts> points_ =
        java.util.Collections.emptyList();
      private void ensurePointsIsMutable() {
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
          points_ = new java.util.ArrayList<PackedInts>(points_);
          bitField0_ |= 0x00000004;
         }
      }
      
      private com.google.protobuf.RepeatedFieldBuilder<
          PackedInts, PackedInts.Builder, PackedIntsOrBuilder> pointsBuilder_;
      
      public Builder addPoints(PackedInts value) {
        if (pointsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePointsIsMutable();
          points_.add(value);
          onChanged();
        } else {
          pointsBuilder_.addMessage(value);
        }
        return this;
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          PackedInts, PackedInts.Builder, PackedIntsOrBuilder> 
          getPointsFieldBuilder() {
        if (pointsBuilder_ == null) {
          pointsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              PackedInts, PackedInts.Builder, PackedIntsOrBuilder>(
                  points_,
                  ((bitField0_ & 0x00000004) == 0x00000004),
                  getParentForChildren(),
                  isClean());
          points_ = null;
        }
        return pointsBuilder_;
      }
      
      // @@protoc_insertion_point(builder_scope:Partial)
    }
    
    static {
      defaultInstance = new Partial(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:Partial)
  }

  /**
   * Read view shared by Overview and its builder.
   */
  public interface OverviewOrBuilder extends
          MessageOrBuilder {
  }

  /** Name, summary and ranking of a route. */
  public static final class Overview extends
      com.google.protobuf.GeneratedMessage
      implements OverviewOrBuilder {
    // Use Overview.newBuilder() to construct.
    private Overview(Builder builder) {
      super(builder);
    }
    private Overview(boolean noInit) {}
    
    private static final Overview defaultInstance;
    public static Overview getDefaultInstance() {
      return defaultInstance;
    }
    
    public Overview getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ServiceStatusProto.internal_static_com_fenvovel_proto_route_Overview_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ServiceStatusProto.internal_static_com_fenvovel_proto_route_Overview_fieldAccessorTable;
    }
    
    private int bitField0_;
    // optional string name = 1;
    private java.lang.Object name_;
    public boolean hasName() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getName() {
      java.lang.Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          name_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getNameBytes() {
      java.lang.Object ref = name_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        name_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional string summary = 2;
    private java.lang.Object summary_;
    public boolean hasSummary() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getSummary() {
      java.lang.Object ref = summary_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          summary_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getSummaryBytes() {
      java.lang.Object ref = summary_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        summary_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional int32 weight = 3;
    private int weight_;
    public boolean hasWeight() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getWeight() {
      return weight_;
    }
    
    // optional int32 level = 4;
    private int level_;
    public boolean hasLevel() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getLevel() {
      return level_;
    }
    
    // optional int32 priority = 5;
    private int priority_;
    public boolean hasPriority() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getPriority() {
      return priority_;
    }
    
    private void initFields() {
      name_ = "";
      summary_ = "";
      weight_ = 0;
      level_ = 0;
      priority_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getNameBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getSummaryBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, weight_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, level_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, priority_);
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getNameBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getSummaryBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, weight_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, level_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, priority_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(Overview prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements OverviewOrBuilder {
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ServiceStatusProto.internal_static_com_fenvovel_proto_route_Overview_fieldAccessorTable;
      }
      
      // Construct using Overview.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      public Builder clear() {
        super.clear();
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        summary_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        weight_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        level_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        priority_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return Overview.getDescriptor();
      }
      
      public Overview getDefaultInstanceForType() {
        return Overview.getDefaultInstance();
      }
      
      public Overview build() {
        Overview result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      public Overview buildPartial() {
        Overview result = new Overview(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.summary_ = summary_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.weight_ = weight_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.level_ = level_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.priority_ = priority_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Overview) {
          return mergeFrom((Overview)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      public Builder mergeFrom(Overview other) {
        if (other == Overview.getDefaultInstance()) return this;
        if (other.hasName()) {
          setName(other.getName());
        }
        if (other.hasSummary()) {
          setSummary(other.getSummary());
        }
        if (other.hasWeight()) {
          setWeight(other.getWeight());
        }
        if (other.hasLevel()) {
          setLevel(other.getLevel());
        }
        if (other.hasPriority()) {
          setPriority(other.getPriority());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            case 10: {
              bitField0_ |= 0x00000001;
              name_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              summary_ = input.readBytes();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              weight_ = input.readInt32();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              level_ = input.readInt32();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              priority_ = input.readInt32();
              break;
            }
          }
        }
      }
      
      private int bitField0_;
      
      // optional string name = 1;
      private java.lang.Object name_ = "";
      public Builder setName(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        name_ = value;
        onChanged();
        return this;
      }
      
      // optional string summary = 2;
      private java.lang.Object summary_ = "";
      public Builder setSummary(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        summary_ = value;
        onChanged();
        return this;
      }
      
      // optional int32 weight = 3;
      private int weight_ = 0;
      public Builder setWeight(int value) {
        bitField0_ |= 0x00000004;
        weight_ = value;
        onChanged();
        return this;
      }
      
      // optional int32 level = 4;
      private int level_ = 0;
      public Builder setLevel(int value) {
        bitField0_ |= 0x00000008;
        level_ = value;
        onChanged();
        return this;
      }
      
      // optional int32 priority = 5;
      private int priority_ = 0;
      public Builder setPriority(int value) {
        bitField0_ |= 0x00000010;
        priority_ = value;
        onChanged();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:Overview)
    }
    
    static {
      defaultInstance = new Overview(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:Overview)
  }

  /**
   * Read view shared by PackedInts and its builder.
   */
  public interface PackedIntsOrBuilder extends
          MessageOrBuilder {
  }

  /** A path: the indices of the segments it runs through. */
  public static final class PackedInts extends
      com.google.protobuf.GeneratedMessage
      implements PackedIntsOrBuilder {
    // Use PackedInts.newBuilder() to construct.
    private PackedInts(Builder builder) {
      super(builder);
    }
    private PackedInts(boolean noInit) {}
    
    private static final PackedInts defaultInstance;
    public static PackedInts getDefaultInstance() {
      return defaultInstance;
    }
    
    public PackedInts getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ServiceStatusProto.internal_static_com_fenvovel_proto_route_PackedInts_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ServiceStatusProto.internal_static_com_fenvovel_proto_route_PackedInts_fieldAccessorTable;
    }
    
    // repeated int32 values = 1;
    private java.util.List<java.lang.Integer> values_;
    public java.util.List<java.lang.Integer>
        getValuesList() {
      return values_;
    }
    
    private void initFields() {
      values_ = java.util.Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      for (int i = 0; i < values_.size(); i++) {
        output.writeInt32(1, values_.get(i));
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      {
        int dataSize = 0;
        for (int i = 0; i < values_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeInt32SizeNoTag(values_.get(i));
        }
        size += dataSize;
        size += 1 * values_.size();
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(PackedInts prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements PackedIntsOrBuilder {
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ServiceStatusProto.internal_static_com_fenvovel_proto_route_PackedInts_fieldAccessorTable;
      }
      
      // Construct using PackedInts.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      public Builder clear() {
        super.clear();
        values_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PackedInts.getDescriptor();
      }
      
      public PackedInts getDefaultInstanceForType() {
        return PackedInts.getDefaultInstance();
      }
      
      public PackedInts build() {
        PackedInts result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      public PackedInts buildPartial() {
        PackedInts result = new PackedInts(this);
        int from_bitField0_ = bitField0_;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          values_ = java.util.Collections.unmodifiableList(values_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.values_ = values_;
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof PackedInts) {
          return mergeFrom((PackedInts)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      public Builder mergeFrom(PackedInts other) {
        if (other == PackedInts.getDefaultInstance()) return this;
        if (!other.values_.isEmpty()) {
          if (values_.isEmpty()) {
            values_ = other.values_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureValuesIsMutable();
            values_.addAll(other.values_);
          }
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            case 8: {
              ensureValuesIsMutable();
              values_.add(input.readInt32());
              break;
            }
            case 10: {
              int length = input.readRawVarint32();
              int oldLimit = input.pushLimit(length);
              while(input.getBytesUntilLimit() > 0) {
                addValues(input.readInt32());
              }
              input.popLimit(oldLimit);
              break;
            }
          }
        }
      }
      
      private int bitField0_;
      
      // repeated int32 values = 1;
      private java.util.List<java.lang.Integer> values_ = java.util.Collections.emptyList();
      private void ensureValuesIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          values_ = new java.util.ArrayList<java.lang.Integer>(values_);
          bitField0_ |= 0x00000001;
         }
      }
      public Builder addValues(int value) {
        ensureValuesIsMutable();
        values_.add(value);
        onChanged();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:PackedInts)
    }
    
    static {
      defaultInstance = new PackedInts(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:PackedInts)
  }

  /**
   * Read view shared by Location2 and its builder.
   */
  public interface Location2OrBuilder extends
          MessageOrBuilder {
  }

  /** One guidance segment: language, side of driving, length, turn, road names, sign, manoeuvre, edges, lanes and warnings. */
  public static final class Location2 extends
      com.google.protobuf.GeneratedMessage
      implements Location2OrBuilder {
    // Use Location2.newBuilder() to construct.
    private Location2(Builder builder) {
      super(builder);
    }
    private Location2(boolean noInit) {}
    
    private static final Location2 defaultInstance;
    public static Location2 getDefaultInstance() {
      return defaultInstance;
    }
    
    public Location2 getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ServiceStatusProto.internal_static_com_fenvovel_proto_route_Location2_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ServiceStatusProto.internal_static_com_fenvovel_proto_route_Location2_fieldAccessorTable;
    }
    
    private int bitField0_;
    // optional string description = 1;
    private java.lang.Object description_;
    public boolean hasDescription() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getDescription() {
      java.lang.Object ref = description_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          description_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getDescriptionBytes() {
      java.lang.Object ref = description_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        description_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional bool enabled = 2;
    private boolean enabled_;
    public boolean hasEnabled() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public boolean getEnabled() {
      return enabled_;
    }
    
    // optional double score = 3;
    private double score_;
    public boolean hasScore() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public double getScore() {
      return score_;
    }
    
    // optional DisplayConfig location = 4;
    private DisplayConfig location_;
    public boolean hasLocation() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public DisplayConfig getLocation() {
      return location_;
    }
    
    // optional RoadNames schedule = 5;
    private RoadNames schedule_;
    public boolean hasSchedule() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public RoadNames getSchedule() {
      return schedule_;
    }
    
    // optional Container options = 6;
    private Container options_;
    public boolean hasOptions() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public Container getOptions() {
      return options_;
    }
    
    // optional app.route.guidance.proto.v4.Guidance.Mode mode = 7;
    private app.route.guidance.proto.v4.Guidance.Mode mode_;
    public boolean hasMode() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public app.route.guidance.proto.v4.Guidance.Mode getMode() {
      return mode_;
    }
    
    // repeated EdgeInfo attributes = 8;
    private java.util.List<EdgeInfo> attributes_;
    public java.util.List<EdgeInfo> getAttributesList() {
      return attributes_;
    }
    
    // repeated HighlightOptions photos = 9;
    private java.util.List<HighlightOptions> photos_;
    public java.util.List<HighlightOptions> getPhotosList() {
      return photos_;
    }
    
    // repeated Flag flags = 10;
    private java.util.List<Flag> flags_;
    public java.util.List<Flag>
        getFlagsList() {
      return flags_;
    }
    
    private void initFields() {
      description_ = "";
      enabled_ = false;
      score_ = 0D;
      location_ = DisplayConfig.getDefaultInstance();
      schedule_ = RoadNames.getDefaultInstance();
      options_ = Container.getDefaultInstance();
      mode_ = app.route.guidance.proto.v4.Guidance.Mode.CONTINUE;
      attributes_ = java.util.Collections.emptyList();
      photos_ = java.util.Collections.emptyList();
      flags_ = java.util.Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getDescriptionBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBool(2, enabled_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeDouble(3, score_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeMessage(4, location_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeMessage(5, schedule_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeMessage(6, options_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeEnum(7, mode_.getNumber());
      }
      for (int i = 0; i < attributes_.size(); i++) {
        output.writeMessage(8, attributes_.get(i));
      }
      for (int i = 0; i < photos_.size(); i++) {
        output.writeMessage(9, photos_.get(i));
      }
      for (int i = 0; i < flags_.size(); i++) {
        output.writeEnum(10, flags_.get(i).getNumber());
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getDescriptionBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(2, enabled_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(3, score_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, location_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, schedule_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, options_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(7, mode_.getNumber());
      }
      for (int i = 0; i < attributes_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, attributes_.get(i));
      }
      for (int i = 0; i < photos_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(9, photos_.get(i));
      }
      {
        int dataSize = 0;
        for (int i = 0; i < flags_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeEnumSizeNoTag(flags_.get(i).getNumber());
        }
        size += dataSize;
        size += 1 * flags_.size();
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(Location2 prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements Location2OrBuilder {
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ServiceStatusProto.internal_static_com_fenvovel_proto_route_Location2_fieldAccessorTable;
      }
      
      // Construct using Location2.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getLocationFieldBuilder();
          getScheduleFieldBuilder();
          getOptionsFieldBuilder();
          getAttributesFieldBuilder();
          getPhotosFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      public Builder clear() {
        super.clear();
        description_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        enabled_ = false;
        bitField0_ = (bitField0_ & ~0x00000002);
        score_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000004);
        if (locationBuilder_ == null) {
          location_ = DisplayConfig.getDefaultInstance();
        } else {
          locationBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        if (scheduleBuilder_ == null) {
          schedule_ = RoadNames.getDefaultInstance();
        } else {
          scheduleBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        if (optionsBuilder_ == null) {
          options_ = Container.getDefaultInstance();
        } else {
          optionsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000020);
        mode_ = app.route.guidance.proto.v4.Guidance.Mode.CONTINUE;
        bitField0_ = (bitField0_ & ~0x00000040);
        if (attributesBuilder_ == null) {
          attributes_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000080);
        } else {
          attributesBuilder_.clear();
        }
        if (photosBuilder_ == null) {
          photos_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000100);
        } else {
          photosBuilder_.clear();
        }
        flags_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return Location2.getDescriptor();
      }
      
      public Location2 getDefaultInstanceForType() {
        return Location2.getDefaultInstance();
      }
      
      public Location2 build() {
        Location2 result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      public Location2 buildPartial() {
        Location2 result = new Location2(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.description_ = description_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.enabled_ = enabled_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.score_ = score_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        if (locationBuilder_ == null) {
          result.location_ = location_;
        } else {
          result.location_ = locationBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        if (scheduleBuilder_ == null) {
          result.schedule_ = schedule_;
        } else {
          result.schedule_ = scheduleBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        if (optionsBuilder_ == null) {
          result.options_ = options_;
        } else {
          result.options_ = optionsBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.mode_ = mode_;
        if (attributesBuilder_ == null) {
          if (((bitField0_ & 0x00000080) == 0x00000080)) {
            attributes_ = java.util.Collections.unmodifiableList(attributes_);
            bitField0_ = (bitField0_ & ~0x00000080);
          }
          result.attributes_ = attributes_;
        } else {
          result.attributes_ = attributesBuilder_.build();
        }
        if (photosBuilder_ == null) {
          if (((bitField0_ & 0x00000100) == 0x00000100)) {
            photos_ = java.util.Collections.unmodifiableList(photos_);
            bitField0_ = (bitField0_ & ~0x00000100);
          }
          result.photos_ = photos_;
        } else {
          result.photos_ = photosBuilder_.build();
        }
        if (((bitField0_ & 0x00000200) == 0x00000200)) {
          flags_ = java.util.Collections.unmodifiableList(flags_);
          bitField0_ = (bitField0_ & ~0x00000200);
        }
        result.flags_ = flags_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Location2) {
          return mergeFrom((Location2)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      public Builder mergeFrom(Location2 other) {
        if (other == Location2.getDefaultInstance()) return this;
        if (other.hasDescription()) {
          setDescription(other.getDescription());
        }
        if (other.hasEnabled()) {
          setEnabled(other.getEnabled());
        }
        if (other.hasScore()) {
          setScore(other.getScore());
        }
        if (other.hasLocation()) {
          mergeLocation(other.getLocation());
        }
        if (other.hasSchedule()) {
          mergeSchedule(other.getSchedule());
        }
        if (other.hasOptions()) {
          mergeOptions(other.getOptions());
        }
        if (other.hasMode()) {
          setMode(other.getMode());
        }
        if (attributesBuilder_ == null) {
          if (!other.attributes_.isEmpty()) {
            if (attributes_.isEmpty()) {
              attributes_ = other.attributes_;
              bitField0_ = (bitField0_ & ~0x00000080);
            } else {
              ensureAttributesIsMutable();
              attributes_.addAll(other.attributes_);
            }
            onChanged();
          }
        } else {
          if (!other.attributes_.isEmpty()) {
            if (attributesBuilder_.isEmpty()) {
              attributesBuilder_.dispose();
              attributesBuilder_ = null;
              attributes_ = other.attributes_;
              bitField0_ = (bitField0_ & ~0x00000080);
              attributesBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getAttributesFieldBuilder() : null;
            } else {
              attributesBuilder_.addAllMessages(other.attributes_);
            }
          }
        }
        if (photosBuilder_ == null) {
          if (!other.photos_.isEmpty()) {
            if (photos_.isEmpty()) {
              photos_ = other.photos_;
              bitField0_ = (bitField0_ & ~0x00000100);
            } else {
              ensurePhotosIsMutable();
              photos_.addAll(other.photos_);
            }
            onChanged();
          }
        } else {
          if (!other.photos_.isEmpty()) {
            if (photosBuilder_.isEmpty()) {
              photosBuilder_.dispose();
              photosBuilder_ = null;
              photos_ = other.photos_;
              bitField0_ = (bitField0_ & ~0x00000100);
              photosBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getPhotosFieldBuilder() : null;
            } else {
              photosBuilder_.addAllMessages(other.photos_);
            }
          }
        }
        if (!other.flags_.isEmpty()) {
          if (flags_.isEmpty()) {
            flags_ = other.flags_;
            bitField0_ = (bitField0_ & ~0x00000200);
          } else {
            ensureFlagsIsMutable();
            flags_.addAll(other.flags_);
          }
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            case 10: {
              bitField0_ |= 0x00000001;
              description_ = input.readBytes();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              enabled_ = input.readBool();
              break;
            }
            case 25: {
              bitField0_ |= 0x00000004;
              score_ = input.readDouble();
              break;
            }
            case 34: {
              DisplayConfig.Builder subBuilder = DisplayConfig.newBuilder();
              if (hasLocation()) {
                subBuilder.mergeFrom(getLocation());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setLocation(subBuilder.buildPartial());
              break;
            }
            case 42: {
              RoadNames.Builder subBuilder = RoadNames.newBuilder();
              if (hasSchedule()) {
                subBuilder.mergeFrom(getSchedule());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setSchedule(subBuilder.buildPartial());
              break;
            }
            case 50: {
              Container.Builder subBuilder = Container.newBuilder();
              if (hasOptions()) {
                subBuilder.mergeFrom(getOptions());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setOptions(subBuilder.buildPartial());
              break;
            }
            case 56: {
              int rawValue = input.readEnum();
              app.route.guidance.proto.v4.Guidance.Mode value = app.route.guidance.proto.v4.Guidance.Mode.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(7, rawValue);
              } else {
                bitField0_ |= 0x00000040;
                mode_ = value;
              }
              break;
            }
            case 66: {
              EdgeInfo.Builder subBuilder = EdgeInfo.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addAttributes(subBuilder.buildPartial());
              break;
            }
            case 74: {
              HighlightOptions.Builder subBuilder = HighlightOptions.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addPhotos(subBuilder.buildPartial());
              break;
            }
            case 80: {
              int rawValue = input.readEnum();
              Flag value = Flag.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(10, rawValue);
              } else {
                addFlags(value);
              }
              break;
            }
            case 82: {
              int length = input.readRawVarint32();
              int oldLimit = input.pushLimit(length);
              while(input.getBytesUntilLimit() > 0) {
                int rawValue = input.readEnum();
                Flag value = Flag.valueOf(rawValue);
                if (value == null) {
                  unknownFields.mergeVarintField(10, rawValue);
                } else {
                  addFlags(value);
                }
              }
              input.popLimit(oldLimit);
              break;
            }
          }
        }
      }
      
      private int bitField0_;
      
      // optional string description = 1;
      private java.lang.Object description_ = "";
      public Builder setDescription(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        description_ = value;
        onChanged();
        return this;
      }
      
      // optional bool enabled = 2;
      private boolean enabled_ = false;
      public Builder setEnabled(boolean value) {
        bitField0_ |= 0x00000002;
        enabled_ = value;
        onChanged();
        return this;
      }
      
      // optional double score = 3;
      private double score_ = 0D;
      public Builder setScore(double value) {
        bitField0_ |= 0x00000004;
        score_ = value;
        onChanged();
        return this;
      }
      
      // optional DisplayConfig location = 4;
      private DisplayConfig location_ = DisplayConfig.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          DisplayConfig, DisplayConfig.Builder, DisplayConfigOrBuilder> locationBuilder_;
      public boolean hasLocation() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public DisplayConfig getLocation() {
        if (locationBuilder_ == null) {
          return location_;
        } else {
          return locationBuilder_.getMessage();
        }
      }
      public Builder setLocation(DisplayConfig value) {
        if (locationBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          location_ = value;
          onChanged();
        } else {
          locationBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      public Builder mergeLocation(DisplayConfig value) {
        if (locationBuilder_ == null) {
          if (((bitField0_ & 0x00000008) == 0x00000008) &&
              location_ != DisplayConfig.getDefaultInstance()) {
            location_ =
              DisplayConfig.newBuilder(location_).mergeFrom(value).buildPartial();
          } else {
            location_ = value;
          }
          onChanged();
        } else {
          locationBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      private com.google.protobuf.SingleFieldBuilder<
          DisplayConfig, DisplayConfig.Builder, DisplayConfigOrBuilder> 
          getLocationFieldBuilder() {
        if (locationBuilder_ == null) {
          locationBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              DisplayConfig, DisplayConfig.Builder, DisplayConfigOrBuilder>(
                  location_,
                  getParentForChildren(),
                  isClean());
          location_ = null;
        }
        return locationBuilder_;
      }
      
      // optional RoadNames schedule = 5;
      private RoadNames schedule_ = RoadNames.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          RoadNames, RoadNames.Builder, RoadNamesOrBuilder> scheduleBuilder_;
      public boolean hasSchedule() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public RoadNames getSchedule() {
        if (scheduleBuilder_ == null) {
          return schedule_;
        } else {
          return scheduleBuilder_.getMessage();
        }
      }
      public Builder setSchedule(RoadNames value) {
        if (scheduleBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          schedule_ = value;
          onChanged();
        } else {
          scheduleBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      public Builder mergeSchedule(RoadNames value) {
        if (scheduleBuilder_ == null) {
          if (((bitField0_ & 0x00000010) == 0x00000010) &&
              schedule_ != RoadNames.getDefaultInstance()) {
            schedule_ =
              RoadNames.newBuilder(schedule_).mergeFrom(value).buildPartial();
          } else {
            schedule_ = value;
          }
          onChanged();
        } else {
          scheduleBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      private com.google.protobuf.SingleFieldBuilder<
          RoadNames, RoadNames.Builder, RoadNamesOrBuilder> 
          getScheduleFieldBuilder() {
        if (scheduleBuilder_ == null) {
          scheduleBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              RoadNames, RoadNames.Builder, RoadNamesOrBuilder>(
                  schedule_,
                  getParentForChildren(),
                  isClean());
          schedule_ = null;
        }
        return scheduleBuilder_;
      }
      
      // optional Container options = 6;
      private Container options_ = Container.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          Container, Container.Builder, ContainerOrBuilder> optionsBuilder_;
      public boolean hasOptions() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public Container getOptions() {
        if (optionsBuilder_ == null) {
          return options_;
        } else {
          return optionsBuilder_.getMessage();
        }
      }
      public Builder setOptions(Container value) {
        if (optionsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          options_ = value;
          onChanged();
        } else {
          optionsBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000020;
        return this;
      }
      public Builder mergeOptions(Container value) {
        if (optionsBuilder_ == null) {
          if (((bitField0_ & 0x00000020) == 0x00000020) &&
              options_ != Container.getDefaultInstance()) {
            options_ =
              Container.newBuilder(options_).mergeFrom(value).buildPartial();
          } else {
            options_ = value;
          }
          onChanged();
        } else {
          optionsBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000020;
        return this;
      }
      private com.google.protobuf.SingleFieldBuilder<
          Container, Container.Builder, ContainerOrBuilder> 
          getOptionsFieldBuilder() {
        if (optionsBuilder_ == null) {
          optionsBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              Container, Container.Builder, ContainerOrBuilder>(
                  options_,
                  getParentForChildren(),
                  isClean());
          options_ = null;
        }
        return optionsBuilder_;
      }
      
      // optional app.route.guidance.proto.v4.Guidance.Mode mode = 7;
      private app.route.guidance.proto.v4.Guidance.Mode mode_ = app.route.guidance.proto.v4.Guidance.Mode.CONTINUE;
      public Builder setMode(app.route.guidance.proto.v4.Guidance.Mode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        mode_ = value;
        onChanged();
        return this;
      }
      
      // repeated EdgeInfo attributes = 8;
      private java.util.List<EdgeInfo> attributes_ =
        java.util.Collections.emptyList();
      private void ensureAttributesIsMutable() {
        if (!((bitField0_ & 0x00000080) == 0x00000080)) {
          attributes_ = new java.util.ArrayList<EdgeInfo>(attributes_);
          bitField0_ |= 0x00000080;
         }
      }
      
      private com.google.protobuf.RepeatedFieldBuilder<
          EdgeInfo, EdgeInfo.Builder, EdgeInfoOrBuilder> attributesBuilder_;
      
      public Builder addAttributes(EdgeInfo value) {
        if (attributesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureAttributesIsMutable();
          attributes_.add(value);
          onChanged();
        } else {
          attributesBuilder_.addMessage(value);
        }
        return this;
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          EdgeInfo, EdgeInfo.Builder, EdgeInfoOrBuilder> 
          getAttributesFieldBuilder() {
        if (attributesBuilder_ == null) {
          attributesBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              EdgeInfo, EdgeInfo.Builder, EdgeInfoOrBuilder>(
                  attributes_,
                  ((bitField0_ & 0x00000080) == 0x00000080),
                  getParentForChildren(),
                  isClean());
          attributes_ = null;
        }
        return attributesBuilder_;
      }
      
      // repeated HighlightOptions photos = 9;
      private java.util.List<HighlightOptions> photos_ =
        java.util.Collections.emptyList();
      private void ensurePhotosIsMutable() {
        if (!((bitField0_ & 0x00000100) == 0x00000100)) {
          photos_ = new java.util.ArrayList<HighlightOptions>(photos_);
          bitField0_ |= 0x00000100;
         }
      }
      
      private com.google.protobuf.RepeatedFieldBuilder<
          HighlightOptions, HighlightOptions.Builder, HighlightOptionsOrBuilder> photosBuilder_;
      
      public Builder addPhotos(HighlightOptions value) {
        if (photosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePhotosIsMutable();
          photos_.add(value);
          onChanged();
        } else {
          photosBuilder_.addMessage(value);
        }
        return this;
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          HighlightOptions, HighlightOptions.Builder, HighlightOptionsOrBuilder> 
          getPhotosFieldBuilder() {
        if (photosBuilder_ == null) {
          photosBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              HighlightOptions, HighlightOptions.Builder, HighlightOptionsOrBuilder>(
                  photos_,
                  ((bitField0_ & 0x00000100) == 0x00000100),
                  getParentForChildren(),
                  isClean());
          photos_ = null;
        }
        return photosBuilder_;
      }
      
      // repeated Flag flags = 10;
      private java.util.List<Flag> flags_ = java.util.Collections.emptyList();
      private void ensureFlagsIsMutable() {
        if (!((bitField0_ & 0x00000200) == 0x00000200)) {
          flags_ = new java.util.ArrayList<Flag>(flags_);
          bitField0_ |= 0x00000200;
         }
      }
      public Builder addFlags(Flag value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFlagsIsMutable();
        flags_.add(value);
        onChanged();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:Location2)
    }
    
    static {
      defaultInstance = new Location2(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:Location2)
  }

  /**
   * Read view shared by DisplayConfig and its builder.
   */
  public interface DisplayConfigOrBuilder extends
          MessageOrBuilder {
  }

  /** The turn at the end of a segment: road classes turned from and to, the turn count and distances, radius and target number. */
  public static final class DisplayConfig extends
      com.google.protobuf.GeneratedMessage
      implements DisplayConfigOrBuilder {
    // Use DisplayConfig.newBuilder() to construct.
    private DisplayConfig(Builder builder) {
      super(builder);
    }
    private DisplayConfig(boolean noInit) {}
    
    private static final DisplayConfig defaultInstance;
    public static DisplayConfig getDefaultInstance() {
      return defaultInstance;
    }
    
    public DisplayConfig getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ServiceStatusProto.internal_static_com_fenvovel_proto_route_DisplayConfig_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ServiceStatusProto.internal_static_com_fenvovel_proto_route_DisplayConfig_fieldAccessorTable;
    }
    
    private int bitField0_;
    // optional RoadClass primaryType = 1;
    private RoadClass primaryType_;
    public boolean hasPrimaryType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public RoadClass getPrimaryType() {
      return primaryType_;
    }
    
    // optional RoadClass secondaryType = 2;
    private RoadClass secondaryType_;
    public boolean hasSecondaryType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public RoadClass getSecondaryType() {
      return secondaryType_;
    }
    
    // optional int32 tileSize = 3;
    private int tileSize_;
    public boolean hasTileSize() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getTileSize() {
      return tileSize_;
    }
    
    // repeated double coordinates = 4;
    private java.util.List<java.lang.Double> coordinates_;
    public java.util.List<java.lang.Double>
        getCoordinatesList() {
      return coordinates_;
    }
    
    // optional int32 minZoom = 5;
    private int minZoom_;
    public boolean hasMinZoom() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getMinZoom() {
      return minZoom_;
    }
    
    // optional int32 maxZoom = 6;
    private int maxZoom_;
    public boolean hasMaxZoom() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getMaxZoom() {
      return maxZoom_;
    }
    
    private void initFields() {
      primaryType_ = RoadClass.GRT_UNKNOWN;
      secondaryType_ = RoadClass.GRT_UNKNOWN;
      tileSize_ = 0;
      coordinates_ = java.util.Collections.emptyList();
      minZoom_ = 0;
      maxZoom_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, primaryType_.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, secondaryType_.getNumber());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, tileSize_);
      }
      for (int i = 0; i < coordinates_.size(); i++) {
        output.writeDouble(4, coordinates_.get(i));
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(5, minZoom_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(6, maxZoom_);
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, primaryType_.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, secondaryType_.getNumber());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, tileSize_);
      }
      {
        int dataSize = 0;
        dataSize = 8 * getCoordinatesList().size();
        size += dataSize;
        size += 1 * coordinates_.size();
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, minZoom_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, maxZoom_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(DisplayConfig prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements DisplayConfigOrBuilder {
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ServiceStatusProto.internal_static_com_fenvovel_proto_route_DisplayConfig_fieldAccessorTable;
      }
      
      // Construct using DisplayConfig.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      public Builder clear() {
        super.clear();
        primaryType_ = RoadClass.GRT_UNKNOWN;
        bitField0_ = (bitField0_ & ~0x00000001);
        secondaryType_ = RoadClass.GRT_UNKNOWN;
        bitField0_ = (bitField0_ & ~0x00000002);
        tileSize_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        coordinates_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        minZoom_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        maxZoom_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return DisplayConfig.getDescriptor();
      }
      
      public DisplayConfig getDefaultInstanceForType() {
        return DisplayConfig.getDefaultInstance();
      }
      
      public DisplayConfig build() {
        DisplayConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      public DisplayConfig buildPartial() {
        DisplayConfig result = new DisplayConfig(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.primaryType_ = primaryType_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.secondaryType_ = secondaryType_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.tileSize_ = tileSize_;
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          coordinates_ = java.util.Collections.unmodifiableList(coordinates_);
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.coordinates_ = coordinates_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000008;
        }
        result.minZoom_ = minZoom_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000010;
        }
        result.maxZoom_ = maxZoom_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof DisplayConfig) {
          return mergeFrom((DisplayConfig)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      public Builder mergeFrom(DisplayConfig other) {
        if (other == DisplayConfig.getDefaultInstance()) return this;
        if (other.hasPrimaryType()) {
          setPrimaryType(other.getPrimaryType());
        }
        if (other.hasSecondaryType()) {
          setSecondaryType(other.getSecondaryType());
        }
        if (other.hasTileSize()) {
          setTileSize(other.getTileSize());
        }
        if (!other.coordinates_.isEmpty()) {
          if (coordinates_.isEmpty()) {
            coordinates_ = other.coordinates_;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            ensureCoordinatesIsMutable();
            coordinates_.addAll(other.coordinates_);
          }
          onChanged();
        }
        if (other.hasMinZoom()) {
          setMinZoom(other.getMinZoom());
        }
        if (other.hasMaxZoom()) {
          setMaxZoom(other.getMaxZoom());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            case 8: {
              int rawValue = input.readEnum();
              RoadClass value = RoadClass.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(1, rawValue);
              } else {
                bitField0_ |= 0x00000001;
                primaryType_ = value;
              }
              break;
            }
            case 16: {
              int rawValue = input.readEnum();
              RoadClass value = RoadClass.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(2, rawValue);
              } else {
                bitField0_ |= 0x00000002;
                secondaryType_ = value;
              }
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              tileSize_ = input.readInt32();
              break;
            }
            case 33: {
              ensureCoordinatesIsMutable();
              coordinates_.add(input.readDouble());
              break;
            }
            case 34: {
              int length = input.readRawVarint32();
              int oldLimit = input.pushLimit(length);
              while(input.getBytesUntilLimit() > 0) {
                addCoordinates(input.readDouble());
              }
              input.popLimit(oldLimit);
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              minZoom_ = input.readInt32();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              maxZoom_ = input.readInt32();
              break;
            }
          }
        }
      }
      
      private int bitField0_;
      
      // optional RoadClass primaryType = 1;
      private RoadClass primaryType_ = RoadClass.GRT_UNKNOWN;
      public Builder setPrimaryType(RoadClass value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        primaryType_ = value;
        onChanged();
        return this;
      }
      
      // optional RoadClass secondaryType = 2;
      private RoadClass secondaryType_ = RoadClass.GRT_UNKNOWN;
      public Builder setSecondaryType(RoadClass value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        secondaryType_ = value;
        onChanged();
        return this;
      }
      
      // optional int32 tileSize = 3;
      private int tileSize_ = 0;
      public Builder setTileSize(int value) {
        bitField0_ |= 0x00000004;
        tileSize_ = value;
        onChanged();
        return this;
      }
      
      // repeated double coordinates = 4;
      private java.util.List<java.lang.Double> coordinates_ = java.util.Collections.emptyList();
      private void ensureCoordinatesIsMutable() {
        if (!((bitField0_ & 0x00000008) == 0x00000008)) {
          coordinates_ = new java.util.ArrayList<java.lang.Double>(coordinates_);
          bitField0_ |= 0x00000008;
         }
      }
      public Builder addCoordinates(double value) {
        ensureCoordinatesIsMutable();
        coordinates_.add(value);
        onChanged();
        return this;
      }
      
      // optional int32 minZoom = 5;
      private int minZoom_ = 0;
      public Builder setMinZoom(int value) {
        bitField0_ |= 0x00000010;
        minZoom_ = value;
        onChanged();
        return this;
      }
      
      // optional int32 maxZoom = 6;
      private int maxZoom_ = 0;
      public Builder setMaxZoom(int value) {
        bitField0_ |= 0x00000020;
        maxZoom_ = value;
        onChanged();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:DisplayConfig)
    }
    
    static {
      defaultInstance = new DisplayConfig(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:DisplayConfig)
  }

  /**
   * Read view shared by RoadNames and its builder.
   */
  public interface RoadNamesOrBuilder extends
          MessageOrBuilder {
  }

  /** Road names of a segment: alternate, official and route numbers. */
  public static final class RoadNames extends
      com.google.protobuf.GeneratedMessage
      implements RoadNamesOrBuilder {
    // Use RoadNames.newBuilder() to construct.
    private RoadNames(Builder builder) {
      super(builder);
    }
    private RoadNames(boolean noInit) {}
    
    private static final RoadNames defaultInstance;
    public static RoadNames getDefaultInstance() {
      return defaultInstance;
    }
    
    public RoadNames getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ServiceStatusProto.internal_static_com_fenvovel_proto_route_RoadNames_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ServiceStatusProto.internal_static_com_fenvovel_proto_route_RoadNames_fieldAccessorTable;
    }
    
    // repeated Item2 alternateNames = 1;
    private java.util.List<Item2> alternateNames_;
    public java.util.List<Item2> getAlternateNamesList() {
      return alternateNames_;
    }
    
    // repeated Item2 officialNames = 2;
    private java.util.List<Item2> officialNames_;
    public java.util.List<Item2> getOfficialNamesList() {
      return officialNames_;
    }
    
    // repeated Item2 routeNumbers = 3;
    private java.util.List<Item2> routeNumbers_;
    public java.util.List<Item2> getRouteNumbersList() {
      return routeNumbers_;
    }
    
    private void initFields() {
      alternateNames_ = java.util.Collections.emptyList();
      officialNames_ = java.util.Collections.emptyList();
      routeNumbers_ = java.util.Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      for (int i = 0; i < alternateNames_.size(); i++) {
        output.writeMessage(1, alternateNames_.get(i));
      }
      for (int i = 0; i < officialNames_.size(); i++) {
        output.writeMessage(2, officialNames_.get(i));
      }
      for (int i = 0; i < routeNumbers_.size(); i++) {
        output.writeMessage(3, routeNumbers_.get(i));
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      for (int i = 0; i < alternateNames_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, alternateNames_.get(i));
      }
      for (int i = 0; i < officialNames_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, officialNames_.get(i));
      }
      for (int i = 0; i < routeNumbers_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, routeNumbers_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RoadNames prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements RoadNamesOrBuilder {
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ServiceStatusProto.internal_static_com_fenvovel_proto_route_RoadNames_fieldAccessorTable;
      }
      
      // Construct using RoadNames.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getAlternateNamesFieldBuilder();
          getOfficialNamesFieldBuilder();
          getRouteNumbersFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      public Builder clear() {
        super.clear();
        if (alternateNamesBuilder_ == null) {
          alternateNames_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          alternateNamesBuilder_.clear();
        }
        if (officialNamesBuilder_ == null) {
          officialNames_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          officialNamesBuilder_.clear();
        }
        if (routeNumbersBuilder_ == null) {
          routeNumbers_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
        } else {
          routeNumbersBuilder_.clear();
        }
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return RoadNames.getDescriptor();
      }
      
      public RoadNames getDefaultInstanceForType() {
        return RoadNames.getDefaultInstance();
      }
      
      public RoadNames build() {
        RoadNames result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      public RoadNames buildPartial() {
        RoadNames result = new RoadNames(this);
        int from_bitField0_ = bitField0_;
        if (alternateNamesBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            alternateNames_ = java.util.Collections.unmodifiableList(alternateNames_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.alternateNames_ = alternateNames_;
        } else {
          result.alternateNames_ = alternateNamesBuilder_.build();
        }
        if (officialNamesBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            officialNames_ = java.util.Collections.unmodifiableList(officialNames_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.officialNames_ = officialNames_;
        } else {
          result.officialNames_ = officialNamesBuilder_.build();
        }
        if (routeNumbersBuilder_ == null) {
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            routeNumbers_ = java.util.Collections.unmodifiableList(routeNumbers_);
            bitField0_ = (bitField0_ & ~0x00000004);
          }
          result.routeNumbers_ = routeNumbers_;
        } else {
          result.routeNumbers_ = routeNumbersBuilder_.build();
        }
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof RoadNames) {
          return mergeFrom((RoadNames)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      public Builder mergeFrom(RoadNames other) {
        if (other == RoadNames.getDefaultInstance()) return this;
        if (alternateNamesBuilder_ == null) {
          if (!other.alternateNames_.isEmpty()) {
            if (alternateNames_.isEmpty()) {
              alternateNames_ = other.alternateNames_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureAlternateNamesIsMutable();
              alternateNames_.addAll(other.alternateNames_);
            }
            onChanged();
          }
        } else {
          if (!other.alternateNames_.isEmpty()) {
            if (alternateNamesBuilder_.isEmpty()) {
              alternateNamesBuilder_.dispose();
              alternateNamesBuilder_ = null;
              alternateNames_ = other.alternateNames_;
              bitField0_ = (bitField0_ & ~0x00000001);
              alternateNamesBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getAlternateNamesFieldBuilder() : null;
            } else {
              alternateNamesBuilder_.addAllMessages(other.alternateNames_);
            }
          }
        }
        if (officialNamesBuilder_ == null) {
          if (!other.officialNames_.isEmpty()) {
            if (officialNames_.isEmpty()) {
              officialNames_ = other.officialNames_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureOfficialNamesIsMutable();
              officialNames_.addAll(other.officialNames_);
            }
            onChanged();
          }
        } else {
          if (!other.officialNames_.isEmpty()) {
            if (officialNamesBuilder_.isEmpty()) {
              officialNamesBuilder_.dispose();
              officialNamesBuilder_ = null;
              officialNames_ = other.officialNames_;
              bitField0_ = (bitField0_ & ~0x00000002);
              officialNamesBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getOfficialNamesFieldBuilder() : null;
            } else {
              officialNamesBuilder_.addAllMessages(other.officialNames_);
            }
          }
        }
        if (routeNumbersBuilder_ == null) {
          if (!other.routeNumbers_.isEmpty()) {
            if (routeNumbers_.isEmpty()) {
              routeNumbers_ = other.routeNumbers_;
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              ensureRouteNumbersIsMutable();
              routeNumbers_.addAll(other.routeNumbers_);
            }
            onChanged();
          }
        } else {
          if (!other.routeNumbers_.isEmpty()) {
            if (routeNumbersBuilder_.isEmpty()) {
              routeNumbersBuilder_.dispose();
              routeNumbersBuilder_ = null;
              routeNumbers_ = other.routeNumbers_;
              bitField0_ = (bitField0_ & ~0x00000004);
              routeNumbersBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getRouteNumbersFieldBuilder() : null;
            } else {
              routeNumbersBuilder_.addAllMessages(other.routeNumbers_);
            }
          }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            case 10: {
              Item2.Builder subBuilder = Item2.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addAlternateNames(subBuilder.buildPartial());
              break;
            }
            case 18: {
              Item2.Builder subBuilder = Item2.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addOfficialNames(subBuilder.buildPartial());
              break;
            }
            case 26: {
              Item2.Builder subBuilder = Item2.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addRouteNumbers(subBuilder.buildPartial());
              break;
            }
          }
        }
      }
      
      private int bitField0_;
      
      // repeated Item2 alternateNames = 1;
      private java.util.List<Item2> alternateNames_ =
        java.util.Collections.emptyList();
      private void ensureAlternateNamesIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          alternateNames_ = new java.util.ArrayList<Item2>(alternateNames_);
          bitField0_ |= 0x00000001;
         }
      }
      
      private com.google.protobuf.RepeatedFieldBuilder<
          Item2, Item2.Builder, Item2OrBuilder> alternateNamesBuilder_;
      
      public Builder addAlternateNames(Item2 value) {
        if (alternateNamesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureAlternateNamesIsMutable();
          alternateNames_.add(value);
          onChanged();
        } else {
          alternateNamesBuilder_.addMessage(value);
        }
        return this;
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          Item2, Item2.Builder, Item2OrBuilder> 
          getAlternateNamesFieldBuilder() {
        if (alternateNamesBuilder_ == null) {
          alternateNamesBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              Item2, Item2.Builder, Item2OrBuilder>(
                  alternateNames_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          alternateNames_ = null;
        }
        return alternateNamesBuilder_;
      }
      
      // repeated Item2 officialNames = 2;
      private java.util.List<Item2> officialNames_ =
        java.util.Collections.emptyList();
      private void ensureOfficialNamesIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          officialNames_ = new java.util.ArrayList<Item2>(officialNames_);
          bitField0_ |= 0x00000002;
         }
      }
      
      private com.google.protobuf.RepeatedFieldBuilder<
          Item2, Item2.Builder, Item2OrBuilder> officialNamesBuilder_;
      
      public Builder addOfficialNames(Item2 value) {
        if (officialNamesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureOfficialNamesIsMutable();
          officialNames_.add(value);
          onChanged();
        } else {
          officialNamesBuilder_.addMessage(value);
        }
        return this;
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          Item2, Item2.Builder, Item2OrBuilder> 
          getOfficialNamesFieldBuilder() {
        if (officialNamesBuilder_ == null) {
          officialNamesBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              Item2, Item2.Builder, Item2OrBuilder>(
                  officialNames_,
                  ((bitField0_ & 0x00000002) == 0x00000002),
                  getParentForChildren(),
                  isClean());
          officialNames_ = null;
        }
        return officialNamesBuilder_;
      }
      
      // repeated Item2 routeNumbers = 3;
      private java.util.List<Item2> routeNumbers_ =
        java.util.Collections.emptyList();
      private void ensureRouteNumbersIsMutable() {
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
          routeNumbers_ = new java.util.ArrayList<Item2>(routeNumbers_);
          bitField0_ |= 0x00000004;
         }
      }
      
      private com.google.protobuf.RepeatedFieldBuilder<
          Item2, Item2.Builder, Item2OrBuilder> routeNumbersBuilder_;
      
      public Builder addRouteNumbers(Item2 value) {
        if (routeNumbersBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRouteNumbersIsMutable();
          routeNumbers_.add(value);
          onChanged();
        } else {
          routeNumbersBuilder_.addMessage(value);
        }
        return this;
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          Item2, Item2.Builder, Item2OrBuilder> 
          getRouteNumbersFieldBuilder() {
        if (routeNumbersBuilder_ == null) {
          routeNumbersBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              Item2, Item2.Builder, Item2OrBuilder>(
                  routeNumbers_,
                  ((bitField0_ & 0x00000004) == 0x00000004),
                  getParentForChildren(),
                  isClean());
          routeNumbers_ = null;
        }
        return routeNumbersBuilder_;
      }
      
      // @@protoc_insertion_point(builder_scope:RoadNames)
    }
    
    static {
      defaultInstance = new RoadNames(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:RoadNames)
  }

  /**
   * Read view shared by Container and its builder.
   */
  public interface ContainerOrBuilder extends
          MessageOrBuilder {
  }

  /** A sign post: exit label, place names and road names. */
  public static final class Container extends
      com.google.protobuf.GeneratedMessage
      implements ContainerOrBuilder {
    // Use Container.newBuilder() to construct.
    private Container(Builder builder) {
      super(builder);
    }
    private Container(boolean noInit) {}
    
    private static final Container defaultInstance;
    public static Container getDefaultInstance() {
      return defaultInstance;
    }
    
    public Container getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ServiceStatusProto.internal_static_com_fenvovel_proto_route_Container_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ServiceStatusProto.internal_static_com_fenvovel_proto_route_Container_fieldAccessorTable;
    }
    
    private int bitField0_;
    // optional Phrase options = 1;
    private Phrase options_;
    public boolean hasOptions() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public Phrase getOptions() {
      return options_;
    }
    
    // repeated Phrase entries = 2;
    private java.util.List<Phrase> entries_;
    public int getEntriesCount() {
      return entries_.size();
    }
    public Phrase getEntries(int index) {
      return entries_.get(index);
    }
    
    // repeated Item2 extras = 3;
    private java.util.List<Item2> extras_;
    public java.util.List<Item2> getExtrasList() {
      return extras_;
    }
    
    private void initFields() {
      options_ = Phrase.getDefaultInstance();
      entries_ = java.util.Collections.emptyList();
      extras_ = java.util.Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, options_);
      }
      for (int i = 0; i < entries_.size(); i++) {
        output.writeMessage(2, entries_.get(i));
      }
      for (int i = 0; i < extras_.size(); i++) {
        output.writeMessage(3, extras_.get(i));
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, options_);
      }
      for (int i = 0; i < entries_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, entries_.get(i));
      }
      for (int i = 0; i < extras_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, extras_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(Container prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements ContainerOrBuilder {
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ServiceStatusProto.internal_static_com_fenvovel_proto_route_Container_fieldAccessorTable;
      }
      
      // Construct using Container.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getOptionsFieldBuilder();
          getEntriesFieldBuilder();
          getExtrasFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      public Builder clear() {
        super.clear();
        if (optionsBuilder_ == null) {
          options_ = Phrase.getDefaultInstance();
        } else {
          optionsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        if (entriesBuilder_ == null) {
          entries_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          entriesBuilder_.clear();
        }
        if (extrasBuilder_ == null) {
          extras_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
        } else {
          extrasBuilder_.clear();
        }
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return Container.getDescriptor();
      }
      
      public Container getDefaultInstanceForType() {
        return Container.getDefaultInstance();
      }
      
      public Container build() {
        Container result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      public Container buildPartial() {
        Container result = new Container(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        if (optionsBuilder_ == null) {
          result.options_ = options_;
        } else {
          result.options_ = optionsBuilder_.build();
        }
        if (entriesBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            entries_ = java.util.Collections.unmodifiableList(entries_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.entries_ = entries_;
        } else {
          result.entries_ = entriesBuilder_.build();
        }
        if (extrasBuilder_ == null) {
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            extras_ = java.util.Collections.unmodifiableList(extras_);
            bitField0_ = (bitField0_ & ~0x00000004);
          }
          result.extras_ = extras_;
        } else {
          result.extras_ = extrasBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Container) {
          return mergeFrom((Container)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      public Builder mergeFrom(Container other) {
        if (other == Container.getDefaultInstance()) return this;
        if (other.hasOptions()) {
          mergeOptions(other.getOptions());
        }
        if (entriesBuilder_ == null) {
          if (!other.entries_.isEmpty()) {
            if (entries_.isEmpty()) {
              entries_ = other.entries_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureEntriesIsMutable();
              entries_.addAll(other.entries_);
            }
            onChanged();
          }
        } else {
          if (!other.entries_.isEmpty()) {
            if (entriesBuilder_.isEmpty()) {
              entriesBuilder_.dispose();
              entriesBuilder_ = null;
              entries_ = other.entries_;
              bitField0_ = (bitField0_ & ~0x00000002);
              entriesBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getEntriesFieldBuilder() : null;
            } else {
              entriesBuilder_.addAllMessages(other.entries_);
            }
          }
        }
        if (extrasBuilder_ == null) {
          if (!other.extras_.isEmpty()) {
            if (extras_.isEmpty()) {
              extras_ = other.extras_;
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              ensureExtrasIsMutable();
              extras_.addAll(other.extras_);
            }
            onChanged();
          }
        } else {
          if (!other.extras_.isEmpty()) {
            if (extrasBuilder_.isEmpty()) {
              extrasBuilder_.dispose();
              extrasBuilder_ = null;
              extras_ = other.extras_;
              bitField0_ = (bitField0_ & ~0x00000004);
              extrasBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getExtrasFieldBuilder() : null;
            } else {
              extrasBuilder_.addAllMessages(other.extras_);
            }
          }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            case 10: {
              Phrase.Builder subBuilder = Phrase.newBuilder();
              if (hasOptions()) {
                subBuilder.mergeFrom(getOptions());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setOptions(subBuilder.buildPartial());
              break;
            }
            case 18: {
              Phrase.Builder subBuilder = Phrase.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addEntries(subBuilder.buildPartial());
              break;
            }
            case 26: {
              Item2.Builder subBuilder = Item2.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addExtras(subBuilder.buildPartial());
              break;
            }
          }
        }
      }
      
      private int bitField0_;
      
      // optional Phrase options = 1;
      private Phrase options_ = Phrase.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          Phrase, Phrase.Builder, PhraseOrBuilder> optionsBuilder_;
      public boolean hasOptions() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public Phrase getOptions() {
        if (optionsBuilder_ == null) {
          return options_;
        } else {
          return optionsBuilder_.getMessage();
        }
      }
      public Builder setOptions(Phrase value) {
        if (optionsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          options_ = value;
          onChanged();
        } else {
          optionsBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder mergeOptions(Phrase value) {
        if (optionsBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001) &&
              options_ != Phrase.getDefaultInstance()) {
            options_ =
              Phrase.newBuilder(options_).mergeFrom(value).buildPartial();
          } else {
            options_ = value;
          }
          onChanged();
        } else {
          optionsBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      private com.google.protobuf.SingleFieldBuilder<
          Phrase, Phrase.Builder, PhraseOrBuilder> 
          getOptionsFieldBuilder() {
        if (optionsBuilder_ == null) {
          optionsBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              Phrase, Phrase.Builder, PhraseOrBuilder>(
                  options_,
                  getParentForChildren(),
                  isClean());
          options_ = null;
        }
        return optionsBuilder_;
      }
      
      // repeated Phrase entries = 2;
      private java.util.List<Phrase> entries_ =
        java.util.Collections.emptyList();
      private void ensureEntriesIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          entries_ = new java.util.ArrayList<Phrase>(entries_);
          bitField0_ |= 0x00000002;
         }
      }
      
      private com.google.protobuf.RepeatedFieldBuilder<
          Phrase, Phrase.Builder, PhraseOrBuilder> entriesBuilder_;
      
      public Builder addEntries(Phrase value) {
        if (entriesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureEntriesIsMutable();
          entries_.add(value);
          onChanged();
        } else {
          entriesBuilder_.addMessage(value);
        }
        return this;
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          Phrase, Phrase.Builder, PhraseOrBuilder> 
          getEntriesFieldBuilder() {
        if (entriesBuilder_ == null) {
          entriesBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              Phrase, Phrase.Builder, PhraseOrBuilder>(
                  entries_,
                  ((bitField0_ & 0x00000002) == 0x00000002),
                  getParentForChildren(),
                  isClean());
          entries_ = null;
        }
        return entriesBuilder_;
      }
      
      // repeated Item2 extras = 3;
      private java.util.List<Item2> extras_ =
        java.util.Collections.emptyList();
      private void ensureExtrasIsMutable() {
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
          extras_ = new java.util.ArrayList<Item2>(extras_);
          bitField0_ |= 0x00000004;
         }
      }
      
      private com.google.protobuf.RepeatedFieldBuilder<
          Item2, Item2.Builder, Item2OrBuilder> extrasBuilder_;
      
      public Builder addExtras(Item2 value) {
        if (extrasBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureExtrasIsMutable();
          extras_.add(value);
          onChanged();
        } else {
          extrasBuilder_.addMessage(value);
        }
        return this;
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          Item2, Item2.Builder, Item2OrBuilder> 
          getExtrasFieldBuilder() {
        if (extrasBuilder_ == null) {
          extrasBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              Item2, Item2.Builder, Item2OrBuilder>(
                  extras_,
                  ((bitField0_ & 0x00000004) == 0x00000004),
                  getParentForChildren(),
                  isClean());
          extras_ = null;
        }
        return extrasBuilder_;
      }
      
      // @@protoc_insertion_point(builder_scope:Container)
    }
    
    static {
      defaultInstance = new Container(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:Container)
  }

  /**
   * Read view shared by Item2 and its builder.
   */
  public interface Item2OrBuilder extends
          MessageOrBuilder {
  }

  /** A road name and its short form. */
  public static final class Item2 extends
      com.google.protobuf.GeneratedMessage
      implements Item2OrBuilder {
    // Use Item2.newBuilder() to construct.
    private Item2(Builder builder) {
      super(builder);
    }
    private Item2(boolean noInit) {}
    
    private static final Item2 defaultInstance;
    public static Item2 getDefaultInstance() {
      return defaultInstance;
    }
    
    public Item2 getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ServiceStatusProto.internal_static_com_fenvovel_proto_route_Item2_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ServiceStatusProto.internal_static_com_fenvovel_proto_route_Item2_fieldAccessorTable;
    }
    
    private int bitField0_;
    // optional Phrase name = 1;
    private Phrase name_;
    public boolean hasName() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public Phrase getName() {
      return name_;
    }
    
    // optional Phrase value = 2;
    private Phrase value_;
    public boolean hasValue() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Phrase getValue() {
      return value_;
    }
    
    private void initFields() {
      name_ = Phrase.getDefaultInstance();
      value_ = Phrase.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, name_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, value_);
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, name_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, value_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(Item2 prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements Item2OrBuilder {
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ServiceStatusProto.internal_static_com_fenvovel_proto_route_Item2_fieldAccessorTable;
      }
      
      // Construct using Item2.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getNameFieldBuilder();
          getValueFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      public Builder clear() {
        super.clear();
        if (nameBuilder_ == null) {
          name_ = Phrase.getDefaultInstance();
        } else {
          nameBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        if (valueBuilder_ == null) {
          value_ = Phrase.getDefaultInstance();
        } else {
          valueBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return Item2.getDescriptor();
      }
      
      public Item2 getDefaultInstanceForType() {
        return Item2.getDefaultInstance();
      }
      
      public Item2 build() {
        Item2 result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      public Item2 buildPartial() {
        Item2 result = new Item2(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        if (nameBuilder_ == null) {
          result.name_ = name_;
        } else {
          result.name_ = nameBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        if (valueBuilder_ == null) {
          result.value_ = value_;
        } else {
          result.value_ = valueBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Item2) {
          return mergeFrom((Item2)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      public Builder mergeFrom(Item2 other) {
        if (other == Item2.getDefaultInstance()) return this;
        if (other.hasName()) {
          mergeName(other.getName());
        }
        if (other.hasValue()) {
          mergeValue(other.getValue());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            case 10: {
              Phrase.Builder subBuilder = Phrase.newBuilder();
              if (hasName()) {
                subBuilder.mergeFrom(getName());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setName(subBuilder.buildPartial());
              break;
            }
            case 18: {
              Phrase.Builder subBuilder = Phrase.newBuilder();
              if (hasValue()) {
                subBuilder.mergeFrom(getValue());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setValue(subBuilder.buildPartial());
              break;
            }
          }
        }
      }
      
      private int bitField0_;
      
      // optional Phrase name = 1;
      private Phrase name_ = Phrase.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          Phrase, Phrase.Builder, PhraseOrBuilder> nameBuilder_;
      public boolean hasName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public Phrase getName() {
        if (nameBuilder_ == null) {
          return name_;
        } else {
          return nameBuilder_.getMessage();
        }
      }
      public Builder setName(Phrase value) {
        if (nameBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          name_ = value;
          onChanged();
        } else {
          nameBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder mergeName(Phrase value) {
        if (nameBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001) &&
              name_ != Phrase.getDefaultInstance()) {
            name_ =
              Phrase.newBuilder(name_).mergeFrom(value).buildPartial();
          } else {
            name_ = value;
          }
          onChanged();
        } else {
          nameBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      private com.google.protobuf.SingleFieldBuilder<
          Phrase, Phrase.Builder, PhraseOrBuilder> 
          getNameFieldBuilder() {
        if (nameBuilder_ == null) {
          nameBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              Phrase, Phrase.Builder, PhraseOrBuilder>(
                  name_,
                  getParentForChildren(),
                  isClean());
          name_ = null;
        }
        return nameBuilder_;
      }
      
      // optional Phrase value = 2;
      private Phrase value_ = Phrase.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          Phrase, Phrase.Builder, PhraseOrBuilder> valueBuilder_;
      public boolean hasValue() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public Phrase getValue() {
        if (valueBuilder_ == null) {
          return value_;
        } else {
          return valueBuilder_.getMessage();
        }
      }
      public Builder setValue(Phrase value) {
        if (valueBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          value_ = value;
          onChanged();
        } else {
          valueBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder mergeValue(Phrase value) {
        if (valueBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002) &&
              value_ != Phrase.getDefaultInstance()) {
            value_ =
              Phrase.newBuilder(value_).mergeFrom(value).buildPartial();
          } else {
            value_ = value;
          }
          onChanged();
        } else {
          valueBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      private com.google.protobuf.SingleFieldBuilder<
          Phrase, Phrase.Builder, PhraseOrBuilder> 
          getValueFieldBuilder() {
        if (valueBuilder_ == null) {
          valueBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              Phrase, Phrase.Builder, PhraseOrBuilder>(
                  value_,
                  getParentForChildren(),
                  isClean());
          value_ = null;
        }
        return valueBuilder_;
      }
      
      // @@protoc_insertion_point(builder_scope:Item2)
    }
    
    static {
      defaultInstance = new Item2(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:Item2)
  }

  /**
   * Read view shared by Phrase and its builder.
   */
  public interface PhraseOrBuilder extends
          MessageOrBuilder {
  }

  /** A text and its phoneme. */
  public static final class Phrase extends
      com.google.protobuf.GeneratedMessage
      implements PhraseOrBuilder {
    // Use Phrase.newBuilder() to construct.
    private Phrase(Builder builder) {
      super(builder);
    }
    private Phrase(boolean noInit) {}
    
    private static final Phrase defaultInstance;
    public static Phrase getDefaultInstance() {
      return defaultInstance;
    }
    
    public Phrase getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ServiceStatusProto.internal_static_com_fenvovel_proto_route_Phrase_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ServiceStatusProto.internal_static_com_fenvovel_proto_route_Phrase_fieldAccessorTable;
    }
    
    private int bitField0_;
    // optional string text = 1;
    private java.lang.Object text_;
    public boolean hasText() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getText() {
      java.lang.Object ref = text_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          text_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getTextBytes() {
      java.lang.Object ref = text_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        text_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional string phoneme = 2;
    private java.lang.Object phoneme_;
    public boolean hasPhoneme() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getPhoneme() {
      java.lang.Object ref = phoneme_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          phoneme_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getPhonemeBytes() {
      java.lang.Object ref = phoneme_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        phoneme_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    private void initFields() {
      text_ = "";
      phoneme_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getTextBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getPhonemeBytes());
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getTextBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getPhonemeBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(Phrase prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements PhraseOrBuilder {
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ServiceStatusProto.internal_static_com_fenvovel_proto_route_Phrase_fieldAccessorTable;
      }
      
      // Construct using Phrase.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      public Builder clear() {
        super.clear();
        text_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        phoneme_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return Phrase.getDescriptor();
      }
      
      public Phrase getDefaultInstanceForType() {
        return Phrase.getDefaultInstance();
      }
      
      public Phrase build() {
        Phrase result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      public Phrase buildPartial() {
        Phrase result = new Phrase(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.text_ = text_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.phoneme_ = phoneme_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Phrase) {
          return mergeFrom((Phrase)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      public Builder mergeFrom(Phrase other) {
        if (other == Phrase.getDefaultInstance()) return this;
        if (other.hasText()) {
          setText(other.getText());
        }
        if (other.hasPhoneme()) {
          setPhoneme(other.getPhoneme());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            case 10: {
              bitField0_ |= 0x00000001;
              text_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              phoneme_ = input.readBytes();
              break;
            }
          }
        }
      }
      
      private int bitField0_;
      
      // optional string text = 1;
      private java.lang.Object text_ = "";
      public Builder setText(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        text_ = value;
        onChanged();
        return this;
      }
      
      // optional string phoneme = 2;
      private java.lang.Object phoneme_ = "";
      public Builder setPhoneme(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        phoneme_ = value;
        onChanged();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:Phrase)
    }
    
    static {
      defaultInstance = new Phrase(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:Phrase)
  }

  /**
   * Read view shared by EdgeInfo and its builder.
   */
  public interface EdgeInfoOrBuilder extends
          MessageOrBuilder {
  }

  /** One map edge of a segment: length, edge ids, polyline, speed limit, traffic id, travel speed, road type and turn cost. */
  public static final class EdgeInfo extends
      com.google.protobuf.GeneratedMessage
      implements EdgeInfoOrBuilder {
    // Use EdgeInfo.newBuilder() to construct.
    private EdgeInfo(Builder builder) {
      super(builder);
    }
    private EdgeInfo(boolean noInit) {}
    
    private static final EdgeInfo defaultInstance;
    public static EdgeInfo getDefaultInstance() {
      return defaultInstance;
    }
    
    public EdgeInfo getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ServiceStatusProto.internal_static_com_fenvovel_proto_route_EdgeInfo_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ServiceStatusProto.internal_static_com_fenvovel_proto_route_EdgeInfo_fieldAccessorTable;
    }
    
    private int bitField0_;
    // optional double scale = 1;
    private double scale_;
    public boolean hasScale() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public double getScale() {
      return scale_;
    }
    
    // repeated string values = 2;
    private com.google.protobuf.LazyStringList values_;
    public java.util.List<String>
        getValuesList() {
      return values_;
    }
    
    // optional string label = 3;
    private java.lang.Object label_;
    public boolean hasLabel() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getLabel() {
      java.lang.Object ref = label_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          label_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getLabelBytes() {
      java.lang.Object ref = label_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        label_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional double startTime = 4;
    private double startTime_;
    public boolean hasStartTime() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public double getStartTime() {
      return startTime_;
    }
    
    // optional string unit = 5;
    private java.lang.Object unit_;
    public boolean hasUnit() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getUnit() {
      java.lang.Object ref = unit_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          unit_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getUnitBytes() {
      java.lang.Object ref = unit_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        unit_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // optional double endTime = 6;
    private double endTime_;
    public boolean hasEndTime() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public double getEndTime() {
      return endTime_;
    }
    
    // optional RouteType renderType = 7;
    private RouteType renderType_;
    public boolean hasRenderType() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public RouteType getRenderType() {
      return renderType_;
    }
    
    // optional int32 count = 8;
    private int count_;
    public boolean hasCount() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getCount() {
      return count_;
    }
    
    private void initFields() {
      scale_ = 0D;
      values_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      label_ = "";
      startTime_ = 0D;
      unit_ = "";
      endTime_ = 0D;
      renderType_ = RouteType.RT_UNKNOWN;
      count_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeDouble(1, scale_);
      }
      for (int i = 0; i < values_.size(); i++) {
        output.writeBytes(2, values_.getByteString(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(3, getLabelBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeDouble(4, startTime_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(5, getUnitBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeDouble(6, endTime_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeEnum(7, renderType_.getNumber());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(8, count_);
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(1, scale_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < values_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(values_.getByteString(i));
        }
        size += dataSize;
        size += 1 * values_.size();
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getLabelBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(4, startTime_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getUnitBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(6, endTime_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(7, renderType_.getNumber());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(8, count_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(EdgeInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements EdgeInfoOrBuilder {
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ServiceStatusProto.internal_static_com_fenvovel_proto_route_EdgeInfo_fieldAccessorTable;
      }
      
      // Construct using EdgeInfo.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      public Builder clear() {
        super.clear();
        scale_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000001);
        values_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000002);
        label_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        startTime_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000008);
        unit_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        endTime_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000020);
        renderType_ = RouteType.RT_UNKNOWN;
        bitField0_ = (bitField0_ & ~0x00000040);
        count_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return EdgeInfo.getDescriptor();
      }
      
      public EdgeInfo getDefaultInstanceForType() {
        return EdgeInfo.getDefaultInstance();
      }
      
      public EdgeInfo build() {
        EdgeInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      public EdgeInfo buildPartial() {
        EdgeInfo result = new EdgeInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.scale_ = scale_;
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          values_ = new com.google.protobuf.UnmodifiableLazyStringList(
              values_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.values_ = values_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        result.label_ = label_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000004;
        }
        result.startTime_ = startTime_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000008;
        }
        result.unit_ = unit_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000010;
        }
        result.endTime_ = endTime_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000020;
        }
        result.renderType_ = renderType_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000040;
        }
        result.count_ = count_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof EdgeInfo) {
          return mergeFrom((EdgeInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      public Builder mergeFrom(EdgeInfo other) {
        if (other == EdgeInfo.getDefaultInstance()) return this;
        if (other.hasScale()) {
          setScale(other.getScale());
        }
        if (!other.values_.isEmpty()) {
          if (values_.isEmpty()) {
            values_ = other.values_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureValuesIsMutable();
            values_.addAll(other.values_);
          }
          onChanged();
        }
        if (other.hasLabel()) {
          setLabel(other.getLabel());
        }
        if (other.hasStartTime()) {
          setStartTime(other.getStartTime());
        }
        if (other.hasUnit()) {
          setUnit(other.getUnit());
        }
        if (other.hasEndTime()) {
          setEndTime(other.getEndTime());
        }
        if (other.hasRenderType()) {
          setRenderType(other.getRenderType());
        }
        if (other.hasCount()) {
          setCount(other.getCount());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            case 9: {
              bitField0_ |= 0x00000001;
              scale_ = input.readDouble();
              break;
            }
            case 18: {
              ensureValuesIsMutable();
              values_.add(input.readBytes());
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              label_ = input.readBytes();
              break;
            }
            case 33: {
              bitField0_ |= 0x00000008;
              startTime_ = input.readDouble();
              break;
            }
            case 42: {
              bitField0_ |= 0x00000010;
              unit_ = input.readBytes();
              break;
            }
            case 49: {
              bitField0_ |= 0x00000020;
              endTime_ = input.readDouble();
              break;
            }
            case 56: {
              int rawValue = input.readEnum();
              RouteType value = RouteType.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(7, rawValue);
              } else {
                bitField0_ |= 0x00000040;
                renderType_ = value;
              }
              break;
            }
            case 64: {
              bitField0_ |= 0x00000080;
              count_ = input.readInt32();
              break;
            }
          }
        }
      }
      
      private int bitField0_;
      
      // optional double scale = 1;
      private double scale_ = 0D;
      public Builder setScale(double value) {
        bitField0_ |= 0x00000001;
        scale_ = value;
        onChanged();
        return this;
      }
      
      // repeated string values = 2;
      private com.google.protobuf.LazyStringList values_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      private void ensureValuesIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          values_ = new com.google.protobuf.LazyStringArrayList(values_);
          bitField0_ |= 0x00000002;
         }
      }
      
      // optional string label = 3;
      private java.lang.Object label_ = "";
      public Builder setLabel(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        label_ = value;
        onChanged();
        return this;
      }
      
      // optional double startTime = 4;
      private double startTime_ = 0D;
      public Builder setStartTime(double value) {
        bitField0_ |= 0x00000008;
        startTime_ = value;
        onChanged();
        return this;
      }
      
      // optional string unit = 5;
      private java.lang.Object unit_ = "";
      public Builder setUnit(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        unit_ = value;
        onChanged();
        return this;
      }
      
      // optional double endTime = 6;
      private double endTime_ = 0D;
      public Builder setEndTime(double value) {
        bitField0_ |= 0x00000020;
        endTime_ = value;
        onChanged();
        return this;
      }
      
      // optional RouteType renderType = 7;
      private RouteType renderType_ = RouteType.RT_UNKNOWN;
      public Builder setRenderType(RouteType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        renderType_ = value;
        onChanged();
        return this;
      }
      
      // optional int32 count = 8;
      private int count_ = 0;
      public Builder setCount(int value) {
        bitField0_ |= 0x00000080;
        count_ = value;
        onChanged();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:EdgeInfo)
    }
    
    static {
      defaultInstance = new EdgeInfo(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:EdgeInfo)
  }

  /**
   * Read view shared by HighlightOptions and its builder.
   */
  public interface HighlightOptionsOrBuilder extends
          MessageOrBuilder {
  }

  /** One lane: highlight, lane pattern and whether it is preferred. */
  public static final class HighlightOptions extends
      com.google.protobuf.GeneratedMessage
      implements HighlightOptionsOrBuilder {
    // Use HighlightOptions.newBuilder() to construct.
    private HighlightOptions(Builder builder) {
      super(builder);
    }
    private HighlightOptions(boolean noInit) {}
    
    private static final HighlightOptions defaultInstance;
    public static HighlightOptions getDefaultInstance() {
      return defaultInstance;
    }
    
    public HighlightOptions getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ServiceStatusProto.internal_static_com_fenvovel_proto_route_HighlightOptions_descriptor;
    }
    
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ServiceStatusProto.internal_static_com_fenvovel_proto_route_HighlightOptions_fieldAccessorTable;
    }
    
    private int bitField0_;
    // optional HighlightType highlight = 1;
    private HighlightType highlight_;
    public boolean hasHighlight() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public HighlightType getHighlight() {
      return highlight_;
    }
    
    // optional LanePattern linePosition = 2;
    private LanePattern linePosition_;
    public boolean hasLinePosition() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public LanePattern getLinePosition() {
      return linePosition_;
    }
    
    // optional bool enabled = 3;
    private boolean enabled_;
    public boolean hasEnabled() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public boolean getEnabled() {
      return enabled_;
    }
    
    private void initFields() {
      highlight_ = HighlightType.HIGHLIGHT_NONE;
      linePosition_ = LanePattern.LP_NONE;
      enabled_ = false;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, highlight_.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, linePosition_.getNumber());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBool(3, enabled_);
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, highlight_.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, linePosition_.getNumber());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(3, enabled_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(HighlightOptions prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements HighlightOptionsOrBuilder {
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ServiceStatusProto.internal_static_com_fenvovel_proto_route_HighlightOptions_fieldAccessorTable;
      }
      
      // Construct using HighlightOptions.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      public Builder clear() {
        super.clear();
        highlight_ = HighlightType.HIGHLIGHT_NONE;
        bitField0_ = (bitField0_ & ~0x00000001);
        linePosition_ = LanePattern.LP_NONE;
        bitField0_ = (bitField0_ & ~0x00000002);
        enabled_ = false;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return HighlightOptions.getDescriptor();
      }
      
      public HighlightOptions getDefaultInstanceForType() {
        return HighlightOptions.getDefaultInstance();
      }
      
      public HighlightOptions build() {
        HighlightOptions result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      public HighlightOptions buildPartial() {
        HighlightOptions result = new HighlightOptions(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.highlight_ = highlight_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.linePosition_ = linePosition_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.enabled_ = enabled_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof HighlightOptions) {
          return mergeFrom((HighlightOptions)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      public Builder mergeFrom(HighlightOptions other) {
        if (other == HighlightOptions.getDefaultInstance()) return this;
        if (other.hasHighlight()) {
          setHighlight(other.getHighlight());
        }
        if (other.hasLinePosition()) {
          setLinePosition(other.getLinePosition());
        }
        if (other.hasEnabled()) {
          setEnabled(other.getEnabled());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            case 8: {
              int rawValue = input.readEnum();
              HighlightType value = HighlightType.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(1, rawValue);
              } else {
                bitField0_ |= 0x00000001;
                highlight_ = value;
              }
              break;
            }
            case 16: {
              int rawValue = input.readEnum();
              LanePattern value = LanePattern.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(2, rawValue);
              } else {
                bitField0_ |= 0x00000002;
                linePosition_ = value;
              }
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              enabled_ = input.readBool();
              break;
            }
          }
        }
      }
      
      private int bitField0_;
      
      // optional HighlightType highlight = 1;
      private HighlightType highlight_ = HighlightType.HIGHLIGHT_NONE;
      public Builder setHighlight(HighlightType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        highlight_ = value;
        onChanged();
        return this;
      }
      
      // optional LanePattern linePosition = 2;
      private LanePattern linePosition_ = LanePattern.LP_NONE;
      public Builder setLinePosition(LanePattern value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        linePosition_ = value;
        onChanged();
        return this;
      }
      
      // optional bool enabled = 3;
      private boolean enabled_ = false;
      public Builder setEnabled(boolean value) {
        bitField0_ |= 0x00000004;
        enabled_ = value;
        onChanged();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:HighlightOptions)
    }
    
    static {
      defaultInstance = new HighlightOptions(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:HighlightOptions)
  }

  static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_route_RouteRequest2_descriptor;
  static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_route_RouteRequest2_fieldAccessorTable;
  static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_route_Preferences_descriptor;
  static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_route_Preferences_fieldAccessorTable;
  static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_route_Options_descriptor;
  static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_route_Options_fieldAccessorTable;
  static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_route_Location3_descriptor;
  static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_route_Location3_fieldAccessorTable;
  static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_route_RouteStatus_descriptor;
  static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_route_RouteStatus_fieldAccessorTable;
  static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_route_Partial_descriptor;
  static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_route_Partial_fieldAccessorTable;
  static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_route_Overview_descriptor;
  static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_route_Overview_fieldAccessorTable;
  static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_route_PackedInts_descriptor;
  static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_route_PackedInts_fieldAccessorTable;
  static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_route_Location2_descriptor;
  static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_route_Location2_fieldAccessorTable;
  static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_route_DisplayConfig_descriptor;
  static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_route_DisplayConfig_fieldAccessorTable;
  static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_route_RoadNames_descriptor;
  static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_route_RoadNames_fieldAccessorTable;
  static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_route_Container_descriptor;
  static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_route_Container_fieldAccessorTable;
  static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_route_Item2_descriptor;
  static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_route_Item2_fieldAccessorTable;
  static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_route_Phrase_descriptor;
  static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_route_Phrase_fieldAccessorTable;
  static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_route_EdgeInfo_descriptor;
  static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_route_EdgeInfo_fieldAccessorTable;
  static Descriptors.Descriptor
    internal_static_com_fenvovel_proto_route_HighlightOptions_descriptor;
  static
    GeneratedMessage.FieldAccessorTable
      internal_static_com_fenvovel_proto_route_HighlightOptions_fieldAccessorTable;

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
          internal_static_com_fenvovel_proto_route_RouteRequest2_descriptor =
            getDescriptor().getMessageTypes().get(0);
          internal_static_com_fenvovel_proto_route_RouteRequest2_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_route_RouteRequest2_descriptor,
              new String[] { "Origin", "Destination", "SpeedPreference", "Preferences", "MaxAlternatives", "MaxResults", "PriorityLevel", "Stops", "Vehicle",  },
              RouteRequest2.class,
              RouteRequest2.Builder.class);
          internal_static_com_fenvovel_proto_route_Preferences_descriptor =
            getDescriptor().getMessageTypes().get(1);
          internal_static_com_fenvovel_proto_route_Preferences_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_route_Preferences_descriptor,
              new String[] { "IncludeTraffic", "IncludeTolls", "AllowUturns", "OptimizeRoute",  },
              Preferences.class,
              Preferences.Builder.class);
          internal_static_com_fenvovel_proto_route_Options_descriptor =
            getDescriptor().getMessageTypes().get(2);
          internal_static_com_fenvovel_proto_route_Options_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_route_Options_descriptor,
              new String[] { "EnableTraffic", "AvoidTolls", "AvoidHighways", "AvoidFerries", "AvoidUnpaved", "OptimizeTime", "OptimizeDistance", "IncludeTolls", "UseTurnInstructions", "ExcludedRoadIds", "PreferredRoads", "AvoidRoadClasses", "ExcludedAreas",  },
              Options.class,
              Options.Builder.class);
          internal_static_com_fenvovel_proto_route_Location3_descriptor =
            getDescriptor().getMessageTypes().get(3);
          internal_static_com_fenvovel_proto_route_Location3_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_route_Location3_descriptor,
              new String[] { "Location", "Address",  },
              Location3.class,
              Location3.Builder.class);
          internal_static_com_fenvovel_proto_route_RouteStatus_descriptor =
            getDescriptor().getMessageTypes().get(4);
          internal_static_com_fenvovel_proto_route_RouteStatus_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_route_RouteStatus_descriptor,
              new String[] { "Entries",  },
              RouteStatus.class,
              RouteStatus.Builder.class);
          internal_static_com_fenvovel_proto_route_Partial_descriptor =
            getDescriptor().getMessageTypes().get(5);
          internal_static_com_fenvovel_proto_route_Partial_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_route_Partial_descriptor,
              new String[] { "Location", "Segments", "Points",  },
              Partial.class,
              Partial.Builder.class);
          internal_static_com_fenvovel_proto_route_Overview_descriptor =
            getDescriptor().getMessageTypes().get(6);
          internal_static_com_fenvovel_proto_route_Overview_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_route_Overview_descriptor,
              new String[] { "Name", "Summary", "Weight", "Level", "Priority",  },
              Overview.class,
              Overview.Builder.class);
          internal_static_com_fenvovel_proto_route_PackedInts_descriptor =
            getDescriptor().getMessageTypes().get(7);
          internal_static_com_fenvovel_proto_route_PackedInts_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_route_PackedInts_descriptor,
              new String[] { "Values",  },
              PackedInts.class,
              PackedInts.Builder.class);
          internal_static_com_fenvovel_proto_route_Location2_descriptor =
            getDescriptor().getMessageTypes().get(8);
          internal_static_com_fenvovel_proto_route_Location2_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_route_Location2_descriptor,
              new String[] { "Description", "Enabled", "Score", "Location", "Schedule", "Options", "Mode", "Attributes", "Photos", "Flags",  },
              Location2.class,
              Location2.Builder.class);
          internal_static_com_fenvovel_proto_route_DisplayConfig_descriptor =
            getDescriptor().getMessageTypes().get(9);
          internal_static_com_fenvovel_proto_route_DisplayConfig_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_route_DisplayConfig_descriptor,
              new String[] { "PrimaryType", "SecondaryType", "TileSize", "Coordinates", "MinZoom", "MaxZoom",  },
              DisplayConfig.class,
              DisplayConfig.Builder.class);
          internal_static_com_fenvovel_proto_route_RoadNames_descriptor =
            getDescriptor().getMessageTypes().get(10);
          internal_static_com_fenvovel_proto_route_RoadNames_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_route_RoadNames_descriptor,
              new String[] { "AlternateNames", "OfficialNames", "RouteNumbers",  },
              RoadNames.class,
              RoadNames.Builder.class);
          internal_static_com_fenvovel_proto_route_Container_descriptor =
            getDescriptor().getMessageTypes().get(11);
          internal_static_com_fenvovel_proto_route_Container_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_route_Container_descriptor,
              new String[] { "Options", "Entries", "Extras",  },
              Container.class,
              Container.Builder.class);
          internal_static_com_fenvovel_proto_route_Item2_descriptor =
            getDescriptor().getMessageTypes().get(12);
          internal_static_com_fenvovel_proto_route_Item2_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_route_Item2_descriptor,
              new String[] { "Name", "Value",  },
              Item2.class,
              Item2.Builder.class);
          internal_static_com_fenvovel_proto_route_Phrase_descriptor =
            getDescriptor().getMessageTypes().get(13);
          internal_static_com_fenvovel_proto_route_Phrase_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_route_Phrase_descriptor,
              new String[] { "Text", "Phoneme",  },
              Phrase.class,
              Phrase.Builder.class);
          internal_static_com_fenvovel_proto_route_EdgeInfo_descriptor =
            getDescriptor().getMessageTypes().get(14);
          internal_static_com_fenvovel_proto_route_EdgeInfo_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_route_EdgeInfo_descriptor,
              new String[] { "Scale", "Values", "Label", "StartTime", "Unit", "EndTime", "RenderType", "Count",  },
              EdgeInfo.class,
              EdgeInfo.Builder.class);
          internal_static_com_fenvovel_proto_route_HighlightOptions_descriptor =
            getDescriptor().getMessageTypes().get(15);
          internal_static_com_fenvovel_proto_route_HighlightOptions_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenvovel_proto_route_HighlightOptions_descriptor,
              new String[] { "Highlight", "LinePosition", "Enabled",  },
              HighlightOptions.class,
              HighlightOptions.Builder.class);
          return null;
        }
      };
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.fenvovel.proto.common.CommonProtoc.getDescriptor(),
          app.route.guidance.proto.v4.Guidance.getDescriptor(),
        }, assigner);
  }
}
