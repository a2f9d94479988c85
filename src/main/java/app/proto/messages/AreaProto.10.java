package app.proto.messages;

import proto.builders.d0;
import com.fenvovel.proto.services.Context;
import com.fenvovel.proto.services.ContextOrBuilder;

import java.io.IOException;
import java.util.Objects;

public final class AreaProto {

  public static final class Attributes extends
      c.b.d.l implements
      c.b.d.v {
    public Attributes(AttributesBuilder builder) {
      super(builder);
    }
    public Attributes() {}
    
    public static final Attributes defaultInstance = new Attributes();
    
    @Override
    public c.b.d.s getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    @Override
    public c.b.d.l.g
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
      // Presence bits used throughout: 0x1 is field 1 (primaryValue_), 0x2 is field 2, 0x4 is
      // field 3, 0x8 is field 4 (context_).
      byte isInitialized = memoizedIsInitialized;
      // memoizedIsInitialized caches the result: -1 not yet computed, 0 false, 1 true.
      if (isInitialized != -1) return isInitialized == 1;
    
      // Only field 4 (bit 0x8) can make the message uninitialized; the three ints are always
      // valid, and an unset context is not checked.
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
    public void writeTo(c.b.d.e_2 output)
                        throws IOException {
      // Computes and caches the total size before any field is written. The returned value is not
      // used here.
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.A(1, primaryValue_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.A(2, secondaryValue_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        output.A(3, tertiaryValue_);
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        output.D(4, context_);
      }
      // Unknown fields are written last, after all known fields, in field-number order.
      getUnknownFields().writeTo(output);
    }
    
    public int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // -1 means the size has not been computed yet. Once cached, it is never recomputed.
      if (size != -1) return size;
    
      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += c.b.d.e_2
          .h(1, primaryValue_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += c.b.d.e_2
          .h(2, secondaryValue_);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        size += c.b.d.e_2
          .h(3, tertiaryValue_);
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        size += c.b.d.e_2
          .l(4, context_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    @Override
    public Object writeReplace() {
      return super.writeReplace();
    }
    
    @Override
    public c.b.d.s.a_2 newBuilderForType() { return new AttributesBuilder(); }
    @Override
    public c.b.d.t.a_2 toBuilder() {
      // The new builder starts empty, so merging copies exactly the fields whose bits are set on
      // this message.
      AttributesBuilder builder = new AttributesBuilder();
      builder.mergeFrom(this);
      return builder;
    }
    
    @Override
    public c.b.d.s.a_2 newBuilderForType(
        c.b.d.l.c_2 parent) {
      return new AttributesBuilder(parent);
    }
    static {
      // The default instance keeps bitField at 0, so none of these values count as present.
      defaultInstance.primaryValue_ = 0;
      defaultInstance.secondaryValue_ = 0;
      defaultInstance.tertiaryValue_ = 0;
      defaultInstance.context_ = Context.getDefaultInstance();
    }
    
    public static final class AttributesBuilder extends
        c.b.d.l.b_2 implements
        c.b.d.v {
      @Override
      public c.b.d.l.g
          internalGetFieldAccessorTable() {
        return AreaProto.rootAccessorTable;
      }
      
      public AttributesBuilder() {
        maybeForceBuilderInitialization();
      }
      
      public AttributesBuilder(
          c.b.d.l.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      public final void maybeForceBuilderInitialization() {
        Attributes defaultAttributes = Attributes.defaultInstance;
        // After this runs, context_ is null and the value lives only in contextBuilder_. Every
        // read of the context must therefore check contextBuilder_ first.
        if (c.b.d.l.alwaysUseFieldBuilders && contextBuilder_ == null) {
          contextBuilder_ = new c.b.d.y<>(
                  context_,
                  getParentForChildren(),
                  isClean());
          context_ = null;
        }
      }
      
      public AttributesBuilder clearFields() {
        // The parent state is reset before the fields so the clear covers both.
        super.clear_4();
        primaryValue_ = 0;
        bitField = (bitField & ~0x00000001);
        secondaryValue_ = 0;
        bitField = (bitField & ~0x00000002);
        tertiaryValue_ = 0;
        bitField = (bitField & ~0x00000004);
        if (contextBuilder_ == null) {
          context_ = Context.getDefaultInstance();
        } else {
          // The nested builder is kept and only emptied. The bit is still cleared below, so the
          // context reads as absent either way.
          contextBuilder_.c();
        }
        bitField = (bitField & ~0x00000008);
        return this;
      }
      
      @Override
      public c.b.d.a_2.a_3 clear_3() {
        clearFields();
        return this;
      }
      
      @Override
      public c.b.d.l.b_2 clear_4() {
        clearFields();
        return this;
      }
      
      @Override
      public c.b.d.s.a_2 clear() {
        clearFields();
        return this;
      }
      
      @Override
      public c.b.d.t.a_2 clear_2() {
        clearFields();
        return this;
      }
      
      @Override
      public AttributesBuilder clone_4() {
        AttributesBuilder builder = new AttributesBuilder();
        // Copying through buildPartial skips the initialization check, so an incomplete builder
        // can still be cloned.
        builder.mergeFrom(buildPartial());
        return builder;
      }
      
      @Override
      public c.b.d.b_2.a_2 clone_2() {
        return clone_4();
      }
      
      @Override
      public c.b.d.s.a_2 clone() {
        return clone_4();
      }
      
      @Override
      public c.b.d.t.a_2 clone_3() {
        return clone_4();
      }
      
      @Override
      public c.b.d.g.b_2
          getDescriptorForType() {
        Attributes defaultAttributes = Attributes.defaultInstance;
        return AreaProto.rootDescriptor;
      }
      
      @Override
      public c.b.d.s getDefaultInstanceForType() {
        return Attributes.defaultInstance;
      }
      
      @Override
      public c.b.d.s build() {
        Attributes result = buildPartial();
        // An unset context never fails this check; only a present context that is itself
        // uninitialized does.
        if (!result.isInitialized()) {
          throw c.b.d.a_2.a_3.newUninitializedMessageException(result);
        }
        return result;
      }
      
      @Override
      public Attributes buildPartial() {
        Attributes result = new Attributes(this);
        int from_bitField = bitField;
        int to_bitField = 0;
        // Values are copied whether or not their bit is set; presence is carried only by
        // to_bitField. For example, bitField 0x5 yields a result with fields 1 and 3 present.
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
        // The context comes from whichever holder is active, matching
        // maybeForceBuilderInitialization.
        if (contextBuilder_ == null) {
          result.context_ = context_;
        } else {
          result.context_ = contextBuilder_.b();
        }
        result.bitField = to_bitField;
        onBuilt();
        return result;
      }
      
      @Override
      public c.b.d.a_2.a_3 mergeFrom(c.b.d.s other) {
        // Other message types fall back to the generic merge.
        if (other instanceof Attributes) {
          mergeFrom((Attributes)other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }
      
      public AttributesBuilder mergeFrom(Attributes other) {
        // Identity check only. The default instance has no presence bits, so merging it would
        // change nothing.
        if (other == Attributes.defaultInstance) return this;
        // Scalar fields present in other overwrite this builder's values; absent ones are left
        // alone.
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
            // A present, non-default context is merged field by field. Otherwise the incoming
            // instance is stored as is.
            if (((bitField & 0x00000008) == 0x00000008) &&
                context_ != Context.getDefaultInstance()) {
              context_ =
                Context.newBuilder(context_).mergeFrom(value).buildPartial_2();
            } else {
              context_ = value;
            }
            onChanged();
          } else {
            contextBuilder_.g(value);
          }
          bitField |= 0x00000008;
        }
        // Unknown fields are merged last, after the known fields.
        mergeUnknownFields_2(other.getUnknownFields());
        return this;
      }
      
      @Override
      public final boolean isInitialized() {
        if (((bitField & 0x00000008) == 0x00000008)) {
          if (!(contextBuilder_ == null ? context_ : (Context) contextBuilder_.e()).isInitialized()) {
            return false;
          }
        }
        return true;
      }

      // Reads tagged fields until the end of input or an unparseable unknown field
      public AttributesBuilder mergeFromStream(c.b.d.d_2 input,
          c.b.d.j extensionRegistry) {
        // Starts from the existing unknown fields, so repeated parses accumulate them rather than
        // replace them.
        d0.b_2 unknownFields =
          d0.c(
            this.getUnknownFields());
        while (true) {
          int tag = input.r();
          // Tags follow the protobuf rule (field << 3) | wire type. 8 = 1<<3|0, 16 = 2<<3|0, 24 =
          // 3<<3|0 are varints. 34 = 4<<3|2 is a length-delimited message. Tag 0 marks the end of
          // input.
          switch (tag) {
            case 0:
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            // The default branch's place among the cases does not affect matching. Tags 8, 16, 24
            // and 34 still reach their own cases.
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
              // A repeated scalar tag overwrites the earlier value, so the last one read wins.
              primaryValue_ = input.o();
              break;
            }
            case 16: {
              bitField |= 0x00000002;
              secondaryValue_ = input.o();
              break;
            }
            case 24: {
              bitField |= 0x00000004;
              tertiaryValue_ = input.o();
              break;
            }
            case 34: {
              Context.Builder subBuilder =
                Context.newBuilder();
              // A second occurrence of field 4 is merged into the value already held, not
              // substituted for it.
              if (((bitField & 0x00000008) == 0x00000008)) {
                subBuilder.mergeFrom(contextBuilder_ == null ? context_ : contextBuilder_.e());
              }
              input.j(subBuilder, extensionRegistry);
              Context context = subBuilder.buildPartial_2();
              if (contextBuilder_ == null) {
                Objects.requireNonNull(context);
                context_ = context;
                onChanged();
              } else {
                // When the nested builder is active, the parsed value goes to it, and context_
                // stays null.
                contextBuilder_.i(context);
              }
              bitField |= 0x00000008;
              break;
            }
          }
        }
      }
      
      @Override
      public c.b.d.a_2.a_3 mergeFrom_13(c.b.d.d_2 input, c.b.d.j extensionRegistry) {
        // All three stream entry points share this parser and return the same builder.
        mergeFromStream(input, extensionRegistry);
        return this;
      }
      
      @Override
      public c.b.d.b_2.a_2 mergeFrom_2(c.b.d.d_2 input, c.b.d.j extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
      }
      
      @Override
      public c.b.d.s.a_2 mergeFrom(c.b.d.d_2 input, c.b.d.j extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
      }
      
      public int bitField;
      
      public int primaryValue_ ;
      
      public int secondaryValue_ ;
      
      public int tertiaryValue_ ;
      
      public c.b.d.y<
          Context, Context.Builder, ContextOrBuilder> contextBuilder_;
      
      /**
       * Starts at the shared default instance, never null, unless maybeForceBuilderInitialization
       * moves it into contextBuilder_.
       */
      public Context
          context_ = Context.getDefaultInstance();
    }
  }
  
  public enum FontType implements c.b.d.w {
    /**
     * In each constant, the first argument is the position used for descriptor lookups and the
     * second is the wire number. They are equal here but serve different purposes.
     */
    FT_UNKNOWN(0, 0),
    FT_PLAIN(1, 1),
    FT_ITALIC(2, 2),
    FT_BOLD(3, 3);
    
    public static final int FT_BOLD_VALUE = 3;
    public static final int FT_ITALIC_VALUE = 2;
    public static final int FT_PLAIN_VALUE = 1;
    public static final int FT_UNKNOWN_VALUE = 0;
    public static c.b.d.o<FontType> internalValueMap = new c.b.d.o<FontType>() {};
    /**
     * Must stay in index order, because valueOf(descriptor) and getValueDescriptor both look
     * values up by position.
     */
    public static final FontType[] VALUES = {FontType.FT_UNKNOWN, FontType.FT_PLAIN, FontType.FT_ITALIC,
        FontType.FT_BOLD};
    public final int index;
    public final int value;
    
    FontType(int index, int value) {
      this.index = index;
      this.value = value;
    }
    
    public static final c.b.d.g.e_2 getDescriptor() {
      // Position 7 must match this enum's place among the file's declared types. The four enums
      // here use 7, 6, 5 and 4.
      return (c.b.d.g.e_2) AreaProto.fileDescriptor.b().get(7);
    }
    
    public static c.b.d.o<FontType> internalGetValueMap() {
      return internalValueMap;
    }
    
    public final c.b.d.g.e_2 getDescriptorForType() {
      return getDescriptor();
    }
    
    @Override
    public final int getNumber() {
      return value;
    }
    
    public final c.b.d.g.f getValueDescriptor() {
      return (c.b.d.g.f) getDescriptor().d().get(index);
    }
    
    /**
     * Unknown numbers return null, not an exception, so callers must handle null.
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
    
    public static FontType valueOf(c.b.d.g.f descriptor) {
      // Rejects a value descriptor that belongs to another enum before it is used as an index into
      // VALUES.
      if (descriptor.f != getDescriptor()) {
        throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
      }
      return VALUES[descriptor.b];
    }
  }
  
  public enum BackgroundLineType implements c.b.d.w {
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
    public static c.b.d.o<BackgroundLineType> internalValueMap = new c.b.d.o<BackgroundLineType>() {};
    public static final BackgroundLineType[] VALUES = {BackgroundLineType.BK_LINE_UNKNOWN,
        BackgroundLineType.BK_LINE_CANAL, BackgroundLineType.BK_LINE_RAIL, BackgroundLineType.BK_LINE_BORDER,
        BackgroundLineType.BK_LINE_DENOTE, BackgroundLineType.BK_LINE_RUNWAY, BackgroundLineType.BK_LINE_TAXIWAY};
    public final int index;
    public final int value;
    
    BackgroundLineType(int index, int value) {
      this.index = index;
      this.value = value;
    }
    
    public static final c.b.d.g.e_2 getDescriptor() {
      return (c.b.d.g.e_2) AreaProto.fileDescriptor.b().get(6);
    }
    
    public static c.b.d.o<BackgroundLineType> internalGetValueMap() {
      return internalValueMap;
    }
    
    public final c.b.d.g.e_2 getDescriptorForType() {
      return getDescriptor();
    }
    
    @Override
    public final int getNumber() {
      return value;
    }
    
    public final c.b.d.g.f getValueDescriptor() {
      return (c.b.d.g.f) getDescriptor().d().get(index);
    }
    
    /**
     * Numbers outside 0..6 return null.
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
    
    public static BackgroundLineType valueOf(c.b.d.g.f descriptor) {
      if (descriptor.f != getDescriptor()) {
        throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
      }
      return VALUES[descriptor.b];
    }
  }
  
  public enum PointType implements c.b.d.w {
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
    public static c.b.d.o<PointType> internalValueMap = new c.b.d.o<PointType>() {};
    public static final PointType[] VALUES = {PointType.PT_UNKNOWN, PointType.PT_ROAD, PointType.PT_ICON,
        PointType.PT_LINE, PointType.PT_AREA, PointType.PT_CITY, PointType.PT_POINT,
        PointType.PT_GLOBAL_CENTER, PointType.PT_HOUSE_NUMBER, PointType.PT_NEIGHBORHOOD};
    public final int index;
    public final int value;
    
    PointType(int index, int value) {
      this.index = index;
      this.value = value;
    }
    
    public static final c.b.d.g.e_2 getDescriptor() {
      return (c.b.d.g.e_2) AreaProto.fileDescriptor.b().get(5);
    }
    
    public static c.b.d.o<PointType> internalGetValueMap() {
      return internalValueMap;
    }
    
    public final c.b.d.g.e_2 getDescriptorForType() {
      return getDescriptor();
    }
    
    @Override
    public final int getNumber() {
      return value;
    }
    
    public final c.b.d.g.f getValueDescriptor() {
      return (c.b.d.g.f) getDescriptor().d().get(index);
    }
    
    /**
     * Numbers outside 0..9 return null.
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
    
    public static PointType valueOf(c.b.d.g.f descriptor) {
      if (descriptor.f != getDescriptor()) {
        throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
      }
      return VALUES[descriptor.b];
    }
  }
  
  public enum Orientation implements c.b.d.w {
    OR_UNKNOWN(0, 0),
    OR_CLOCKWISE(1, 1),
    OR_ANTI_CLOCKWISE(2, 2);
    
    public static final int OR_ANTI_CLOCKWISE_VALUE = 2;
    public static final int OR_CLOCKWISE_VALUE = 1;
    public static final int OR_UNKNOWN_VALUE = 0;
    public static c.b.d.o<Orientation> internalValueMap = new c.b.d.o<Orientation>() {};
    public static final Orientation[] VALUES = {Orientation.OR_UNKNOWN, Orientation.OR_CLOCKWISE,
        Orientation.OR_ANTI_CLOCKWISE};
    public final int index;
    public final int value;
    
    Orientation(int index, int value) {
      this.index = index;
      this.value = value;
    }
    
    public static final c.b.d.g.e_2 getDescriptor() {
      return (c.b.d.g.e_2) AreaProto.fileDescriptor.b().get(4);
    }
    
    public static c.b.d.o<Orientation> internalGetValueMap() {
      return internalValueMap;
    }
    
    public final c.b.d.g.e_2 getDescriptorForType() {
      return getDescriptor();
    }
    
    @Override
    public final int getNumber() {
      return value;
    }
    
    public final c.b.d.g.f getValueDescriptor() {
      return (c.b.d.g.f) getDescriptor().d().get(index);
    }
    
    /**
     * Numbers outside 0..2 return null.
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
    
    public static Orientation valueOf(c.b.d.g.f descriptor) {
      if (descriptor.f != getDescriptor()) {
        throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
      }
      return VALUES[descriptor.b];
    }
  }
  
  /**
   * The descriptors and accessor tables are static and must be assigned before any message or enum
   * descriptor method is called. Attributes reads rootDescriptor and rootAccessorTable.
   */
  public static c.b.d.g.h
      fileDescriptor;
  public static c.b.d.g.b_2
      rootDescriptor;
  public static c.b.d.l.g
      rootAccessorTable;
  public static c.b.d.g.b_2
      secondaryDescriptor;
  public static c.b.d.l.g
      secondaryAccessorTable;
  public static c.b.d.g.b_2
      thirdDescriptor;
  public static c.b.d.l.g
      thirdAccessorTable;
  public static c.b.d.g.b_2
      fourthDescriptor;
  public static c.b.d.l.g
      fourthAccessorTable;
}
