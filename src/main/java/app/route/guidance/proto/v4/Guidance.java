package app.route.guidance.proto.v4;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;

/**
 * The v4 guidance file: the manoeuvre modes of a route. Its descriptor data is blank, so
 * getDescriptor() is built empty; Mode works by name and number without it.
 */
public final class Guidance {
  private Guidance() {}
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /** The manoeuvre at the end of a guidance segment; its names are the turn_type values of v4 route JSON, in the order GuidanceSegment.resolveTurnType reads by ordinal, each named after the RouteTurnType it resolves to. */
  public static enum Mode
      implements com.google.protobuf.ProtocolMessageEnum {
    CONTINUE(0, 0),
    SLIGHT_RIGHT(1, 1),
    RIGHT(2, 2),
    HARD_RIGHT(3, 3),
    U_TURN_LEFT(4, 4),
    U_TURN_RIGHT(5, 5),
    HARD_LEFT(6, 6),
    LEFT(7, 7),
    SLIGHT_LEFT(8, 8),
    ENTER_LEFT(9, 9),
    ENTER_RIGHT(10, 10),
    ENTER(11, 11),
    EXIT_LEFT(12, 12),
    EXIT_RIGHT(13, 13),
    EXIT(14, 14),
    MERGE_LEFT(15, 15),
    MERGE_RIGHT(16, 16),
    MERGE_AHEAD(17, 17),
    DESTINATION_LEFT(18, 18),
    DESTINATION_RIGHT(19, 19),
    DESTINATION_AHEAD(20, 20),
    STAY_LEFT(21, 21),
    STAY_RIGHT(22, 22),
    STAY_MIDDLE(23, 23),
    ;
    
    public static final int CONTINUE_VALUE = 0;
    public static final int SLIGHT_RIGHT_VALUE = 1;
    public static final int RIGHT_VALUE = 2;
    public static final int SHARP_RIGHT_VALUE = 3;
    public static final int UTURN_LEFT_VALUE = 4;
    public static final int UTURN_RIGHT_VALUE = 5;
    public static final int SHARP_LEFT_VALUE = 6;
    public static final int LEFT_VALUE = 7;
    public static final int SLIGHT_LEFT_VALUE = 8;
    public static final int RAMP_LEFT_VALUE = 9;
    public static final int RAMP_RIGHT_VALUE = 10;
    public static final int ENTER_VALUE = 11;
    public static final int EXIT_LEFT_VALUE = 12;
    public static final int EXIT_RIGHT_VALUE = 13;
    public static final int EXIT_VALUE = 14;
    public static final int MERGE_LEFT_VALUE = 15;
    public static final int MERGE_RIGHT_VALUE = 16;
    public static final int MERGE_VALUE = 17;
    public static final int DESTINATION_LEFT_VALUE = 18;
    public static final int DESTINATION_RIGHT_VALUE = 19;
    public static final int DESTINATION_VALUE = 20;
    public static final int STAY_LEFT_VALUE = 21;
    public static final int STAY_RIGHT_VALUE = 22;
    public static final int STAY_STRAIGHT_VALUE = 23;
    
    
    public final int getNumber() { return value; }
    
    public static Mode valueOf(int value) {
      switch (value) {
        case 0: return CONTINUE;
        case 1: return SLIGHT_RIGHT;
        case 2: return RIGHT;
        case 3: return HARD_RIGHT;
        case 4: return U_TURN_LEFT;
        case 5: return U_TURN_RIGHT;
        case 6: return HARD_LEFT;
        case 7: return LEFT;
        case 8: return SLIGHT_LEFT;
        case 9: return ENTER_LEFT;
        case 10: return ENTER_RIGHT;
        case 11: return ENTER;
        case 12: return EXIT_LEFT;
        case 13: return EXIT_RIGHT;
        case 14: return EXIT;
        case 15: return MERGE_LEFT;
        case 16: return MERGE_RIGHT;
        case 17: return MERGE_AHEAD;
        case 18: return DESTINATION_LEFT;
        case 19: return DESTINATION_RIGHT;
        case 20: return DESTINATION_AHEAD;
        case 21: return STAY_LEFT;
        case 22: return STAY_RIGHT;
        case 23: return STAY_MIDDLE;
        default: return null;
      }
    }
    
    public static com.google.protobuf.Internal.EnumLiteMap<Mode>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static com.google.protobuf.Internal.EnumLiteMap<Mode>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Mode>() {
            public Mode findValueByNumber(int number) {
              return Mode.valueOf(number);
            }
          };
    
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
      return Guidance.getDescriptor().getEnumTypes().get(0);
    }
    
    private static final Mode[] VALUES = {
      CONTINUE, SLIGHT_RIGHT, RIGHT, HARD_RIGHT, U_TURN_LEFT, U_TURN_RIGHT, HARD_LEFT, LEFT, SLIGHT_LEFT, ENTER_LEFT, ENTER_RIGHT, ENTER, EXIT_LEFT, EXIT_RIGHT, EXIT, MERGE_LEFT, MERGE_RIGHT, MERGE_AHEAD, DESTINATION_LEFT, DESTINATION_RIGHT, DESTINATION_AHEAD, STAY_LEFT, STAY_RIGHT, STAY_MIDDLE, 
    };
    
    public static Mode valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new java.lang.IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      return VALUES[desc.getIndex()];
    }
    
    private final int index;
    private final int value;
    
    private Mode(int index, int value) {
      this.index = index;
      this.value = value;
    }
    
  }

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
          return null;
        }
      };
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
  }
}
