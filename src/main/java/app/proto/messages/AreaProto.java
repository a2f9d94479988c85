package app.proto.messages;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;
import com.fenvovel.proto.common.CommonProtoc;
import com.fenvovel.proto.services.ServiceProtocol;

public final class AreaProto {
    public static Descriptors.Descriptor rootDescriptor;
    public static GeneratedMessage.FieldAccessorTable rootAccessorTable;
    public static Descriptors.Descriptor secondDescriptor;
    public static GeneratedMessage.FieldAccessorTable extensionRegistry;
    public static Descriptors.Descriptor thirdDescriptor;
    public static GeneratedMessage.FieldAccessorTable intListAccessorTable;
    public static Descriptors.Descriptor tagDescriptor;
    public static GeneratedMessage.FieldAccessorTable codeAccessors;
    public static Descriptors.Descriptor levelDescriptor;
    public static GeneratedMessage.FieldAccessorTable packedIntListAccessorTable;
    public static Descriptors.Descriptor documentDescriptor;
    public static GeneratedMessage.FieldAccessorTable childAccessor;
    public static Descriptors.Descriptor kindDescriptor;
    public static GeneratedMessage.FieldAccessorTable detailAccessors;
    public static Descriptors.Descriptor categoryDescriptor;
    public static GeneratedMessage.FieldAccessorTable shieldIconType;
    public static Descriptors.Descriptor builderDescriptor;
    public static GeneratedMessage.FieldAccessorTable recordAccessor;
    public static Descriptors.Descriptor areaFeatureDescriptor;
    public static GeneratedMessage.FieldAccessorTable areaFeatureType;
    public static Descriptors.Descriptor lineDescriptor;
    public static GeneratedMessage.FieldAccessorTable lineFeatureType;
    public static Descriptors.Descriptor eventDescriptor;
    public static GeneratedMessage.FieldAccessorTable eventAccessors;
    public static Descriptors.Descriptor pointDescriptor;
    public static GeneratedMessage.FieldAccessorTable attachmentAccessorTable;
    public static Descriptors.Descriptor fontTypeDescriptor;
    public static GeneratedMessage.FieldAccessorTable headerFieldAccessors;
    public static Descriptors.Descriptor intPairListDescriptor;
    public static GeneratedMessage.FieldAccessorTable aliasFieldAccessors;
    public static Descriptors.Descriptor intPairDescriptor;
    public static GeneratedMessage.FieldAccessorTable intPairAccessorTable;
    public static Descriptors.FileDescriptor fileDescriptor;

    // Builds the file descriptor and assigns each message's descriptor and field accessor table.
    static {
        String[] descriptorData = new String[]{"",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                AreaProto.fileDescriptor = root;
                AreaProto.rootDescriptor = (Descriptors.Descriptor) root.getMessageTypes().get(0);
                AreaProto.rootAccessorTable = new GeneratedMessage.FieldAccessorTable(AreaProto.rootDescriptor, new String[]{"", "", "", ""}, Attributes.class, Attributes.AttributesBuilder.class);
                AreaProto.secondDescriptor = (Descriptors.Descriptor) AreaProto.fileDescriptor.getMessageTypes().get(1);
                AreaProto.extensionRegistry = new GeneratedMessage.FieldAccessorTable(AreaProto.secondDescriptor, new String[]{"TrafficId", "StartIdx", "EndIdx"}, NameInfo.class, NameInfo.Builder.class);
                AreaProto.thirdDescriptor = (Descriptors.Descriptor) AreaProto.fileDescriptor.getMessageTypes().get(2);
                AreaProto.intListAccessorTable = new GeneratedMessage.FieldAccessorTable(AreaProto.thirdDescriptor, new String[]{"Latlon", "Orient"}, Footer.class, Footer.Builder.class);
                AreaProto.tagDescriptor = (Descriptors.Descriptor) AreaProto.fileDescriptor.getMessageTypes().get(3);
                AreaProto.codeAccessors = new GeneratedMessage.FieldAccessorTable(AreaProto.tagDescriptor, new String[]{"", "", ""}, ItemGroup.class, ItemGroup.Builder.class);
                AreaProto.levelDescriptor = (Descriptors.Descriptor) AreaProto.fileDescriptor.getMessageTypes().get(4);
                AreaProto.packedIntListAccessorTable = new GeneratedMessage.FieldAccessorTable(AreaProto.levelDescriptor, new String[]{""}, Extension.class, Extension.Builder.class);
                AreaProto.documentDescriptor = (Descriptors.Descriptor) AreaProto.fileDescriptor.getMessageTypes().get(5);
                AreaProto.childAccessor = new GeneratedMessage.FieldAccessorTable(AreaProto.documentDescriptor, new String[]{"", "", "", "", "", ""}, Document.class, Document.Builder.class);
                AreaProto.kindDescriptor = (Descriptors.Descriptor) AreaProto.fileDescriptor.getMessageTypes().get(6);
                AreaProto.detailAccessors = new GeneratedMessage.FieldAccessorTable(AreaProto.kindDescriptor, new String[]{"Name", "Alias", "Language"}, Child.class, Child.Builder.class);
                AreaProto.categoryDescriptor = (Descriptors.Descriptor) AreaProto.fileDescriptor.getMessageTypes().get(7);
                AreaProto.shieldIconType = new GeneratedMessage.FieldAccessorTable(AreaProto.categoryDescriptor, new String[]{"Number", "IconID"}, ShieldIcon.class, ShieldIcon.Builder.class);
                AreaProto.builderDescriptor = (Descriptors.Descriptor) AreaProto.fileDescriptor.getMessageTypes().get(8);
                AreaProto.recordAccessor = new GeneratedMessage.FieldAccessorTable(AreaProto.builderDescriptor, new String[]{"Lines", "RoadType", "RoadSubType", "RoadName", "RoadAlias", "FeatureID", "RoadNames", "Shields", "RoadFunctionClass", "RoadDirection"}, Node.class, Node.Builder.class);
                AreaProto.areaFeatureDescriptor = (Descriptors.Descriptor) AreaProto.fileDescriptor.getMessageTypes().get(9);
                AreaProto.areaFeatureType = new GeneratedMessage.FieldAccessorTable(AreaProto.areaFeatureDescriptor, new String[]{"Rings", "Name", "MainType", "SubType", "FeatureID", "AreaNames"}, AreaFeature.class, AreaFeature.Builder.class);
                AreaProto.lineDescriptor = (Descriptors.Descriptor) AreaProto.fileDescriptor.getMessageTypes().get(10);
                AreaProto.lineFeatureType = new GeneratedMessage.FieldAccessorTable(AreaProto.lineDescriptor, new String[]{"Lines", "Name", "MainType", "SubType", "FeatureID", "Names"}, LineData.class, LineData.LineDataBuilder.class);
                AreaProto.eventDescriptor = (Descriptors.Descriptor) AreaProto.fileDescriptor.getMessageTypes().get(11);
                AreaProto.eventAccessors = new GeneratedMessage.FieldAccessorTable(AreaProto.eventDescriptor, new String[]{"Latlon", "MainType", "SubType", "Name", "FontSize", "Country", "", "FontStyle", "Spline", "PFeatureID", "FeatureID", "PointNames", "LandmarkIcon"}, Attachment.class, Attachment.Builder.class);
                AreaProto.pointDescriptor = (Descriptors.Descriptor) AreaProto.fileDescriptor.getMessageTypes().get(12);
                AreaProto.attachmentAccessorTable = new GeneratedMessage.FieldAccessorTable(AreaProto.pointDescriptor, new String[]{"Depth", "Col", "Row"}, Image.class, Image.Builder.class);
                AreaProto.fontTypeDescriptor = (Descriptors.Descriptor) AreaProto.fileDescriptor.getMessageTypes().get(13);
                AreaProto.headerFieldAccessors = new GeneratedMessage.FieldAccessorTable(AreaProto.fontTypeDescriptor, new String[]{"Version", "BlockRefs"}, Header2.class, Header2.Builder.class);
                AreaProto.intPairListDescriptor = (Descriptors.Descriptor) AreaProto.fileDescriptor.getMessageTypes().get(14);
                AreaProto.aliasFieldAccessors = new GeneratedMessage.FieldAccessorTable(AreaProto.intPairListDescriptor, new String[]{"Zoomlevel"}, IntPairList.class, IntPairList.IntPairListBuilder.class);
                AreaProto.intPairDescriptor = (Descriptors.Descriptor) AreaProto.fileDescriptor.getMessageTypes().get(15);
                AreaProto.intPairAccessorTable = new GeneratedMessage.FieldAccessorTable(AreaProto.intPairDescriptor, new String[]{"Level", "Power"}, IntPair.class, IntPair.IntPairBuilder.class);
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{CommonProtoc.getDescriptor(), RoadClass.descriptor, ServiceProtocol.getDescriptor()}, assigner);
    }
}
