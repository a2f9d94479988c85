package app.route.guidance.proto.v4;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;

/**
 * The v4 guidance file: the manoeuvre modes of a route. Its descriptor data is blank, so
 * getDescriptor() is built empty; Mode works by name and number without it.
 */
public final class Guidance {
  private Guidance() {}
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
