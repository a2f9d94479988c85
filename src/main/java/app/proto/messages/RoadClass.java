package app.proto.messages;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;

/**
 * Descriptor holder of the road class file that AreaProto's descriptor depends on. Its descriptor
 * data is blank, so the descriptor is built empty; AreaProto's messages parse and write without it.
 */
public final class RoadClass {
    private RoadClass() {
    }

    public static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {
            ""
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
            new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                    descriptor = root;
                    return null;
                }
            };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
            new Descriptors.FileDescriptor[] {
            }, assigner);
    }
}
