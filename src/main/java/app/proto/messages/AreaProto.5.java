package app.proto.messages;

import app.util.AppUtils;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import proto.builders.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class AreaProto {
  public static GeneratedMessage.FieldAccessorTable alphaFieldAccessorTable;
  public static Descriptors.Descriptor alphaDescriptor;
  public static GeneratedMessage.FieldAccessorTable betaFieldAccessorTable;
  public static Descriptors.Descriptor betaDescriptor;
  public static GeneratedMessage.FieldAccessorTable gammaFieldAccessorTable;
  public static Descriptors.Descriptor gammaDescriptor;
  public static Descriptors.Descriptor deltaDescriptor;
  public static GeneratedMessage.FieldAccessorTable deltaFieldAccessorTable;
  public static Descriptors.Descriptor epsilonDescriptor;
  public static Descriptors.Descriptor lineDescriptor;
  public static GeneratedMessage.FieldAccessorTable lineFeatureType;
  public static GeneratedMessage.FieldAccessorTable epsilonFieldAccessorTable;

  public static final class LineData extends
      GeneratedMessage implements MessageOrBuilder {
    public static final LineData defaultInstance = new LineData();
    public int bitField0;
    public List<Detail> points_;
    public Object name_;
    public LineKind kind_;
    public Object label_;
    public long timestamp_;
    public List<Child> segments_;
    public byte memoizedIsInitialized = -1;
    public int memoizedSerializedSize = -1;

    static {
      // These defaults match the values resetBuilder restores, so a cleared builder builds a
      // message equal to defaultInstance.
      defaultInstance.points_ = Collections.emptyList();
      defaultInstance.name_ = "";
      defaultInstance.kind_ = LineKind.BK_LINE_UNKNOWN;
      defaultInstance.label_ = "";
      defaultInstance.timestamp_ = 0L;
      defaultInstance.segments_ = Collections.emptyList();
    }

    public LineData(LineDataBuilder builder) {
      super(builder);
    }

    @Override
    public Message getDefaultInstanceForType() {
      return defaultInstance;
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      for (int i = 0; i < points_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, points_.get(i));
      }
      // Bit 0x1 marks name as set. Repeated fields carry no presence bit, so only the four
      // singular fields use bits 0x1 to 0x8 here.
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        Object ref = name_;
        ByteString b;
        if (ref instanceof String) {
          // The UTF-8 bytes are stored back into name_ so that writeTo and later size calls reuse
          // them instead of encoding again.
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
      // The size is cached for good, so it is only correct while the message is not changed after
      // the first call.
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

      // No field is required, so the check always passes, and the result is cached after the first
      // call.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return new LineDataBuilder(parent);
    }

    @Override
    public Message.Builder toBuilder() {
      LineDataBuilder builder = new LineDataBuilder();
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
      // This fills the size cache and turns name_ and label_ into ByteString before any bytes are
      // written.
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
      return new LineDataBuilder();
    }

    public LineData() {}

    public static final class LineDataBuilder extends
        GeneratedMessage.Builder
       implements MessageOrBuilder {
      /**
       * Builder bits differ from message bits. 0x1 and 0x20 mean the points and segments lists are
       * private and mutable, and 0x2 to 0x10 mean name, kind, label and timestamp are set.
       */
      public int bitField0;
      public RepeatedFieldBuilder<
          Detail, Detail.Builder, ?> pointsBuilder;
      public long timestamp_;
      public RepeatedFieldBuilder<
          Child, Child.Builder, ?> segmentsBuilder;
      public List<Detail> pointsList =
        Collections.emptyList();
      public Object name_ = "";
      public LineKind kind_ = LineKind.BK_LINE_UNKNOWN;
      public Object label_ = "";
      public List<Child> segmentsList =
        Collections.emptyList();

      public LineDataBuilder() {
        // reading the default instance makes sure LineData is initialized
        LineData defaults = LineData.defaultInstance;
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getPointsFieldBuilder();
          getSegmentsFieldBuilder();
        }
      }

      @Override
      public LineData buildPartial() {
        LineData result = new LineData(this);
        // Builder bits are shifted down one place into message bits. For example, a builder with
        // name and timestamp set has 0x12, and the message gets 0x09.
        int from_bitField0 = bitField0;
        int to_bitField0 = 0;
        if (pointsBuilder == null) {
          if (((bitField0 & 0x00000001) == 0x00000001)) {
            // Wrapping the list and clearing the mutable bit lets the message and builder share
            // one list. The next add goes through ensurePointsMutable, which copies it first.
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
       * Every field returns to the same default as defaultInstance, and all presence and mutable
       * bits are cleared. Field builders are cleared in place and not dropped.
       */
      public LineDataBuilder resetBuilder() {
        super.clear();
        if (pointsBuilder == null) {
          pointsList = Collections.emptyList();
          bitField0 = (bitField0 & ~0x00000001);
        } else {
          pointsBuilder.clear();
        }
        name_ = "";
        bitField0 = (bitField0 & ~0x00000002);
        kind_ = LineKind.BK_LINE_UNKNOWN;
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
        LineData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result);
        }
        return result;
      }

      @Override
      public LineDataBuilder clone() {
        LineDataBuilder builder = new LineDataBuilder();
        // The copy is built from buildPartial, which also freezes this builder's lists. After
        // that, both builders share the lists until either one adds to them.
        builder.mergeFromMessage(buildPartial());
        return builder;
      }

      @Override
      public GeneratedMessage.Builder clear() {
        resetBuilder();
        return this;
      }

      public final void ensurePointsMutable() {
        // The list is copied only when it may be shared or immutable, such as the empty default, a
        // list taken from another message, or a list frozen by buildPartial.
        if (!((bitField0 & 0x00000001) == 0x00000001)) {
          pointsList = new ArrayList<Detail>(pointsList);
          bitField0 |= 0x00000001;
         }
      }

      public final void ensureSegmentsMutable() {
        if (!((bitField0 & 0x00000020) == 0x00000020)) {
          segmentsList = new ArrayList<Child>(segmentsList);
          bitField0 |= 0x00000020;
         }
      }

      public final RepeatedFieldBuilder<
          Detail, Detail.Builder, ?> getPointsFieldBuilder() {
        if (pointsBuilder == null) {
          // The mutable bit tells the field builder whether it may change the list in place.
          pointsBuilder = new RepeatedFieldBuilder<>(
                  pointsList,
                  ((bitField0 & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          // From here on the field builder owns the elements, and pointsList stays null until a
          // merge replaces the builder.
          pointsList = null;
        }
        return pointsBuilder;
      }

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
        // Reading the default instance makes sure LineData is initialized before the descriptor is
        // read.
        LineData defaults = LineData.defaultInstance;
        return AreaProto.lineDescriptor;
      }

      public LineDataBuilder mergeFromAbstract(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder(this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          // Each tag is the field number shifted left by three plus the wire type. For example, 10
          // is field 1 length-delimited, 24 is field 3 varint, and 120 is field 15 varint. The
          // default branch comes first, but Java still matches the numbered cases exactly.
          switch (tag) {
            // Tag 0 means the input has ended, so the collected unknown fields are saved before
            // returning.
            case 0:
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            default: {
              // parseUnknownField returns false on an end-group tag, which also ends this message.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            case 10: {
              Detail pointDefaults = Detail.defaultInstance;
              Detail.Builder subBuilder = new Detail.Builder();
              input.readMessage(subBuilder, extensionRegistry);
              // buildPartial is used so that a nested message read from the wire is kept even if
              // it would fail an initialization check.
              Detail point = subBuilder.buildPartial();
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
              LineKind value = LineKind.valueOf(tempLineKind);
              // An enum number this code does not know is kept as an unknown varint under field 3,
              // so it is written out again and is not lost. kind_ and its bit are left unchanged.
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
            case 120: {
              bitField0 |= 0x00000010;
              timestamp_ = input.readUInt64();
              break;
            }
          }
        }
      }

      public LineDataBuilder mergeFromMessage(LineData other) {
        // Merging the shared default instance adds nothing, so the method returns early.
        if (other == LineData.defaultInstance) return this;
        if (pointsBuilder == null) {
          if (!other.points_.isEmpty()) {
            // When this builder holds no points yet, the other message's list is taken without
            // copying. The mutable bit is cleared so that a later add copies the list instead of
            // changing the other message.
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
            // An empty field builder is dropped so that the other list can be shared in the same
            // way. A new field builder is made only when field builders are always in use.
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
        if (((other.bitField0 & 0x00000001) == 0x00000001)) {
          Object ref = other.name_;
          String value;
          if (ref instanceof String) {
            value = (String) ref;
          } else {
            ByteString bs = (ByteString) ref;
            value = bs.toStringUtf8();
            // The decoded String is cached on the other message only when the bytes are valid
            // UTF-8. Otherwise the raw bytes are kept, so they still serialize exactly.
            if (AppUtils.isValidUtf8(bs)) {
              other.name_ = value;
            }
          }
          Objects.requireNonNull(value);
          bitField0 |= 0x00000002;
          name_ = value;
          onChanged();
        }
        if (((other.bitField0 & 0x00000002) == 0x00000002)) {
          LineKind value = other.kind_;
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
            if (AppUtils.isValidUtf8(bs)) {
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
        // Unknown fields from other are merged in as well, so fields that cannot be read here
        // still survive a merge.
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
        mergeFromAbstract(input, extensionRegistry);
        return this;
      }

      @Override
      public AbstractMessage.Builder mergeFrom(Message other) {
        if (other instanceof LineData) {
          mergeFromMessage((LineData) other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      public LineDataBuilder(GeneratedMessage.BuilderParent parent) {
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
}
