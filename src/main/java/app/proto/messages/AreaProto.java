/*
 * Protocol buffer message classes and enums that all share one file descriptor, which the static
 * block below builds and splits into per-message descriptors and field accessor tables. Each
 * message pairs an instance whose getSerializedSize and writeTo emit present fields in
 * field-number order with a Builder that parses tags in a loop, merges other instances and hands
 * its state over in buildPartial. Document is the outermost type. It holds lists of Node,
 * AreaFeature, LineData and Attachment, plus a Header and a title, and these nest Footer, Child,
 * ItemGroup, Image and the other types. Presence is tracked in bit masks whose layout differs
 * between most builders and their messages.
 */
package app.proto.messages;

import com.fenvovel.proto.common.CommonProtoc;
import com.fenvovel.proto.services.Context;
import com.fenvovel.proto.services.ContextOrBuilder;
import com.fenvovel.proto.services.ServiceProtocol;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Holder for the shared descriptor state. Each Descriptor and FieldAccessorTable pair below is
 * assigned once, by the assigner callback in the static block, and then read by the matching
 * message and builder through getDescriptorForType and internalGetFieldAccessorTable. Nothing in
 * this file reassigns them later, so every message class depends on this class being initialised
 * first.
 */
public final class AreaProto {
    /**
     * Message type 0 of the file, used by Attributes. Its accessor table is rootAccessorTable on
     * the next line. The pairing is by position in getMessageTypes, so the order of these
     * assignments must follow the order of messages in the descriptor data.
     */
    public static Descriptors.Descriptor rootDescriptor;
    public static GeneratedMessage.FieldAccessorTable rootAccessorTable;
    /**
     * Message type 1, used by NameInfo. Its accessor table is stored in the field named
     * extensionRegistry, which NameInfo and its builder return from internalGetFieldAccessorTable.
     */
    public static Descriptors.Descriptor secondDescriptor;
    public static GeneratedMessage.FieldAccessorTable extensionRegistry;
    /**
     * Message type 2, used by Footer, whose accessor table lives in intListAccessorTable.
     */
    public static Descriptors.Descriptor thirdDescriptor;
    public static GeneratedMessage.FieldAccessorTable intListAccessorTable;
    /**
     * Message type 3, used by ItemGroup, whose accessor table is codeAccessors.
     */
    public static Descriptors.Descriptor tagDescriptor;
    public static GeneratedMessage.FieldAccessorTable codeAccessors;
    /**
     * Message type 4, used by Extension, whose accessor table is packedIntListAccessorTable.
     */
    public static Descriptors.Descriptor levelDescriptor;
    public static GeneratedMessage.FieldAccessorTable packedIntListAccessorTable;
    /**
     * Message type 5, used by Document, whose accessor table is childAccessor.
     */
    public static Descriptors.Descriptor documentDescriptor;
    public static GeneratedMessage.FieldAccessorTable childAccessor;
    /**
     * Message type 6, used by Child, whose accessor table is detailAccessors.
     */
    public static Descriptors.Descriptor kindDescriptor;
    public static GeneratedMessage.FieldAccessorTable detailAccessors;
    /**
     * Message type 7, used by ShieldIcon, whose accessor table is held in shieldIconType.
     */
    public static Descriptors.Descriptor categoryDescriptor;
    public static GeneratedMessage.FieldAccessorTable shieldIconType;
    /**
     * Message type 8, used by Node, whose accessor table is recordAccessor.
     */
    public static Descriptors.Descriptor builderDescriptor;
    public static GeneratedMessage.FieldAccessorTable recordAccessor;
    /**
     * Message type 9, used by AreaFeature, whose accessor table is held in areaFeatureType.
     */
    public static Descriptors.Descriptor areaFeatureDescriptor;
    public static GeneratedMessage.FieldAccessorTable areaFeatureType;
    /**
     * Message type 10, used by LineData, whose accessor table is held in lineFeatureType.
     */
    public static Descriptors.Descriptor lineDescriptor;
    public static GeneratedMessage.FieldAccessorTable lineFeatureType;
    /**
     * Message type 11, used by Attachment, whose accessor table is eventAccessors.
     */
    public static Descriptors.Descriptor eventDescriptor;
    public static GeneratedMessage.FieldAccessorTable eventAccessors;
    /**
     * Message type 12, used by Image, whose accessor table is attachmentAccessorTable.
     */
    public static Descriptors.Descriptor pointDescriptor;
    public static GeneratedMessage.FieldAccessorTable attachmentAccessorTable;
    /**
     * Message type 13, used by Header, whose accessor table is headerFieldAccessors.
     */
    public static Descriptors.Descriptor fontTypeDescriptor;
    public static GeneratedMessage.FieldAccessorTable headerFieldAccessors;
    /**
     * Message type 14, used by IntPairList, whose accessor table is aliasFieldAccessors.
     */
    public static Descriptors.Descriptor intPairListDescriptor;
    public static GeneratedMessage.FieldAccessorTable aliasFieldAccessors;
    /**
     * Message type 15, used by IntPair, whose accessor table is intPairAccessorTable.
     */
    public static Descriptors.Descriptor intPairDescriptor;
    public static GeneratedMessage.FieldAccessorTable intPairAccessorTable;
    /**
     * Root descriptor of the whole file. Besides the message types read in the static block, the
     * enums read their descriptors from its getEnumTypes list by position: Format 0, Kind 1,
     * FunctionalClass 2, AreaType 3, Orientation 4, PointType 5, BackgroundLineType 6 and FontType
     * 7.
     */
    public static Descriptors.FileDescriptor fileDescriptor;

    // Builds the file descriptor and assigns each message's descriptor and field accessor table.
    static {
        // The descriptor parts are handed as-is to internalBuildGeneratedFileFrom at the end of
        // this block, which builds the file descriptor from them together with the three
        // dependency descriptors; nothing else in the file reads this array.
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
        // Callback that internalBuildGeneratedFileFrom invokes once the file descriptor exists. It
        // stores the root and then derives each message descriptor by its position in
        // getMessageTypes, building one accessor table per message with the field names and the
        // message and builder classes that serve it.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                // Stored before anything else because every following line reads
                // AreaProto.fileDescriptor instead of the root parameter, so moving this line down
                // would make those reads see null.
                AreaProto.fileDescriptor = root;
                AreaProto.rootDescriptor = root.getMessageTypes().get(0);
                // A FieldAccessorTable ties a descriptor to field names and to the message and
                // builder classes; reflective field access through the library's Message interface
                // resolves the accessor methods by these names, which is why the names and classes
                // must belong to the same message type.
                AreaProto.rootAccessorTable = new GeneratedMessage.FieldAccessorTable(AreaProto.rootDescriptor, new String[]{"", "", "", ""}, Attributes.class, Attributes.AttributesBuilder.class);
                AreaProto.secondDescriptor = AreaProto.fileDescriptor.getMessageTypes().get(1);
                AreaProto.extensionRegistry = new GeneratedMessage.FieldAccessorTable(AreaProto.secondDescriptor, new String[]{"TrafficId", "StartIdx", "EndIdx"}, NameInfo.class, NameInfo.Builder.class);
                AreaProto.thirdDescriptor = AreaProto.fileDescriptor.getMessageTypes().get(2);
                AreaProto.intListAccessorTable = new GeneratedMessage.FieldAccessorTable(AreaProto.thirdDescriptor, new String[]{"Latlon", "Orient"}, Footer.class, Footer.Builder.class);
                AreaProto.tagDescriptor = AreaProto.fileDescriptor.getMessageTypes().get(3);
                AreaProto.codeAccessors = new GeneratedMessage.FieldAccessorTable(AreaProto.tagDescriptor, new String[]{"", "", ""}, ItemGroup.class, ItemGroup.Builder.class);
                AreaProto.levelDescriptor = AreaProto.fileDescriptor.getMessageTypes().get(4);
                AreaProto.packedIntListAccessorTable = new GeneratedMessage.FieldAccessorTable(AreaProto.levelDescriptor, new String[]{""}, Extension.class, Extension.Builder.class);
                AreaProto.documentDescriptor = AreaProto.fileDescriptor.getMessageTypes().get(5);
                AreaProto.childAccessor = new GeneratedMessage.FieldAccessorTable(AreaProto.documentDescriptor, new String[]{"", "", "", "", "", ""}, Document.class, Document.Builder.class);
                AreaProto.kindDescriptor = AreaProto.fileDescriptor.getMessageTypes().get(6);
                AreaProto.detailAccessors = new GeneratedMessage.FieldAccessorTable(AreaProto.kindDescriptor, new String[]{"Name", "Alias", "Language"}, Child.class, Child.Builder.class);
                AreaProto.categoryDescriptor = AreaProto.fileDescriptor.getMessageTypes().get(7);
                AreaProto.shieldIconType = new GeneratedMessage.FieldAccessorTable(AreaProto.categoryDescriptor, new String[]{"Number", "IconID"}, ShieldIcon.class, ShieldIcon.Builder.class);
                AreaProto.builderDescriptor = AreaProto.fileDescriptor.getMessageTypes().get(8);
                AreaProto.recordAccessor = new GeneratedMessage.FieldAccessorTable(AreaProto.builderDescriptor, new String[]{"Lines", "RoadType", "RoadSubType", "RoadName", "RoadAlias", "FeatureID", "RoadNames", "Shields", "RoadFunctionClass", "RoadDirection"}, Node.class, Node.Builder.class);
                AreaProto.areaFeatureDescriptor = AreaProto.fileDescriptor.getMessageTypes().get(9);
                AreaProto.areaFeatureType = new GeneratedMessage.FieldAccessorTable(AreaProto.areaFeatureDescriptor, new String[]{"Rings", "Name", "MainType", "SubType", "FeatureID", "AreaNames"}, AreaFeature.class, AreaFeature.Builder.class);
                AreaProto.lineDescriptor = AreaProto.fileDescriptor.getMessageTypes().get(10);
                AreaProto.lineFeatureType = new GeneratedMessage.FieldAccessorTable(AreaProto.lineDescriptor, new String[]{"Lines", "Name", "MainType", "SubType", "FeatureID", "Names"}, LineData.class, LineData.Builder.class);
                AreaProto.eventDescriptor = AreaProto.fileDescriptor.getMessageTypes().get(11);
                AreaProto.eventAccessors = new GeneratedMessage.FieldAccessorTable(AreaProto.eventDescriptor, new String[]{"Latlon", "MainType", "SubType", "Name", "FontSize", "Country", "", "FontStyle", "Spline", "PFeatureID", "FeatureID", "PointNames", "LandmarkIcon"}, Attachment.class, Attachment.Builder.class);
                AreaProto.pointDescriptor = AreaProto.fileDescriptor.getMessageTypes().get(12);
                AreaProto.attachmentAccessorTable = new GeneratedMessage.FieldAccessorTable(AreaProto.pointDescriptor, new String[]{"Depth", "Col", "Row"}, Image.class, Image.Builder.class);
                AreaProto.fontTypeDescriptor = AreaProto.fileDescriptor.getMessageTypes().get(13);
                AreaProto.headerFieldAccessors = new GeneratedMessage.FieldAccessorTable(AreaProto.fontTypeDescriptor, new String[]{"Version", "BlockRefs"}, Header.class, Header.Builder.class);
                AreaProto.intPairListDescriptor = AreaProto.fileDescriptor.getMessageTypes().get(14);
                AreaProto.aliasFieldAccessors = new GeneratedMessage.FieldAccessorTable(AreaProto.intPairListDescriptor, new String[]{"Zoomlevel"}, IntPairList.class, IntPairList.Builder.class);
                AreaProto.intPairDescriptor = AreaProto.fileDescriptor.getMessageTypes().get(15);
                AreaProto.intPairAccessorTable = new GeneratedMessage.FieldAccessorTable(AreaProto.intPairDescriptor, new String[]{"Level", "Power"}, IntPair.class, IntPair.Builder.class);
                // Returning null tells the library that this file has no extensions to register.
                return null;
            }
        };
        // Dependencies are passed so that types they define can be resolved while this file's
        // descriptor is built. The call runs the assigner above before the static block finishes,
        // so by the time any message class reads a descriptor field it is already set.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{CommonProtoc.getDescriptor(), RoadClass.descriptor, ServiceProtocol.getDescriptor()}, assigner);
    }

    /**
     * Two optional int32 values, field 1 (first) and field 2 (second), used as the entries of
     * IntPairList. Bit 1 of presence marks first and bit 2 marks second; the builder uses the same
     * two bits, so buildPartial copies them without shifting.
     */
    public static final class IntPair extends GeneratedMessage implements MessageOrBuilder {
        /**
         * Shared empty instance. Builders compare against it by identity to skip merges entirely,
         * and both the message and the builder return it from getDefaultInstanceForType.
         */
        public static final IntPair defaultInstance = new IntPair();
        public int presence;
        public int first;
        public int second;
        /**
         * -1 until isInitialized first runs, then 1. IntPair has no required fields, and the code
         * shown never stores 0 here.
         */
        public byte initState = -1;
        /**
         * -1 means not yet computed. getSerializedSize fills it once and returns the cached value
         * afterwards, so a later write to the public fields of a built instance is not reflected
         * in the size.
         */
        public int memoizedSize = -1;

        static {
            defaultInstance.first = 0;
            defaultInstance.second = 0;
        }

        public IntPair(IntPair.Builder builder) {
            super(builder);
        }

        @Override
        public Message getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public int getSerializedSize() {
            // The size is the tagged size of each present field plus the bytes of unknown fields.
            // Example: first = 5 and second = 300, both bits set, give 2 bytes for field 1 (one
            // tag byte, one varint byte) and 3 bytes for field 2 (one tag byte, two varint bytes),
            // so 5 bytes before unknown fields.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            int fieldsSize = 0;
            if ((presence & 1) == 1) {
                fieldsSize = 0 + CodedOutputStream.computeInt32Size(1, first);
            }
            // The second field's size is added only when bit 2 is set; otherwise total stays equal
            // to the first field's size, which may itself be 0.
            int total = (presence & 2) == 2 ? fieldsSize + CodedOutputStream.computeInt32Size(2, second) : fieldsSize;
            return memoizedSize = getUnknownFields().getSerializedSize() + total;
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return AreaProto.intPairAccessorTable;
        }

        @Override
        public final boolean isInitialized() {
            // Caches its verdict in initState. With no required fields the first call stores 1 and
            // returns true, and later calls return the cached true.
            byte state = initState;
            boolean initialized = true;
            if (state != -1) {
                return state != 1 ? false : initialized;
            }
            initState = 1;
            return true;
        }

        @Override
        public Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new IntPair.Builder(parent);
        }

        @Override
        public Message.Builder toBuilder() {
            // Copies this message into a fresh builder with no parent through mergeFromPair, so
            // only fields whose presence bits are set carry over, together with unknown fields.
            IntPair.Builder builder = new IntPair.Builder();
            builder.mergeFromPair(this);
            return builder;
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in field-number order, each only when its presence bit is set,
            // followed by unknown fields kept from parsing. The leading size call fills
            // memoizedSize as the other messages here do before writing.
            getSerializedSize();
            if ((presence & 1) == 1) {
                output.writeInt32(1, first);
            }
            if ((presence & 2) == 2) {
                output.writeInt32(2, second);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public Message.Builder newBuilderForType() {
            return new IntPair.Builder();
        }

        public IntPair() {}

        /**
         * Mutable staging area for IntPair. Its presence bits mean the same as the message's, so
         * buildPartial copies them one-for-one instead of shifting them.
         */
        public static final class Builder extends GeneratedMessage.Builder implements MessageOrBuilder {
            public int presence;
            public int first;
            public int second;

            public Builder() {
                // Touches the default instance so the message class is initialised.
                IntPair defaults = IntPair.defaultInstance;
            }

            @Override
            public IntPair buildPartial() {
                // Copies both values unconditionally but only the presence bits that are set.
                // toBits starts at 1, drops to 0 when first is absent, then gains 2 when second is
                // present. Example: presence 2 gives toBits 0 and then 2. Unlike build, no
                // initialization check is made.
                IntPair result = new IntPair(this);
                int fromBits = presence;
                int toBits = 1;
                if ((fromBits & 1) != 1) {
                    toBits = 0;
                }
                result.first = first;
                int bits = (fromBits & 2) == 2 ? toBits | 2 : toBits;
                result.second = second;
                result.presence = bits;
                onBuilt();
                return result;
            }

            /**
             * super.clear drops unknown fields. Both values then return to 0 and bits 1 and 2 are
             * cleared, in two steps through the local bits; any higher bits are left untouched.
             */
            public IntPair.Builder reset() {
                super.clear();
                first = 0;
                int bits = presence &= ~1;
                second = 0;
                presence = bits & ~2;
                return this;
            }

            @Override
            public Message build() {
                // Wraps buildPartial with an isInitialized check; a failed check throws
                // UninitializedMessageException, which IntPair cannot trigger because it has no
                // required fields.
                IntPair result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Builder clone() {
                // Goes through buildPartial so the clone holds a snapshot: later changes to either
                // builder do not affect the other.
                IntPair.Builder builder = new IntPair.Builder();
                builder.mergeFromPair(buildPartial());
                return builder;
            }

            /**
             * Reads tags until tag 0, which marks the end of the input, or until parseUnknownField
             * returns false, which it does on an end-group tag. Unrecognised fields are kept in
             * unknownFields. A field number seen twice keeps the value read last.
             */
            public IntPair.Builder mergeFromInput(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        break;
                    }
                    // Tag 8 carries field 1 (first), tag 16 carries field 2 (second).
                    if (tag != 8) {
                        if (tag != 16) {
                            if (!parseUnknownField(input, unknownFields, registry, tag)) {
                                setUnknownFields(unknownFields.build());
                                onChanged();
                                return this;
                            }
                            continue;
                        }
                        presence |= 2;
                        second = input.readInt32();
                        continue;
                    }
                    presence |= 1;
                    first = input.readInt32();
                }
                setUnknownFields(unknownFields.build());
                onChanged();
                return this;
            }

            public IntPair.Builder mergeFromPair(IntPair other) {
                // Identity with the default instance means there is nothing to copy. Otherwise
                // each present value overwrites this builder's value, so merging field by field
                // makes the latest merge win, and other's unknown fields are appended.
                if (other == IntPair.defaultInstance) {
                    return this;
                }
                int otherPresence = other.presence;
                int flag = 1;
                // The ternary with flag is a presence test equivalent to (otherPresence & 1) == 1;
                // only a set bit in other changes this builder.
                if (((otherPresence & 1) == 1 ? 1 : 0) != 0) {
                    int otherFirst = other.first;
                    presence |= 1;
                    this.first = otherFirst;
                    onChanged();
                }
                if (((other.presence & 2) != 2 ? 0 : flag) != 0) {
                    int otherSecond = other.second;
                    presence |= 2;
                    second = otherSecond;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public Message getDefaultInstanceForType() {
                return IntPair.defaultInstance;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                // Returns the descriptor that the AreaProto static block assigned from message
                // type 15; the default-instance read makes sure IntPair's own static setup has run
                // first.
                IntPair defaults = IntPair.defaultInstance;
                return AreaProto.intPairDescriptor;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return AreaProto.intPairAccessorTable;
            }

            /**
             * Builder nested under a parent builder; super(parent) registers the parent so that
             * changes made through onChanged are reported up to it.
             */
            public Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                IntPair defaults = IntPair.defaultInstance;
            }

            @Override
            public Builder clear() {
                // Delegates to reset, so clear and reset leave the builder in the same state.
                reset();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
                // Overrides the library entry point so that parsing from bytes, streams or a
                // nested readMessage lands in mergeFromInput.
                mergeFromInput(input, registry);
                return this;
            }

            @Override
            public AbstractMessage.Builder mergeFrom(Message message) {
                // Same-type messages take the field-by-field path in mergeFromPair; any other
                // Message falls back to the library's descriptor-driven merge.
                if (message instanceof IntPair) {
                    mergeFromPair((IntPair) message);
                } else {
                    super.mergeFrom(message);
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // IntPair has no required fields, so a builder is ready to build at any time.
                return true;
            }
        }
    }

    /**
     * A repeated list of IntPair, field 1, with no presence bits on the message. In the builder,
     * bit 1 of presence only records that pairs is a private mutable copy rather than a list
     * shared with another message.
     */
    public static final class IntPairList extends GeneratedMessage implements MessageOrBuilder {
        public static final IntPairList defaultInstance = new IntPairList();
        /**
         * Unmodifiable on built instances; the default instance holds an empty list.
         */
        public List<IntPair> pairs;
        public byte memoizedInit = -1;
        public int memoizedSize = -1;

        static {
            Objects.requireNonNull(defaultInstance);
            defaultInstance.pairs = Collections.emptyList();
        }

        public IntPairList(IntPairList.Builder builder) {
            super(builder);
        }

        @Override
        public Message getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            int fieldsSize = 0;
            // Each entry costs one tag byte, a length varint and its own serialized size. Example:
            // two pairs of 4 and 5 bytes give (1 + 1 + 4) + (1 + 1 + 5) = 13 bytes before unknown
            // fields.
            for (int i = 0; i < pairs.size(); i++) {
                fieldsSize += CodedOutputStream.computeMessageSize(1, pairs.get(i));
            }
            return memoizedSize = getUnknownFields().getSerializedSize() + fieldsSize;
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return AreaProto.aliasFieldAccessors;
        }

        @Override
        public final boolean isInitialized() {
            // Same caching pattern as IntPair: nothing here can fail, so the first call stores 1
            // and returns true.
            byte state = memoizedInit;
            boolean initialized = true;
            if (state != -1) {
                return state != 1 ? false : initialized;
            }
            memoizedInit = 1;
            return true;
        }

        @Override
        public Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new IntPairList.Builder(parent);
        }

        @Override
        public Message.Builder toBuilder() {
            IntPairList.Builder builder = new IntPairList.Builder();
            builder.mergeFromList(this);
            return builder;
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            // Entries are written in list order as length-delimited field 1, which relies on each
            // IntPair's own size being computed when writeMessage asks for it.
            for (int i = 0; i < pairs.size(); i++) {
                output.writeMessage(1, pairs.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public Message.Builder newBuilderForType() {
            return new IntPairList.Builder();
        }

        public IntPairList() {}

        public static final class Builder extends GeneratedMessage.Builder implements MessageOrBuilder {
            public int presence;
            /**
             * Created lazily by getPairsFieldBuilder. Once it exists it owns the entries and pairs
             * is null, so each method below first checks which of the two currently holds the
             * data.
             */
            public RepeatedFieldBuilder<IntPair, IntPair.Builder, ?> pairsBuilder;
            /**
             * May alias another message's unmodifiable list until ensurePairsIsMutable makes a
             * private ArrayList copy; bit 1 of presence tells which case applies.
             */
            public List<IntPair> pairs = Collections.emptyList();

            public Builder() {
                // Touches the default instance so the message class is initialised.
                IntPairList defaults = IntPairList.defaultInstance;
                // When the library flag alwaysUseFieldBuilders is on, the repeated field builder
                // is created at construction time instead of on first need.
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getPairsFieldBuilder();
                }
            }

            @Override
            public IntPairList buildPartial() {
                // When the list is a private copy (bit 1), it is wrapped unmodifiable and the bit
                // cleared, so a later add copies again instead of changing the list now owned by
                // the built message. A field builder, if present, builds the list itself.
                IntPairList result = new IntPairList(this);
                int bits = presence;
                RepeatedFieldBuilder<IntPair, IntPair.Builder, ?> builder = pairsBuilder;
                if (builder == null) {
                    if ((bits & 1) == 1) {
                        pairs = Collections.unmodifiableList(pairs);
                        presence &= ~1;
                    }
                    result.pairs = pairs;
                } else {
                    result.pairs = builder.build();
                }
                onBuilt();
                return result;
            }

            /**
             * Empties whichever structure holds the entries: the plain list is replaced by an
             * empty one and its copy bit cleared, or the field builder is cleared in place.
             */
            public IntPairList.Builder reset() {
                super.clear();
                RepeatedFieldBuilder<IntPair, IntPair.Builder, ?> builder = pairsBuilder;
                if (builder == null) {
                    pairs = Collections.emptyList();
                    presence &= ~1;
                } else {
                    builder.clear();
                }
                return this;
            }

            @Override
            public Message build() {
                IntPairList result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Builder clone() {
                IntPairList.Builder builder = new IntPairList.Builder();
                builder.mergeFromList(buildPartial());
                return builder;
            }

            // Replaces a shared list with a private, growable copy before it is modified.
            public final void ensurePairsIsMutable() {
                if ((presence & 1) != 1) {
                    pairs = new ArrayList<>(pairs);
                    presence |= 1;
                }
            }

            /**
             * Hands the current list, and whether it is already a private copy, to
             * RepeatedFieldBuilder, then nulls pairs so the field builder is the only owner from
             * then on. isClean tells it whether the parent has pending changes.
             */
            public final RepeatedFieldBuilder<IntPair, IntPair.Builder, ?> getPairsFieldBuilder() {
                if (pairsBuilder == null) {
                    pairsBuilder = new RepeatedFieldBuilder<>(pairs, (presence & 1) == 1, getParentForChildren(), isClean());
                    pairs = null;
                }
                return pairsBuilder;
            }

            /**
             * Each tag 10 entry is parsed into its own IntPair builder and appended, so repeated
             * occurrences accumulate rather than overwrite. Unknown fields are collected and
             * stored once, at the end of input or on an end-group tag.
             */
            public IntPairList.Builder mergeFromInput(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        break;
                    }
                    // Tag 10 carries one length-delimited entry of field 1 (pairs).
                    if (tag != 10) {
                        if (!parseUnknownField(input, unknownFields, registry, tag)) {
                            setUnknownFields(unknownFields.build());
                            onChanged();
                            return this;
                        }
                        continue;
                    }
                    IntPair defaults = IntPair.defaultInstance;
                    IntPair.Builder pairBuilder = new IntPair.Builder();
                    input.readMessage(pairBuilder, registry);
                    // buildPartial skips the initialization check for the nested entry; IntPair
                    // has no required fields, so nothing is lost.
                    IntPair pair = pairBuilder.buildPartial();
                    RepeatedFieldBuilder<IntPair, IntPair.Builder, ?> builder = pairsBuilder;
                    if (builder == null) {
                        ensurePairsIsMutable();
                        // The list is copied at most once per builder; later appends go straight
                        // into the ArrayList.
                        pairs.add(pair);
                        onChanged();
                        continue;
                    }
                    builder.addMessage(pair);
                }
                setUnknownFields(unknownFields.build());
                onChanged();
                return this;
            }

            /**
             * Appends other's pairs. When this list is empty it just shares other's unmodifiable
             * list and clears the copy bit, deferring the copy until something is added; otherwise
             * it copies and appends. Example: merging [a, b] into [c] gives [c, a, b].
             */
            public IntPairList.Builder mergeFromList(IntPairList other) {
                if (other == IntPairList.defaultInstance) {
                    return this;
                }
                if (pairsBuilder == null) {
                    if (!other.pairs.isEmpty()) {
                        if (pairs.isEmpty()) {
                            pairs = other.pairs;
                            presence &= ~1;
                        } else {
                            ensurePairsIsMutable();
                            pairs.addAll(other.pairs);
                        }
                        onChanged();
                    }
                } else if (!other.pairs.isEmpty()) {
                    // An empty field builder is disposed so other's list can be shared directly
                    // without copying, and a new one is created only if alwaysUseFieldBuilders
                    // demands it.
                    if (pairsBuilder.isEmpty()) {
                        pairsBuilder.dispose();
                        pairsBuilder = null;
                        pairs = other.pairs;
                        presence &= ~1;
                        pairsBuilder = GeneratedMessage.alwaysUseFieldBuilders ? getPairsFieldBuilder() : null;
                    } else {
                        pairsBuilder.addAllMessages(other.pairs);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public Message getDefaultInstanceForType() {
                return IntPairList.defaultInstance;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                // Returns the descriptor of message type 14 after the default-instance read makes
                // sure IntPairList's static setup has run.
                IntPairList defaults = IntPairList.defaultInstance;
                return AreaProto.intPairListDescriptor;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return AreaProto.aliasFieldAccessors;
            }

            @Override
            public Builder clear() {
                reset();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
                mergeFromInput(input, registry);
                return this;
            }

            /**
             * Parent-aware builder used when this list is edited inside an enclosing builder; like
             * the plain constructor, it may create the field builder up front.
             */
            public Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                IntPairList defaults = IntPairList.defaultInstance;
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getPairsFieldBuilder();
                }
            }

            @Override
            public AbstractMessage.Builder mergeFrom(Message message) {
                // IntPairList instances go through mergeFromList so lists are appended; other
                // Message types fall back to the library merge.
                if (message instanceof IntPairList) {
                    mergeFromList((IntPairList) message);
                } else {
                    super.mergeFrom(message);
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }


    /**
     * Holds an optional int32 count (field 1) and a repeated list of Image messages (field 2). In
     * the builder, bit 1 marks count as set and bit 2 marks items_ as a private copy; in the
     * message only bit 1 exists, for count.
     */
    public static final class Header extends GeneratedMessage implements MessageOrBuilder {
        public static final Header defaultInstance = new Header();
        public int bitField0_;
        public int count_;
        public List<Image> items_;
        /**
         * -1 until isInitialized runs, then 1; Header has no required fields.
         */
        public byte memoizedIsInitialized = -1;
        /**
         * Cached total size, -1 until getSerializedSize computes it.
         */
        public int memoizedSerializedSize = -1;

        static {
            defaultInstance.count_ = 0;
            defaultInstance.items_ = Collections.emptyList();
        }

        /**
         * The AccessTag argument plays no part in construction; the message takes its unknown
         * fields from the builder through super.
         */
        public Header(Builder builder, AccessTag accessTag) {
            super(builder);
        }

        @Override
        public Message getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return headerFieldAccessors;
        }

        @Override
        public final boolean isInitialized() {
            // Returns the cached verdict when one exists; otherwise stores 1 and returns true, as
            // no field can make a Header uninitialised.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public Message.Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public Message.Builder toBuilder() {
            // Copies this Header into a fresh builder through mergeFrom(Header), so count carries
            // over only if present and items are shared until changed.
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        @Override
        protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            // The null AccessTag is the only value callers pass.
            return new Builder(parent, null);
        }

        @Override
        public int getSerializedSize() {
            // count adds a tag byte and its varint; each Image adds a tag byte, a length varint
            // and its own size. Example: count = 3 and one Image of 4 bytes give 2 + (1 + 1 + 4) =
            // 8 bytes before unknown fields.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeInt32Size(1, this.count_);
            }
            for (int i = 0; i < this.items_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, this.items_.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Writes count first when present, then each Image as field 2 in list order, then
            // unknown fields; this order matches the sizing in getSerializedSize.
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.count_);
            }
            for (int i = 0; i < this.items_.size(); i++) {
                output.writeMessage(2, this.items_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        public Header() {
        }

        public static final class Builder extends GeneratedMessage.Builder implements MessageOrBuilder {
            public int bitField0_;
            public int count_;
            public RepeatedFieldBuilder<Image, Image.Builder, ?> itemsBuilder_;
            public List<Image> items_ = Collections.emptyList();

            public Builder() {
                // Reading the default instance makes sure the message class is initialized.
                Header defaultInstance = Header.defaultInstance;
                // Under alwaysUseFieldBuilders the items move into a field builder at once,
                // leaving items_ null.
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getItemsFieldBuilder();
                }
            }

            public Builder(GeneratedMessage.BuilderParent parent, AccessTag accessTag) {
                super(parent);
                Header defaultInstance = Header.defaultInstance;
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getItemsFieldBuilder();
                }
            }

            /**
             * -2 clears bit 1 and -3 clears bit 2 in two's complement. The items bit is cleared
             * only on the plain-list path, because a field builder keeps its own record of whether
             * its list is a private copy.
             */
            public Builder clearFields() {
                super.clear();
                this.count_ = 0;
                this.bitField0_ &= -2;
                if (this.itemsBuilder_ == null) {
                    this.items_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                } else {
                    this.itemsBuilder_.clear();
                }
                return this;
            }

            @Override
            public Builder clear() {
                clearFields();
                return this;
            }

            @Override
            public Builder clone() {
                Builder builder = new Builder();
                // Builds a snapshot and merges it into a fresh builder, so the clone does not
                // share a mutable list with this builder.
                builder.mergeFrom(buildPartial());
                return builder;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                Header defaultInstance = Header.defaultInstance;
                // Returns the descriptor assigned from message type 13, after the default-instance
                // read makes sure Header's static setup has run.
                return AreaProto.fontTypeDescriptor;
            }

            @Override
            public Message getDefaultInstanceForType() {
                return Header.defaultInstance;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return AreaProto.headerFieldAccessors;
            }

            @Override
            public Message build() {
                // build adds the initialization check that buildPartial skips; for Header the
                // check passes.
                Header result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Header buildPartial() {
                // i starts at 1 and falls to 0 when count is absent, so the message's bit 1
                // mirrors the builder's bit 1. Bit 2 is not carried over because the message has
                // no notion of a private copy.
                int i = 1;
                Header result = new Header(this, null);
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) != 1) {
                    i = 0;
                }
                result.count_ = this.count_;
                if (this.itemsBuilder_ == null) {
                    if ((from_bitField0_ & 2) == 2) {
                        // Wrapping the list unmodifiable and clearing bit 2 lets the message and
                        // builder share it safely; the builder copies again before its next add.
                        this.items_ = Collections.unmodifiableList(this.items_);
                        this.bitField0_ &= -3;
                    }
                    result.items_ = this.items_;
                } else {
                    result.items_ = this.itemsBuilder_.build();
                }
                result.bitField0_ = i;
                onBuilt();
                return result;
            }

            @Override
            public AbstractMessage.Builder mergeFrom(Message other) {
                if (other instanceof Header) {
                    mergeFrom((Header) other);
                } else {
                    super.mergeFrom(other);
                }
                return this;
            }

            /**
             * count is taken from other only when present there. Items are appended, sharing
             * other's list when this one is empty and copying otherwise, with the same handling
             * when a field builder holds the items.
             */
            public Builder mergeFrom(Header other) {
                if (other == Header.defaultInstance) {
                    return this;
                }
                if ((other.bitField0_ & 1) == 1) {
                    int value = other.count_;
                    this.bitField0_ |= 1;
                    this.count_ = value;
                    onChanged();
                }
                if (this.itemsBuilder_ == null) {
                    if (!other.items_.isEmpty()) {
                        if (this.items_.isEmpty()) {
                            this.items_ = other.items_;
                            this.bitField0_ &= -3;
                        } else {
                            ensureItemsIsMutable();
                            this.items_.addAll(other.items_);
                        }
                        onChanged();
                    }
                } else if (!other.items_.isEmpty()) {
                    if (this.itemsBuilder_.isEmpty()) {
                        this.itemsBuilder_.dispose();
                        this.itemsBuilder_ = null;
                        this.items_ = other.items_;
                        this.bitField0_ &= -3;
                        this.itemsBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? getItemsFieldBuilder() : null;
                    } else {
                        this.itemsBuilder_.addAllMessages(other.items_);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Tag 8 is count as a varint and tag 18 is one length-delimited Image appended to
             * items. A second count overwrites the first, while each Image occurrence adds another
             * entry.
             */
            public Builder mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        break;
                    } else if (tag == 8) {
                        this.bitField0_ |= 1;
                        this.count_ = input.readInt32();
                    } else if (tag == 18) {
                        // The default-instance read makes sure Image's static setup has run before
                        // a builder for it is created.
                        Image defaultImage = Image.defaultInstance;
                        Image.Builder subBuilder = new Image.Builder();
                        input.readMessage(subBuilder, extensionRegistry);
                        Image value = subBuilder.buildPartial();
                        if (this.itemsBuilder_ == null) {
                            ensureItemsIsMutable();
                            this.items_.add(value);
                            onChanged();
                        } else {
                            this.itemsBuilder_.addMessage(value);
                        }
                    } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                }
                setUnknownFields(unknownFields.build());
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            /**
             * Copies the current items into a new ArrayList the first time this builder adds to
             * them, then sets bit 2 so later adds skip the copy.
             */
            public final void ensureItemsIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.items_ = new ArrayList<>(this.items_);
                    this.bitField0_ |= 2;
                }
            }

            /**
             * Moves the items into a RepeatedFieldBuilder, passing whether the list is already a
             * private copy, and nulls items_ so only the field builder holds them.
             */
            public final RepeatedFieldBuilder<Image, Image.Builder, ?> getItemsFieldBuilder() {
                if (this.itemsBuilder_ == null) {
                    this.itemsBuilder_ = new RepeatedFieldBuilder<>(this.items_, (this.bitField0_ & 2) == 2, getParentForChildren(), isClean());
                    this.items_ = null;
                }
                return this.itemsBuilder_;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    /**
     * Three optional integers, fields 1 to 3, written as unsigned varints. Bits 1, 2 and 4 mark
     * them in both message and builder, so buildPartial copies the bits without shifting.
     */
    public static final class Image extends GeneratedMessage implements MessageOrBuilder {
        public static final Image defaultInstance = new Image();
        public int bitField0_;
        public int hotspotcount_;
        public int itemcount_;
        public int isfinish_;
        public byte memoizedIsInitialized = -1;
        /**
         * Cached total size, -1 until computed.
         */
        public int memoizedSerializedSize = -1;

        static {
            defaultInstance.hotspotcount_ = 0;
            defaultInstance.itemcount_ = 0;
            defaultInstance.isfinish_ = 0;
        }

        public Image(Builder builder, AccessTag accessTag) {
            super(builder);
        }

        @Override
        public Message getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return attachmentAccessorTable;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            // No required fields: the first call stores 1 and every later call returns that cached
            // true.
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        @Override
        public Message.Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public Message.Builder toBuilder() {
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        @Override
        protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent, null);
        }

        @Override
        public int getSerializedSize() {
            // computeUInt32Size treats each value as unsigned. Example: hotspotcount_ = 1 takes 2
            // bytes with its tag and 200 takes 3, because 200 needs a second varint byte.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeUInt32Size(1, this.hotspotcount_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeUInt32Size(2, this.itemcount_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeUInt32Size(3, this.isfinish_);
            }
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields 1, 2 and 3 are written only when their bits are set, as unsigned varints,
            // followed by unknown fields.
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeUInt32(1, this.hotspotcount_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeUInt32(2, this.itemcount_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeUInt32(3, this.isfinish_);
            }
            getUnknownFields().writeTo(output);
        }

        public Image() {
        }

        public static final class Builder extends GeneratedMessage.Builder implements MessageOrBuilder {
            public int bitField0_;
            public int hotspotcount_;
            public int itemcount_;
            public int isfinish_;

            public Builder() {
                // Reading the default instance makes sure the message class is initialized.
                Image defaultInstance = Image.defaultInstance;
            }

            public Builder(GeneratedMessage.BuilderParent parent, AccessTag accessTag) {
                super(parent);
                Image defaultInstance = Image.defaultInstance;
            }

            /**
             * -2, -3 and -5 clear bits 1, 2 and 4 in turn, after each value is reset to 0;
             * super.clear drops unknown fields first.
             */
            public Builder clearFields() {
                super.clear();
                this.hotspotcount_ = 0;
                this.bitField0_ &= -2;
                this.itemcount_ = 0;
                this.bitField0_ &= -3;
                this.isfinish_ = 0;
                this.bitField0_ &= -5;
                return this;
            }

            @Override
            public Builder clear() {
                clearFields();
                return this;
            }

            @Override
            public Builder clone() {
                Builder builder = new Builder();
                // Clones through a built snapshot so neither builder sees the other's later
                // changes.
                builder.mergeFrom(buildPartial());
                return builder;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                Image defaultInstance = Image.defaultInstance;
                // Returns the descriptor assigned from message type 12.
                return AreaProto.pointDescriptor;
            }

            @Override
            public Message getDefaultInstanceForType() {
                return Image.defaultInstance;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return AreaProto.attachmentAccessorTable;
            }

            @Override
            public Message build() {
                Image result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Image buildPartial() {
                // i is 1 only if bit 1 is set, then bits 2 and 4 are ORed in. Example: builder
                // bits 6 (itemcount and isfinish) give i = 6 and leave hotspotcount absent, though
                // its value is still copied.
                int i = 1;
                Image result = new Image(this, null);
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) != 1) {
                    i = 0;
                }
                result.hotspotcount_ = this.hotspotcount_;
                if ((from_bitField0_ & 2) == 2) {
                    i |= 2;
                }
                result.itemcount_ = this.itemcount_;
                if ((from_bitField0_ & 4) == 4) {
                    i |= 4;
                }
                result.isfinish_ = this.isfinish_;
                result.bitField0_ = i;
                onBuilt();
                return result;
            }

            @Override
            public AbstractMessage.Builder mergeFrom(Message other) {
                if (other instanceof Image) {
                    mergeFrom((Image) other);
                } else {
                    super.mergeFrom(other);
                }
                return this;
            }

            /**
             * Each present field in other overwrites this builder's value and sets its bit; absent
             * fields leave this builder unchanged, and unknown fields are appended.
             */
            public Builder mergeFrom(Image other) {
                if (other == Image.defaultInstance) {
                    return this;
                }
                if ((other.bitField0_ & 1) == 1) {
                    int value = other.hotspotcount_;
                    this.bitField0_ |= 1;
                    this.hotspotcount_ = value;
                    onChanged();
                }
                if ((other.bitField0_ & 2) == 2) {
                    int value = other.itemcount_;
                    this.bitField0_ |= 2;
                    this.itemcount_ = value;
                    onChanged();
                }
                if ((other.bitField0_ & 4) == 4) {
                    int value = other.isfinish_;
                    this.bitField0_ |= 4;
                    this.isfinish_ = value;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Tags 8, 16 and 24 are fields 1 to 3 as varints. They are read with readInt32, which
             * decodes a varint to the same int bits as an unsigned read, and a repeated field
             * keeps the value read last.
             */
            public Builder mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        break;
                    } else if (tag == 8) {
                        this.bitField0_ |= 1;
                        this.hotspotcount_ = input.readInt32();
                    } else if (tag == 16) {
                        this.bitField0_ |= 2;
                        this.itemcount_ = input.readInt32();
                    } else if (tag == 24) {
                        this.bitField0_ |= 4;
                        this.isfinish_ = input.readInt32();
                    } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        setUnknownFields(unknownFields.build());
                        onChanged();
                        return this;
                    }
                }
                setUnknownFields(unknownFields.build());
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }



    /**
     * Record with repeated packed int32 codes (field 1), an enum kind (2), strings label (3),
     * detail (4) and kind2 (6), an int32 count (5), packed int ids (7), an enum category (8), an
     * ItemGroup extra (9), repeated Child entries (10), a note string (11), repeated int64 longIds
     * (14) and an int64 seed (15).
     */
    public static final class Attachment extends GeneratedMessage implements MessageOrBuilder {
        public static final Attachment DEFAULT_INSTANCE = new Attachment();
        /**
         * Message presence bits: 1 kind, 2 label, 4 detail, 8 count, 0x10 kind2, 0x20 category,
         * 0x40 extra, 0x80 seed, 0x100 note. The builder uses a different layout that buildPartial
         * translates into this one.
         */
        public int bitField0;
        public FontType category;
        public List<Child> children;
        public int count;
        public ItemGroup extra;
        /**
         * The string fields are typed Object because each holds either a String or the ByteString
         * read from the wire; the size and write methods replace a String by its UTF-8 bytes in
         * place so the encoding is done once.
         */
        public Object kind2;
        public List<Integer> packedCodes;
        public List<Integer> packedIds;
        public List<Long> longIds;
        public long seed;
        public PointType kind;
        public Object label;
        public Object detail;
        public Object note;
        /**
         * Payload length of packed field 1, without tag or length prefix. getSerializedSize sets
         * it and writeTo writes it as the length prefix, so it stays -1 and unusable until sizing
         * has run.
         */
        public int packedCodesSize = -1;
        /**
         * Same role for packed field 7, set in getSerializedSize and read by writeTo.
         */
        public int packedIdsSize = -1;
        /**
         * -1 until isInitialized runs, then 1; nothing in Attachment can make it 0.
         */
        public byte memoizedInitialized = -1;
        public int memoizedSerializedSize = -1;

        public Attachment() {
        }

        static {
            // The default instance is filled field by field with empty lists, the UNKNOWN enum
            // constants, empty strings, zero numbers and ItemGroup's default instance.
            DEFAULT_INSTANCE.packedCodes = Collections.emptyList();
            DEFAULT_INSTANCE.kind = PointType.PT_UNKNOWN;
            DEFAULT_INSTANCE.label = "";
            DEFAULT_INSTANCE.detail = "";
            DEFAULT_INSTANCE.count = 0;
            DEFAULT_INSTANCE.kind2 = "";
            DEFAULT_INSTANCE.packedIds = Collections.emptyList();
            DEFAULT_INSTANCE.category = FontType.FT_UNKNOWN;
            DEFAULT_INSTANCE.extra = ItemGroup.defaultInstance;
            DEFAULT_INSTANCE.longIds = Collections.emptyList();
            DEFAULT_INSTANCE.seed = 0L;
            DEFAULT_INSTANCE.children = Collections.emptyList();
            DEFAULT_INSTANCE.note = "";
        }

        /**
         * Built from a builder; the fields are filled in afterwards by buildPartial.
         */
        public Attachment(Attachment.Builder builder, AccessTag accessTag) {
            super(builder);
        }

        @Override
        public Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // Packed field 1: the payload is the sum of element varints, and one tag byte plus the
            // length varint are added only when the list is non-empty. Example: codes [1, 300]
            // give payload 1 + 2 = 3 and total 1 + 1 + 3 = 5; an empty list adds nothing.
            int field1DataSize = 0;
            for (int i = 0; i < this.packedCodes.size(); i++) {
                field1DataSize += CodedOutputStream.computeInt32SizeNoTag(this.packedCodes.get(i).intValue());
            }
            size = 0 + field1DataSize;
            if (!this.packedCodes.isEmpty()) {
                size++;
                size += CodedOutputStream.computeRawVarint32Size(field1DataSize);
            }
            this.packedCodesSize = field1DataSize;
            if ((this.bitField0 & 1) == 1) {
                // kind is sized by its enum number as field 2; present only when bit 1 is set.
                size += CodedOutputStream.computeEnumSize(2, this.kind.getNumber());
            }
            if ((this.bitField0 & 2) == 2) {
                // Converting the String to bytes here also stores the bytes back in label, so
                // writeTo reuses the ByteString instead of encoding again.
                Object ref = this.label;
                ByteString bytes;
                if (ref instanceof String) {
                    bytes = ByteString.copyFromUtf8((String) ref);
                    this.label = bytes;
                } else {
                    bytes = (ByteString) ref;
                }
                size += CodedOutputStream.computeBytesSize(3, bytes);
            }
            if ((this.bitField0 & 4) == 4) {
                Object ref = this.detail;
                ByteString bytes;
                if (ref instanceof String) {
                    bytes = ByteString.copyFromUtf8((String) ref);
                    this.detail = bytes;
                } else {
                    bytes = (ByteString) ref;
                }
                size += CodedOutputStream.computeBytesSize(4, bytes);
            }
            if ((this.bitField0 & 8) == 8) {
                // count is sized as int32, so a negative count takes 10 varint bytes plus its tag.
                size += CodedOutputStream.computeInt32Size(5, this.count);
            }
            if ((this.bitField0 & 0x10) == 16) {
                Object ref = this.kind2;
                ByteString bytes;
                if (ref instanceof String) {
                    bytes = ByteString.copyFromUtf8((String) ref);
                    this.kind2 = bytes;
                } else {
                    bytes = (ByteString) ref;
                }
                size += CodedOutputStream.computeBytesSize(6, bytes);
            }
            int field8DataSize = 0;
            for (int i = 0; i < this.packedIds.size(); i++) {
                // Ids are sized as raw unsigned varints of the int, matching writeUInt32NoTag in
                // writeTo; a negative int takes 5 bytes this way.
                field8DataSize += CodedOutputStream.computeRawVarint32Size(this.packedIds.get(i).intValue());
            }
            size += field8DataSize;
            if (!this.packedIds.isEmpty()) {
                size++;
                size += CodedOutputStream.computeRawVarint32Size(field8DataSize);
            }
            // Like packedCodesSize, this is the payload length alone, kept next to the total size.
            this.packedIdsSize = field8DataSize;
            if ((this.bitField0 & 0x20) == 32) {
                // category is field 8, sized by its enum number when bit 0x20 is set.
                size += CodedOutputStream.computeEnumSize(8, this.category.getNumber());
            }
            if ((this.bitField0 & 0x40) == 64) {
                // extra is written as a nested message whenever bit 0x40 is set, even if its
                // content equals the ItemGroup default.
                size += CodedOutputStream.computeMessageSize(9, this.extra);
            }
            for (int i = 0; i < this.children.size(); i++) {
                // Each Child costs a tag byte for field 10, a length varint and its own size.
                size += CodedOutputStream.computeMessageSize(10, this.children.get(i));
            }
            // Presence bits do not follow field numbers: 0x100 guards field 11 (note) while 0x80
            // guards field 15 (seed). Repeated fields have no bit at all.
            if ((this.bitField0 & 0x100) == 256) {
                Object ref = this.note;
                ByteString bytes;
                if (ref instanceof String) {
                    bytes = ByteString.copyFromUtf8((String) ref);
                    this.note = bytes;
                } else {
                    bytes = (ByteString) ref;
                }
                size += CodedOutputStream.computeBytesSize(11, bytes);
            }
            // Field 14 is written unpacked, one tagged varint per value, and an int64 varint can
            // take up to 10 bytes. Example: [1, -1] give 1 + 10 payload bytes plus 2 tag bytes, 13
            // in all.
            int kbItemIdDataSize = 0;
            for (int i = 0; i < this.longIds.size(); i++) {
                kbItemIdDataSize += CodedOutputStream.computeInt64SizeNoTag(this.longIds.get(i).longValue());
            }
            // One tag byte per repeated element.
            size = this.longIds.size() * 1 + (size + kbItemIdDataSize);
            if ((this.bitField0 & 0x80) == 128) {
                // seed uses field 15, so its tag still fits in one byte.
                size += CodedOutputStream.computeInt64Size(15, this.seed);
            }
            // Unknown fields kept from parsing are added last, matching their position in writeTo.
            size = getUnknownFields().getSerializedSize() + size;
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            // Returns the table built from message type 11 in the static block.
            return eventAccessors;
        }

        @Override
        public final boolean isInitialized() {
            // Returns the cached verdict, or stores and returns true on the first call, since no
            // field is required.
            byte isInitialized = this.memoizedInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedInitialized = (byte) 1;
                return true;
            }
        }


        /**
         * Builder bits are laid out differently from the message's: 1 marks packedCodes_ as a
         * private copy, then 2 kind, 4 label, 8 detail, 16 count, 32 kind2, 64 packedIds_ copy,
         * 128 category, 256 extra, 512 longIds_ copy, 1024 seed, 2048 children_ copy and 4096
         * note.
         */
        public static final class Builder extends GeneratedMessage.Builder implements MessageOrBuilder {
            public int bitField0;
            public PointType kind_;
            public Object label_;
            public Object detail_;
            public int count_;
            public Object kind2_;
            public FontType category_;
            public ItemGroup extra_;
            /**
             * Exists only after maybeForceBuilderInitialization created it under
             * alwaysUseFieldBuilders; then extra_ is null and reads must go through getMessage.
             */
            public SingleFieldBuilder<ItemGroup, ItemGroup.Builder, ?> extraBuilder_;
            public List<Child> children_;
            /**
             * Created by getChildrenFieldBuilder; when present it owns the entries and children_
             * is null.
             */
            public RepeatedFieldBuilder<Child, Child.Builder, ?> childrenBuilder_;
            public Object note_;
            public List<Integer> packedCodes_;
            public List<Integer> packedIds_;
            public List<Long> longIds_;
            public long seed_;

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return AreaProto.eventAccessors;
            }

            /**
             * Each field starts at its default explicitly; maybeForceBuilderInitialization may
             * then move extra_ and children_ into field builders.
             */
            public Builder() {
                this.packedCodes_ = Collections.emptyList();
                this.kind_ = PointType.PT_UNKNOWN;
                this.label_ = "";
                this.detail_ = "";
                this.kind2_ = "";
                this.packedIds_ = Collections.emptyList();
                this.category_ = FontType.FT_UNKNOWN;
                this.extra_ = ItemGroup.defaultInstance;
                this.longIds_ = Collections.emptyList();
                this.children_ = Collections.emptyList();
                this.note_ = "";
                maybeForceBuilderInitialization();
            }

            /**
             * Parent-aware variant with the same defaults; the parent is told of changes made
             * through onChanged.
             */
            public Builder(GeneratedMessage.BuilderParent builderParent, AccessTag accessTag) {
                super(builderParent);
                this.packedCodes_ = Collections.emptyList();
                this.kind_ = PointType.PT_UNKNOWN;
                this.label_ = "";
                this.detail_ = "";
                this.kind2_ = "";
                this.packedIds_ = Collections.emptyList();
                this.category_ = FontType.FT_UNKNOWN;
                this.extra_ = ItemGroup.defaultInstance;
                this.longIds_ = Collections.emptyList();
                this.children_ = Collections.emptyList();
                this.note_ = "";
                maybeForceBuilderInitialization();
            }

            /**
             * Reads DEFAULT_INSTANCE so the message class is set up before any field builder is
             * made, then, only under alwaysUseFieldBuilders, wraps extra_ in a SingleFieldBuilder
             * and moves the children into a RepeatedFieldBuilder.
             */
            public final void maybeForceBuilderInitialization() {
                Attachment defaultInstance = Attachment.DEFAULT_INSTANCE;
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    if (this.extraBuilder_ == null) {
                        this.extraBuilder_ = new SingleFieldBuilder<>(this.extra_, getParentForChildren(), isClean());
                        this.extra_ = null;
                    }
                    getChildrenFieldBuilder();
                }
            }

            /**
             * Each negative mask clears one bit: -2 is bit 1, -3 bit 2, -5 bit 4, and so on up to
             * -4097 for bit 4096. Bit 256 for extra is cleared whether the value sat in extra_ or
             * in extraBuilder_, and bit 2048 only on the plain-list path for children.
             */
            public Builder clearFields() {
                super.clear();
                this.packedCodes_ = Collections.emptyList();
                this.bitField0 &= -2;
                this.kind_ = PointType.PT_UNKNOWN;
                this.bitField0 &= -3;
                this.label_ = "";
                this.bitField0 &= -5;
                this.detail_ = "";
                this.bitField0 &= -9;
                this.count_ = 0;
                this.bitField0 &= -17;
                this.kind2_ = "";
                this.bitField0 &= -33;
                this.packedIds_ = Collections.emptyList();
                this.bitField0 &= -65;
                this.category_ = FontType.FT_UNKNOWN;
                this.bitField0 &= -129;
                if (this.extraBuilder_ == null) {
                    this.extra_ = ItemGroup.defaultInstance;
                } else {
                    this.extraBuilder_.clear();
                }
                this.bitField0 &= -257;
                this.longIds_ = Collections.emptyList();
                this.bitField0 &= -513;
                this.seed_ = 0L;
                this.bitField0 &= -1025;
                if (this.childrenBuilder_ == null) {
                    this.children_ = Collections.emptyList();
                    this.bitField0 &= -2049;
                } else {
                    this.childrenBuilder_.clear();
                }
                this.note_ = "";
                this.bitField0 &= -4097;
                return this;
            }

            @Override
            public Builder clear() {
                clearFields();
                return this;
            }

            @Override
            public Builder clone() {
                Builder builder = new Builder();
                // Clones through a built snapshot, which also wraps this builder's private lists
                // unmodifiable, so both builders copy before their next add.
                builder.mergeFrom(buildPartial());
                return builder;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                Attachment defaultInstance = Attachment.DEFAULT_INSTANCE;
                // Returns the descriptor assigned from message type 11.
                return AreaProto.eventDescriptor;
            }

            @Override
            public Message getDefaultInstanceForType() {
                return Attachment.DEFAULT_INSTANCE;
            }

            @Override
            public Message build() {
                Attachment result = buildPartial();
                // Checks the built result and throws UninitializedMessageException only if
                // isInitialized fails, which it does not for this type.
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            /**
             * Walks the builder bits in order, wrapping each private list unmodifiable and
             * clearing its copy bit, and maps value bits to the message layout: 2 to 1, 4 to 2, 8
             * to 4, 16 to 8, 32 to 16, 128 to 32, 256 to 64, 1024 to 128, 4096 to 256. Example:
             * builder bits 2 and 1024 (kind and seed) give message bits 1 | 128 = 129.
             */
            @Override
            public Attachment buildPartial() {
                Attachment result = new Attachment(this, null);
                int from_bitField0_ = this.bitField0;
                int to_bitField0_ = 0;
                if ((this.bitField0 & 1) == 1) {
                    this.packedCodes_ = Collections.unmodifiableList(this.packedCodes_);
                    this.bitField0 &= -2;
                }
                result.packedCodes = this.packedCodes_;
                if ((from_bitField0_ & 2) == 2) {
                    // kind is the first value bit translated, so nothing has been ORed into
                    // to_bitField0_ yet and 0 | 1 is simply 1.
                    to_bitField0_ = 0 | 1;
                }
                result.kind = this.kind_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 2;
                }
                result.label = this.label_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 4;
                }
                result.detail = this.detail_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 8;
                }
                result.count = this.count_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 16;
                }
                result.kind2 = this.kind2_;
                if ((this.bitField0 & 64) == 64) {
                    this.packedIds_ = Collections.unmodifiableList(this.packedIds_);
                    this.bitField0 &= -65;
                }
                result.packedIds = this.packedIds_;
                if ((from_bitField0_ & 128) == 128) {
                    to_bitField0_ |= 32;
                }
                result.category = this.category_;
                if ((from_bitField0_ & 256) == 256) {
                    to_bitField0_ |= 64;
                }
                // extra is copied whether or not bit 256 was set; without the bit the message
                // keeps the value but does not write field 9.
                if (this.extraBuilder_ == null) {
                    result.extra = this.extra_;
                } else {
                    result.extra = this.extraBuilder_.build();
                }
                if ((this.bitField0 & 512) == 512) {
                    this.longIds_ = Collections.unmodifiableList(this.longIds_);
                    this.bitField0 &= -513;
                }
                result.longIds = this.longIds_;
                if ((from_bitField0_ & 1024) == 1024) {
                    to_bitField0_ |= 128;
                }
                result.seed = this.seed_;
                // Like the other lists, children are taken from the field builder when one exists,
                // else from the plain list after wrapping it.
                if (this.childrenBuilder_ == null) {
                    if ((this.bitField0 & 2048) == 2048) {
                        this.children_ = Collections.unmodifiableList(this.children_);
                        this.bitField0 &= -2049;
                    }
                    result.children = this.children_;
                } else {
                    result.children = this.childrenBuilder_.build();
                }
                if ((from_bitField0_ & 4096) == 4096) {
                    to_bitField0_ |= 256;
                }
                result.note = this.note_;
                result.bitField0 = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public AbstractMessage.Builder mergeFrom(Message other) {
                if (other instanceof Attachment) {
                    return mergeFrom((Attachment) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Reads other's message-layout bits and sets the matching builder-layout bits. Lists
             * are appended, scalars and strings overwritten, and extra merged field by field.
             * Example: other with bit 8 (count) sets this builder's bit 16 and count_.
             */
            public Builder mergeFrom(Attachment other) {
                if (other == Attachment.DEFAULT_INSTANCE) {
                    return this;
                }
                // When this list is empty it shares other's unmodifiable list and clears its copy
                // bit, deferring the copy until an add; otherwise it copies once and appends.
                if (!other.packedCodes.isEmpty()) {
                    if (this.packedCodes_.isEmpty()) {
                        this.packedCodes_ = other.packedCodes;
                        this.bitField0 &= -2;
                    } else {
                        ensureCodesMutable();
                        this.packedCodes_.addAll(other.packedCodes);
                    }
                    onChanged();
                }
                if ((other.bitField0 & 1) == 1) {
                    PointType otherKind = other.kind;
                    Objects.requireNonNull(otherKind);
                    this.bitField0 |= 2;
                    this.kind_ = otherKind;
                    onChanged();
                }
                // label is copied as a decoded String, so this builder holds text even when other
                // held raw bytes.
                if ((other.bitField0 & 2) == 2) {
                    Object ref = other.label;
                    String s;
                    // label may hold a String or the raw form. After decoding, the String is
                    // cached back into other only when Internal.isValidUtf8 accepts the raw form.
                    // Otherwise other keeps the raw bytes.
                    if (ref instanceof String) {
                        s = (String) ref;
                    } else {
                        ByteString bs = (ByteString) ref;
                        s = bs.toStringUtf8();
                        if (Internal.isValidUtf8(bs)) {
                            other.label = s;
                        }
                    }
                    Objects.requireNonNull(s);
                    this.bitField0 |= 4;
                    this.label_ = s;
                    onChanged();
                }
                if ((other.bitField0 & 4) == 4) {
                    Object ref = other.detail;
                    String s;
                    if (ref instanceof String) {
                        s = (String) ref;
                    } else {
                        ByteString bs = (ByteString) ref;
                        s = bs.toStringUtf8();
                        if (Internal.isValidUtf8(bs)) {
                            other.detail = s;
                        }
                    }
                    Objects.requireNonNull(s);
                    this.bitField0 |= 8;
                    this.detail_ = s;
                    onChanged();
                }
                if ((other.bitField0 & 8) == 8) {
                    this.bitField0 |= 16;
                    this.count_ = other.count;
                    onChanged();
                }
                if ((other.bitField0 & 16) == 16) {
                    Object ref = other.kind2;
                    String s;
                    if (ref instanceof String) {
                        s = (String) ref;
                    } else {
                        ByteString bs = (ByteString) ref;
                        s = bs.toStringUtf8();
                        if (Internal.isValidUtf8(bs)) {
                            other.kind2 = s;
                        }
                    }
                    Objects.requireNonNull(s);
                    this.bitField0 |= 32;
                    this.kind2_ = s;
                    onChanged();
                }
                // packedIds follow the same share-or-append rule as packedCodes, using copy bit
                // 64.
                if (!other.packedIds.isEmpty()) {
                    if (this.packedIds_.isEmpty()) {
                        this.packedIds_ = other.packedIds;
                        this.bitField0 &= -65;
                    } else {
                        ensureIdsMutable();
                        this.packedIds_.addAll(other.packedIds);
                    }
                    onChanged();
                }
                if ((other.bitField0 & 32) == 32) {
                    FontType otherCategory = other.category;
                    Objects.requireNonNull(otherCategory);
                    this.bitField0 |= 128;
                    this.category_ = otherCategory;
                    onChanged();
                }
                // With a plain extra_ that is already set and not the default, the two ItemGroups
                // are merged into a new one, which concatenates their values; otherwise other's
                // instance is taken as it is. A field builder, if present, does the merge itself.
                if ((other.bitField0 & 64) == 64) {
                    ItemGroup otherExtra = other.extra;
                    SingleFieldBuilder<ItemGroup, ItemGroup.Builder, ?> extraFieldBuilder = this.extraBuilder_;
                    if (extraFieldBuilder == null) {
                        ItemGroup currentExtra;
                        // The condition assigns currentExtra while testing it, so the merge branch
                        // only runs with a non-default value that this builder has marked present.
                        if ((this.bitField0 & 256) == 256 && (currentExtra = this.extra_) != ItemGroup.defaultInstance) {
                            ItemGroup.Builder mergedBuilder = new ItemGroup.Builder();
                            mergedBuilder.mergeFrom(currentExtra);
                            mergedBuilder.mergeFrom(otherExtra);
                            this.extra_ = mergedBuilder.buildPartial();
                        } else {
                            this.extra_ = otherExtra;
                        }
                        onChanged();
                    } else {
                        extraFieldBuilder.mergeFrom(otherExtra);
                    }
                    this.bitField0 |= 256;
                }
                // longIds use copy bit 512 and the same share-or-append handling.
                if (!other.longIds.isEmpty()) {
                    if (this.longIds_.isEmpty()) {
                        this.longIds_ = other.longIds;
                        this.bitField0 &= -513;
                    } else {
                        ensureLongIdsMutable();
                        this.longIds_.addAll(other.longIds);
                    }
                    onChanged();
                }
                // seed in other's bit 0x80 becomes builder bit 1024.
                if ((other.bitField0 & 128) == 128) {
                    this.bitField0 |= 1024;
                    this.seed_ = other.seed;
                    onChanged();
                }
                // children follow the same pattern as the lists in IntPairList, including
                // disposing an empty field builder so other's list can be shared.
                if (this.childrenBuilder_ == null) {
                    if (!other.children.isEmpty()) {
                        if (this.children_.isEmpty()) {
                            this.children_ = other.children;
                            this.bitField0 &= -2049;
                        } else {
                            ensureChildrenMutable();
                            this.children_.addAll(other.children);
                        }
                        onChanged();
                    }
                } else if (!other.children.isEmpty()) {
                    if (this.childrenBuilder_.isEmpty()) {
                        this.childrenBuilder_.dispose();
                        this.childrenBuilder_ = null;
                        this.children_ = other.children;
                        this.bitField0 &= -2049;
                        this.childrenBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? getChildrenFieldBuilder() : null;
                    } else {
                        this.childrenBuilder_.addAllMessages(other.children);
                    }
                }
                // note in other's bit 0x100 becomes builder bit 4096 and is stored as a decoded
                // String.
                if ((other.bitField0 & 256) == 256) {
                    Object ref = other.note;
                    String s;
                    if (ref instanceof String) {
                        s = (String) ref;
                    } else {
                        ByteString bs = (ByteString) ref;
                        s = bs.toStringUtf8();
                        if (Internal.isValidUtf8(bs)) {
                            other.note = s;
                        }
                    }
                    Objects.requireNonNull(s);
                    this.bitField0 |= 4096;
                    this.note_ = s;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * One switch over the tag. Repeated scalar fields are accepted unpacked and packed:
             * tag 8 adds a single code and tag 10 a packed run, and both append. Tag 0 ends the
             * input and stores the collected unknown fields before returning.
             */
            public Builder mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            setUnknownFields(unknownFields.build());
                            onChanged();
                            return this;
                        // Tag 8 is one unpacked element of field 1; it is appended without calling
                        // onChanged, and the unknown-field store at the end of parsing calls it.
                        case 8:
                            int v = input.readInt32();
                            ensureCodesMutable();
                            this.packedCodes_.add(Integer.valueOf(v));
                            continue;
                        // Packed form of field 1. limit holds the limit that popLimit restores once
                        // the block is consumed, so the outer loop resumes reading tags after it.
                        case 10:
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            while (input.getBytesUntilLimit() > 0) {
                                int v2 = input.readInt32();
                                ensureCodesMutable();
                                this.packedCodes_.add(Integer.valueOf(v2));
                                onChanged();
                            }
                            input.popLimit(limit);
                            continue;
                        // PointType.valueOf returns null for numbers it does not list, for example
                        // 12, so the raw number is stored as unknown field 2 and kind_ and its bit
                        // stay as they were.
                        case 16:
                            int rawValue = input.readEnum();
                            PointType value = PointType.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(2, rawValue);
                            } else {
                                this.bitField0 |= 2;
                                this.kind_ = value;
                            }
                            continue;
                        // Strings are kept as raw ByteString; decoding to String waits until a
                        // merge or another reader needs it.
                        case 26:
                            this.bitField0 |= 4;
                            this.label_ = input.readBytes();
                            continue;
                        case 34:
                            this.bitField0 |= 8;
                            this.detail_ = input.readBytes();
                            continue;
                        // Tag 40 is count, field 5, read as int32.
                        case 40:
                            this.bitField0 |= 16;
                            this.count_ = input.readInt32();
                            continue;
                        case 50:
                            this.bitField0 |= 32;
                            this.kind2_ = input.readBytes();
                            continue;
                        // Tag 56 is field 7 unpacked and tag 58, below, its packed form; both
                        // append to packedIds_.
                        case 56:
                            int v3 = input.readInt32();
                            ensureIdsMutable();
                            this.packedIds_.add(Integer.valueOf(v3));
                            continue;
                        case 58:
                            int length2 = input.readRawVarint32();
                            int limit2 = input.pushLimit(length2);
                            while (input.getBytesUntilLimit() > 0) {
                                int v4 = input.readInt32();
                                ensureIdsMutable();
                                this.packedIds_.add(Integer.valueOf(v4));
                                onChanged();
                            }
                            input.popLimit(limit2);
                            continue;
                        // Tag 64 is category, field 8; numbers FontType does not list become
                        // unknown varint field 8.
                        case 64:
                            int rawValue2 = input.readEnum();
                            FontType value2 = FontType.valueOf(rawValue2);
                            if (value2 == null) {
                                unknownFields.mergeVarintField(8, rawValue2);
                            } else {
                                this.bitField0 |= 128;
                                this.category_ = value2;
                            }
                            continue;
                        // A second occurrence of field 9 is merged into the current extra rather
                        // than replacing it, because the sub-builder is seeded with the current
                        // value before reading.
                        case 74:
                            ItemGroup defaultExtra = ItemGroup.defaultInstance;
                            ItemGroup.Builder subBuilder = new ItemGroup.Builder();
                            if ((this.bitField0 & 256) == 256) {
                                SingleFieldBuilder<ItemGroup, ItemGroup.Builder, ?> currentBuilder = this.extraBuilder_;
                                subBuilder.mergeFrom(currentBuilder == null ? this.extra_ : currentBuilder.getMessage());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            ItemGroup parsedExtra = subBuilder.buildPartial();
                            SingleFieldBuilder<ItemGroup, ItemGroup.Builder, ?> extraFieldBuilder = this.extraBuilder_;
                            if (extraFieldBuilder == null) {
                                this.extra_ = parsedExtra;
                                onChanged();
                            } else {
                                extraFieldBuilder.setMessage(parsedExtra);
                            }
                            this.bitField0 |= 256;
                            continue;
                        // Tag 82 is one Child of field 10, parsed into its own builder and
                        // appended to the list or the field builder.
                        case 82:
                            Child defaultChild = Child.defaultInstance;
                            Child.Builder subBuilder2 = new Child.Builder();
                            input.readMessage(subBuilder2, extensionRegistry);
                            Child parsedChild = subBuilder2.buildPartial();
                            RepeatedFieldBuilder<Child, Child.Builder, ?> childFieldBuilder = this.childrenBuilder_;
                            if (childFieldBuilder == null) {
                                ensureChildrenMutable();
                                this.children_.add(parsedChild);
                                onChanged();
                            } else {
                                childFieldBuilder.addMessage(parsedChild);
                            }
                            continue;
                        // Tag 90 is note, field 11, kept as bytes.
                        case 90:
                            this.bitField0 |= 4096;
                            this.note_ = input.readBytes();
                            continue;
                        // Tag 112 is one int64 of field 14 and tag 114 a packed run of the same
                        // field; both append to longIds_.
                        case 112:
                            long longId = input.readInt64();
                            ensureLongIdsMutable();
                            this.longIds_.add(Long.valueOf(longId));
                            continue;
                        case 114:
                            int length3 = input.readRawVarint32();
                            int limit3 = input.pushLimit(length3);
                            while (input.getBytesUntilLimit() > 0) {
                                long v5 = input.readInt64();
                                ensureLongIdsMutable();
                                this.longIds_.add(Long.valueOf(v5));
                                onChanged();
                            }
                            input.popLimit(limit3);
                            continue;
                        // Tag 120 is seed, field 15, read as int64.
                        case 120:
                            this.bitField0 |= 1024;
                            this.seed_ = input.readInt64();
                            continue;
                        // Any other tag is handed to parseUnknownField; a false result, which
                        // comes from an end-group tag, stops parsing after storing the unknown
                        // fields.
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                setUnknownFields(unknownFields.build());
                                onChanged();
                                return this;
                            }
                            continue;
                    }
                }
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            /**
             * Bit 1 doubles as the private-copy flag for packedCodes_; the copy happens once,
             * after which adds go straight to the ArrayList.
             */
            public final void ensureCodesMutable() {
                if ((this.bitField0 & 1) != 1) {
                    this.packedCodes_ = new ArrayList<>(this.packedCodes_);
                    this.bitField0 |= 1;
                }
            }

            /**
             * Copy-on-write for longIds_, flagged by bit 512.
             */
            public final void ensureLongIdsMutable() {
                if ((this.bitField0 & 512) != 512) {
                    this.longIds_ = new ArrayList<>(this.longIds_);
                    this.bitField0 |= 512;
                }
            }

            /**
             * Copy-on-write for children_, flagged by bit 2048, used only while no field builder
             * exists.
             */
            public final void ensureChildrenMutable() {
                if ((this.bitField0 & 2048) != 2048) {
                    this.children_ = new ArrayList<>(this.children_);
                    this.bitField0 |= 2048;
                }
            }

            /**
             * Moves the children into a RepeatedFieldBuilder, passing whether the list is already
             * a private copy, and nulls children_.
             */
            public final RepeatedFieldBuilder<Child, Child.Builder, ?> getChildrenFieldBuilder() {
                if (this.childrenBuilder_ == null) {
                    this.childrenBuilder_ = new RepeatedFieldBuilder<>(this.children_, (this.bitField0 & 2048) == 2048, getParentForChildren(), isClean());
                    this.children_ = null;
                }
                return this.childrenBuilder_;
            }

            /**
             * Copy-on-write for packedIds_, flagged by bit 64.
             */
            public final void ensureIdsMutable() {
                if ((this.bitField0 & 64) != 64) {
                    this.packedIds_ = new ArrayList<>(this.packedIds_);
                    this.bitField0 |= 64;
                }
            }
        }

        /**
         * Must follow getSerializedSize because the packed length prefixes come from
         * packedCodesSize and packedIdsSize. The raw varints 10 and 58 are the length-delimited
         * tags of fields 1 and 7, each followed by its payload length.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (this.packedCodes.size() > 0) {
                output.writeRawVarint32(10);
                output.writeRawVarint32(this.packedCodesSize);
            }
            for (int i = 0; i < this.packedCodes.size(); i++) {
                output.writeInt32NoTag(this.packedCodes.get(i).intValue());
            }
            // Optional fields are written only when their message bits are set, in field-number
            // order between the repeated ones.
            if ((this.bitField0 & 1) == 1) {
                output.writeEnum(2, this.kind.getNumber());
            }
            if ((this.bitField0 & 2) == 2) {
                Object obj = this.label;
                ByteString bytes;
                if (obj instanceof String) {
                    bytes = ByteString.copyFromUtf8((String) obj);
                    this.label = bytes;
                } else {
                    bytes = (ByteString) obj;
                }
                output.writeBytes(3, bytes);
            }
            if ((this.bitField0 & 4) == 4) {
                Object obj2 = this.detail;
                ByteString bytes2;
                if (obj2 instanceof String) {
                    bytes2 = ByteString.copyFromUtf8((String) obj2);
                    this.detail = bytes2;
                } else {
                    bytes2 = (ByteString) obj2;
                }
                output.writeBytes(4, bytes2);
            }
            if ((this.bitField0 & 8) == 8) {
                output.writeInt32(5, this.count);
            }
            if ((this.bitField0 & 16) == 16) {
                Object obj3 = this.kind2;
                ByteString bytes3;
                if (obj3 instanceof String) {
                    bytes3 = ByteString.copyFromUtf8((String) obj3);
                    this.kind2 = bytes3;
                } else {
                    bytes3 = (ByteString) obj3;
                }
                output.writeBytes(6, bytes3);
            }
            if (this.packedIds.size() > 0) {
                output.writeRawVarint32(58);
                output.writeRawVarint32(this.packedIdsSize);
            }
            for (int i2 = 0; i2 < this.packedIds.size(); i2++) {
                output.writeUInt32NoTag(this.packedIds.get(i2).intValue());
            }
            if ((this.bitField0 & 32) == 32) {
                output.writeEnum(8, this.category.getNumber());
            }
            if ((this.bitField0 & 64) == 64) {
                output.writeMessage(9, this.extra);
            }
            for (int i3 = 0; i3 < this.children.size(); i3++) {
                output.writeMessage(10, this.children.get(i3));
            }
            if ((this.bitField0 & 256) == 256) {
                Object obj4 = this.note;
                ByteString bytes4;
                if (obj4 instanceof String) {
                    bytes4 = ByteString.copyFromUtf8((String) obj4);
                    this.note = bytes4;
                } else {
                    bytes4 = (ByteString) obj4;
                }
                output.writeBytes(11, bytes4);
            }
            // longIds are written one tagged value per element on field 14, matching the
            // one-byte-per-element tag count used in getSerializedSize.
            for (int i4 = 0; i4 < this.longIds.size(); i4++) {
                output.writeInt64(14, this.longIds.get(i4).longValue());
            }
            // seed is written last among the fields, as field 15, before unknown fields.
            if ((this.bitField0 & 128) == 128) {
                output.writeInt64(15, this.seed);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public Message.Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public Message.Builder toBuilder() {
            // Copies this message into a fresh builder through mergeFrom(Attachment), translating
            // the message bits into the builder layout.
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        @Override
        public Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            // The null AccessTag is the only value passed here.
            Builder builder = new Builder(parent, null);
            return builder;
        }
    }

  /**
   * Record with repeated Footer points (field 1), a name string (2), a BackgroundLineType kind
   * (3), a label string (4), repeated Child segments (6) and an unsigned 64-bit timestamp (15).
   * Message bits: 1 name, 2 kind, 4 label, 8 timestamp; the two lists carry no bit.
   */
  public static final class LineData extends
      GeneratedMessage implements MessageOrBuilder {
    public static final LineData defaultInstance = new LineData();
    public int bitField0;
    public List<Footer> points_;
    public Object name_;
    public BackgroundLineType kind_;
    public Object label_;
    public long timestamp_;
    public List<Child> segments_;
    /**
     * -1 until isInitialized runs, then 1; LineData has no required fields.
     */
    public byte memoizedIsInitialized = -1;
    public int memoizedSerializedSize = -1;

    static {
      defaultInstance.points_ = Collections.emptyList();
      defaultInstance.name_ = "";
      defaultInstance.kind_ = BackgroundLineType.BK_LINE_UNKNOWN;
      defaultInstance.label_ = "";
      defaultInstance.timestamp_ = 0L;
      defaultInstance.segments_ = Collections.emptyList();
    }

    /**
     * The builder passes its unknown fields through super; buildPartial fills the rest.
     */
    public LineData(Builder builder) {
      super(builder);
    }

    @Override
    public Message getDefaultInstanceForType() {
      return defaultInstance;
    }

    @Override
    public int getSerializedSize() {
      // timestamp uses computeUInt64Size on field 15, whose tag 120 still fits in one byte, so
      // timestamp 1 adds 2 bytes. Each list element adds a tag, a length varint and its own size.
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      for (int i = 0; i < points_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, points_.get(i));
      }
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        Object ref = name_;
        ByteString b;
        if (ref instanceof String) {
          // The encoded bytes replace the String in name_, so writeTo reuses them.
          b = ByteString.copyFromUtf8((String) ref);
          name_ = b;
        } else {
          b = (ByteString) ref;
        }
        size += CodedOutputStream.computeBytesSize(2, b);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeEnumSize(3, kind_.getNumber());
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        Object ref = label_;
        ByteString b;
        if (ref instanceof String) {
          b = ByteString.copyFromUtf8((String) ref);
          label_ = b;
        } else {
          b = (ByteString) ref;
        }
        size += CodedOutputStream.computeBytesSize(4, b);
      }
      for (int i = 0; i < segments_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(6, segments_.get(i));
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeUInt64Size(15, timestamp_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return AreaProto.lineFeatureType;
    }

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    @Override
    public Message.Builder toBuilder() {
      // Copies this message into a fresh builder through mergeFromMessage.
      Builder builder = new Builder();
      builder.mergeFromMessage(this);
      return builder;
    }

    @Override
    public Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Sizing first fills the cached sizes; fields then follow in number order 1, 2, 3, 4, 6, 15,
      // matching getSerializedSize.
      getSerializedSize();
      for (int i = 0; i < points_.size(); i++) {
        output.writeMessage(1, points_.get(i));
      }
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        Object ref = name_;
        ByteString b;
        if (ref instanceof String) {
          b = ByteString.copyFromUtf8((String) ref);
          name_ = b;
        } else {
          b = (ByteString) ref;
        }
        output.writeBytes(2, b);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.writeEnum(3, kind_.getNumber());
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        Object ref = label_;
        ByteString b;
        if (ref instanceof String) {
          b = ByteString.copyFromUtf8((String) ref);
          label_ = b;
        } else {
          b = (ByteString) ref;
        }
        output.writeBytes(4, b);
      }
      for (int i = 0; i < segments_.size(); i++) {
        output.writeMessage(6, segments_.get(i));
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        output.writeUInt64(15, timestamp_);
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public Message.Builder newBuilderForType() {
      return new Builder();
    }

    public LineData() {}

    /**
     * Builder bits: 1 pointsList copy, 2 name, 4 kind, 8 label, 0x10 timestamp, 0x20 segmentsList
     * copy. buildPartial shifts the four value bits down one place for the message.
     */
    public static final class Builder extends
        GeneratedMessage.Builder
       implements MessageOrBuilder {
      public int bitField0;
      public RepeatedFieldBuilder<
          Footer, Footer.Builder, ?> pointsBuilder;
      public long timestamp_;
      public RepeatedFieldBuilder<
          Child, Child.Builder, ?> segmentsBuilder;
      /**
       * May alias another message's unmodifiable list until ensurePointsMutable copies it; null
       * while pointsBuilder owns the points.
       */
      public List<Footer> pointsList =
        Collections.emptyList();
      public Object name_ = "";
      public BackgroundLineType kind_ = BackgroundLineType.BK_LINE_UNKNOWN;
      public Object label_ = "";
      public List<Child> segmentsList =
        Collections.emptyList();

      /**
       * Under alwaysUseFieldBuilders both lists move into field builders at construction.
       */
      public Builder() {
        // reading the default instance makes sure LineData is initialized
        LineData defaults = LineData.defaultInstance;
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getPointsFieldBuilder();
          getSegmentsFieldBuilder();
        }
      }

      @Override
      public LineData buildPartial() {
        // Example: builder bits 0x2 | 0x10 (name and timestamp) become message bits 0x1 | 0x8 = 9.
        // Private lists are wrapped unmodifiable and their copy bits cleared before the message
        // takes them.
        LineData result = new LineData(this);
        int from_bitField0 = bitField0;
        int to_bitField0 = 0;
        if (pointsBuilder == null) {
          if (((bitField0 & 0x00000001) == 0x00000001)) {
            pointsList = Collections.unmodifiableList(pointsList);
            bitField0 = (bitField0 & ~0x00000001);
          }
          result.points_ = pointsList;
        } else {
          result.points_ = pointsBuilder.build();
        }
        if (((from_bitField0 & 0x00000002) == 0x00000002)) {
          to_bitField0 |= 0x00000001;
        }
        result.name_ = name_;
        if (((from_bitField0 & 0x00000004) == 0x00000004)) {
          to_bitField0 |= 0x00000002;
        }
        result.kind_ = kind_;
        if (((from_bitField0 & 0x00000008) == 0x00000008)) {
          to_bitField0 |= 0x00000004;
        }
        result.label_ = label_;
        if (((from_bitField0 & 0x00000010) == 0x00000010)) {
          to_bitField0 |= 0x00000008;
        }
        result.timestamp_ = timestamp_;
        if (segmentsBuilder == null) {
          if (((bitField0 & 0x00000020) == 0x00000020)) {
            segmentsList = Collections.unmodifiableList(segmentsList);
            bitField0 = (bitField0 & ~0x00000020);
          }
          result.segments_ = segmentsList;
        } else {
          result.segments_ = segmentsBuilder.build();
        }
        result.bitField0 = to_bitField0;
        onBuilt();
        return result;
      }

      /**
       * Resets every field and its bit; for each list either the plain list is emptied and its
       * copy bit cleared, or the field builder is cleared.
       */
      public Builder resetBuilder() {
        super.clear();
        if (pointsBuilder == null) {
          pointsList = Collections.emptyList();
          bitField0 = (bitField0 & ~0x00000001);
        } else {
          pointsBuilder.clear();
        }
        name_ = "";
        bitField0 = (bitField0 & ~0x00000002);
        kind_ = BackgroundLineType.BK_LINE_UNKNOWN;
        bitField0 = (bitField0 & ~0x00000004);
        label_ = "";
        bitField0 = (bitField0 & ~0x00000008);
        timestamp_ = 0L;
        bitField0 = (bitField0 & ~0x00000010);
        if (segmentsBuilder == null) {
          segmentsList = Collections.emptyList();
          bitField0 = (bitField0 & ~0x00000020);
        } else {
          segmentsBuilder.clear();
        }
        return this;
      }

      @Override
      public Message build() {
        // Adds the isInitialized check to buildPartial; it passes for this type.
        LineData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result);
        }
        return result;
      }

      @Override
      public Builder clone() {
        // Clones through a built snapshot so the two builders share only unmodifiable lists.
        Builder builder = new Builder();
        builder.mergeFromMessage(buildPartial());
        return builder;
      }

      @Override
      public GeneratedMessage.Builder clear() {
        resetBuilder();
        return this;
      }

      /**
       * Copy-on-write for pointsList, flagged by bit 1.
       */
      public final void ensurePointsMutable() {
        if (!((bitField0 & 0x00000001) == 0x00000001)) {
          pointsList = new ArrayList<Footer>(pointsList);
          bitField0 |= 0x00000001;
         }
      }

      /**
       * Copy-on-write for segmentsList, flagged by bit 0x20.
       */
      public final void ensureSegmentsMutable() {
        if (!((bitField0 & 0x00000020) == 0x00000020)) {
          segmentsList = new ArrayList<Child>(segmentsList);
          bitField0 |= 0x00000020;
         }
      }

      /**
       * Moves the points into a RepeatedFieldBuilder, passing whether the list is a private copy,
       * and nulls pointsList.
       */
      public final RepeatedFieldBuilder<
          Footer, Footer.Builder, ?> getPointsFieldBuilder() {
        if (pointsBuilder == null) {
          pointsBuilder = new RepeatedFieldBuilder<>(
                  pointsList,
                  ((bitField0 & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          pointsList = null;
        }
        return pointsBuilder;
      }

      /**
       * Same hand-over for segments, after which segmentsList is null.
       */
      public final RepeatedFieldBuilder<
          Child, Child.Builder, ?> getSegmentsFieldBuilder() {
        if (segmentsBuilder == null) {
          segmentsBuilder = new RepeatedFieldBuilder<>(
                  segmentsList,
                  ((bitField0 & 0x00000020) == 0x00000020),
                  getParentForChildren(),
                  isClean());
          segmentsList = null;
        }
        return segmentsBuilder;
      }

      @Override
      public Message getDefaultInstanceForType() {
        return LineData.defaultInstance;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        LineData defaults = LineData.defaultInstance;
        // Returns the descriptor assigned from message type 10.
        return AreaProto.lineDescriptor;
      }

      /**
       * The default branch sits before the known cases, but a switch matches by value, so tags 10,
       * 18, 24, 34, 50 and 120 still reach their cases. Tag 24 numbers outside BackgroundLineType
       * go to unknown field 3. Tag 0 or an end-group tag stores unknown fields and returns.
       */
      public Builder mergeFromAbstract(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder(this.getUnknownFields());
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
            // Tag 10 is one Footer of field 1, parsed into its own builder and appended.
            case 10: {
              Footer pointDefaults = Footer.defaultInstance;
              Footer.Builder subBuilder = new Footer.Builder();
              input.readMessage(subBuilder, extensionRegistry);
              Footer point = subBuilder.buildPartial();
              if (pointsBuilder == null) {
                ensurePointsMutable();
                pointsList.add(point);
                onChanged();
              } else {
                pointsBuilder.addMessage(point);
              }
              break;
            }
            case 18: {
              bitField0 |= 0x00000002;
              name_ = input.readBytes();
              break;
            }
            case 24: {
              int tempLineKind = input.readEnum();
              BackgroundLineType value = BackgroundLineType.valueOf(tempLineKind);
              if (value == null) {
                unknownFields.mergeVarintField(3, tempLineKind);
              } else {
                bitField0 |= 0x00000004;
                kind_ = value;
              }
              break;
            }
            case 34: {
              bitField0 |= 0x00000008;
              label_ = input.readBytes();
              break;
            }
            // Tag 50 is one Child of field 6, appended to segments.
            case 50: {
              Child segmentDefaults = Child.defaultInstance;
              Child.Builder subBuilder = new Child.Builder();
              input.readMessage(subBuilder, extensionRegistry);
              Child segment = subBuilder.buildPartial();
              if (segmentsBuilder == null) {
                ensureSegmentsMutable();
                segmentsList.add(segment);
                onChanged();
              } else {
                segmentsBuilder.addMessage(segment);
              }
              break;
            }
            // Tag 120 is field 15, read as an unsigned 64-bit varint.
            case 120: {
              bitField0 |= 0x00000010;
              timestamp_ = input.readUInt64();
              break;
            }
          }
        }
      }

      /**
       * Appends other's points and segments, with the share-when-empty rule; present strings, kind
       * and timestamp overwrite this builder's values and set their builder-layout bits, e.g.
       * other's bit 8 sets this builder's 0x10.
       */
      public Builder mergeFromMessage(LineData other) {
        if (other == LineData.defaultInstance) return this;
        if (pointsBuilder == null) {
          if (!other.points_.isEmpty()) {
            if (pointsList.isEmpty()) {
              pointsList = other.points_;
              bitField0 = (bitField0 & ~0x00000001);
            } else {
              ensurePointsMutable();
              pointsList.addAll(other.points_);
            }
            onChanged();
          }
        } else {
          if (!other.points_.isEmpty()) {
            if (pointsBuilder.isEmpty()) {
              pointsBuilder.dispose();
              pointsBuilder = null;
              pointsList = other.points_;
              bitField0 = (bitField0 & ~0x00000001);
              pointsBuilder =
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getPointsFieldBuilder() : null;
            } else {
              pointsBuilder.addAllMessages(other.points_);
            }
          }
        }
        // Raw bytes in other are decoded here; the decoded String is cached back into other only
        // if the bytes are valid UTF-8.
        if (((other.bitField0 & 0x00000001) == 0x00000001)) {
          Object ref = other.name_;
          String value;
          if (ref instanceof String) {
            value = (String) ref;
          } else {
            ByteString bs = (ByteString) ref;
            value = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
              other.name_ = value;
            }
          }
          Objects.requireNonNull(value);
          bitField0 |= 0x00000002;
          name_ = value;
          onChanged();
        }
        // kind in other's bit 2 becomes builder bit 4.
        if (((other.bitField0 & 0x00000002) == 0x00000002)) {
          BackgroundLineType value = other.kind_;
          Objects.requireNonNull(value);
          bitField0 |= 0x00000004;
          kind_ = value;
          onChanged();
        }
        if (((other.bitField0 & 0x00000004) == 0x00000004)) {
          Object ref = other.label_;
          String value;
          if (ref instanceof String) {
            value = (String) ref;
          } else {
            ByteString bs = (ByteString) ref;
            value = bs.toStringUtf8();
            if (Internal.isValidUtf8(bs)) {
              other.label_ = value;
            }
          }
          Objects.requireNonNull(value);
          bitField0 |= 0x00000008;
          label_ = value;
          onChanged();
        }
        if (((other.bitField0 & 0x00000008) == 0x00000008)) {
          long value = other.timestamp_;
          bitField0 |= 0x00000010;
          timestamp_ = value;
          onChanged();
        }
        // Segments follow the same share-or-append rule as points, with copy bit 0x20.
        if (segmentsBuilder == null) {
          if (!other.segments_.isEmpty()) {
            if (segmentsList.isEmpty()) {
              segmentsList = other.segments_;
              bitField0 = (bitField0 & ~0x00000020);
            } else {
              ensureSegmentsMutable();
              segmentsList.addAll(other.segments_);
            }
            onChanged();
          }
        } else {
          if (!other.segments_.isEmpty()) {
            if (segmentsBuilder.isEmpty()) {
              segmentsBuilder.dispose();
              segmentsBuilder = null;
              segmentsList = other.segments_;
              bitField0 = (bitField0 & ~0x00000020);
              segmentsBuilder =
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getSegmentsFieldBuilder() : null;
            } else {
              segmentsBuilder.addAllMessages(other.segments_);
            }
          }
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      @Override
      public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return AreaProto.lineFeatureType;
      }

      @Override
      public AbstractMessage.Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Routes library stream parsing into mergeFromAbstract.
        mergeFromAbstract(input, extensionRegistry);
        return this;
      }

      @Override
      public AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof LineData) {
          // LineData goes through mergeFromMessage; other types fall back to the library merge.
          mergeFromMessage((LineData) other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      /**
       * Parent-aware builder; like the plain one it may create both field builders at
       * construction.
       */
      public Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        LineData defaults = LineData.defaultInstance;
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getPointsFieldBuilder();
          getSegmentsFieldBuilder();
        }
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }
    }
  }

   /**
    * Record with repeated Footer items (field 1), a name string (2), an AreaType area (3), a title
    * string (4), repeated Child links (5) and an int64 updatedAt (15). Message bits: 1 name, 2
    * area, 4 title, 8 updatedAt. The builder uses 1 and 32 for list copies and 2, 4, 8, 16 for the
    * values.
    */
   public static final class AreaFeature extends GeneratedMessage implements MessageOrBuilder {
      public static final AreaFeature defaultInstance = new AreaFeature();
      public int bitField;
      public List<AreaProto.Footer> items;
      public Object name;
      public AreaProto.AreaType area;
      public Object title;
      public long updatedAt;
      public List<AreaProto.Child> links;
      public byte memoizedIsInitialized = -1;
      /**
       * Cached total size, -1 until computed.
       */
      public int memoizedSize = -1;

      static {
         Objects.requireNonNull(defaultInstance);
         defaultInstance.items = Collections.emptyList();
         defaultInstance.name = "";
         defaultInstance.area = AreaProto.AreaType.BK_AREA_UNKNOWN;
         defaultInstance.title = "";
         defaultInstance.updatedAt = 0L;
         defaultInstance.links = Collections.emptyList();
      }

      public AreaFeature(AreaProto.AreaFeature.Builder builder) {
         super(builder);
      }

      public AreaFeature() {
      }

      @Override
      public Message getDefaultInstanceForType() {
         return defaultInstance;
      }

      @Override
      public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
         return AreaProto.areaFeatureType;
      }

      @Override
      public final boolean isInitialized() {
         // Returns the cached verdict or stores and returns true, since no field is required.
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized != -1) {
            return isInitialized == 1;
         }
         this.memoizedIsInitialized = 1;
         return true;
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         // Sizing first fills the cache; fields follow in number order 1, 2, 3, 4, 5, 15, matching
         // getSerializedSize.
         this.getSerializedSize();

         for(int i = 0; i < this.items.size(); ++i) {
            output.writeMessage(1, this.items.get(i));
         }

         if ((this.bitField & 1) == 1) {
            Object ref = this.name;
            ByteString bytes;
            if (ref instanceof String) {
               bytes = ByteString.copyFromUtf8((String)ref);
               this.name = bytes;
            } else {
               bytes = (ByteString)ref;
            }
            output.writeBytes(2, bytes);
         }

         if ((this.bitField & 2) == 2) {
            output.writeEnum(3, this.area.getNumber());
         }

         if ((this.bitField & 4) == 4) {
            Object ref = this.title;
            ByteString bytes;
            if (ref instanceof String) {
               bytes = ByteString.copyFromUtf8((String)ref);
               this.title = bytes;
            } else {
               bytes = (ByteString)ref;
            }
            output.writeBytes(4, bytes);
         }

         for(int i = 0; i < this.links.size(); ++i) {
            output.writeMessage(5, this.links.get(i));
         }

         if ((this.bitField & 8) == 8) {
            output.writeInt64(15, this.updatedAt);
         }

         this.getUnknownFields().writeTo(output);
      }

      @Override
      public int getSerializedSize() {
         // Example: an AreaFeature with only area = BK_AREA_PARK (number 4) serializes to 2 bytes,
         // tag 24 and varint 4. Each item or link adds a tag, a length varint and its size.
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;

            for(int i = 0; i < this.items.size(); ++i) {
               size += CodedOutputStream.computeMessageSize(1, this.items.get(i));
            }

            if ((this.bitField & 1) == 1) {
               Object ref = this.name;
               ByteString bytes;
               if (ref instanceof String) {
                  bytes = ByteString.copyFromUtf8((String)ref);
                  this.name = bytes;
               } else {
                  bytes = (ByteString)ref;
               }
               size += CodedOutputStream.computeBytesSize(2, bytes);
            }

            if ((this.bitField & 2) == 2) {
               size += CodedOutputStream.computeEnumSize(3, this.area.getNumber());
            }

            if ((this.bitField & 4) == 4) {
               Object ref = this.title;
               ByteString bytes;
               if (ref instanceof String) {
                  bytes = ByteString.copyFromUtf8((String)ref);
                  this.title = bytes;
               } else {
                  bytes = (ByteString)ref;
               }
               size += CodedOutputStream.computeBytesSize(4, bytes);
            }

            for(int i = 0; i < this.links.size(); ++i) {
               size += CodedOutputStream.computeMessageSize(5, this.links.get(i));
            }

            if ((this.bitField & 8) == 8) {
               size += CodedOutputStream.computeInt64Size(15, this.updatedAt);
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      @Override
      public Message.Builder newBuilderForType() {
         return new AreaProto.AreaFeature.Builder();
      }

      @Override
      public Message.Builder toBuilder() {
         // Copies this message into a fresh builder through mergeFromInfo.
         AreaProto.AreaFeature.Builder builder = new AreaProto.AreaFeature.Builder();
         builder.mergeFromInfo(this);
         return builder;
      }

      @Override
      public Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
         return new AreaProto.AreaFeature.Builder(parent);
      }

      @Override
      public Object writeReplace() throws ObjectStreamException {
         return super.writeReplace();
      }

      public static final class Builder extends GeneratedMessage.Builder implements MessageOrBuilder {
         public int bitField;
         public RepeatedFieldBuilder<AreaProto.Footer, AreaProto.Footer.Builder, ?> itemsBuilder;
         public long updatedAt;
         public RepeatedFieldBuilder<AreaProto.Child, AreaProto.Child.Builder, ?> linksBuilder;
         public List<AreaProto.Footer> items = Collections.emptyList();
         public Object name = "";
         public AreaProto.AreaType area = AreaProto.AreaType.BK_AREA_UNKNOWN;
         public Object title = "";
         public List<AreaProto.Child> links = Collections.emptyList();

         /**
          * Under alwaysUseFieldBuilders both lists move into field builders at construction.
          */
         public Builder() {
            // reading the default instance makes sure the message class is initialized
            AreaProto.AreaFeature defaultMessage = AreaProto.AreaFeature.defaultInstance;
            if (GeneratedMessage.alwaysUseFieldBuilders) {
               this.getItemsFieldBuilder();
               this.getLinksFieldBuilder();
            }
         }

         public Builder(GeneratedMessage.BuilderParent parent) {
            super(parent);
            AreaProto.AreaFeature defaultMessage = AreaProto.AreaFeature.defaultInstance;
            if (GeneratedMessage.alwaysUseFieldBuilders) {
               this.getItemsFieldBuilder();
               this.getLinksFieldBuilder();
            }
         }

         @Override
         public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return AreaProto.areaFeatureType;
         }

         /**
          * -2, -3, -5, -9, -17 and -33 clear bits 1, 2, 4, 8, 16 and 32 in turn, the list bits
          * only on the plain-list path.
          */
         public AreaProto.AreaFeature.Builder clearFields() {
            super.clear();
            if (this.itemsBuilder == null) {
               this.items = Collections.emptyList();
               this.bitField &= -2;
            } else {
               this.itemsBuilder.clear();
            }

            this.name = "";
            this.bitField &= -3;
            this.area = AreaProto.AreaType.BK_AREA_UNKNOWN;
            this.bitField &= -5;
            this.title = "";
            this.bitField &= -9;
            this.updatedAt = 0L;
            this.bitField &= -17;
            if (this.linksBuilder == null) {
               this.links = Collections.emptyList();
               this.bitField &= -33;
            } else {
               this.linksBuilder.clear();
            }

            return this;
         }

         @Override
         public Builder clone() {
            AreaProto.AreaFeature.Builder builder = new AreaProto.AreaFeature.Builder();
            // Clones through a built snapshot so the builders share only unmodifiable lists.
            builder.mergeFromInfo(this.buildPartial());
            return builder;
         }

         @Override
         public Descriptors.Descriptor getDescriptorForType() {
            AreaProto.AreaFeature defaultMessage = AreaProto.AreaFeature.defaultInstance;
            // Returns the descriptor assigned from message type 9.
            return AreaProto.areaFeatureDescriptor;
         }

         @Override
         public Message getDefaultInstanceForType() {
            return AreaProto.AreaFeature.defaultInstance;
         }

         @Override
         public Message build() {
            AreaProto.AreaFeature result = this.buildPartial();
            if (!result.isInitialized()) {
               throw AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         @Override
         public AreaProto.AreaFeature buildPartial() {
            // to_bitField starts at 1 and is zeroed when the builder lacks name (bit 2), then
            // picks up 2, 4 and 8 from builder bits 4, 8 and 16. Example: builder bits 2 | 16 give
            // message bits 1 | 8 = 9.
            AreaProto.AreaFeature result = new AreaProto.AreaFeature(this);
            int from_bitField = this.bitField;
            int to_bitField = 1;
            if (this.itemsBuilder == null) {
               if ((from_bitField & 1) == 1) {
                  this.items = Collections.unmodifiableList(this.items);
                  this.bitField &= -2;
               }

               result.items = this.items;
            } else {
               result.items = this.itemsBuilder.build();
            }

            if ((from_bitField & 2) != 2) {
               to_bitField = 0;
            }

            result.name = this.name;
            if ((from_bitField & 4) == 4) {
               to_bitField |= 2;
            }

            result.area = this.area;
            if ((from_bitField & 8) == 8) {
               to_bitField |= 4;
            }

            result.title = this.title;
            if ((from_bitField & 16) == 16) {
               to_bitField |= 8;
            }

            result.updatedAt = this.updatedAt;
            if (this.linksBuilder == null) {
               if ((this.bitField & 32) == 32) {
                  this.links = Collections.unmodifiableList(this.links);
                  this.bitField &= -33;
               }

               result.links = this.links;
            } else {
               result.links = this.linksBuilder.build();
            }

            result.bitField = to_bitField;
            this.onBuilt();
            return result;
         }

         @Override
         public AbstractMessage.Builder mergeFrom(Message other) {
            if (other instanceof AreaProto.AreaFeature) {
               this.mergeFromInfo((AreaProto.AreaFeature)other);
            } else {
               super.mergeFrom(other);
            }
            return this;
         }

         /**
          * Appends items and links, sharing other's list when this one is empty; present name,
          * area, title and updatedAt overwrite this builder's values and set the builder-layout
          * bits.
          */
         public AreaProto.AreaFeature.Builder mergeFromInfo(AreaProto.AreaFeature other) {
            if (other == AreaProto.AreaFeature.defaultInstance) {
               return this;
            } else {
               if (this.itemsBuilder == null) {
                  if (!other.items.isEmpty()) {
                     if (this.items.isEmpty()) {
                        this.items = other.items;
                        this.bitField &= -2;
                     } else {
                        this.ensureItemsMutable();
                        this.items.addAll(other.items);
                     }

                     this.onChanged();
                  }
               } else if (!other.items.isEmpty()) {
                  if (this.itemsBuilder.isEmpty()) {
                     this.itemsBuilder.dispose();
                     this.itemsBuilder = null;
                     this.items = other.items;
                     this.bitField &= -2;
                     this.itemsBuilder = GeneratedMessage.alwaysUseFieldBuilders ? this.getItemsFieldBuilder() : null;
                  } else {
                     this.itemsBuilder.addAllMessages(other.items);
                  }
               }

               // name in other's bit 1 becomes builder bit 2, decoded to a String on the way.
               if ((other.bitField & 1) == 1) {
                  Object ref = other.name;
                  String value;
                  if (ref instanceof String) {
                     value = (String)ref;
                  } else {
                     ByteString bytes = (ByteString)ref;
                     value = bytes.toStringUtf8();
                     if (Internal.isValidUtf8(bytes)) {
                        other.name = value;
                     }
                  }
                  Objects.requireNonNull(value);
                  this.bitField |= 2;
                  this.name = value;
                  this.onChanged();
               }

               if ((other.bitField & 2) == 2) {
                  AreaProto.AreaType type = other.area;
                  Objects.requireNonNull(type);
                  this.bitField |= 4;
                  this.area = type;
                  this.onChanged();
               }

               if ((other.bitField & 4) == 4) {
                  Object ref = other.title;
                  String value;
                  if (ref instanceof String) {
                     value = (String)ref;
                  } else {
                     ByteString bytes = (ByteString)ref;
                     value = bytes.toStringUtf8();
                     if (Internal.isValidUtf8(bytes)) {
                        other.title = value;
                     }
                  }
                  Objects.requireNonNull(value);
                  this.bitField |= 8;
                  this.title = value;
                  this.onChanged();
               }

               // updatedAt in other's bit 8 becomes builder bit 16.
               if ((other.bitField & 8) == 8) {
                  long value = other.updatedAt;
                  this.bitField |= 16;
                  this.updatedAt = value;
                  this.onChanged();
               }

               if (this.linksBuilder == null) {
                  if (!other.links.isEmpty()) {
                     if (this.links.isEmpty()) {
                        this.links = other.links;
                        this.bitField &= -33;
                     } else {
                        this.ensureLinksMutable();
                        this.links.addAll(other.links);
                     }

                     this.onChanged();
                  }
               } else if (!other.links.isEmpty()) {
                  if (this.linksBuilder.isEmpty()) {
                     this.linksBuilder.dispose();
                     this.linksBuilder = null;
                     this.links = other.links;
                     this.bitField &= -33;
                     this.linksBuilder = GeneratedMessage.alwaysUseFieldBuilders ? this.getLinksFieldBuilder() : null;
                  } else {
                     this.linksBuilder.addAllMessages(other.links);
                  }
               }

               this.mergeUnknownFields(other.getUnknownFields());
               return this;
            }
         }

         @Override
         public final boolean isInitialized() {
            return true;
         }

         /**
          * Tag 10 is one Footer item, 18 name, 24 area, 34 title, 42 one Child link (field 5) and
          * 120 updatedAt (field 15). Tag 0 breaks the loop, and unknown fields are stored once at
          * the end.
          */
         public AreaProto.AreaFeature.Builder mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());
            while (true) {
               int tag = input.readTag();
               if (tag == 0) {
                  break;
               }
               if (tag == 10) {
                  AreaProto.Footer defaultFooter = AreaProto.Footer.defaultInstance;
                  AreaProto.Footer.Builder itemBuilder = new AreaProto.Footer.Builder();
                  input.readMessage(itemBuilder, extensionRegistry);
                  AreaProto.Footer item = itemBuilder.buildPartial();
                  if (this.itemsBuilder == null) {
                     this.ensureItemsMutable();
                     this.items.add(item);
                     this.onChanged();
                  } else {
                     this.itemsBuilder.addMessage(item);
                  }
               } else if (tag == 18) {
                  this.bitField |= 2;
                  this.name = input.readBytes();
               } else if (tag == 24) {
                  int number = input.readEnum();
                  AreaProto.AreaType type = AreaProto.AreaType.valueOf(number);
                  if (type == null) {
                     // unknown enum values are kept as unknown fields
                     unknownFields.mergeVarintField(3, number);
                  } else {
                     this.bitField |= 4;
                     this.area = type;
                  }
               } else if (tag == 34) {
                  this.bitField |= 8;
                  this.title = input.readBytes();
               } else if (tag == 42) {
                  AreaProto.Child defaultChild = AreaProto.Child.defaultInstance;
                  AreaProto.Child.Builder linkBuilder = new AreaProto.Child.Builder();
                  input.readMessage(linkBuilder, extensionRegistry);
                  AreaProto.Child link = linkBuilder.buildPartial();
                  if (this.linksBuilder == null) {
                     this.ensureLinksMutable();
                     this.links.add(link);
                     this.onChanged();
                  } else {
                     this.linksBuilder.addMessage(link);
                  }
               } else if (tag == 120) {
                  this.bitField |= 16;
                  this.updatedAt = input.readInt64();
               } else if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  this.setUnknownFields(unknownFields.build());
                  this.onChanged();
                  return this;
               }
            }
            this.setUnknownFields(unknownFields.build());
            this.onChanged();
            return this;
         }

         /**
          * Copy-on-write for links, flagged by bit 32.
          */
         public final void ensureLinksMutable() {
            if ((this.bitField & 32) != 32) {
               this.links = new ArrayList<>(this.links);
               this.bitField |= 32;
            }

         }

         /**
          * Copy-on-write for items, flagged by bit 1.
          */
         public final void ensureItemsMutable() {
            if ((this.bitField & 1) != 1) {
               this.items = new ArrayList<>(this.items);
               this.bitField |= 1;
            }

         }

         /**
          * Moves the links into a RepeatedFieldBuilder, passing whether the list is a private
          * copy, and nulls links.
          */
         public final RepeatedFieldBuilder<AreaProto.Child, AreaProto.Child.Builder, ?> getLinksFieldBuilder() {
            if (this.linksBuilder == null) {
               this.linksBuilder = new RepeatedFieldBuilder<>(this.links, (this.bitField & 32) == 32, this.getParentForChildren(), this.isClean());
               this.links = null;
            }

            return this.linksBuilder;
         }

         /**
          * Same hand-over for items, after which items is null.
          */
         public final RepeatedFieldBuilder<AreaProto.Footer, AreaProto.Footer.Builder, ?> getItemsFieldBuilder() {
            if (this.itemsBuilder == null) {
               this.itemsBuilder = new RepeatedFieldBuilder<>(this.items, (this.bitField & 1) == 1, this.getParentForChildren(), this.isClean());
               this.items = null;
            }

            return this.itemsBuilder;
         }

         @Override
         public Builder clear() {
            this.clearFields();
            return this;
         }

         @Override
         public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // Routes library stream parsing into mergeFromInput.
            this.mergeFromInput(input, extensionRegistry);
            return this;
         }

      }
   }


	/**
	 * Three optional strings, fields 1 to 3. Bits 1, 2 and 4 mean the same in the message's
	 * presenceBits and the builder's bitField, so buildPartial copies them without shifting.
	 */
	public static final class Child extends GeneratedMessage
		implements MessageOrBuilder
	{
		public static final Child defaultInstance = new Child();

		@Override
		public final boolean isInitialized()
		{
			// The first call stores 1 and returns true; later calls return the cached value.
			if (this.memoizedIsInitialized == -1)
			{
				this.memoizedIsInitialized = 1;
				return true;
			}

			return this.memoizedIsInitialized == 1;
		}

		public static final class Builder extends GeneratedMessage.Builder<Builder>
			implements MessageOrBuilder
		{
			@Override
			public final boolean isInitialized()
			{
				// No required fields, so the builder can always build.
				return true;
			}

			public Builder()
			{
				// touches the default instance so the message class is initialized
				Child defaultMessage = Child.defaultInstance;
			}

			/**
			 * Copies all three strings unconditionally and their bits one-for-one; an unset field
			 * carries its default empty string.
			 */
			public Child buildPartial()
			{
				Child result = new Child(this);

				int bitField = this.bitField;
				int fromBitField = 0;

				if ((bitField & 0x1) == 0x1)
				{
					fromBitField = fromBitField | 0x1;
				}

				result.first = this.first;

				if ((bitField & 0x2) == 0x2)
				{
					fromBitField = fromBitField | 0x2;
				}

				result.second = this.second;

				if ((bitField & 0x4) == 0x4)
				{
					fromBitField = fromBitField | 0x4;
				}

				result.third = this.third;
				result.presenceBits = fromBitField;

				onBuilt();
				return result;
			}

			/**
			 * Each string returns to the empty string and its bit is cleared; super.clear drops
			 * unknown fields first.
			 */
			public Builder resetFields()
			{
				super.clear();
				this.first = "";
				this.bitField = (this.bitField & ~0x1);
				this.second = "";
				this.bitField = (this.bitField & ~0x2);
				this.third = "";
				this.bitField = (this.bitField & ~0x4);

				return this;
			}

			@Override
			public Builder clear()
			{
				return resetFields();
			}

			public Builder(BuilderParent parent)
			{
				super(parent);
				// touches the default instance so the message class is initialized
				Child defaultMessage = Child.defaultInstance;
			}

			/**
			 * Each holds a String after a merge or reset, or a ByteString straight from parsing;
			 * buildPartial passes either form to the message.
			 */
			public Object first = "";
			public Object second = "";
			public Object third = "";

			@Override
			public Descriptor getDescriptorForType()
			{
				// touches the default instance so the message class is initialized
				Child defaultMessage = Child.defaultInstance;
				return AreaProto.kindDescriptor;
			}

			@Override
			public Child getDefaultInstanceForType()
			{
				return Child.defaultInstance;
			}

			/**
			 * Adds the isInitialized check to buildPartial; it passes for this type.
			 */
			public Child build()
			{
				Child result = buildPartial();

				if (!result.isInitialized())
				{
					throw newUninitializedMessageException(result);
				}

				return result;
			}

			public int bitField;

			@Override
			public Builder clone()
			{
				return cloneBuilder();
			}

			/**
			 * Round-trips through buildPartial and mergeFromMessage, so the clone holds decoded
			 * copies of the present strings.
			 */
			public Builder cloneBuilder()
			{
				Builder builder = new Builder();
				builder.mergeFromMessage(buildPartial());
				return builder;
			}

			@Override
			public FieldAccessorTable internalGetFieldAccessorTable()
			{
				// Returns the table built from message type 6.
				return detailAccessors;
			}

			@Override
			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
			{
				// Routes library stream parsing into mergeFromStream.
				return mergeFromStream(input, extensionRegistry);
			}

			@Override
			public Builder mergeFrom(Message other)
			{
				if (other instanceof Child)
				{
					mergeFromMessage((Child) other);
				}
				else
				{
					super.mergeFrom(other);
				}

				return this;
			}

			/**
			 * Present strings in other overwrite this builder's and set the same bit; absent ones
			 * leave it alone, and unknown fields are appended.
			 */
			public Builder mergeFromMessage(Child other)
			{
				if (other == Child.defaultInstance)
				{
					return this;
				}

				if ((other.presenceBits & 0x1) == 0x1)
				{
					String s = null;
					Object ref = other.first;

					if ((ref instanceof String))
					{
						s = (String) ref;
					}
					else
					{
						// A ByteString arrives from parsing. The decoded String is cached back
						// into other only when the bytes pass Internal.isValidUtf8; otherwise the
						// bytes stay in place and are decoded again on each later merge.
						ByteString bs = (ByteString) ref;
						s = bs.toStringUtf8();

						if (Internal.isValidUtf8(bs))
						{
							other.first = s;
						}
					}

					Objects.requireNonNull(s);
					this.bitField |= 0x1;
					this.first = s;
					onChanged();
				}

				if ((other.presenceBits & 0x2) == 0x2)
				{
					String s = null;
					Object ref = other.second;

					if ((ref instanceof String))
					{
						s = (String) ref;
					}
					else
					{
						ByteString bs = (ByteString) ref;
						s = bs.toStringUtf8();

						if (Internal.isValidUtf8(bs))
						{
							other.second = s;
						}
					}

					Objects.requireNonNull(s);
					this.bitField |= 0x2;
					this.second = s;
					onChanged();
				}

				if ((other.presenceBits & 0x4) == 0x4)
				{
					String s = null;
					Object ref = other.third;

					if ((ref instanceof String))
					{
						s = (String) ref;
					}
					else
					{
						ByteString bs = (ByteString) ref;
						s = bs.toStringUtf8();

						if (Internal.isValidUtf8(bs))
						{
							other.third = s;
						}
					}

					Objects.requireNonNull(s);
					this.bitField |= 0x4;
					this.third = s;
					onChanged();
				}

				mergeUnknownFields(other.getUnknownFields());

				return this;
			}

			/**
			 * Tags 10, 18 and 26 are the three length-delimited strings, kept as ByteString; a
			 * repeated field keeps the last value, and tag 0 or an end-group tag stores unknown
			 * fields and returns.
			 */
			public Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
			{
				UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());

				while (true)
				{
					int tag = input.readTag();

					switch (tag)
					{
						case 0:
						{
							setUnknownFields(unknownFields.build());
							onChanged();

							return this;
						}

						default:
						{
							if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
							{
								setUnknownFields(unknownFields.build());
								onChanged();
								return this;
							}

							break;
						}

						case 10:
						{
							this.bitField |= 0x1;
							this.first = input.readBytes();
							break;
						}

						case 18:
						{
							this.bitField |= 0x2;
							this.second = input.readBytes();
							break;
						}

						case 26:
						{
							this.bitField |= 0x4;
							this.third = input.readBytes();
							break;
						}
					}
				}
			}
		}

		public Child(Child.Builder builder)
		{
			super(builder);
		}

		@Override
		public void writeTo(CodedOutputStream output) throws IOException
		{
			// Writes each present string as bytes, encoding a String once and storing the bytes
			// back, then unknown fields.
			getSerializedSize();

			if ((this.presenceBits & 0x1) == 0x1)
			{
				ByteString bytes = null;
				Object ref = this.first;

				if ((ref instanceof String))
				{
					bytes = ByteString.copyFromUtf8((String) ref);
					this.first = bytes;
				}
				else
				{
					bytes = (ByteString) ref;
				}

				output.writeBytes(1, bytes);
			}

			if ((this.presenceBits & 0x2) == 0x2)
			{
				ByteString bytes = null;
				Object ref = this.second;

				if ((ref instanceof String))
				{
					bytes = ByteString.copyFromUtf8((String) ref);
					this.second = bytes;
				}
				else
				{
					bytes = (ByteString) ref;
				}

				output.writeBytes(2, bytes);
			}

			if ((this.presenceBits & 0x4) == 0x4)
			{
				ByteString bytes = null;
				Object ref = this.third;

				if ((ref instanceof String))
				{
					bytes = ByteString.copyFromUtf8((String) ref);
					this.third = bytes;
				}
				else
				{
					bytes = (ByteString) ref;
				}

				output.writeBytes(3, bytes);
			}

			getUnknownFields().writeTo(output);
		}

		@Override
		public int getSerializedSize()
		{
			// Example: first = "ab" present alone gives tag 1 + length 1 + 2 bytes = 4 before
			// unknown fields.
			int size = this.memoizedSerializedSize;

			if (size != -1)
			{
				return size;
			}

			int total = 0;

			if ((this.presenceBits & 0x1) == 0x1)
			{
				Object ref = this.first;
				ByteString bytes = null;

				if ((ref instanceof String))
				{
					bytes = ByteString.copyFromUtf8((String) ref);
					this.first = bytes;
				}
				else
				{
					bytes = (ByteString) ref;
				}

				total += CodedOutputStream.computeBytesSize(1, bytes);
			}

			if ((this.presenceBits & 0x2) == 0x2)
			{
				Object ref = this.second;
				ByteString bytes = null;

				if ((ref instanceof String))
				{
					bytes = ByteString.copyFromUtf8((String) ref);
					this.second = bytes;
				}
				else
				{
					bytes = (ByteString) ref;
				}

				total += CodedOutputStream.computeBytesSize(2, bytes);
			}

			if ((this.presenceBits & 0x4) == 0x4)
			{
				Object ref = this.third;
				ByteString bytes = null;

				if ((ref instanceof String))
				{
					bytes = ByteString.copyFromUtf8((String) ref);
					this.third = bytes;
				}
				else
				{
					bytes = (ByteString) ref;
				}

				total += CodedOutputStream.computeBytesSize(3, bytes);
			}

			total += getUnknownFields().getSerializedSize();
			this.memoizedSerializedSize = total;

			return total;
		}

		public Child()
		{
		}

		@Override
		public Builder newBuilderForType()
		{
			return new Builder();
		}

		@Override
		public Builder newBuilderForType(BuilderParent parent)
		{
			return new Builder(parent);
		}

		@Override
		public Builder toBuilder()
		{
			return new Builder().mergeFromMessage(this);
		}

		@Override
		public Child getDefaultInstanceForType()
		{
			return defaultInstance;
		}

		@Override
		public Object writeReplace() throws ObjectStreamException
		{
			return super.writeReplace();
		}

		/**
		 * Presence bits for the three strings: 1 first, 2 second, 4 third.
		 */
		public int presenceBits;
		public Object first;
		public Object second;
		public Object third;
		public byte memoizedIsInitialized = -1;
		public int memoizedSerializedSize = -1;

		@Override
		public FieldAccessorTable internalGetFieldAccessorTable()
		{
			return detailAccessors;
		}

		/**
		 * The default instance starts with all three strings empty and presenceBits 0.
		 */
		static
		{
			Child.defaultInstance.first = "";
			Child.defaultInstance.second = "";
			Child.defaultInstance.third = "";
		}
	}

	/**
	 * Two optional strings, fields 1 and 2, with bits 1 and 2 meaning the same in message and
	 * builder; the class follows the same pattern as Child with one field fewer.
	 */
	public static final class ShieldIcon extends GeneratedMessage
		implements MessageOrBuilder
	{
		public static final ShieldIcon defaultInstance = new ShieldIcon();

		@Override
		public final boolean isInitialized()
		{
			if (this.memoizedIsInitialized == -1)
			{
				this.memoizedIsInitialized = 1;
				return true;
			}

			return this.memoizedIsInitialized == 1;
		}

		public static final class Builder extends GeneratedMessage.Builder<Builder>
			implements MessageOrBuilder
		{
			@Override
			public final boolean isInitialized()
			{
				return true;
			}

			public Builder()
			{
				// touches the default instance so the message class is initialized
				ShieldIcon defaultMessage = ShieldIcon.defaultInstance;
			}

			/**
			 * Copies both strings unconditionally and their bits one-for-one.
			 */
			public ShieldIcon buildPartial()
			{
				ShieldIcon result = new ShieldIcon(this);

				int bitField = this.bitField;
				int fromBitField = 0;

				if ((bitField & 0x1) == 0x1)
				{
					fromBitField = fromBitField | 0x1;
				}

				result.first = this.first;

				if ((bitField & 0x2) == 0x2)
				{
					fromBitField = fromBitField | 0x2;
				}

				result.second = this.second;
				result.presenceBits = fromBitField;

				onBuilt();

				return result;
			}

			/**
			 * Resets both strings to empty and clears their bits after super.clear drops unknown
			 * fields.
			 */
			public Builder resetFields()
			{
				super.clear();
				this.first = "";
				this.bitField = (this.bitField & ~0x1);
				this.second = "";
				this.bitField = (this.bitField & ~0x2);

				return this;
			}

			@Override
			public Builder clear()
			{
				return resetFields();
			}

			public Builder(BuilderParent parent)
			{
				super(parent);
				// touches the default instance so the message class is initialized
				ShieldIcon defaultMessage = ShieldIcon.defaultInstance;
			}

			public Object first = "";
			public Object second = "";

			@Override
			public Descriptor getDescriptorForType()
			{
				// touches the default instance so the message class is initialized
				ShieldIcon defaultMessage = ShieldIcon.defaultInstance;
				return AreaProto.categoryDescriptor;
			}

			@Override
			public ShieldIcon getDefaultInstanceForType()
			{
				return ShieldIcon.defaultInstance;
			}

			/**
			 * Adds the isInitialized check to buildPartial; it passes for this type.
			 */
			public ShieldIcon build()
			{
				ShieldIcon result = buildPartial();

				if (!result.isInitialized())
				{
					throw newUninitializedMessageException(result);
				}

				return result;
			}

			public int bitField;

			@Override
			public Builder clone()
			{
				return cloneBuilder();
			}

			/**
			 * Clones through a built snapshot merged into a new builder.
			 */
			public Builder cloneBuilder()
			{
				Builder builder = new Builder();
				builder.mergeFromMessage(buildPartial());
				return builder;
			}

			@Override
			public FieldAccessorTable internalGetFieldAccessorTable()
			{
				return shieldIconType;
			}

			@Override
			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
			{
				return mergeFromStream(input, extensionRegistry);
			}

			@Override
			public Builder mergeFrom(Message other)
			{
				if (other instanceof ShieldIcon)
				{
					mergeFromMessage((ShieldIcon) other);
				}
				else
				{
					super.mergeFrom(other);
				}

				return this;
			}

			/**
			 * Present strings in other overwrite this builder's; raw bytes are decoded first and
			 * cached back into other when valid UTF-8.
			 */
			public Builder mergeFromMessage(ShieldIcon other)
			{
				if (other == ShieldIcon.defaultInstance)
				{
					return this;
				}

				if ((other.presenceBits & 0x1) == 0x1)
				{
					String s = null;
					Object ref = other.first;

					if ((ref instanceof String))
					{
						s = (String) ref;
					}
					else
					{
						ByteString bs = (ByteString) ref;
						s = bs.toStringUtf8();

						if (Internal.isValidUtf8(bs))
						{
							other.first = s;
						}
					}

					Objects.requireNonNull(s);
					this.bitField |= 0x1;
					this.first = s;
					onChanged();
				}

				if ((other.presenceBits & 0x2) == 0x2)
				{
					String s = null;
					Object ref = other.second;

					if ((ref instanceof String))
					{
						s = (String) ref;
					}
					else
					{
						ByteString bs = (ByteString) ref;
						s = bs.toStringUtf8();

						if (Internal.isValidUtf8(bs))
						{
							other.second = s;
						}
					}

					Objects.requireNonNull(s);
					this.bitField |= 0x2;
					this.second = s;
					onChanged();
				}

				mergeUnknownFields(other.getUnknownFields());

				return this;
			}

			/**
			 * Tags 10 and 18 are the two strings; any other tag goes to parseUnknownField, and a
			 * false result ends parsing.
			 */
			public Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
			{
				UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());

				while (true)
				{
					int tag = input.readTag();

					switch (tag)
					{
						case 0:
						{
							setUnknownFields(unknownFields.build());
							onChanged();

							return this;
						}

						default:
						{
							if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
							{
								setUnknownFields(unknownFields.build());
								onChanged();
								return this;
							}

							break;
						}

						case 10:
						{
							this.bitField |= 0x1;
							this.first = input.readBytes();
							break;
						}

						case 18:
						{
							this.bitField |= 0x2;
							this.second = input.readBytes();
							break;
						}

					}
				}
			}
		}

		public ShieldIcon(Builder builder)
		{
			super(builder);
		}

		@Override
		public void writeTo(CodedOutputStream output) throws IOException
		{
			// Writes each present string as bytes, caching the encoding in the field, then unknown
			// fields.
			getSerializedSize();

			if ((this.presenceBits & 0x1) == 0x1)
			{
				ByteString bytes = null;
				Object ref = this.first;

				if ((ref instanceof String))
				{
					bytes = ByteString.copyFromUtf8((String) ref);
					this.first = bytes;
				}
				else
				{
					bytes = (ByteString) ref;
				}

				output.writeBytes(1, bytes);
			}

			if ((this.presenceBits & 0x2) == 0x2)
			{
				ByteString bytes = null;
				Object ref = this.second;

				if ((ref instanceof String))
				{
					bytes = ByteString.copyFromUtf8((String) ref);
					this.second = bytes;
				}
				else
				{
					bytes = (ByteString) ref;
				}

				output.writeBytes(2, bytes);
			}

			getUnknownFields().writeTo(output);
		}

		@Override
		public int getSerializedSize()
		{
			// Example: second = "xyz" present alone gives 1 + 1 + 3 = 5 bytes.
			int size = this.memoizedSerializedSize;

			if (size != -1)
			{
				return size;
			}

			int total = 0;

			if ((this.presenceBits & 0x1) == 0x1)
			{
				Object ref = this.first;
				ByteString bytes = null;

				if ((ref instanceof String))
				{
					bytes = ByteString.copyFromUtf8((String) ref);
					this.first = bytes;
				}
				else
				{
					bytes = (ByteString) ref;
				}

				total += CodedOutputStream.computeBytesSize(1, bytes);
			}

			if ((this.presenceBits & 0x2) == 0x2)
			{
				Object ref = this.second;
				ByteString bytes = null;

				if ((ref instanceof String))
				{
					bytes = ByteString.copyFromUtf8((String) ref);
					this.second = bytes;
				}
				else
				{
					bytes = (ByteString) ref;
				}

				total += CodedOutputStream.computeBytesSize(2, bytes);
			}

			total += getUnknownFields().getSerializedSize();
			this.memoizedSerializedSize = total;

			return total;
		}

		public ShieldIcon()
		{
		}

		@Override
		public Builder newBuilderForType()
		{
			return new Builder();
		}

		@Override
		public Builder newBuilderForType(BuilderParent parent)
		{
			return new Builder(parent);
		}

		@Override
		public Builder toBuilder()
		{
			return new Builder().mergeFromMessage(this);
		}

		@Override
		public ShieldIcon getDefaultInstanceForType()
		{
			return defaultInstance;
		}

		@Override
		public Object writeReplace() throws ObjectStreamException
		{
			return super.writeReplace();
		}

		/**
		 * Presence bits for the two strings: 1 first, 2 second.
		 */
		public int presenceBits;
		public Object first;
		public Object second;
		public byte memoizedIsInitialized = -1;
		public int memoizedSerializedSize = -1;

		@Override
		public FieldAccessorTable internalGetFieldAccessorTable()
		{
			return shieldIconType;
		}

		/**
		 * The default instance starts with both strings empty.
		 */
		static
		{
			ShieldIcon.defaultInstance.first = "";
			ShieldIcon.defaultInstance.second = "";
		}
	}
  /**
   * Outermost message: repeated Node (field 1), AreaFeature (2), LineData (3) and Attachment (4)
   * entries, an optional Header (5) and an optional title string (6).
   */
  public static final class Document extends GeneratedMessage implements MessageOrBuilder {
    public static final Document defaultInstance = new Document();

	/**
	 * Message bits: 1 header present, 2 title present; the four lists carry no bit.
	 */
	public int bitField0;

	public List<Node> nodes;

	public List<AreaFeature> links;

	public List<LineData> tags;

	public List<Attachment> attachments;

	/**
	 * Defaults to Header.defaultInstance and is written as field 5 only when bit 1 is set.
	 */
	public Header header;

	// holds either a String or its UTF-8 ByteString
	public Object title;

	public byte memoizedIsInitialized = -1;

	public int memoizedSerializedSize = -1;

	static {
		Objects.requireNonNull(defaultInstance);
		defaultInstance.nodes = Collections.emptyList();
		defaultInstance.links = Collections.emptyList();
		defaultInstance.tags = Collections.emptyList();
		defaultInstance.attachments = Collections.emptyList();
		defaultInstance.header = Header.defaultInstance;
		defaultInstance.title = "";
	}

	/**
	 * Unknown fields come from the builder; buildPartial sets the rest.
	 */
	public Document(Builder builder) {
		super(builder);
	}

	/**
	 * Parses the whole array through the builder's stream mergeFrom, builds without a check and
	 * then checks initialization, so a failure would surface as InvalidProtocolBufferException.
	 * With no required fields the check passes.
	 */
	public static Document parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
		Document result = ((Builder) new Builder().mergeFrom(bytes)).buildPartial();
		if (!result.isInitialized()) {
			throw new UninitializedMessageException(
					result).asInvalidProtocolBufferException();
		}
		return result;
	}

	@Override
	public Message getDefaultInstanceForType() {
      return defaultInstance;
    }

	@Override
	public int getSerializedSize() {
		// Field order 1 to 6 matches writeTo. Each list element costs a tag, a length varint and
		// its own size, which recursively calls the nested getSerializedSize; e.g. one Node of 10
		// bytes adds 12.
		int i = memoizedSerializedSize;
		if (i != -1) {
			return i;
		}
		int j = 0;
		for (int k = 0; k < nodes.size(); k++) {
			j += CodedOutputStream.computeMessageSize(1,
					(MessageLite) nodes.get(k));
		}
		for (int l = 0; l < links.size(); l++) {
			j += CodedOutputStream.computeMessageSize(2,
					(MessageLite) links.get(l));
		}
		for (int i1 = 0; i1 < tags.size(); i1++) {
			j += CodedOutputStream.computeMessageSize(3,
					(MessageLite) tags.get(i1));
		}
		for (int j1 = 0; j1 < attachments.size(); j1++) {
			j += CodedOutputStream.computeMessageSize(4,
					(MessageLite) attachments.get(j1));
		}
		if ((bitField0 & 1) == 1) {
			j += CodedOutputStream.computeMessageSize(5,
					(MessageLite) header);
		}
		if ((bitField0 & 2) == 2) {
			Object localObject = title;
			ByteString localByteString;
			if (localObject instanceof String) {
				localByteString = ByteString.copyFromUtf8((String) localObject);
				title = localByteString;
			} else {
				localByteString = (ByteString) localObject;
			}
			j += CodedOutputStream.computeBytesSize(6, localByteString);
		}
		j += getUnknownFields().getSerializedSize();
		memoizedSerializedSize = j;
		return j;
	}

	@Override
	public FieldAccessorTable internalGetFieldAccessorTable() {
		return childAccessor;
	}

	/**
	 * Returns the cached verdict, or stores and returns true on the first call.
	 */
	@Override
	public final boolean isInitialized() {
		byte b = memoizedIsInitialized;
		if (b != -1) {
			return b == 1;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public Message.Builder newBuilderForType(BuilderParent parent) {
		return new Builder(parent);
	}

	@Override
	public Message.Builder toBuilder() {
		// Copies this Document into a fresh builder through mergeFrom(Document).
		Builder builder = new Builder();
		builder.mergeFrom(this);
		return builder;
	}

	@Override
	public Object writeReplace() throws ObjectStreamException {
		return super.writeReplace();
	}

	@Override
	public void writeTo(CodedOutputStream codedoutputstream)
			throws IOException {
		// Sizing first fills the size caches of this and, through computeMessageSize, the nested
		// messages, whose cached sizes writeMessage uses for the length prefixes.
		getSerializedSize();
		for (int i = 0; i < nodes.size(); i++) {
			codedoutputstream.writeMessage(1, (MessageLite) nodes.get(i));
		}
		for (int j = 0; j < links.size(); j++) {
			codedoutputstream.writeMessage(2, (MessageLite) links.get(j));
		}
		for (int k = 0; k < tags.size(); k++) {
			codedoutputstream.writeMessage(3, (MessageLite) tags.get(k));
		}
		for (int l = 0; l < attachments.size(); l++) {
			codedoutputstream.writeMessage(4, (MessageLite) attachments.get(l));
		}
		if ((bitField0 & 1) == 1) {
			codedoutputstream.writeMessage(5, ((MessageLite) header));
		}
		if ((bitField0 & 2) == 2) {
			Object localObject = title;
			ByteString localByteString;
			if (localObject instanceof String) {
				localByteString = ByteString.copyFromUtf8((String) localObject);
				title = localByteString;
			} else {
				localByteString = (ByteString) localObject;
			}
			codedoutputstream.writeBytes(6, localByteString);
		}
		getUnknownFields().writeTo(codedoutputstream);
	}

	@Override
	public Message.Builder newBuilderForType() {
		return new Builder();
	}

	public Document() {
    }

	/**
	 * Bits 1, 2, 4 and 8 mark nodes, links, tags and attachments as private copies; 0x10 marks
	 * header and 0x20 title. buildPartial turns 0x10 and 0x20 into message bits 1 and 2.
	 */
	public static final class Builder extends GeneratedMessage.Builder
			implements MessageOrBuilder {

		public int bitField0;

		public RepeatedFieldBuilder<Node, Node.Builder, ?> nodesBuilder;

		public RepeatedFieldBuilder<AreaFeature, AreaFeature.Builder, ?> linksBuilder;

		public RepeatedFieldBuilder<LineData, LineData.Builder, ?> tagsBuilder;

		public RepeatedFieldBuilder<Attachment, Attachment.Builder, ?> attachmentsBuilder;

		/**
		 * Set only by maybeForceBuilderInitialization under alwaysUseFieldBuilders; then header is
		 * null and reads go through getMessage.
		 */
		public SingleFieldBuilder<Header, Header.Builder, ?> headerBuilder;

		public List<Node> nodes = Collections.emptyList();

		public List<AreaFeature> links = Collections.emptyList();

		public List<LineData> tags = Collections.emptyList();

		public List<Attachment> attachments = Collections.emptyList();

		public Header header = Header.defaultInstance;

		// holds either a String or its UTF-8 ByteString
		public Object title = "";

		/**
		 * Every field starts at its declared default; maybeForceBuilderInitialization may move
		 * them into field builders.
		 */
		public Builder() {
			maybeForceBuilderInitialization();
		}

		public Builder(BuilderParent parent) {
			super(parent);
			maybeForceBuilderInitialization();
		}

		@Override
		public Document buildPartial() {
			// Example: builder bits 0x10 | 0x20 (header and title) give message bits 1 | 2 = 3.
			// List copy bits are cleared here after each private list is wrapped unmodifiable.
			Document result = new Document(this);
			int from_bitField0 = bitField0;
			int to_bitField0 = 0;
			if (nodesBuilder == null) {
				if (((bitField0) & 1) == 1) {
					nodes = Collections.unmodifiableList(nodes);
					bitField0 = (bitField0 & ~1);
				}
				result.nodes = nodes;
			} else {
				result.nodes = nodesBuilder.build();
			}

			if (linksBuilder == null) {
				if (((bitField0) & 2) == 2) {
					links = Collections.unmodifiableList(links);
					bitField0 = (bitField0 & ~2);
				}
				result.links = links;
			} else {
				result.links = linksBuilder.build();
			}

			if (tagsBuilder == null) {
				if (((bitField0) & 4) == 4) {
					tags = Collections.unmodifiableList(tags);
					bitField0 = (bitField0 & ~4);
				}
				result.tags = tags;
			} else {
				result.tags = tagsBuilder.build();
			}

			if (attachmentsBuilder == null) {
				if (((bitField0) & 8) == 8) {
					attachments = Collections.unmodifiableList(attachments);
					bitField0 = (bitField0 & ~8);
				}
				result.attachments = attachments;
			} else {
				result.attachments = attachmentsBuilder.build();
			}
			if (((from_bitField0) & 0x10) == 0x10) {
				to_bitField0 |= 0x1;
			}

			if (headerBuilder == null) {
				result.header = header;
			} else {
				result.header = headerBuilder.build();
			}
			if (((from_bitField0) & 0x20) == 0x20) {
				to_bitField0 |= 0x2;
			}

			result.title = title;
			result.bitField0 = to_bitField0;
			onBuilt();
			return result;
		}

		/**
		 * Header's bit 0x10 is cleared after either resetting header or clearing its field
		 * builder, then title and bit 0x20; each list is emptied or its field builder cleared.
		 */
		@Override
		public Builder clear() {
			super.clear();
			if (nodesBuilder == null) {
				nodes = Collections.emptyList();
				bitField0 = (bitField0 & ~1);
			} else {
				nodesBuilder.clear();
			}
			if (linksBuilder == null) {
				links = Collections.emptyList();
				bitField0 = (bitField0 & ~2);
			} else {
				linksBuilder.clear();
			}
			if (tagsBuilder == null) {
				tags = Collections.emptyList();
				bitField0 = (bitField0 & ~4);
			} else {
				tagsBuilder.clear();
			}
			if (attachmentsBuilder == null) {
				attachments = Collections.emptyList();
				bitField0 = (bitField0 & ~8);
			} else {
				attachmentsBuilder.clear();
			}
			if (headerBuilder == null) {
				header = Header.defaultInstance;
			} else {
				headerBuilder.clear();
			}
			bitField0 = (bitField0 & ~0x10);
			title = "";
			bitField0 = (bitField0 & ~0x20);
			return this;
		}

        @Override
        public Message build() {
            // Adds the isInitialized check to buildPartial; it passes for Document.
            Document result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Builder clone() {
            // Clones through a built snapshot so both builders copy before changing a shared list.
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        /**
         * Copy-on-write for links, flagged by bit 2; the next three methods do the same for tags
         * (4), attachments (8) and nodes (1).
         */
        public final void ensureLinksMutable() {
            if (((bitField0) & 2) != 2) {
                links = new ArrayList<AreaFeature>(links);
                bitField0 |= 2;
            }
        }

        public final void ensureTagsMutable() {
            if (((bitField0) & 4) != 4) {
                tags = new ArrayList<LineData>(tags);
                bitField0 |= 4;
            }
        }

        public final void ensureAttachmentsMutable() {
            if (((bitField0) & 8) != 8) {
                attachments = new ArrayList<Attachment>(attachments);
                bitField0 |= 8;
            }
        }

        public final void ensureNodesMutable() {
            if (((bitField0) & 1) != 1) {
                nodes = new ArrayList<Node>(nodes);
                bitField0 |= 1;
            }
        }

		@Override
		public Message getDefaultInstanceForType() {
			return Document.defaultInstance;
		}

		@Override
		public Descriptors.Descriptor getDescriptorForType() {
			// reading the default instance makes sure Document is initialized
			Document defaultDocument = Document.defaultInstance;
			// Returns the descriptor assigned from message type 5.
			return documentDescriptor;
		}

		/**
		 * Moves the links into a RepeatedFieldBuilder, passing whether the list is a private copy,
		 * and nulls links; the three getters below do the same for tags, attachments and nodes.
		 */
		public final RepeatedFieldBuilder<AreaFeature, AreaFeature.Builder, ?> getLinksFieldBuilder() {
			if (linksBuilder == null) {
				linksBuilder = new RepeatedFieldBuilder<>(
						links, ((bitField0 & 2) == 2), getParentForChildren(),
						isClean());
				links = null;
			}
			return linksBuilder;
		}

		public final RepeatedFieldBuilder<LineData, LineData.Builder, ?> getTagsFieldBuilder() {
			if (tagsBuilder == null) {
				tagsBuilder = new RepeatedFieldBuilder<>(
						tags, ((bitField0 & 4) == 4), getParentForChildren(),
						isClean());
				tags = null;
			}
			return tagsBuilder;
		}

		@Override
		public FieldAccessorTable internalGetFieldAccessorTable() {
			return childAccessor;
		}

		public final RepeatedFieldBuilder<Attachment, Attachment.Builder, ?> getAttachmentsFieldBuilder() {
			if (attachmentsBuilder == null) {
				attachmentsBuilder = new RepeatedFieldBuilder<>(
						attachments, ((bitField0 & 8) == 8),
						getParentForChildren(), isClean());
				attachments = null;
			}
			return attachmentsBuilder;
		}

		public final RepeatedFieldBuilder<Node, Node.Builder, ?> getNodesFieldBuilder() {
			if (nodesBuilder == null) {
				nodesBuilder = new RepeatedFieldBuilder<>(
						nodes, ((bitField0 & 1) == 1), getParentForChildren(),
						isClean());
				nodes = null;
			}
			return nodesBuilder;
		}

		/**
		 * Tags 10, 18, 26 and 34 each parse one nested message into a fresh builder and append it;
		 * tag 42 merges into the existing header and tag 50 stores the title bytes. The default
		 * branch returns early only when parseUnknownField reports an end-group tag.
		 */
		@Override
		public Builder mergeFrom(CodedInputStream codedinputstream,
				ExtensionRegistryLite extensionregistrylite)
				throws IOException {
			UnknownFieldSet.Builder builder = UnknownFieldSet
					.newBuilder(getUnknownFields());
			while (true) {
				int tag = codedinputstream.readTag();
				switch (tag) {
				case 0: {
					setUnknownFields(builder.build());
					onChanged();
					return this;
				}
				case 10: {
					// 1 : This is "Node"
					Node defaultNode = Node.defaultInstance;
					Node.Builder builder2 = new Node.Builder();
					codedinputstream.readMessage(builder2,
							extensionregistrylite);
					Node adde = builder2.buildPartial();
					if (nodesBuilder == null) {
						ensureNodesMutable();
						nodes.add(adde);
						onChanged();
					} else {
						nodesBuilder.addMessage(adde);
					}
				} // end of 1 : This is "Node"
					break;
				case 18: {
					// 2 : This is "Link"
					AreaFeature defaultFeature = AreaFeature.defaultInstance;
					AreaFeature.Builder builder2 = new AreaFeature.Builder();
					codedinputstream.readMessage(builder2,
							extensionregistrylite);
					AreaFeature adde = builder2.buildPartial();
					if (linksBuilder == null) {
						ensureLinksMutable();
						links.add(adde);
						onChanged();
					} else {
						linksBuilder.addMessage(adde);
					}
				} // end of 2 : This is "Link"
					break;
				case 26: {
					// 3 : This is "Tag"
					LineData defaultLineData = LineData.defaultInstance;
					LineData.Builder builder2 = new LineData.Builder();
					codedinputstream.readMessage(builder2,
							extensionregistrylite);
					LineData adde = builder2.buildPartial();
					if (tagsBuilder == null) {
						ensureTagsMutable();
						tags.add(adde);
						onChanged();
					} else {
						tagsBuilder.addMessage(adde);
					}
				} // end of 3 : This is "Tag"
					break;
				case 34: {
					// 4 : This is "Attachment"
					Attachment defaultAttachment = Attachment.DEFAULT_INSTANCE;
					Attachment.Builder builder2 = new Attachment.Builder();
					codedinputstream.readMessage(builder2,
							extensionregistrylite);
					Attachment adde = builder2.buildPartial();
					if (attachmentsBuilder == null) {
						ensureAttachmentsMutable();
						attachments.add(adde);
						onChanged();
					} else {
						attachmentsBuilder.addMessage(adde);
					}
				} // end of 4 : This is "Attachment"
					break;
				case 42: {
					// 5 : This is "Header"
					Header defaultHeader = Header.defaultInstance;
					Header.Builder builder2 = new Header.Builder();
					// Seeding from the current header makes a repeated field 5 merge: count is
					// overwritten if present again and items are appended.
					if ((bitField0 & 0x10) == 0x10) {
						builder2.mergeFrom(headerBuilder == null ? header : headerBuilder.getMessage());
					}
					codedinputstream.readMessage(builder2,
							extensionregistrylite);
					Header i = builder2.buildPartial();
					if (headerBuilder == null) {
						header = i;
						onChanged();
					} else {
						headerBuilder.setMessage(i);
					}
					bitField0 |= 0x10;
				} // end of 5 : This is "Header"
					break;
				case 50: {
					// 6 : This is "Title"
					bitField0 |= 0x20;
					title = codedinputstream.readBytes();
				} // end of 6 : This is "Title"
					break;
				default: {
				     if (!parseUnknownField(codedinputstream, builder, extensionregistrylite, tag)) {
			          setUnknownFields(builder.build());
			          onChanged();
			          return this;
				     }
				}
				}
			}

		}

		/**
		 * Appends each list with the share-when-empty rule, merges header field by field and
		 * overwrites title when present in other, then appends unknown fields.
		 */
		public Builder mergeFrom(Document other) {
			if (other == Document.defaultInstance)
				return this;

            if (nodesBuilder == null) {
                if (!other.nodes.isEmpty()) {
                    if (this.nodes.isEmpty()) {
                        this.nodes = other.nodes;
                        bitField0 = (bitField0 & ~1);
                    } else {
                        ensureNodesMutable();
                        this.nodes.addAll(other.nodes);
                    }
                    onChanged();
                }
            } else {
                if (!other.nodes.isEmpty()) {
                    if (nodesBuilder.isEmpty()) {
                        nodesBuilder.dispose();
                        nodesBuilder = null;
                        this.nodes = other.nodes;
                        bitField0 = (bitField0 & ~1);
                        nodesBuilder =
                                alwaysUseFieldBuilders ? getNodesFieldBuilder() : null;
                    } else {
                        nodesBuilder.addAllMessages(other.nodes);
                    }
                }
            }
			if (linksBuilder == null) {
				if (!other.links.isEmpty()) {
					if (links.isEmpty()) {
						links = other.links;
						bitField0 = (bitField0 & ~2);
					} else {
						ensureLinksMutable();
						links.addAll(other.links);
					}
					onChanged();
				}
			} else {
				if (!other.links.isEmpty()) {
					if (linksBuilder.isEmpty()) {
						linksBuilder.dispose();
						linksBuilder = null;
						links = other.links;
						bitField0 = (bitField0 & ~2);
						linksBuilder = alwaysUseFieldBuilders ? getLinksFieldBuilder()
								: null;
					} else {
						linksBuilder.addAllMessages(other.links);
					}
				}
			}
			if (tagsBuilder == null) {
				if (!other.tags.isEmpty()) {
					if (tags.isEmpty()) {
						tags = other.tags;
						bitField0 = (bitField0 & ~4);
					} else {
						ensureTagsMutable();
						tags.addAll(other.tags);
					}
					onChanged();
				}
			} else {
				if (!other.tags.isEmpty()) {
					if (tagsBuilder.isEmpty()) {
						tagsBuilder.dispose();
						tagsBuilder = null;
						tags = other.tags;
						bitField0 = (bitField0 & ~4);
						tagsBuilder = alwaysUseFieldBuilders ? getTagsFieldBuilder()
								: null;
					} else {
						tagsBuilder.addAllMessages(other.tags);
					}
				}
			}
			if (attachmentsBuilder == null) {
				if (!other.attachments.isEmpty()) {
					if (attachments.isEmpty()) {
						attachments = other.attachments;
						bitField0 = (bitField0 & ~8);
					} else {
						ensureAttachmentsMutable();
						attachments.addAll(other.attachments);
					}
					onChanged();
				}
			} else {
				if (!other.attachments.isEmpty()) {
					if (attachmentsBuilder.isEmpty()) {
						attachmentsBuilder.dispose();
						attachmentsBuilder = null;
						attachments = other.attachments;
						bitField0 = (bitField0 & ~8);
						attachmentsBuilder = alwaysUseFieldBuilders ? getAttachmentsFieldBuilder()
								: null;
					} else {
						attachmentsBuilder.addAllMessages(other.attachments);
					}
				}
			}

			// With a plain header that is set and not the default, the two headers are merged into
			// a new one; otherwise other's header is taken. A field builder, if present, does the
			// merge.
			if ((other.bitField0 & 1) == 1) {
				Header otherHeader = other.header;
				if (headerBuilder == null) {
					Header current;
					if ((bitField0 & 0x10) == 0x10 && (current = header) != Header.defaultInstance) {
						Header.Builder headerMerger = new Header.Builder();
						headerMerger.mergeFrom(current);
						headerMerger.mergeFrom(otherHeader);
						header = headerMerger.buildPartial();
					} else {
						header = otherHeader;
					}
					onChanged();
				} else {
					headerBuilder.mergeFrom(otherHeader);
				}
				bitField0 |= 0x10;
			}
			// Raw title bytes in other are decoded, cached back into other when valid UTF-8, and
			// stored here with bit 0x20.
			if ((other.bitField0 & 2) == 2) {
				Object ref = other.title;
				String str;
				if (ref instanceof String) {
					str = (String) ref;
				} else {
					ByteString byteString = (ByteString) ref;
					str = byteString.toStringUtf8();
					if (Internal.isValidUtf8(byteString)) {
						other.title = str;
					}
				}
				Objects.requireNonNull(str);
				bitField0 |= 0x20;
				title = str;
				onChanged();
			}
			this.mergeUnknownFields(other.getUnknownFields());
			return this;
		}

		/**
		 * Runs from both constructors; under alwaysUseFieldBuilders each list and the header move
		 * into field builders at once, leaving the plain fields null.
		 */
		public final void maybeForceBuilderInitialization() {
			Document defaultDocument = Document.defaultInstance;
			if (alwaysUseFieldBuilders) {
				getNodesFieldBuilder();
				getLinksFieldBuilder();
				getTagsFieldBuilder();
				getAttachmentsFieldBuilder();
				if (headerBuilder == null) {
					headerBuilder = new SingleFieldBuilder<>(
							header, getParentForChildren(), isClean());
					header = null;
				}
			}
		}

		@Override
		public AbstractMessage.Builder mergeFrom(Message othermessage) {
			// Document goes through the typed merge; other Message types fall back to the library
			// merge.
			if (othermessage instanceof Document)
				mergeFrom((Document) othermessage);
			else
				super.mergeFrom(othermessage);
			return this;
		}

		@Override
		public final boolean isInitialized() {
			return true;
		}
	}
  }


	/**
	 * An optional string (field 1) and two integers written as unsigned varints (fields 2 and 3).
	 * Bits 1, 2 and 4 mean the same in message and builder.
	 */
	public static final class NameInfo extends GeneratedMessage implements MessageOrBuilder {
		// optional string name = 1; holds a String or a ByteString until it is converted
		public java.lang.Object name;

		// optional int32 major = 2;
		public int major;

		// optional int32 minor = 3;
		public int minor;

		public int bitField;
		/**
		 * -1 until isInitialized runs, then 1.
		 */
		public byte memoizedInitialized = -1;

		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;
			memoizedInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(CodedOutputStream output) throws java.io.IOException {
			// Writes the name as bytes, caching the encoding in name, then major and minor when
			// present, then unknown fields.
			getSerializedSize();
			if ((bitField & 0x00000001) == 0x00000001) {
				java.lang.Object ref = name;
				ByteString nameBytes;
				if (ref instanceof String) {
					nameBytes = ByteString.copyFromUtf8((String) ref);
					name = nameBytes;
				} else {
					nameBytes = (ByteString) ref;
				}
				output.writeBytes(1, nameBytes);
			}
			if ((bitField & 0x00000002) == 0x00000002) {
				output.writeUInt32(2, major);
			}
			if ((bitField & 0x00000004) == 0x00000004) {
				output.writeUInt32(3, minor);
			}
			getUnknownFields().writeTo(output);
		}

		public int memoizedSerializedSize = -1;

		@Override
		public int getSerializedSize() {
			// Example: name empty but present, major 1 and minor 2 give 2 + 2 + 2 = 6 bytes.
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			if ((bitField & 0x00000001) == 0x00000001) {
				java.lang.Object ref = name;
				ByteString nameBytes;
				if (ref instanceof String) {
					nameBytes = ByteString.copyFromUtf8((String) ref);
					name = nameBytes;
				} else {
					nameBytes = (ByteString) ref;
				}
				size += CodedOutputStream.computeBytesSize(1, nameBytes);
			}
			if ((bitField & 0x00000002) == 0x00000002) {
				size += CodedOutputStream.computeUInt32Size(2, major);
			}
			if ((bitField & 0x00000004) == 0x00000004) {
				size += CodedOutputStream.computeUInt32Size(3, minor);
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		@Override
		public Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		@Override
		public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return AreaProto.extensionRegistry;
		}

		@Override
		public Message.Builder newBuilderForType() {
			return new Builder();
		}

		@Override
		public Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
			return new Builder(parent);
		}

		@Override
		public Message.Builder toBuilder() {
			// Copies this message into a fresh builder through mergeFromMessage.
			return new Builder().mergeFromMessage(this);
		}

		public static final class Builder extends GeneratedMessage.Builder implements MessageOrBuilder {
			public Builder() {
				// reading the default instance makes sure the message class is initialized
				NameInfo defaults = NameInfo.defaultInstance;
			}

			public Builder(GeneratedMessage.BuilderParent parent) {
				super(parent);
				NameInfo defaults = NameInfo.defaultInstance;
			}

			/**
			 * Clears each value and its bit, 1, 2 and 4 in turn, after super.clear drops unknown
			 * fields.
			 */
			public Builder clearFields() {
				super.clear();
				name = "";
				bitField = (bitField & ~0x00000001);
				major = 0;
				bitField = (bitField & ~0x00000002);
				minor = 0;
				bitField = (bitField & ~0x00000004);
				return this;
			}

			@Override
			public Builder clear() {
				clearFields();
				return this;
			}

			@Override
			public Builder clone() {
				// Clones through a built snapshot merged into a new builder.
				return new Builder().mergeFromMessage(buildPartial());
			}

			@Override
			public Message getDefaultInstanceForType() {
				return NameInfo.defaultInstance;
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				NameInfo defaults = NameInfo.defaultInstance;
				return AreaProto.secondDescriptor;
			}

			@Override
			public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
				return AreaProto.extensionRegistry;
			}

			@Override
			public Message build() {
				NameInfo result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public NameInfo buildPartial() {
				// Bits are copied one-for-one and all three values unconditionally.
				NameInfo result = new NameInfo(this);
				int from_bitField = bitField;
				int to_bitField = 0;
				if ((from_bitField & 0x00000001) == 0x00000001) {
					to_bitField |= 0x00000001;
				}
				result.name = name;
				if ((from_bitField & 0x00000002) == 0x00000002) {
					to_bitField |= 0x00000002;
				}
				result.major = major;
				if ((from_bitField & 0x00000004) == 0x00000004) {
					to_bitField |= 0x00000004;
				}
				result.minor = minor;
				result.bitField = to_bitField;
				onBuilt();
				return result;
			}

			@Override
			public AbstractMessage.Builder mergeFrom(Message other) {
				if (other instanceof NameInfo) {
					return mergeFromMessage((NameInfo) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * Present fields in other overwrite this builder's; a raw name is decoded and cached
			 * back into other when valid UTF-8.
			 */
			public Builder mergeFromMessage(NameInfo other) {
				if (other == NameInfo.defaultInstance)
					return this;
				if ((other.bitField & 0x00000001) == 0x00000001) {
					java.lang.Object ref = other.name;
					java.lang.String value;
					if (ref instanceof String) {
						value = (String) ref;
					} else {
						ByteString nameBytes = (ByteString) ref;
						value = nameBytes.toStringUtf8();
						if (Internal.isValidUtf8(nameBytes)) {
							other.name = value;
						}
					}
					Objects.requireNonNull(value);
					bitField |= 0x00000001;
					name = value;
					onChanged();
				}
				if ((other.bitField & 0x00000002) == 0x00000002) {
					int otherMajor = other.major;
					bitField |= 0x00000002;
					major = otherMajor;
					onChanged();
				}
				if ((other.bitField & 0x00000004) == 0x00000004) {
					int otherMinor = other.minor;
					bitField |= 0x00000004;
					minor = otherMinor;
					onChanged();
				}
				mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				Builder mergeFromStream = mergeFromStream(input, extensionRegistry);
				return mergeFromStream;
			}

			/**
			 * Tags 10, 16 and 24 are fields 1 to 3; a field seen twice keeps the last value, and
			 * tag 0 or an end-group tag stores unknown fields and returns.
			 */
			public Builder mergeFromStream(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry) throws IOException {
				UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());
				while (true) {
					int tag = input.readTag();
					switch (tag) {
					case 0:
						this.setUnknownFields(unknownFields.build());
						onChanged();
						return this;
					default: {
						if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
							this.setUnknownFields(unknownFields.build());
							onChanged();
							return this;
						}
						break;
					}
					case 10: {
						bitField |= 0x00000001;
						name = input.readBytes();
						break;
					}
					case 16: {
						bitField |= 0x00000002;
						major = input.readInt32();
						break;
					}
					case 24: {
						bitField |= 0x00000004;
						minor = input.readInt32();
						break;
					}
					}
				}
			}

			public int bitField;

			// optional string name = 1;
			public java.lang.Object name = "";

			// optional int32 major = 2;
			public int major;

			// optional int32 minor = 3;
			public int minor;
		} // END class Builder

		/**
		 * Declared after the nested builder but initialised before the static block below, since
		 * static initialisers run in textual order.
		 */
		public static final NameInfo defaultInstance = new NameInfo();

		static {
			defaultInstance.name = "";
			defaultInstance.major = 0;
			defaultInstance.minor = 0;
		}

		@Override
		public Message getDefaultInstanceForType() {
			return defaultInstance;
		}

		public NameInfo(Builder builder) {
			super(builder);
		}

		public NameInfo() {
		}

	} // END of NameInfo

	/**
	 * A packed int32 list (field 1) and an Orientation enum (field 2). The message's bit 1 marks
	 * the enum; in the builder bit 1 marks values_ as a private copy and bit 2 the enum.
	 */
	public static final class Footer extends GeneratedMessage
			implements MessageOrBuilder {
		public java.util.List<java.lang.Integer> values_;

		/**
		 * Payload length of the packed list, set by getSerializedSize and written by writeTo as
		 * the length prefix.
		 */
		public int memoizedValuesSize = -1;

		public Orientation encoding_;

		public int bitField;
		public byte memoizedInitialized = -1;

		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedInitialized;
			if (isInitialized != -1) {
				return isInitialized == 1;
			} else {
				memoizedInitialized = 1;
				return true;
			}
		}

		@Override
		public void writeTo(CodedOutputStream output) throws java.io.IOException {
			// getSerializedSize must run first: it sets memoizedValuesSize, which follows the raw
			// tag 10 as the packed length. Example: values [1, 2] write the bytes 10, 2, 1, 2.
			getSerializedSize();
			if (values_.size() > 0) {
				output.writeRawVarint32(10);
				output.writeRawVarint32(memoizedValuesSize);
			}
			for (int i = 0; i < values_.size(); i++) {
				output.writeInt32NoTag(values_.get(i));
			}
			if ((bitField & 0x00000001) == 0x00000001) {
				output.writeEnum(2, encoding_.getNumber());
			}
			getUnknownFields().writeTo(output);
		}

		public int memoizedSerializedSize = -1;

		@Override
		public int getSerializedSize() {
			// Example: values [1, 300] and encoding OR_CLOCKWISE give payload 3, plus 2 for tag
			// and length, plus 2 for the enum field: 7 bytes.
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			{
				int dataSize = 0;
				for (int i = 0; i < values_.size(); i++) {
					dataSize += CodedOutputStream.computeInt32SizeNoTag(values_.get(i));
				}
				size += dataSize;
				if (!values_.isEmpty()) {
					size += 1;
					size += CodedOutputStream.computeRawVarint32Size(dataSize);
				}
				memoizedValuesSize = dataSize;
			}
			if ((bitField & 0x00000001) == 0x00000001) {
				size += CodedOutputStream.computeEnumSize(2, encoding_.getNumber());
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		@Override
		public Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		@Override
		public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return AreaProto.intListAccessorTable;
		}

		@Override
		public Message.Builder newBuilderForType() {
			return new Builder();
		}

		@Override
		public Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
			return new Builder(parent);
		}

		@Override
		public Message.Builder toBuilder() {
			return new Builder().mergeFromMessage(this);
		}

		public static final class Builder extends GeneratedMessage.Builder
				implements MessageOrBuilder {
			public Builder() {
				// reading the default instance makes sure the message class is initialized
				Footer defaults = Footer.defaultInstance;
			}

			public Builder(GeneratedMessage.BuilderParent parent) {
				super(parent);
				Footer defaults = Footer.defaultInstance;
			}

			/**
			 * Resets the list and clears bit 1, then resets the enum and clears bit 2, after
			 * super.clear drops unknown fields.
			 */
			public Builder clearFields() {
				super.clear();
				values_ = Collections.emptyList();
				bitField = (bitField & ~0x00000001);
				encoding_ = Orientation.OR_UNKNOWN;
				bitField = (bitField & ~0x00000002);
				return this;
			}

			@Override
			public Builder clear() {
				clearFields();
				return this;
			}

			@Override
			public Builder clone() {
				// Clones through a built snapshot merged into a new builder.
				return new Builder().mergeFromMessage(buildPartial());
			}

			@Override
			public Message getDefaultInstanceForType() {
				return Footer.defaultInstance;
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				Footer defaults = Footer.defaultInstance;
				return AreaProto.thirdDescriptor;
			}

			@Override
			public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
				return AreaProto.intListAccessorTable;
			}

			@Override
			public Message build() {
				Footer result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public Footer buildPartial() {
				// to_bitField is 1 only when the builder's bit 2 (encoding) is set; the list copy
				// bit 1 is cleared after wrapping.
				Footer result = new Footer(this);
				int from_bitField = bitField;
				if ((bitField & 0x00000001) == 0x00000001) {
					values_ = Collections.unmodifiableList(values_);
					bitField = (bitField & ~0x00000001);
				}
				result.values_ = values_;
				int to_bitField = ((from_bitField & 0x00000002) == 0x00000002) ? 0x00000001 : 0;
				result.encoding_ = encoding_;
				result.bitField = to_bitField;
				onBuilt();
				return result;
			}

			@Override
			public AbstractMessage.Builder mergeFrom(Message other) {
				if (other instanceof Footer) {
					return mergeFromMessage((Footer) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * Appends other's values with the share-when-empty rule and overwrites encoding when
			 * other's bit 1 is set.
			 */
			public Builder mergeFromMessage(Footer other) {
				if (other == Footer.defaultInstance)
					return this;
				if (!other.values_.isEmpty()) {
					if (values_.isEmpty()) {
						values_ = other.values_;
						bitField = (bitField & ~0x00000001);
					} else {
						ensureValuesIsMutable();
						values_.addAll(other.values_);
					}
					onChanged();
				}
				if ((other.bitField & 0x00000001) == 0x00000001) {
					Orientation value = other.encoding_;
					Objects.requireNonNull(value);
					bitField |= 0x00000002;
					encoding_ = value;
					onChanged();
				}
				mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				Builder mergeFromStream = mergeFromStream(input, extensionRegistry);
				return mergeFromStream;
			}

			/**
			 * Accepts field 1 unpacked (tag 8) and packed (tag 10); unknown Orientation numbers
			 * are kept as unknown field 2.
			 */
			public Builder mergeFromStream(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry) throws IOException {
				UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());
				while (true) {
					int tag = input.readTag();
					switch (tag) {
					case 0:
						this.setUnknownFields(unknownFields.build());
						onChanged();
						return this;
					default: {
						if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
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
						// packed block: read values until the pushed limit is reached
						int length = input.readRawVarint32();
						int limit = input.pushLimit(length);
						while (input.getBytesUntilLimit() > 0) {
							int value = input.readInt32();
							ensureValuesIsMutable();
							values_.add(value);
							onChanged();
						}
						input.popLimit(limit);
						break;
					}
					case 16: {
						int rawValue = input.readEnum();
						Orientation value = Orientation.valueOf(rawValue);
						if (value == null) {
							unknownFields.mergeVarintField(2, rawValue);
						} else {
							bitField |= 0x00000002;
							encoding_ = value;
						}
						break;
					}
					}
				}
			}

			public int bitField;

			// repeated int32 values = 1 [packed = true];
			public java.util.List<java.lang.Integer> values_ = Collections.emptyList();

			/**
			 * Copy-on-write for values_, flagged by bit 1.
			 */
			public final void ensureValuesIsMutable() {
				if (!((bitField & 0x00000001) == 0x00000001)) {
					values_ = new ArrayList<java.lang.Integer>(values_);
					bitField |= 0x00000001;
				}
			}

			// optional Orientation encoding = 2 [default = OR_UNKNOWN];
			public Orientation encoding_ = Orientation.OR_UNKNOWN;
		} // END class Builder

		public static final Footer defaultInstance = new Footer();

		static {
			defaultInstance.values_ = Collections.emptyList();
			defaultInstance.encoding_ = Orientation.OR_UNKNOWN;
		}

		@Override
		public Message getDefaultInstanceForType() {
			return defaultInstance;
		}

		public Footer(Builder builder) {
			super(builder);
		}

		public Footer() {
		}

	} // END of Footer

	// Descriptor

  public static final class Attributes extends
      GeneratedMessage implements
      MessageOrBuilder {
    /**
     * Attributes holds three optional int32 values (fields 1 to 3) and a nested Context (field 4),
     * with bits 1, 2, 4 and 8 meaning the same in message and builder; it is the only type here
     * whose initialization depends on a nested message.
     */
    public Attributes(AttributesBuilder builder) {
      super(builder);
    }
    public Attributes() {}
    
    public static final Attributes defaultInstance = new Attributes();
    
    @Override
    public Message getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    @Override
    public GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return AreaProto.rootAccessorTable;
    }
    
    public int bitField;
    public int primaryValue_;
    public int secondaryValue_;
    public int tertiaryValue_;
    public Context
        context_;
    
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
    
      // Only a present context can make the message uninitialized; the verdict, true or false, is
      // cached in memoizedIsInitialized.
      if (((bitField & 0x00000008) == 0x00000008)) {
        if (!context_.isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Present fields are written in number order, the context as a nested message, then unknown
      // fields.
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, primaryValue_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, secondaryValue_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, tertiaryValue_);
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        output.writeMessage(4, context_);
      }
      getUnknownFields().writeTo(output);
    }
    
    public int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      // Example: primaryValue_ = 1 alone gives 2 bytes; a context of 6 bytes would add 8.
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, primaryValue_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, secondaryValue_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, tertiaryValue_);
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeMessageSize(4, context_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    @Override
    public Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }
    
    @Override
    public Message.Builder newBuilderForType() { return new AttributesBuilder(); }
    @Override
    public Message.Builder toBuilder() {
      AttributesBuilder builder = new AttributesBuilder();
      builder.mergeFrom(this);
      return builder;
    }
    
    @Override
    public Message.Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      return new AttributesBuilder(parent);
    }
    static {
      defaultInstance.primaryValue_ = 0;
      defaultInstance.secondaryValue_ = 0;
      defaultInstance.tertiaryValue_ = 0;
      defaultInstance.context_ = Context.getDefaultInstance();
    }
    
    public static final class AttributesBuilder extends
        GeneratedMessage.Builder implements
        MessageOrBuilder {
      @Override
      public GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return AreaProto.rootAccessorTable;
      }
      
      public AttributesBuilder() {
        maybeForceBuilderInitialization();
      }
      
      public AttributesBuilder(
          GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Under alwaysUseFieldBuilders the context moves into a SingleFieldBuilder and context_
       * becomes null.
       */
      public final void maybeForceBuilderInitialization() {
        Attributes defaultAttributes = Attributes.defaultInstance;
        if (GeneratedMessage.alwaysUseFieldBuilders && contextBuilder_ == null) {
          contextBuilder_ = new SingleFieldBuilder<>(
                  context_,
                  getParentForChildren(),
                  isClean());
          context_ = null;
        }
      }
      
      /**
       * Clears each value and bit 1, 2 and 4, resets or clears the context and clears bit 8.
       */
      public AttributesBuilder clearFields() {
        super.clear();
        primaryValue_ = 0;
        bitField = (bitField & ~0x00000001);
        secondaryValue_ = 0;
        bitField = (bitField & ~0x00000002);
        tertiaryValue_ = 0;
        bitField = (bitField & ~0x00000004);
        if (contextBuilder_ == null) {
          context_ = Context.getDefaultInstance();
        } else {
          contextBuilder_.clear();
        }
        bitField = (bitField & ~0x00000008);
        return this;
      }

      @Override
      public AttributesBuilder clear() {
        clearFields();
        return this;
      }

      @Override
      public AttributesBuilder clone() {
        AttributesBuilder builder = new AttributesBuilder();
        builder.mergeFrom(buildPartial());
        return builder;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        Attributes defaultAttributes = Attributes.defaultInstance;
        return AreaProto.rootDescriptor;
      }
      
      @Override
      public Message getDefaultInstanceForType() {
        return Attributes.defaultInstance;
      }
      
      @Override
      public Message build() {
        Attributes result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }
      
      @Override
      public Attributes buildPartial() {
        // Bits are copied one-for-one; context comes from the field builder if one exists,
        // otherwise from the plain field.
        Attributes result = new Attributes(this);
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
          to_bitField |= 0x00000001;
        }
        result.primaryValue_ = primaryValue_;
        if (((from_bitField & 0x00000002) == 0x00000002)) {
          to_bitField |= 0x00000002;
        }
        result.secondaryValue_ = secondaryValue_;
        if (((from_bitField & 0x00000004) == 0x00000004)) {
          to_bitField |= 0x00000004;
        }
        result.tertiaryValue_ = tertiaryValue_;
        if (((from_bitField & 0x00000008) == 0x00000008)) {
          to_bitField |= 0x00000008;
        }
        if (contextBuilder_ == null) {
          result.context_ = context_;
        } else {
          result.context_ = contextBuilder_.build();
        }
        result.bitField = to_bitField;
        onBuilt();
        return result;
      }
      
      @Override
      public AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof Attributes) {
          mergeFrom((Attributes)other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }
      
      /**
       * A present context is merged into an existing non-default one through Context's builder;
       * otherwise other's context is taken as it is.
       */
      public AttributesBuilder mergeFrom(Attributes other) {
        if (other == Attributes.defaultInstance) return this;
        if (((other.bitField & 0x00000001) == 0x00000001)) {
          bitField |= 0x00000001;
          primaryValue_ = other.primaryValue_;
          onChanged();
        }
        if (((other.bitField & 0x00000002) == 0x00000002)) {
          bitField |= 0x00000002;
          secondaryValue_ = other.secondaryValue_;
          onChanged();
        }
        if (((other.bitField & 0x00000004) == 0x00000004)) {
          bitField |= 0x00000004;
          tertiaryValue_ = other.tertiaryValue_;
          onChanged();
        }
        if (((other.bitField & 0x00000008) == 0x00000008)) {
          Context value = other.context_;
          if (contextBuilder_ == null) {
            if (((bitField & 0x00000008) == 0x00000008) &&
                context_ != Context.getDefaultInstance()) {
              context_ =
                Context.newBuilder(context_).mergeFrom(value).buildPartial();
            } else {
              context_ = value;
            }
            onChanged();
          } else {
            contextBuilder_.mergeFrom(value);
          }
          bitField |= 0x00000008;
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Unlike the other builders here, this one checks the context when bit 8 is set, so build
       * throws if Context reports itself uninitialized.
       */
      @Override
      public final boolean isInitialized() {
        if (((bitField & 0x00000008) == 0x00000008)) {
          if (!(contextBuilder_ == null ? context_ : contextBuilder_.getMessage()).isInitialized()) {
            return false;
          }
        }
        return true;
      }

      // Reads tagged fields until the end of input or an unparseable unknown field
      public AttributesBuilder mergeFromStream(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) throws IOException {
        UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder(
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
                                     extensionRegistry,
                                     tag)) {
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            case 8: {
              bitField |= 0x00000001;
              primaryValue_ = input.readInt32();
              break;
            }
            case 16: {
              bitField |= 0x00000002;
              secondaryValue_ = input.readInt32();
              break;
            }
            case 24: {
              bitField |= 0x00000004;
              tertiaryValue_ = input.readInt32();
              break;
            }
            // A repeated field 4 merges into the current context, because the sub-builder is
            // seeded with it before reading.
            case 34: {
              Context.Builder subBuilder =
                Context.newBuilder();
              if (((bitField & 0x00000008) == 0x00000008)) {
                subBuilder.mergeFrom(contextBuilder_ == null ? context_ : contextBuilder_.getMessage());
              }
              input.readMessage(subBuilder, extensionRegistry);
              Context context = subBuilder.buildPartial();
              if (contextBuilder_ == null) {
                Objects.requireNonNull(context);
                context_ = context;
                onChanged();
              } else {
                contextBuilder_.setMessage(context);
              }
              bitField |= 0x00000008;
              break;
            }
          }
        }
      }

      @Override
      public AttributesBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Routes library stream parsing into mergeFromStream.
        mergeFromStream(input, extensionRegistry);
        return this;
      }
      
      public int bitField;
      
      public int primaryValue_ ;
      
      public int secondaryValue_ ;
      
      public int tertiaryValue_ ;
      
      public SingleFieldBuilder<
          Context, Context.Builder, ContextOrBuilder> contextBuilder_;
      
      public Context
          context_ = Context.getDefaultInstance();
    }
  }
  
  /**
   * Four values whose index and wire number coincide; getDescriptor reads enum type 7 of the file.
   */
  public enum FontType implements ProtocolMessageEnum {
    FT_UNKNOWN(0, 0),
    FT_PLAIN(1, 1),
    FT_ITALIC(2, 2),
    FT_BOLD(3, 3);
    
    public static final int FT_BOLD_VALUE = 3;
    public static final int FT_ITALIC_VALUE = 2;
    public static final int FT_PLAIN_VALUE = 1;
    public static final int FT_UNKNOWN_VALUE = 0;
    /**
     * Lets the library map wire numbers to constants through valueOf.
     */
    public static Internal.EnumLiteMap<FontType> internalValueMap = new Internal.EnumLiteMap<FontType>() {
        public FontType findValueByNumber(int number) {
            return FontType.valueOf(number);
        }
    };
    /**
     * Ordered by descriptor index; valueOf(EnumValueDescriptor) indexes it directly.
     */
    public static final FontType[] VALUES = {FontType.FT_UNKNOWN, FontType.FT_PLAIN, FontType.FT_ITALIC,
        FontType.FT_BOLD};
    public final int index;
    public final int value;
    
    FontType(int index, int value) {
      this.index = index;
      this.value = value;
    }
    
    public static final Descriptors.EnumDescriptor getDescriptor() {
      return AreaProto.fileDescriptor.getEnumTypes().get(7);
    }
    
    public static Internal.EnumLiteMap<FontType> internalGetValueMap() {
      return internalValueMap;
    }
    
    public final Descriptors.EnumDescriptor getDescriptorForType() {
      return getDescriptor();
    }
    
    @Override
    public final int getNumber() {
      return value;
    }
    
    /**
     * Uses index, not the number, to pick from the descriptor's value list.
     */
    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
      return getDescriptor().getValues().get(index);
    }
    
    /**
     * Returns null for numbers outside 0 to 3; Attachment's parser then keeps the number as
     * unknown field 8.
     */
    public static FontType valueOf(int number) {
      switch (number) {
        case 0:
          return FT_UNKNOWN;
        case 1:
          return FT_PLAIN;
        case 2:
          return FT_ITALIC;
        case 3:
          return FT_BOLD;
        default:
          return null;
      }
    }
    
    /**
     * Rejects descriptors of another enum type before indexing VALUES.
     */
    public static FontType valueOf(Descriptors.EnumValueDescriptor descriptor) {
      if (descriptor.getType() != getDescriptor()) {
        throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
      }
      return VALUES[descriptor.getIndex()];
    }
  }
  
  /**
   * Seven values, numbers 0 to 6 equal to their indexes; getDescriptor reads enum type 6.
   */
  public enum BackgroundLineType implements ProtocolMessageEnum {
    BK_LINE_UNKNOWN(0, 0),
    BK_LINE_CANAL(1, 1),
    BK_LINE_RAIL(2, 2),
    BK_LINE_BORDER(3, 3),
    BK_LINE_DENOTE(4, 4),
    BK_LINE_RUNWAY(5, 5),
    BK_LINE_TAXIWAY(6, 6);
    
    public static final int BK_LINE_BORDER_VALUE = 3;
    public static final int BK_LINE_CANAL_VALUE = 1;
    public static final int BK_LINE_DENOTE_VALUE = 4;
    public static final int BK_LINE_RAIL_VALUE = 2;
    public static final int BK_LINE_RUNWAY_VALUE = 5;
    public static final int BK_LINE_TAXIWAY_VALUE = 6;
    public static final int BK_LINE_UNKNOWN_VALUE = 0;
    public static Internal.EnumLiteMap<BackgroundLineType> internalValueMap = new Internal.EnumLiteMap<BackgroundLineType>() {
        public BackgroundLineType findValueByNumber(int number) {
            return BackgroundLineType.valueOf(number);
        }
    };
    public static final BackgroundLineType[] VALUES = {BackgroundLineType.BK_LINE_UNKNOWN,
        BackgroundLineType.BK_LINE_CANAL, BackgroundLineType.BK_LINE_RAIL, BackgroundLineType.BK_LINE_BORDER,
        BackgroundLineType.BK_LINE_DENOTE, BackgroundLineType.BK_LINE_RUNWAY, BackgroundLineType.BK_LINE_TAXIWAY};
    public final int index;
    public final int value;
    
    BackgroundLineType(int index, int value) {
      this.index = index;
      this.value = value;
    }
    
    public static final Descriptors.EnumDescriptor getDescriptor() {
      return AreaProto.fileDescriptor.getEnumTypes().get(6);
    }
    
    public static Internal.EnumLiteMap<BackgroundLineType> internalGetValueMap() {
      return internalValueMap;
    }
    
    public final Descriptors.EnumDescriptor getDescriptorForType() {
      return getDescriptor();
    }
    
    @Override
    public final int getNumber() {
      return value;
    }
    
    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
      return getDescriptor().getValues().get(index);
    }
    
    /**
     * Returns null for numbers outside 0 to 6, e.g. 7; LineData's parser then keeps the number as
     * unknown field 3.
     */
    public static BackgroundLineType valueOf(int number) {
      switch (number) {
        case 0:
          return BK_LINE_UNKNOWN;
        case 1:
          return BK_LINE_CANAL;
        case 2:
          return BK_LINE_RAIL;
        case 3:
          return BK_LINE_BORDER;
        case 4:
          return BK_LINE_DENOTE;
        case 5:
          return BK_LINE_RUNWAY;
        case 6:
          return BK_LINE_TAXIWAY;
        default:
          return null;
      }
    }
    
    public static BackgroundLineType valueOf(Descriptors.EnumValueDescriptor descriptor) {
      if (descriptor.getType() != getDescriptor()) {
        throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
      }
      return VALUES[descriptor.getIndex()];
    }
  }
  
  /**
   * Ten values, numbers 0 to 9 equal to their indexes; getDescriptor reads enum type 5.
   */
  public enum PointType implements ProtocolMessageEnum {
    PT_UNKNOWN(0, 0),
    PT_ROAD(1, 1),
    PT_ICON(2, 2),
    PT_LINE(3, 3),
    PT_AREA(4, 4),
    PT_CITY(5, 5),
    PT_POINT(6, 6),
    PT_GLOBAL_CENTER(7, 7),
    PT_HOUSE_NUMBER(8, 8),
    PT_NEIGHBORHOOD(9, 9);
    
    public static final int PT_AREA_VALUE = 4;
    public static final int PT_CITY_VALUE = 5;
    public static final int PT_GLOBAL_CENTER_VALUE = 7;
    public static final int PT_HOUSE_NUMBER_VALUE = 8;
    public static final int PT_ICON_VALUE = 2;
    public static final int PT_LINE_VALUE = 3;
    public static final int PT_NEIGHBORHOOD_VALUE = 9;
    public static final int PT_POINT_VALUE = 6;
    public static final int PT_ROAD_VALUE = 1;
    public static final int PT_UNKNOWN_VALUE = 0;
    public static Internal.EnumLiteMap<PointType> internalValueMap = new Internal.EnumLiteMap<PointType>() {
        public PointType findValueByNumber(int number) {
            return PointType.valueOf(number);
        }
    };
    public static final PointType[] VALUES = {PointType.PT_UNKNOWN, PointType.PT_ROAD, PointType.PT_ICON,
        PointType.PT_LINE, PointType.PT_AREA, PointType.PT_CITY, PointType.PT_POINT,
        PointType.PT_GLOBAL_CENTER, PointType.PT_HOUSE_NUMBER, PointType.PT_NEIGHBORHOOD};
    public final int index;
    public final int value;
    
    PointType(int index, int value) {
      this.index = index;
      this.value = value;
    }
    
    public static final Descriptors.EnumDescriptor getDescriptor() {
      return AreaProto.fileDescriptor.getEnumTypes().get(5);
    }
    
    public static Internal.EnumLiteMap<PointType> internalGetValueMap() {
      return internalValueMap;
    }
    
    public final Descriptors.EnumDescriptor getDescriptorForType() {
      return getDescriptor();
    }
    
    @Override
    public final int getNumber() {
      return value;
    }
    
    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
      return getDescriptor().getValues().get(index);
    }
    
    /**
     * Returns null for numbers outside 0 to 9; Attachment's parser then keeps the number as
     * unknown field 2.
     */
    public static PointType valueOf(int number) {
      switch (number) {
        case 0:
          return PT_UNKNOWN;
        case 1:
          return PT_ROAD;
        case 2:
          return PT_ICON;
        case 3:
          return PT_LINE;
        case 4:
          return PT_AREA;
        case 5:
          return PT_CITY;
        case 6:
          return PT_POINT;
        case 7:
          return PT_GLOBAL_CENTER;
        case 8:
          return PT_HOUSE_NUMBER;
        case 9:
          return PT_NEIGHBORHOOD;
        default:
          return null;
      }
    }
    
    public static PointType valueOf(Descriptors.EnumValueDescriptor descriptor) {
      if (descriptor.getType() != getDescriptor()) {
        throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
      }
      return VALUES[descriptor.getIndex()];
    }
  }
  
  /**
   * Three values, numbers 0 to 2; getDescriptor reads enum type 4.
   */
  public enum Orientation implements ProtocolMessageEnum {
    OR_UNKNOWN(0, 0),
    OR_CLOCKWISE(1, 1),
    OR_ANTI_CLOCKWISE(2, 2);
    
    public static final int OR_ANTI_CLOCKWISE_VALUE = 2;
    public static final int OR_CLOCKWISE_VALUE = 1;
    public static final int OR_UNKNOWN_VALUE = 0;
    public static Internal.EnumLiteMap<Orientation> internalValueMap = new Internal.EnumLiteMap<Orientation>() {
        public Orientation findValueByNumber(int number) {
            return Orientation.valueOf(number);
        }
    };
    public static final Orientation[] VALUES = {Orientation.OR_UNKNOWN, Orientation.OR_CLOCKWISE,
        Orientation.OR_ANTI_CLOCKWISE};
    public final int index;
    public final int value;
    
    Orientation(int index, int value) {
      this.index = index;
      this.value = value;
    }
    
    public static final Descriptors.EnumDescriptor getDescriptor() {
      return AreaProto.fileDescriptor.getEnumTypes().get(4);
    }
    
    public static Internal.EnumLiteMap<Orientation> internalGetValueMap() {
      return internalValueMap;
    }
    
    public final Descriptors.EnumDescriptor getDescriptorForType() {
      return getDescriptor();
    }
    
    @Override
    public final int getNumber() {
      return value;
    }
    
    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
      return getDescriptor().getValues().get(index);
    }
    
    /**
     * Returns null for numbers outside 0 to 2; Footer's parser keeps them as unknown field 2.
     */
    public static Orientation valueOf(int number) {
      switch (number) {
        case 0:
          return OR_UNKNOWN;
        case 1:
          return OR_CLOCKWISE;
        case 2:
          return OR_ANTI_CLOCKWISE;
        default:
          return null;
      }
    }
    
    public static Orientation valueOf(Descriptors.EnumValueDescriptor descriptor) {
      if (descriptor.getType() != getDescriptor()) {
        throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
      }
      return VALUES[descriptor.getIndex()];
    }
  }
  

    /**
     * Index and number differ by one: FC_3 sits at index 2 with wire number 3. valueOf(int) takes
     * the number, valueOf(descriptor) the index; getDescriptor reads enum type 2.
     */
    public static enum FunctionalClass implements ProtocolMessageEnum {
        FC_1(0, 1),
        FC_2(1, 2),
        FC_3(2, 3),
        FC_4(3, 4),
        FC_5(4, 5),
        ;
        
        public static final int FC_1_VALUE = 1;
        public static final int FC_2_VALUE = 2;
        public static final int FC_3_VALUE = 3;
        public static final int FC_4_VALUE = 4;
        public static final int FC_5_VALUE = 5;
        
        @Override
        public final int getNumber() { return value; }
        
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(index);
        }
        
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }
        
        public static final Descriptors.EnumDescriptor getDescriptor() {
            return AreaProto.fileDescriptor.getEnumTypes().get(2);
        }
        
        public static Internal.EnumLiteMap<FunctionalClass> internalGetValueMap() {
            return valueMap;
        }
        
        public static Internal.EnumLiteMap<FunctionalClass> valueMap = new Internal.EnumLiteMap<FunctionalClass>() {
            public FunctionalClass findValueByNumber(int number) {
                return FunctionalClass.valueOf(number);
            }
        };
        
        public static final FunctionalClass[] valueArray = {FC_1, FC_2, FC_3, FC_4, FC_5};
        
        /**
         * valueOf(0) returns null because numbering starts at 1.
         */
        public static FunctionalClass valueOf(int value) {
            switch (value) {
                case 1: return FC_1;
                case 2: return FC_2;
                case 3: return FC_3;
                case 4: return FC_4;
                case 5: return FC_5;
                default: return null;
            }
        }
        
        public static FunctionalClass valueOf(
                Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new java.lang.IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            return valueArray[desc.getIndex()];
        }
        
        // Position among the descriptor's values, and the number used on the wire.
        public final int index;
        public final int value;
        
        FunctionalClass(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }
    
    /**
     * Five values, numbers 0 to 4 equal to their indexes; getDescriptor reads enum type 1.
     */
    public static enum Kind implements ProtocolMessageEnum {
        CLOSED(0, 0),
        POSITIVE(1, 1),
        NEGATIVE(2, 2),
        BOTHWAY(3, 3),
        UNKONWN(4, 4),
        ;
        
        public static final int BOTHWAY_VALUE = 3;
        public static final int CLOSED_VALUE = 0;
        public static final int NEGATIVE_VALUE = 2;
        public static final int POSITIVE_VALUE = 1;
        public static final int UNKONWN_VALUE = 4;
        
        @Override
        public final int getNumber() { return value; }
        
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(index);
        }
        
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }
        
        public static final Descriptors.EnumDescriptor getDescriptor() {
            return AreaProto.fileDescriptor.getEnumTypes().get(1);
        }
        
        public static Internal.EnumLiteMap<Kind> internalGetValueMap() {
            return valueMap;
        }
        
        public static Internal.EnumLiteMap<Kind> valueMap = new Internal.EnumLiteMap<Kind>() {
            public Kind findValueByNumber(int number) {
                return Kind.valueOf(number);
            }
        };
        
        public static final Kind[] valueArray = {CLOSED, POSITIVE, NEGATIVE, BOTHWAY, UNKONWN};
        
        public static Kind valueOf(int value) {
            switch (value) {
                case 0: return CLOSED;
                case 1: return POSITIVE;
                case 2: return NEGATIVE;
                case 3: return BOTHWAY;
                case 4: return UNKONWN;
                default: return null;
            }
        }
        
        public static Kind valueOf(
                Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new java.lang.IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            return valueArray[desc.getIndex()];
        }
        
        // Position among the descriptor's values, and the number used on the wire.
        public final int index;
        public final int value;
        
        Kind(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }
    
    /**
     * Six values, numbers 0 to 5 equal to their indexes; getDescriptor reads enum type 0.
     */
    public static enum Format implements ProtocolMessageEnum {
        RST_UNKNOWN(0, 0),
        RST_COMMON(1, 1),
        RST_JUNCTION(2, 2),
        RST_RAMP(3, 3),
        RST_BRIDGE(4, 4),
        RST_TUNNEL(5, 5),
        ;
        
        public static final int RST_BRIDGE_VALUE = 4;
        public static final int RST_COMMON_VALUE = 1;
        public static final int RST_JUNCTION_VALUE = 2;
        public static final int RST_RAMP_VALUE = 3;
        public static final int RST_TUNNEL_VALUE = 5;
        public static final int RST_UNKNOWN_VALUE = 0;
        
        @Override
        public final int getNumber() { return value; }
        
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(index);
        }
        
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }
        
        public static final Descriptors.EnumDescriptor getDescriptor() {
            return AreaProto.fileDescriptor.getEnumTypes().get(0);
        }
        
        public static Internal.EnumLiteMap<Format> internalGetValueMap() {
            return valueMap;
        }
        
        public static Internal.EnumLiteMap<Format> valueMap = new Internal.EnumLiteMap<Format>() {
            public Format findValueByNumber(int number) {
                return Format.valueOf(number);
            }
        };
        
        public static final Format[] valueArray = {RST_UNKNOWN, RST_COMMON, RST_JUNCTION, RST_RAMP, RST_BRIDGE,
                RST_TUNNEL};
        
        public static Format valueOf(int value) {
            switch (value) {
                case 0: return RST_UNKNOWN;
                case 1: return RST_COMMON;
                case 2: return RST_JUNCTION;
                case 3: return RST_RAMP;
                case 4: return RST_BRIDGE;
                case 5: return RST_TUNNEL;
                default: return null;
            }
        }
        
        public static Format valueOf(
                Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new java.lang.IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            return valueArray[desc.getIndex()];
        }
        
        // Position among the descriptor's values, and the number used on the wire.
        public final int index;
        public final int value;
        
        Format(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }
    
    /**
     * Twenty values, numbers 0 to 19 equal to their indexes; getDescriptor reads enum type 3.
     */
    public static enum AreaType implements ProtocolMessageEnum {
        BK_AREA_UNKNOWN(0, 0),
        BK_AREA_BUILDING(1, 1),
        BK_AREA_WOODLAND(2, 2),
        BK_AREA_BEACH(3, 3),
        BK_AREA_PARK(4, 4),
        BK_AREA_ISLAND(5, 5),
        BK_AREA_AIRPORT(6, 6),
        BK_AREA_AIRCRAFT_ROAD(7, 7),
        BK_AREA_PEDESTRIAN(8, 8),
        BK_AREA_MILITARY(9, 9),
        BK_AREA_RESERVATION(10, 10),
        BK_AREA_ELEVATIONI(11, 11),
        BK_AREA_COLONIA(12, 12),
        BK_AREA_CONGESTION(13, 13),
        BK_AREA_HURRICANE_PRONE(14, 14),
        BK_AREA_FLOOD_PRONE(15, 15),
        BK_AREA_TSUNAMI_PRONE(16, 16),
        BK_AREA_WATER(17, 17),
        BK_AREA_BUILTUP(18, 18),
        BK_AREA_EXPO_AREA(19, 19),
        ;
        
        public static final int BK_AREA_AIRCRAFT_ROAD_VALUE = 7;
        public static final int BK_AREA_AIRPORT_VALUE = 6;
        public static final int BK_AREA_BEACH_VALUE = 3;
        public static final int BK_AREA_BUILDING_VALUE = 1;
        public static final int BK_AREA_BUILTUP_VALUE = 18;
        public static final int BK_AREA_COLONIA_VALUE = 12;
        public static final int BK_AREA_CONGESTION_VALUE = 13;
        public static final int BK_AREA_ELEVATIONI_VALUE = 11;
        public static final int BK_AREA_EXPO_AREA_VALUE = 19;
        public static final int BK_AREA_FLOOD_PRONE_VALUE = 15;
        public static final int BK_AREA_HURRICANE_PRONE_VALUE = 14;
        public static final int BK_AREA_ISLAND_VALUE = 5;
        public static final int BK_AREA_MILITARY_VALUE = 9;
        public static final int BK_AREA_PARK_VALUE = 4;
        public static final int BK_AREA_PEDESTRIAN_VALUE = 8;
        public static final int BK_AREA_RESERVATION_VALUE = 10;
        public static final int BK_AREA_TSUNAMI_PRONE_VALUE = 16;
        public static final int BK_AREA_UNKNOWN_VALUE = 0;
        public static final int BK_AREA_WATER_VALUE = 17;
        public static final int BK_AREA_WOODLAND_VALUE = 2;
        
        @Override
        public final int getNumber() { return value; }
        
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(index);
        }
        
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }
        
        public static final Descriptors.EnumDescriptor getDescriptor() {
            return AreaProto.fileDescriptor.getEnumTypes().get(3);
        }
        
        public static Internal.EnumLiteMap<AreaType> internalGetValueMap() {
            return valueMap;
        }
        
        public static Internal.EnumLiteMap<AreaType> valueMap = new Internal.EnumLiteMap<AreaType>() {
            public AreaType findValueByNumber(int number) {
                return AreaType.valueOf(number);
            }
        };
        
        public static final AreaType[] valueArray = {BK_AREA_UNKNOWN, BK_AREA_BUILDING, BK_AREA_WOODLAND,
                BK_AREA_BEACH, BK_AREA_PARK, BK_AREA_ISLAND, BK_AREA_AIRPORT, BK_AREA_AIRCRAFT_ROAD,
                BK_AREA_PEDESTRIAN, BK_AREA_MILITARY, BK_AREA_RESERVATION, BK_AREA_ELEVATIONI,
                BK_AREA_COLONIA, BK_AREA_CONGESTION, BK_AREA_HURRICANE_PRONE, BK_AREA_FLOOD_PRONE,
                BK_AREA_TSUNAMI_PRONE, BK_AREA_WATER, BK_AREA_BUILTUP, BK_AREA_EXPO_AREA};
        
        /**
         * Returns null for numbers outside 0 to 19; AreaFeature's parser then keeps the number as
         * unknown field 3.
         */
        public static AreaType valueOf(int value) {
            switch (value) {
                case 0: return BK_AREA_UNKNOWN;
                case 1: return BK_AREA_BUILDING;
                case 2: return BK_AREA_WOODLAND;
                case 3: return BK_AREA_BEACH;
                case 4: return BK_AREA_PARK;
                case 5: return BK_AREA_ISLAND;
                case 6: return BK_AREA_AIRPORT;
                case 7: return BK_AREA_AIRCRAFT_ROAD;
                case 8: return BK_AREA_PEDESTRIAN;
                case 9: return BK_AREA_MILITARY;
                case 10: return BK_AREA_RESERVATION;
                case 11: return BK_AREA_ELEVATIONI;
                case 12: return BK_AREA_COLONIA;
                case 13: return BK_AREA_CONGESTION;
                case 14: return BK_AREA_HURRICANE_PRONE;
                case 15: return BK_AREA_FLOOD_PRONE;
                case 16: return BK_AREA_TSUNAMI_PRONE;
                case 17: return BK_AREA_WATER;
                case 18: return BK_AREA_BUILTUP;
                case 19: return BK_AREA_EXPO_AREA;
                default: return null;
            }
        }
        
        public static AreaType valueOf(
                Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new java.lang.IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            return valueArray[desc.getIndex()];
        }
        
        // Position among the descriptor's values, and the number used on the wire.
        public final int index;
        public final int value;
        
        AreaType(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }


    /**
     * Marks the message and builder constructors that only this file's builders and parsers call;
     * callers pass null.
     */
    public static final class AccessTag {
        /**
         * The private constructor means code outside AreaProto cannot make an AccessTag.
         */
        private AccessTag() {
        }
    }

    /** A run of packed coordinates: x,y pairs, the first absolute and the rest deltas (see TxNavEngineUser). */
    public static final class ItemGroup extends
        com.google.protobuf.GeneratedMessage
        implements MessageOrBuilder {
      // Use ItemGroup.newBuilder() to construct.
      private ItemGroup(Builder builder) {
        super(builder);
      }
      /**
       * Used only for the default instance in the static block, where initFields then sets values.
       */
      private ItemGroup(boolean noInit) {}
      
      public static final ItemGroup defaultInstance;
      public static ItemGroup getDefaultInstance() {
        return defaultInstance;
      }
      
      public ItemGroup getDefaultInstanceForType() {
        return defaultInstance;
      }
      
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return AreaProto.tagDescriptor;
      }
      
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return AreaProto.codeAccessors;
      }
      
      // repeated int32 values = 1;
      public static final int VALUES_FIELD_NUMBER = 1;
      public java.util.List<java.lang.Integer> values;
      public java.util.List<java.lang.Integer>
          getValuesList() {
        return values;
      }
      public int getValuesCount() {
        return values.size();
      }
      /**
       * Delegates to List.get, so an index outside 0 to size - 1 throws IndexOutOfBoundsException.
       */
      public int valueAt(int index) {
        return values.get(index);
      }
      
      private void initFields() {
        values = java.util.Collections.emptyList();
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
        // Written unpacked, one tag 8 per value, although the parser also accepts the packed form.
        for (int i = 0; i < values.size(); i++) {
          output.writeInt32(1, values.get(i));
        }
        getUnknownFields().writeTo(output);
      }
      
      private int memoizedSerializedSize = -1;
      public int getSerializedSize() {
        // Example: values [1, 300] give payload 1 + 2 = 3 plus one tag byte each, 5 bytes.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
      
        size = 0;
        {
          int dataSize = 0;
          for (int i = 0; i < values.size(); i++) {
            dataSize += com.google.protobuf.CodedOutputStream
              .computeInt32SizeNoTag(values.get(i));
          }
          size += dataSize;
          size += 1 * values.size();
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }
      
      private static final long serialVersionUID = 0L;
      @java.lang.Override
      protected java.lang.Object writeReplace()
          throws java.io.ObjectStreamException {
        return super.writeReplace();
      }
      
      public static ItemGroup parseFrom(com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Each parseFrom merges into a new builder and finishes with buildParsed, which turns an
        // initialization failure into InvalidProtocolBufferException.
        return newBuilder().mergeFrom(data).buildParsed();
      }
      public static ItemGroup parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry)
                 .buildParsed();
      }
      public static ItemGroup parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
      }
      public static ItemGroup parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry)
                 .buildParsed();
      }
      public static ItemGroup parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return newBuilder().mergeFrom(input).buildParsed();
      }
      public static ItemGroup parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                 .buildParsed();
      }
      /**
       * Returns null when mergeDelimitedFrom finds the stream already at its end.
       */
      public static ItemGroup parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input)) {
          return builder.buildParsed();
        } else {
          return null;
        }
      }
      public static ItemGroup parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
          return builder.buildParsed();
        } else {
          return null;
        }
      }
      public static ItemGroup parseFrom(com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return newBuilder().mergeFrom(input).buildParsed();
      }
      public static ItemGroup parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                 .buildParsed();
      }
      
      public static Builder newBuilder() { return Builder.create(); }
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder(ItemGroup prototype) {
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
         implements MessageOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
          return AreaProto.tagDescriptor;
        }
        
        protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
          return AreaProto.codeAccessors;
        }
        
        // Construct using ItemGroup.newBuilder()
        private Builder() {
          maybeForceBuilderInitialization();
        }
        
        private Builder(BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
        /**
         * Empty body: ItemGroup has no message fields needing a field builder.
         */
        private void maybeForceBuilderInitialization() {
          if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          }
        }
        private static Builder create() {
          return new Builder();
        }
        
        /**
         * Empties the list and clears its copy bit after super.clear drops unknown fields.
         */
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
          return ItemGroup.getDescriptor();
        }
        
        public ItemGroup getDefaultInstanceForType() {
          return ItemGroup.getDefaultInstance();
        }
        
        public ItemGroup build() {
          ItemGroup result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }
        
        private ItemGroup buildParsed()
            throws com.google.protobuf.InvalidProtocolBufferException {
          ItemGroup result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(
              result).asInvalidProtocolBufferException();
          }
          return result;
        }
        
        /**
         * Wraps a private list unmodifiable and clears bit 1 so later edits copy again; the
         * message has no presence bits.
         */
        public ItemGroup buildPartial() {
          ItemGroup result = new ItemGroup(this);
          int from_bitField0_ = bitField0_;
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            values_ = java.util.Collections.unmodifiableList(values_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.values = values_;
          onBuilt();
          return result;
        }
        
        public Builder mergeFrom(com.google.protobuf.Message other) {
          if (other instanceof ItemGroup) {
            return mergeFrom((ItemGroup)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }
        
        /**
         * Concatenates: merging [3, 4] into a builder holding [1, 2] gives [1, 2, 3, 4]; an empty
         * builder list takes other's list without copying.
         */
        public Builder mergeFrom(ItemGroup other) {
          if (other == ItemGroup.getDefaultInstance()) return this;
          if (!other.values.isEmpty()) {
            if (values_.isEmpty()) {
              values_ = other.values;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureValuesIsMutable();
              values_.addAll(other.values);
            }
            onChanged();
          }
          this.mergeUnknownFields(other.getUnknownFields());
          return this;
        }
        
        public final boolean isInitialized() {
          return true;
        }
        
        /**
         * Tag 8 adds one value; tag 10 reads a packed run under a pushed limit, and popLimit
         * restores the outer limit afterwards.
         */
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
        public java.util.List<java.lang.Integer>
            getValuesList() {
          return java.util.Collections.unmodifiableList(values_);
        }
        public int getValuesCount() {
          return values_.size();
        }
        public int getValues(int index) {
          return values_.get(index);
        }
        /**
         * Copies first if needed, then replaces the element; List.set throws for an out-of-range
         * index.
         */
        public Builder setValues(
            int index, int value) {
          ensureValuesIsMutable();
          values_.set(index, value);
          onChanged();
          return this;
        }
        public Builder addValues(int value) {
          ensureValuesIsMutable();
          values_.add(value);
          onChanged();
          return this;
        }
        public Builder addAllValues(
            java.lang.Iterable<? extends java.lang.Integer> values) {
          ensureValuesIsMutable();
          // Library helper that appends every element of the iterable to values_.
          super.addAll(values, values_);
          onChanged();
          return this;
        }
        public Builder clearValues() {
          values_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
          return this;
        }
        
        // @@protoc_insertion_point(builder_scope:ItemGroup)
      }
      
      static {
        defaultInstance = new ItemGroup(true);
        defaultInstance.initFields();
      }
      
      // @@protoc_insertion_point(class_scope:ItemGroup)
    }

    /** Extension record of a tile; its one field is not named in this build, so it is kept among the unknown fields. */
    public static final class Extension extends
        com.google.protobuf.GeneratedMessage
        implements MessageOrBuilder {
      // Use Extension.newBuilder() to construct.
      private Extension(Builder builder) {
        super(builder);
      }
      private Extension(boolean noInit) {}
      
      private static final Extension defaultInstance;
      public static Extension getDefaultInstance() {
        return defaultInstance;
      }
      
      public Extension getDefaultInstanceForType() {
        return defaultInstance;
      }
      
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return AreaProto.levelDescriptor;
      }
      
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return AreaProto.packedIntListAccessorTable;
      }
      
      private void initFields() {
      }
      private byte memoizedIsInitialized = -1;
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        
        memoizedIsInitialized = 1;
        return true;
      }
      
      /**
       * With no declared fields, the output is exactly the unknown fields kept from parsing.
       */
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        getSerializedSize();
        getUnknownFields().writeTo(output);
      }
      
      private int memoizedSerializedSize = -1;
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
      
        size = 0;
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }
      
      private static final long serialVersionUID = 0L;
      @java.lang.Override
      protected java.lang.Object writeReplace()
          throws java.io.ObjectStreamException {
        return super.writeReplace();
      }
      
      public static Extension parseFrom(com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
      }
      public static Extension parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry)
                 .buildParsed();
      }
      public static Extension parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
      }
      public static Extension parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry)
                 .buildParsed();
      }
      public static Extension parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return newBuilder().mergeFrom(input).buildParsed();
      }
      public static Extension parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                 .buildParsed();
      }
      public static Extension parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input)) {
          return builder.buildParsed();
        } else {
          return null;
        }
      }
      public static Extension parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
          return builder.buildParsed();
        } else {
          return null;
        }
      }
      public static Extension parseFrom(com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return newBuilder().mergeFrom(input).buildParsed();
      }
      public static Extension parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                 .buildParsed();
      }
      
      public static Builder newBuilder() { return Builder.create(); }
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder(Extension prototype) {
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
         implements MessageOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
          return AreaProto.levelDescriptor;
        }
        
        protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
          return AreaProto.packedIntListAccessorTable;
        }
        
        // Construct using Extension.newBuilder()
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
        
        /**
         * super.clear removes the unknown fields, which are this message's whole content.
         */
        public Builder clear() {
          super.clear();
          return this;
        }
        
        public Builder clone() {
          return create().mergeFrom(buildPartial());
        }
        
        public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
          return Extension.getDescriptor();
        }
        
        public Extension getDefaultInstanceForType() {
          return Extension.getDefaultInstance();
        }
        
        public Extension build() {
          Extension result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }
        
        private Extension buildParsed()
            throws com.google.protobuf.InvalidProtocolBufferException {
          Extension result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(
              result).asInvalidProtocolBufferException();
          }
          return result;
        }
        
        /**
         * Unknown fields are the only state, and the message constructor takes them from the
         * builder.
         */
        public Extension buildPartial() {
          Extension result = new Extension(this);
          onBuilt();
          return result;
        }
        
        public Builder mergeFrom(com.google.protobuf.Message other) {
          if (other instanceof Extension) {
            return mergeFrom((Extension)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }
        
        public Builder mergeFrom(Extension other) {
          if (other == Extension.getDefaultInstance()) return this;
          this.mergeUnknownFields(other.getUnknownFields());
          return this;
        }
        
        public final boolean isInitialized() {
          return true;
        }
        
        /**
         * Each tag other than 0 goes to parseUnknownField, so all content is kept as unknown
         * fields and rewritten by writeTo.
         */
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
            }
          }
        }
        
        
        // @@protoc_insertion_point(builder_scope:Extension)
      }
      
      static {
        defaultInstance = new Extension(true);
        defaultInstance.initFields();
      }
      
      // @@protoc_insertion_point(class_scope:Extension)
    }

    /** A road of a tile: its polylines, road type and sub type, name and alias, and travel direction. */
    public static final class Node extends
        com.google.protobuf.GeneratedMessage
        implements MessageOrBuilder {
      // Use Node.newBuilder() to construct.
      private Node(Builder builder) {
        super(builder);
      }
      private Node(boolean noInit) {}
      
      public static final Node defaultInstance;
      public static Node getDefaultInstance() {
        return defaultInstance;
      }
      
      public Node getDefaultInstanceForType() {
        return defaultInstance;
      }
      
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return AreaProto.builderDescriptor;
      }
      
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return AreaProto.recordAccessor;
      }
      
      /**
       * Message bits: 1 kind, 2 subType, 4 name, 8 description, 0x10 category; entries has none.
       */
      public int bitField0;
      // repeated ItemGroup entries = 1;
      public static final int ENTRIES_FIELD_NUMBER = 1;
      public java.util.List<ItemGroup> entries;
      public java.util.List<ItemGroup> getEntriesList() {
        return entries;
      }
      public java.util.List<? extends MessageOrBuilder> 
          getEntriesOrBuilderList() {
        return entries;
      }
      public int getEntriesCount() {
        return entries.size();
      }
      public ItemGroup getEntries(int index) {
        return entries.get(index);
      }
      public MessageOrBuilder getEntriesOrBuilder(
          int index) {
        return entries.get(index);
      }
      
      // optional app.route.guidance.RouteType kind = 2;
      public static final int KIND_FIELD_NUMBER = 2;
      public app.route.guidance.RouteType kind;
      public boolean hasKind() {
        return ((bitField0 & 0x00000001) == 0x00000001);
      }
      public app.route.guidance.RouteType getKind() {
        return kind;
      }
      
      // optional int32 subType = 3;
      public static final int SUB_TYPE_FIELD_NUMBER = 3;
      private int subType_;
      public boolean hasSubType() {
        return ((bitField0 & 0x00000002) == 0x00000002);
      }
      public int getSubType() {
        return subType_;
      }
      
      // optional string name = 4;
      public static final int NAME_FIELD_NUMBER = 4;
      private java.lang.Object name_;
      public boolean hasName() {
        return ((bitField0 & 0x00000004) == 0x00000004);
      }
      /**
       * Decodes raw bytes on demand and caches the String only when the bytes are valid UTF-8, so
       * invalid input is decoded again on each call.
       */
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
      /**
       * A String is encoded once and the ByteString kept for sizing and writing.
       */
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
      
      // optional string description = 5;
      public static final int DESCRIPTION_FIELD_NUMBER = 5;
      private java.lang.Object description_;
      public boolean hasDescription() {
        return ((bitField0 & 0x00000008) == 0x00000008);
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
      
      // optional app.route.guidance.RoadDirection category = 10;
      public static final int CATEGORY_FIELD_NUMBER = 10;
      public app.route.guidance.RoadDirection category;
      public boolean hasCategory() {
        return ((bitField0 & 0x00000010) == 0x00000010);
      }
      public app.route.guidance.RoadDirection getCategory() {
        return category;
      }
      
      private void initFields() {
        entries = java.util.Collections.emptyList();
        kind = app.route.guidance.RouteType.RT_UNKNOWN;
        subType_ = 0;
        name_ = "";
        description_ = "";
        category = app.route.guidance.RoadDirection.CLOSED;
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
        for (int i = 0; i < entries.size(); i++) {
          output.writeMessage(1, entries.get(i));
        }
        if (((bitField0 & 0x00000001) == 0x00000001)) {
          output.writeEnum(2, kind.value());
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
          output.writeInt32(3, subType_);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
          output.writeBytes(4, getNameBytes());
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
          output.writeBytes(5, getDescriptionBytes());
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
          output.writeEnum(10, category.value());
        }
        getUnknownFields().writeTo(output);
      }
      
      private int memoizedSerializedSize = -1;
      /**
       * category uses field 10, tag 80, still one byte.
       */
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
      
        size = 0;
        for (int i = 0; i < entries.size(); i++) {
          size += com.google.protobuf.CodedOutputStream
            .computeMessageSize(1, entries.get(i));
        }
        if (((bitField0 & 0x00000001) == 0x00000001)) {
          size += com.google.protobuf.CodedOutputStream
            .computeEnumSize(2, kind.value());
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
          size += com.google.protobuf.CodedOutputStream
            .computeInt32Size(3, subType_);
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
          size += com.google.protobuf.CodedOutputStream
            .computeBytesSize(4, getNameBytes());
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
          size += com.google.protobuf.CodedOutputStream
            .computeBytesSize(5, getDescriptionBytes());
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
          size += com.google.protobuf.CodedOutputStream
            .computeEnumSize(10, category.value());
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }
      
      private static final long serialVersionUID = 0L;
      @java.lang.Override
      protected java.lang.Object writeReplace()
          throws java.io.ObjectStreamException {
        return super.writeReplace();
      }
      
      public static Node parseFrom(com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
      }
      public static Node parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry)
                 .buildParsed();
      }
      public static Node parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
      }
      public static Node parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry)
                 .buildParsed();
      }
      public static Node parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return newBuilder().mergeFrom(input).buildParsed();
      }
      public static Node parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                 .buildParsed();
      }
      public static Node parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input)) {
          return builder.buildParsed();
        } else {
          return null;
        }
      }
      public static Node parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
          return builder.buildParsed();
        } else {
          return null;
        }
      }
      public static Node parseFrom(com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return newBuilder().mergeFrom(input).buildParsed();
      }
      public static Node parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                 .buildParsed();
      }
      
      public static Builder newBuilder() { return Builder.create(); }
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder(Node prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public Builder toBuilder() { return newBuilder(this); }
      
      @java.lang.Override
      protected Builder newBuilderForType(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Builder bits: 1 entries_ copy, 2 kind, 4 subType, 8 name, 0x10 description, 0x20 category;
       * buildPartial shifts value bits down one place.
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessage.Builder<Builder>
         implements MessageOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
          return AreaProto.builderDescriptor;
        }
        
        protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
          return AreaProto.recordAccessor;
        }
        
        // Construct using Node.newBuilder()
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
        
        /**
         * Clears entries, each value and its builder bit, after super.clear drops unknown fields.
         */
        public Builder clear() {
          super.clear();
          if (entriesBuilder_ == null) {
            entries_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            entriesBuilder_.clear();
          }
          kind_ = app.route.guidance.RouteType.RT_UNKNOWN;
          bitField0_ = (bitField0_ & ~0x00000002);
          subType_ = 0;
          bitField0_ = (bitField0_ & ~0x00000004);
          name_ = "";
          bitField0_ = (bitField0_ & ~0x00000008);
          description_ = "";
          bitField0_ = (bitField0_ & ~0x00000010);
          category_ = app.route.guidance.RoadDirection.CLOSED;
          bitField0_ = (bitField0_ & ~0x00000020);
          return this;
        }
        
        public Builder clone() {
          return create().mergeFrom(buildPartial());
        }
        
        public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
          return Node.getDescriptor();
        }
        
        public Node getDefaultInstanceForType() {
          return Node.getDefaultInstance();
        }
        
        public Node build() {
          Node result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }
        
        private Node buildParsed()
            throws com.google.protobuf.InvalidProtocolBufferException {
          Node result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(
              result).asInvalidProtocolBufferException();
          }
          return result;
        }
        
        /**
         * Example: builder bits 0x2 | 0x20 (kind and category) give message bits 0x1 | 0x10 = 17.
         */
        public Node buildPartial() {
          Node result = new Node(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (entriesBuilder_ == null) {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
              entries_ = java.util.Collections.unmodifiableList(entries_);
              bitField0_ = (bitField0_ & ~0x00000001);
            }
            result.entries = entries_;
          } else {
            result.entries = entriesBuilder_.build();
          }
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000001;
          }
          result.kind = kind_;
          if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000002;
          }
          result.subType_ = subType_;
          if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
            to_bitField0_ |= 0x00000004;
          }
          result.name_ = name_;
          if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
            to_bitField0_ |= 0x00000008;
          }
          result.description_ = description_;
          if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
            to_bitField0_ |= 0x00000010;
          }
          result.category = category_;
          result.bitField0 = to_bitField0_;
          onBuilt();
          return result;
        }
        
        public Builder mergeFrom(com.google.protobuf.Message other) {
          if (other instanceof Node) {
            return mergeFrom((Node)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }
        
        /**
         * Scalars go through the public setters, which set the builder bits and reject null;
         * getName on other decodes raw bytes first.
         */
        public Builder mergeFrom(Node other) {
          if (other == Node.getDefaultInstance()) return this;
          if (entriesBuilder_ == null) {
            if (!other.entries.isEmpty()) {
              if (entries_.isEmpty()) {
                entries_ = other.entries;
                bitField0_ = (bitField0_ & ~0x00000001);
              } else {
                ensureEntriesIsMutable();
                entries_.addAll(other.entries);
              }
              onChanged();
            }
          } else {
            if (!other.entries.isEmpty()) {
              if (entriesBuilder_.isEmpty()) {
                entriesBuilder_.dispose();
                entriesBuilder_ = null;
                entries_ = other.entries;
                bitField0_ = (bitField0_ & ~0x00000001);
                entriesBuilder_ = 
                  com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                     getEntriesFieldBuilder() : null;
              } else {
                entriesBuilder_.addAllMessages(other.entries);
              }
            }
          }
          if (other.hasKind()) {
            setKind(other.getKind());
          }
          if (other.hasSubType()) {
            setSubType(other.getSubType());
          }
          if (other.hasName()) {
            setName(other.getName());
          }
          if (other.hasDescription()) {
            setDescription(other.getDescription());
          }
          if (other.hasCategory()) {
            setCategory(other.getCategory());
          }
          this.mergeUnknownFields(other.getUnknownFields());
          return this;
        }
        
        public final boolean isInitialized() {
          return true;
        }
        
        /**
         * Tag 10 entries via addEntries, 16 kind, 24 subType, 34 name, 42 description, 80 category
         * (field 10). Unknown numbers for kind and category become unknown varint fields 2 and 10.
         */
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
                ItemGroup.Builder subBuilder = ItemGroup.newBuilder();
                input.readMessage(subBuilder, extensionRegistry);
                addEntries(subBuilder.buildPartial());
                break;
              }
              case 16: {
                int rawValue = input.readEnum();
                app.route.guidance.RouteType value = app.route.guidance.RouteType.valueOf(rawValue);
                if (value == null) {
                  unknownFields.mergeVarintField(2, rawValue);
                } else {
                  bitField0_ |= 0x00000002;
                  kind_ = value;
                }
                break;
              }
              case 24: {
                bitField0_ |= 0x00000004;
                subType_ = input.readInt32();
                break;
              }
              case 34: {
                bitField0_ |= 0x00000008;
                name_ = input.readBytes();
                break;
              }
              case 42: {
                bitField0_ |= 0x00000010;
                description_ = input.readBytes();
                break;
              }
              case 80: {
                int rawValue = input.readEnum();
                app.route.guidance.RoadDirection value = app.route.guidance.RoadDirection.valueOf(rawValue);
                if (value == null) {
                  unknownFields.mergeVarintField(10, rawValue);
                } else {
                  bitField0_ |= 0x00000020;
                  category_ = value;
                }
                break;
              }
            }
          }
        }
        
        private int bitField0_;
        
        // repeated ItemGroup entries = 1;
        private java.util.List<ItemGroup> entries_ =
          java.util.Collections.emptyList();
        private void ensureEntriesIsMutable() {
          if (!((bitField0_ & 0x00000001) == 0x00000001)) {
            entries_ = new java.util.ArrayList<ItemGroup>(entries_);
            bitField0_ |= 0x00000001;
           }
        }
        
        private com.google.protobuf.RepeatedFieldBuilder<
            ItemGroup, ItemGroup.Builder, MessageOrBuilder> entriesBuilder_;
        
        /**
         * Read-only view either way: an unmodifiable wrapper of the plain list or the field
         * builder's message list.
         */
        public java.util.List<ItemGroup> getEntriesList() {
          if (entriesBuilder_ == null) {
            return java.util.Collections.unmodifiableList(entries_);
          } else {
            return entriesBuilder_.getMessageList();
          }
        }
        public int getEntriesCount() {
          if (entriesBuilder_ == null) {
            return entries_.size();
          } else {
            return entriesBuilder_.getCount();
          }
        }
        public ItemGroup getEntries(int index) {
          if (entriesBuilder_ == null) {
            return entries_.get(index);
          } else {
            return entriesBuilder_.getMessage(index);
          }
        }
        public Builder setEntries(
            int index, ItemGroup value) {
          if (entriesBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureEntriesIsMutable();
            entries_.set(index, value);
            onChanged();
          } else {
            entriesBuilder_.setMessage(index, value);
          }
          return this;
        }
        /**
         * Builds the passed builder with build(), so an uninitialized value throws here.
         */
        public Builder setEntries(
            int index, ItemGroup.Builder builderForValue) {
          if (entriesBuilder_ == null) {
            ensureEntriesIsMutable();
            entries_.set(index, builderForValue.build());
            onChanged();
          } else {
            entriesBuilder_.setMessage(index, builderForValue.build());
          }
          return this;
        }
        public Builder addEntries(ItemGroup value) {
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
        public Builder addEntries(
            int index, ItemGroup value) {
          if (entriesBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureEntriesIsMutable();
            entries_.add(index, value);
            onChanged();
          } else {
            entriesBuilder_.addMessage(index, value);
          }
          return this;
        }
        public Builder addEntries(
            ItemGroup.Builder builderForValue) {
          if (entriesBuilder_ == null) {
            ensureEntriesIsMutable();
            entries_.add(builderForValue.build());
            onChanged();
          } else {
            entriesBuilder_.addMessage(builderForValue.build());
          }
          return this;
        }
        public Builder addEntries(
            int index, ItemGroup.Builder builderForValue) {
          if (entriesBuilder_ == null) {
            ensureEntriesIsMutable();
            entries_.add(index, builderForValue.build());
            onChanged();
          } else {
            entriesBuilder_.addMessage(index, builderForValue.build());
          }
          return this;
        }
        /**
         * Appends every element of the iterable, copying the plain list first if needed.
         */
        public Builder addAllEntries(
            java.lang.Iterable<? extends ItemGroup> values) {
          if (entriesBuilder_ == null) {
            ensureEntriesIsMutable();
            super.addAll(values, entries_);
            onChanged();
          } else {
            entriesBuilder_.addAllMessages(values);
          }
          return this;
        }
        public Builder clearEntries() {
          if (entriesBuilder_ == null) {
            entries_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
          } else {
            entriesBuilder_.clear();
          }
          return this;
        }
        public Builder removeEntries(int index) {
          if (entriesBuilder_ == null) {
            ensureEntriesIsMutable();
            entries_.remove(index);
            onChanged();
          } else {
            entriesBuilder_.remove(index);
          }
          return this;
        }
        /**
         * Moves the entries into a field builder, nulling entries_, and returns the builder at
         * index.
         */
        public ItemGroup.Builder getEntriesBuilder(
            int index) {
          return getEntriesFieldBuilder().getBuilder(index);
        }
        public MessageOrBuilder getEntriesOrBuilder(
            int index) {
          if (entriesBuilder_ == null) {
            return entries_.get(index);  } else {
            return entriesBuilder_.getMessageOrBuilder(index);
          }
        }
        public java.util.List<? extends MessageOrBuilder> 
             getEntriesOrBuilderList() {
          if (entriesBuilder_ != null) {
            return entriesBuilder_.getMessageOrBuilderList();
          } else {
            return java.util.Collections.unmodifiableList(entries_);
          }
        }
        public ItemGroup.Builder addEntriesBuilder() {
          return getEntriesFieldBuilder().addBuilder(
              ItemGroup.getDefaultInstance());
        }
        public ItemGroup.Builder addEntriesBuilder(
            int index) {
          return getEntriesFieldBuilder().addBuilder(
              index, ItemGroup.getDefaultInstance());
        }
        public java.util.List<ItemGroup.Builder> 
             getEntriesBuilderList() {
          return getEntriesFieldBuilder().getBuilderList();
        }
        private com.google.protobuf.RepeatedFieldBuilder<
            ItemGroup, ItemGroup.Builder, MessageOrBuilder> 
            getEntriesFieldBuilder() {
          if (entriesBuilder_ == null) {
            entriesBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                ItemGroup, ItemGroup.Builder, MessageOrBuilder>(
                    entries_,
                    ((bitField0_ & 0x00000001) == 0x00000001),
                    getParentForChildren(),
                    isClean());
            entries_ = null;
          }
          return entriesBuilder_;
        }
        
        // optional app.route.guidance.RouteType kind = 2;
        private app.route.guidance.RouteType kind_ = app.route.guidance.RouteType.RT_UNKNOWN;
        public boolean hasKind() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public app.route.guidance.RouteType getKind() {
          return kind_;
        }
        public Builder setKind(app.route.guidance.RouteType value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000002;
          kind_ = value;
          onChanged();
          return this;
        }
        public Builder clearKind() {
          bitField0_ = (bitField0_ & ~0x00000002);
          kind_ = app.route.guidance.RouteType.RT_UNKNOWN;
          onChanged();
          return this;
        }
        
        // optional int32 subType = 3;
        private int subType_ = 0;
        public boolean hasSubType() {
          return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        public int getSubType() {
          return subType_;
        }
        public Builder setSubType(int value) {
          bitField0_ |= 0x00000004;
          subType_ = value;
          onChanged();
          return this;
        }
        public Builder clearSubType() {
          bitField0_ = (bitField0_ & ~0x00000004);
          subType_ = 0;
          onChanged();
          return this;
        }
        
        // optional string name = 4;
        private java.lang.Object name_ = "";
        public boolean hasName() {
          return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * Unlike the message's getName, this caches the decoded String without a UTF-8 check.
         */
        public String getName() {
          java.lang.Object ref = name_;
          if (!(ref instanceof String)) {
            String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
            name_ = s;
            return s;
          } else {
            return (String) ref;
          }
        }
        public Builder setName(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000008;
          name_ = value;
          onChanged();
          return this;
        }
        /**
         * Resets to the default instance's name, the empty string set by initFields.
         */
        public Builder clearName() {
          bitField0_ = (bitField0_ & ~0x00000008);
          name_ = getDefaultInstance().getName();
          onChanged();
          return this;
        }
        /**
         * Package-private raw setter that stores bytes without decoding.
         */
        void setName(com.google.protobuf.ByteString value) {
          bitField0_ |= 0x00000008;
          name_ = value;
          onChanged();
        }
        
        // optional string description = 5;
        private java.lang.Object description_ = "";
        public boolean hasDescription() {
          return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        public String getDescription() {
          java.lang.Object ref = description_;
          if (!(ref instanceof String)) {
            String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
            description_ = s;
            return s;
          } else {
            return (String) ref;
          }
        }
        public Builder setDescription(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000010;
          description_ = value;
          onChanged();
          return this;
        }
        public Builder clearDescription() {
          bitField0_ = (bitField0_ & ~0x00000010);
          description_ = getDefaultInstance().getDescription();
          onChanged();
          return this;
        }
        void setDescription(com.google.protobuf.ByteString value) {
          bitField0_ |= 0x00000010;
          description_ = value;
          onChanged();
        }
        
        // optional app.route.guidance.RoadDirection category = 10;
        private app.route.guidance.RoadDirection category_ = app.route.guidance.RoadDirection.CLOSED;
        public boolean hasCategory() {
          return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        public app.route.guidance.RoadDirection getCategory() {
          return category_;
        }
        public Builder setCategory(app.route.guidance.RoadDirection value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000020;
          category_ = value;
          onChanged();
          return this;
        }
        public Builder clearCategory() {
          bitField0_ = (bitField0_ & ~0x00000020);
          category_ = app.route.guidance.RoadDirection.CLOSED;
          onChanged();
          return this;
        }
        
        // @@protoc_insertion_point(builder_scope:Node)
      }
      
      static {
        defaultInstance = new Node(true);
        defaultInstance.initFields();
      }
      
      // @@protoc_insertion_point(class_scope:Node)
    }
}
