package app.proto.messages;

import proto.builders.d0;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AreaProto {
    /**
     * These statics are assigned outside the message classes. Every descriptor or accessor call
     * returns them, so they are null until that assignment runs.
     */
    public static c.b.d.g.b_2 headerDescriptor;
    public static c.b.d.l.g headerFieldAccessors;
    public static c.b.d.l.g fifteenthFieldAccessors;
    public static c.b.d.g.b_2 firstDescriptor;
    public static c.b.d.l.g firstFieldAccessors;
    public static c.b.d.g.b_2 secondDescriptor;
    public static c.b.d.l.g secondFieldAccessors;
    public static c.b.d.g.b_2 thirdDescriptor;
    public static c.b.d.l.g thirdFieldAccessors;
    public static c.b.d.g.b_2 fourthDescriptor;
    public static c.b.d.l.g fourthFieldAccessors;
    public static c.b.d.l.g sixthFieldAccessors;
    public static c.b.d.g.b_2 seventhDescriptor;
    public static c.b.d.l.g seventhFieldAccessors;
    public static c.b.d.g.b_2 eighthDescriptor;
    public static c.b.d.l.g attachmentFieldAccessors;
    public static c.b.d.g.b_2 pointDescriptor;
    public static c.b.d.l.g pointFieldAccessors;

    public static final class Header extends c.b.d.l implements c.b.d.v {
        public static final Header defaultInstance = new Header();
        public int bitField0_;
        public int count_;
        public List<Image> items_;
        public byte memoizedIsInitialized = -1;
        public int memoizedSerializedSize = -1;

        static {
            // The no-argument constructor leaves fields null or 0. The default instance needs a
            // non-null empty list so that size and write loops run zero times.
            defaultInstance.count_ = 0;
            defaultInstance.items_ = Collections.emptyList();
        }

        public Header(Builder builder, AccessTag accessTag) {
            super(builder);
        }

        @Override
        public c.b.d.s getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        protected c.b.d.l.g internalGetFieldAccessorTable() {
            return headerFieldAccessors;
        }

        @Override
        public final boolean isInitialized() {
            // The message has no required fields, so the check always succeeds. The cached byte
            // only skips the check after the first call.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public c.b.d.s.a_2 newBuilderForType() {
            return new Builder();
        }

        @Override
        public c.b.d.t.a_2 toBuilder() {
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        @Override
        protected c.b.d.s.a_2 newBuilderForType(c.b.d.l.c_2 parent) {
            return new Builder(parent, null);
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. The cached value is never reset, so the
            // message must not change after its first serialization.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // count_ counts toward the size only when its presence bit is set. An explicit 0 is
            // still written.
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + c.b.d.e_2.h(1, this.count_);
            }
            for (int i = 0; i < this.items_.size(); i++) {
                size += c.b.d.e_2.l(2, this.items_.get(i));
            }
            // Unknown fields are counted so that a parse-and-write round trip keeps them.
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public Object writeReplace() {
            return super.writeReplace();
        }

        @Override
        public void writeTo(c.b.d.e_2 output) throws IOException {
            // This computes and caches the size before any bytes are written, so nested sizes are
            // memoized during the write.
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.A(1, this.count_);
            }
            for (int i = 0; i < this.items_.size(); i++) {
                output.D(2, this.items_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        public Header() {
        }

        public static final class Builder extends c.b.d.l.b_2 implements c.b.d.v {
            public int bitField0_;
            public int count_;
            public c.b.d.x<Image, Image.Builder, ?> itemsBuilder_;
            public List<Image> items_ = Collections.emptyList();

            public Builder() {
                // Reading the default instance makes sure the message class is initialized.
                Header defaultInstance = Header.defaultInstance;
                // With alwaysUseFieldBuilders set, the field builder is created at once, so items_
                // is null from the start.
                if (c.b.d.l.alwaysUseFieldBuilders) {
                    getItemsFieldBuilder();
                }
            }

            public Builder(c.b.d.l.c_2 parent, AccessTag accessTag) {
                super(parent);
                Header defaultInstance = Header.defaultInstance;
                if (c.b.d.l.alwaysUseFieldBuilders) {
                    getItemsFieldBuilder();
                }
            }

            public Builder clearFields() {
                super.clear_4();
                this.count_ = 0;
                // -2 is ~1 and clears only the count_ presence bit. -3 (~2) clears list ownership.
                this.bitField0_ &= -2;
                if (this.itemsBuilder_ == null) {
                    this.items_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                } else {
                    // With a field builder present, clearing goes through it because items_ is
                    // null in that state.
                    this.itemsBuilder_.h();
                }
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
            public c.b.d.s.a_2 clone() {
                return clone_4();
            }

            @Override
            public c.b.d.b_2.a_2 clone_2() {
                return clone_4();
            }

            @Override
            public c.b.d.t.a_2 clone_3() {
                return clone_4();
            }

            @Override
            public Builder clone_4() {
                Builder builder = new Builder();
                // The clone goes through buildPartial, so this builder's list is frozen too (bit 2
                // cleared). Both builders then copy before their next change.
                builder.mergeFrom(buildPartial());
                return builder;
            }

            @Override
            public c.b.d.g.b_2 getDescriptorForType() {
                Header defaultInstance = Header.defaultInstance;
                return AreaProto.headerDescriptor;
            }

            @Override
            public c.b.d.s getDefaultInstanceForType() {
                return Header.defaultInstance;
            }

            @Override
            protected c.b.d.l.g internalGetFieldAccessorTable() {
                return AreaProto.headerFieldAccessors;
            }

            @Override
            public c.b.d.s build() {
                Header result = buildPartial();
                if (!result.isInitialized()) {
                    // This branch is never taken here, because isInitialized always returns true.
                    throw c.b.d.a_2.a_3.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Header buildPartial() {
                // The result carries only presence bit 1 for count_. Bit 2 is builder-only list
                // ownership and is deliberately not copied.
                int i = 1;
                Header result = new Header(this, null);
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) != 1) {
                    i = 0;
                }
                result.count_ = this.count_;
                if (this.itemsBuilder_ == null) {
                    if ((from_bitField0_ & 2) == 2) {
                        // Freezing the list here has a side effect on the builder: bit 2 is
                        // cleared, so the built message and the builder share one unmodifiable
                        // list and the next add in this builder copies it first through
                        // ensureItemsIsMutable.
                        this.items_ = Collections.unmodifiableList(this.items_);
                        this.bitField0_ &= -3;
                    }
                    result.items_ = this.items_;
                } else {
                    result.items_ = this.itemsBuilder_.g();
                }
                result.bitField0_ = i;
                onBuilt();
                return result;
            }

            @Override
            public c.b.d.a_2.a_3 mergeFrom(c.b.d.s other) {
                if (other instanceof Header) {
                    mergeFrom((Header) other);
                } else {
                    super.mergeFrom(other);
                }
                return this;
            }

            public Builder mergeFrom(Header other) {
                // The default instance is matched by identity and contributes nothing, so merging
                // it is a no-op.
                if (other == Header.defaultInstance) {
                    return this;
                }
                // Only a count_ that was explicitly set overwrites this side. An unset one leaves
                // it as it is, even when the value is 0.
                if ((other.bitField0_ & 1) == 1) {
                    int value = other.count_;
                    this.bitField0_ |= 1;
                    this.count_ = value;
                    onChanged();
                }
                if (this.itemsBuilder_ == null) {
                    if (!other.items_.isEmpty()) {
                        // When this side is empty, other's list is shared instead of copied, and
                        // bit 2 is cleared so that a later add copies it before writing. This
                        // keeps the shared list from being changed under the other message.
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
                    if (this.itemsBuilder_.s()) {
                        // When s() holds, the field builder is dropped and other's list is shared
                        // as in the plain-list path. It is recreated only when
                        // alwaysUseFieldBuilders is set.
                        this.itemsBuilder_.a = null;
                        this.itemsBuilder_ = null;
                        this.items_ = other.items_;
                        this.bitField0_ &= -3;
                        this.itemsBuilder_ = c.b.d.l.alwaysUseFieldBuilders ? getItemsFieldBuilder() : null;
                    } else {
                        this.itemsBuilder_.b(other.items_);
                    }
                }
                mergeUnknownFields_2(other.getUnknownFields());
                return this;
            }

            public Builder mergeFromInput(c.b.d.d_2 input, c.b.d.j extensionRegistry) {
                d0.b_2 unknownFields = d0.c(getUnknownFields());
                while (true) {
                    // Tags combine the field number and wire type as (number << 3) | type. Here 8
                    // = field 1 varint and 18 = field 2 length-delimited. 0 marks the end of
                    // input.
                    int tag = input.r();
                    if (tag == 0) {
                        break;
                    } else if (tag == 8) {
                        this.bitField0_ |= 1;
                        this.count_ = input.o();
                    } else if (tag == 18) {
                        Image defaultImage = Image.defaultInstance;
                        Image.Builder subBuilder = new Image.Builder();
                        input.j(subBuilder, extensionRegistry);
                        // buildPartial skips the initialized check. Image has no required fields,
                        // so this gives the same result as build.
                        Image value = subBuilder.buildPartial();
                        if (this.itemsBuilder_ == null) {
                            // Each length-delimited item is appended as parsed, so repeated tag 18
                            // entries keep their wire order.
                            ensureItemsIsMutable();
                            this.items_.add(value);
                            onChanged();
                        } else {
                            this.itemsBuilder_.f(value);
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
            public c.b.d.s.a_2 mergeFrom(c.b.d.d_2 input, c.b.d.j extensionRegistry) {
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            @Override
            public c.b.d.b_2.a_2 mergeFrom_2(c.b.d.d_2 input, c.b.d.j extensionRegistry) {
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            @Override
            public c.b.d.a_2.a_3 mergeFrom_13(c.b.d.d_2 input, c.b.d.j extensionRegistry) {
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            public final void ensureItemsIsMutable() {
                // In the builder, bit 2 means "items_ is a private ArrayList this builder may
                // change". It is not a presence bit and never reaches the built message.
                if ((this.bitField0_ & 2) != 2) {
                    this.items_ = new ArrayList<>(this.items_);
                    this.bitField0_ |= 2;
                }
            }

            public final c.b.d.x<Image, Image.Builder, ?> getItemsFieldBuilder() {
                if (this.itemsBuilder_ == null) {
                    // The list moves into the field builder, along with whether this builder owns
                    // it. items_ is then nulled, so from here on every path must go through
                    // itemsBuilder_. That is why each items method branches on itemsBuilder_ ==
                    // null.
                    this.itemsBuilder_ = new c.b.d.x<>(this.items_, (this.bitField0_ & 2) == 2, getParentForChildren(), isClean());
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

    public static final class Image extends c.b.d.l implements c.b.d.v {
        public static final Image defaultInstance = new Image();
        public int bitField0_;
        public int hotspotcount_;
        public int itemcount_;
        public int isfinish_;
        public byte memoizedIsInitialized = -1;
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
        public c.b.d.s getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        protected c.b.d.l.g internalGetFieldAccessorTable() {
            // Image is paired with pointFieldAccessors and pointDescriptor, not with an
            // image-named table.
            return pointFieldAccessors;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        @Override
        public c.b.d.s.a_2 newBuilderForType() {
            return new Builder();
        }

        @Override
        public c.b.d.t.a_2 toBuilder() {
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        @Override
        protected c.b.d.s.a_2 newBuilderForType(c.b.d.l.c_2 parent) {
            return new Builder(parent, null);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Each field is sized only if its presence bit is set. Unset fields add nothing even
            // when nonzero.
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + c.b.d.e_2.q(1, this.hotspotcount_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += c.b.d.e_2.q(2, this.itemcount_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += c.b.d.e_2.q(3, this.isfinish_);
            }
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public Object writeReplace() {
            return super.writeReplace();
        }

        @Override
        public void writeTo(c.b.d.e_2 output) throws IOException {
            // This caches the size before writing, as Header does.
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.M(1, this.hotspotcount_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.M(2, this.itemcount_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.M(3, this.isfinish_);
            }
            getUnknownFields().writeTo(output);
        }

        public Image() {
        }

        public static final class Builder extends c.b.d.l.b_2 implements c.b.d.v {
            public int bitField0_;
            public int hotspotcount_;
            public int itemcount_;
            public int isfinish_;

            public Builder() {
                // Reading the default instance makes sure the message class is initialized.
                Image defaultInstance = Image.defaultInstance;
            }

            public Builder(c.b.d.l.c_2 parent, AccessTag accessTag) {
                super(parent);
                Image defaultInstance = Image.defaultInstance;
            }

            public Builder clearFields() {
                super.clear_4();
                this.hotspotcount_ = 0;
                // -2, -3 and -5 are ~1, ~2 and ~4, and each clears the presence bit of the field
                // set beside it.
                this.bitField0_ &= -2;
                this.itemcount_ = 0;
                this.bitField0_ &= -3;
                this.isfinish_ = 0;
                this.bitField0_ &= -5;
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
            public c.b.d.s.a_2 clone() {
                return clone_4();
            }

            @Override
            public c.b.d.b_2.a_2 clone_2() {
                return clone_4();
            }

            @Override
            public c.b.d.t.a_2 clone_3() {
                return clone_4();
            }

            @Override
            public Builder clone_4() {
                Builder builder = new Builder();
                builder.mergeFrom(buildPartial());
                return builder;
            }

            @Override
            public c.b.d.g.b_2 getDescriptorForType() {
                Image defaultInstance = Image.defaultInstance;
                return AreaProto.pointDescriptor;
            }

            @Override
            public c.b.d.s getDefaultInstanceForType() {
                return Image.defaultInstance;
            }

            @Override
            protected c.b.d.l.g internalGetFieldAccessorTable() {
                return AreaProto.pointFieldAccessors;
            }

            @Override
            public c.b.d.s build() {
                Image result = buildPartial();
                if (!result.isInitialized()) {
                    throw c.b.d.a_2.a_3.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Image buildPartial() {
                // Each builder bit maps to the same bit in the result: 1 hotspotcount_, 2
                // itemcount_, 4 isfinish_.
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
            public c.b.d.a_2.a_3 mergeFrom(c.b.d.s other) {
                if (other instanceof Image) {
                    mergeFrom((Image) other);
                } else {
                    super.mergeFrom(other);
                }
                return this;
            }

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
                mergeUnknownFields_2(other.getUnknownFields());
                return this;
            }

            public Builder mergeFromInput(c.b.d.d_2 input, c.b.d.j extensionRegistry) {
                d0.b_2 unknownFields = d0.c(getUnknownFields());
                while (true) {
                    // Tags 8, 16 and 24 are fields 1, 2 and 3 with varint wire type (n << 3).
                    int tag = input.r();
                    if (tag == 0) {
                        break;
                    } else if (tag == 8) {
                        this.bitField0_ |= 1;
                        this.hotspotcount_ = input.o();
                    } else if (tag == 16) {
                        this.bitField0_ |= 2;
                        this.itemcount_ = input.o();
                    } else if (tag == 24) {
                        this.bitField0_ |= 4;
                        this.isfinish_ = input.o();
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
            public c.b.d.s.a_2 mergeFrom(c.b.d.d_2 input, c.b.d.j extensionRegistry) {
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            @Override
            public c.b.d.b_2.a_2 mergeFrom_2(c.b.d.d_2 input, c.b.d.j extensionRegistry) {
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            @Override
            public c.b.d.a_2.a_3 mergeFrom_13(c.b.d.d_2 input, c.b.d.j extensionRegistry) {
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    public static final class Attachment extends c.b.d.l implements c.b.d.v {
        public static final Attachment DEFAULT_INSTANCE = new Attachment();
        public int bitField0_;
        public List<Integer> field1_;
        public PtType direction_;
        public Object field3_;
        public Object field4_;
        public int field5_;
        public Object field6_;
        public List<Integer> field8_;
        public FieldType field_type_;
        public ItemGroup item_;
        public List<Long> kbItemId_;
        public long session_;
        public List<Child> detail_;
        public Object note_;
        public int field1MemoizedSerializedSize = -1;
        public int field8MemoizedSerializedSize = -1;
        public byte memoizedIsInitialized = -1;
        public int memoizedSerializedSize = -1;

        static {
            // Every reference field gets a non-null default, so size code can dereference them
            // without checks. The string fields start as "" and the lists start empty.
            DEFAULT_INSTANCE.field1_ = Collections.emptyList();
            DEFAULT_INSTANCE.direction_ = PtType.PT_UNKNOWN;
            DEFAULT_INSTANCE.field3_ = "";
            DEFAULT_INSTANCE.field4_ = "";
            DEFAULT_INSTANCE.field5_ = 0;
            DEFAULT_INSTANCE.field6_ = "";
            DEFAULT_INSTANCE.field8_ = Collections.emptyList();
            DEFAULT_INSTANCE.field_type_ = FieldType.FT_UNKNOWN;
            DEFAULT_INSTANCE.item_ = ItemGroup.defaultInstance;
            DEFAULT_INSTANCE.kbItemId_ = Collections.emptyList();
            DEFAULT_INSTANCE.session_ = 0L;
            DEFAULT_INSTANCE.detail_ = Collections.emptyList();
            DEFAULT_INSTANCE.note_ = "";
        }

        public Attachment(Attachment.Builder builder, AccessTag accessTag) {
            super(builder);
        }

        @Override
        public c.b.d.s getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int field1DataSize = 0;
            for (int i = 0; i < this.field1_.size(); i++) {
                field1DataSize += c.b.d.e_2.o(this.field1_.get(i).intValue());
            }
            // The packed field costs its data bytes plus one tag byte and a length prefix, and
            // costs nothing when empty. For example, three one-byte elements give 3 data bytes,
            // plus 1 tag byte, plus the prefix for 3.
            size = 0 + field1DataSize;
            if (!this.field1_.isEmpty()) {
                size++;
                size += c.b.d.e_2.i(field1DataSize);
            }
            // This stores only the payload length, without the tag or the prefix. It is assigned
            // on every computation, including 0 for an empty list.
            this.field1MemoizedSerializedSize = field1DataSize;
            if ((this.bitField0_ & 1) == 1) {
                size += c.b.d.e_2.f(2, this.direction_.getNumber());
            }
            if ((this.bitField0_ & 2) == 2) {
                // The field holds either a String or bytes. The first size computation converts it
                // and stores the bytes back, so later calls and writes reuse them.
                Object ref = this.field3_;
                c.b.d.c_2 bytes;
                if (ref instanceof String) {
                    bytes = c.b.d.c_2.b((String) ref);
                    this.field3_ = bytes;
                } else {
                    bytes = (c.b.d.c_2) ref;
                }
                size += c.b.d.e_2.c(3, bytes);
            }
            if ((this.bitField0_ & 4) == 4) {
                Object ref = this.field4_;
                c.b.d.c_2 bytes;
                if (ref instanceof String) {
                    bytes = c.b.d.c_2.b((String) ref);
                    this.field4_ = bytes;
                } else {
                    bytes = (c.b.d.c_2) ref;
                }
                size += c.b.d.e_2.c(4, bytes);
            }
            if ((this.bitField0_ & 8) == 8) {
                size += c.b.d.e_2.h(5, this.field5_);
            }
            if ((this.bitField0_ & 0x10) == 16) {
                Object ref = this.field6_;
                c.b.d.c_2 bytes;
                if (ref instanceof String) {
                    bytes = c.b.d.c_2.b((String) ref);
                    this.field6_ = bytes;
                } else {
                    bytes = (c.b.d.c_2) ref;
                }
                size += c.b.d.e_2.c(6, bytes);
            }
            int field8DataSize = 0;
            for (int i = 0; i < this.field8_.size(); i++) {
                field8DataSize += c.b.d.e_2.i(this.field8_.get(i).intValue());
            }
            size += field8DataSize;
            if (!this.field8_.isEmpty()) {
                size++;
                size += c.b.d.e_2.i(field8DataSize);
            }
            // Like field1, this is the payload length alone, kept next to the total size.
            this.field8MemoizedSerializedSize = field8DataSize;
            if ((this.bitField0_ & 0x20) == 32) {
                size += c.b.d.e_2.f(8, this.field_type_.getNumber());
            }
            if ((this.bitField0_ & 0x40) == 64) {
                size += c.b.d.e_2.l(9, this.item_);
            }
            for (int i = 0; i < this.detail_.size(); i++) {
                size += c.b.d.e_2.l(10, this.detail_.get(i));
            }
            // Presence bits do not follow field numbers: 0x100 guards field 11 (note_) while 0x80
            // guards field 15 (session_). Repeated fields have no bit at all.
            if ((this.bitField0_ & 0x100) == 256) {
                Object ref = this.note_;
                c.b.d.c_2 bytes;
                if (ref instanceof String) {
                    bytes = c.b.d.c_2.b((String) ref);
                    this.note_ = bytes;
                } else {
                    bytes = (c.b.d.c_2) ref;
                }
                size += c.b.d.e_2.c(11, bytes);
            }
            int kbItemIdDataSize = 0;
            for (int i = 0; i < this.kbItemId_.size(); i++) {
                kbItemIdDataSize += c.b.d.e_2.n(this.kbItemId_.get(i).longValue());
            }
            // One tag byte per repeated element.
            size = this.kbItemId_.size() * 1 + (size + kbItemIdDataSize);
            if ((this.bitField0_ & 0x80) == 128) {
                // session_ uses field 15, so its tag still fits in one byte.
                size += c.b.d.e_2.r(15, this.session_);
            }
            size = getUnknownFields().getSerializedSize() + size;
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected c.b.d.l.g internalGetFieldAccessorTable() {
            return attachmentFieldAccessors;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }
    }
}
