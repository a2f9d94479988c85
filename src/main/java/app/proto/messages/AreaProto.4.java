package app.proto.messages;

import app.util.AppUtils;
import proto.builders.d0;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class AreaProto {
    public static c.b.d.g.b_2 firstDescriptor;
    public static c.b.d.l.g firstAccessors;
    public static c.b.d.g.b_2 secondDescriptor;
    public static c.b.d.l.g secondAccessors;
    public static c.b.d.g.b_2 thirdDescriptor;
    public static c.b.d.g.b_2 fourthDescriptor;
    public static c.b.d.l.g thirdAccessors;
    public static c.b.d.l.g fourthAccessors;
    public static c.b.d.g.b_2 fifthDescriptor;
    public static c.b.d.l.g fifthAccessors;
    public static c.b.d.g.b_2 sixthDescriptor;
    public static c.b.d.g.b_2 eventDescriptor;
    public static c.b.d.l.g eventAccessors;

    /**
     * Message with fields 1 through 11 plus 14 and 15. Presence of singular fields is tracked in
     * bitField0, while repeated fields count as present when non-empty.
     */
    public static final class Attachment extends c.b.d.l implements c.b.d.v {
        public static final Attachment DEFAULT_INSTANCE = new Attachment();
        public int bitField0;
        public FieldType category;
        public List<Child> children;
        public int count;
        public ItemGroup extra;
        /**
         * The text fields hold either a String or its raw encoded form and are converted lazily in
         * each direction.
         */
        public Object kind2;
        public List<Integer> packedCodes;
        public List<Integer> packedIds;
        public List<Long> longIds;
        public long seed;
        public Direction kind;
        public Object label;
        public Object detail;
        public Object note;
        /**
         * -1 means the packed byte length has not been computed yet.
         */
        public int packedCodesSize = -1;
        public int packedIdsSize = -1;
        /**
         * -1 means not yet computed; the memoized size is filled on first use.
         */
        public byte memoizedInitialized = -1;
        public int memoizedSerializedSize = -1;

        public Attachment() {
        }

        public static final class Builder extends c.b.d.l.b_2 implements c.b.d.v {
            public int bitField0;
            public Direction kind_;
            public Object label_;
            public Object detail_;
            public int count_;
            public Object kind2_;
            public FieldType category_;
            public ItemGroup extra_;
            public c.b.d.y<ItemGroup, ItemGroup.Builder, ?> extraBuilder_;
            public List<Child> children_;
            public c.b.d.x<Child, Child.Builder, ?> childrenBuilder_;
            public Object note_;
            public List<Integer> packedCodes_;
            public List<Integer> packedIds_;
            public List<Long> longIds_;
            public long seed_;

            @Override
            public c.b.d.l.g internalGetFieldAccessorTable() {
                // Builder and message share eventDescriptor and eventAccessors for
                // reflection-based access.
                return AreaProto.eventAccessors;
            }

            public Builder() {
                this.packedCodes_ = Collections.emptyList();
                this.kind_ = Direction.PT_UNKNOWN;
                this.label_ = "";
                this.detail_ = "";
                this.kind2_ = "";
                this.packedIds_ = Collections.emptyList();
                this.category_ = FieldType.FT_UNKNOWN;
                this.extra_ = ItemGroup.DEFAULT_INSTANCE;
                this.longIds_ = Collections.emptyList();
                this.children_ = Collections.emptyList();
                this.note_ = "";
                maybeForceBuilderInitialization();
            }

            public Builder(c.b.d.l.c_2 builderParent, AccessTag accessTag) {
                super(builderParent);
                this.packedCodes_ = Collections.emptyList();
                this.kind_ = Direction.PT_UNKNOWN;
                this.label_ = "";
                this.detail_ = "";
                this.kind2_ = "";
                this.packedIds_ = Collections.emptyList();
                this.category_ = FieldType.FT_UNKNOWN;
                this.extra_ = ItemGroup.DEFAULT_INSTANCE;
                this.longIds_ = Collections.emptyList();
                this.children_ = Collections.emptyList();
                this.note_ = "";
                maybeForceBuilderInitialization();
            }

            /**
             * When alwaysUseFieldBuilders is set, extra and children move into field builders and
             * their plain fields become null. Code touching extra_ or children_ therefore checks
             * the builder first.
             */
            public final void maybeForceBuilderInitialization() {
                Attachment defaultInstance = Attachment.DEFAULT_INSTANCE;
                if (c.b.d.l.alwaysUseFieldBuilders) {
                    if (this.extraBuilder_ == null) {
                        this.extraBuilder_ = new c.b.d.y<>(this.extra_, getParentForChildren(), isClean());
                        this.extra_ = null;
                    }
                    getChildrenFieldBuilder();
                }
            }

            public Builder clearFields() {
                super.clear_4();
                this.packedCodes_ = Collections.emptyList();
                // Each mask is the complement of one presence bit. For example, -2 is ~1 and
                // clears bit 1; -2049 is ~2048 and clears bit 2048.
                this.bitField0 &= -2;
                this.kind_ = Direction.PT_UNKNOWN;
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
                this.category_ = FieldType.FT_UNKNOWN;
                this.bitField0 &= -129;
                if (this.extraBuilder_ == null) {
                    this.extra_ = ItemGroup.DEFAULT_INSTANCE;
                } else {
                    this.extraBuilder_.c();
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
                    this.childrenBuilder_.h();
                }
                this.note_ = "";
                this.bitField0 &= -4097;
                return this;
            }

            @Override
            public c.b.d.a_2.a_3 clear_3() {
                // Every clear variant ends up in clearFields, so field resets live in one place.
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
            public Builder clone_4() {
                // Cloning goes through buildPartial, which freezes this builder's lists. The clone
                // and this builder then share them until either one writes and copies.
                Builder builder = new Builder();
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
            public c.b.d.g.b_2 getDescriptorForType() {
                Attachment defaultInstance = Attachment.DEFAULT_INSTANCE;
                return AreaProto.eventDescriptor;
            }

            @Override
            public c.b.d.s getDefaultInstanceForType() {
                return Attachment.DEFAULT_INSTANCE;
            }

            @Override
            public c.b.d.s build() {
                Attachment result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw c.b.d.a_2.a_3.newUninitializedMessageException(result);
            }

            @Override
            public Attachment buildPartial() {
                // Builder and message number their presence bits differently, so this method
                // renumbers them. The builder uses bits 1, 64, 512 and 2048 to mark its own list
                // copies as mutable, and those bits never reach the result. The singular fields
                // shift down. For example, builder bits 2 (kind) and 128 (category) make 130, and
                // they become message bits 1 and 32, which make 33.
                Attachment result = new Attachment(this, null);
                int from_bitField0_ = this.bitField0;
                int to_bitField0_ = 0;
                // The list is frozen and handed to the result as-is, and the mutable bit is
                // cleared. The next write through the builder then goes through ensureCodesMutable
                // and copies first, so the built message never sees later edits.
                if ((this.bitField0 & 1) == 1) {
                    this.packedCodes_ = Collections.unmodifiableList(this.packedCodes_);
                    this.bitField0 &= -2;
                }
                result.packedCodes = this.packedCodes_;
                if ((from_bitField0_ & 2) == 2) {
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
                if (this.extraBuilder_ == null) {
                    result.extra = this.extra_;
                } else {
                    result.extra = this.extraBuilder_.b();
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
                if (this.childrenBuilder_ == null) {
                    if ((this.bitField0 & 2048) == 2048) {
                        this.children_ = Collections.unmodifiableList(this.children_);
                        this.bitField0 &= -2049;
                    }
                    result.children = this.children_;
                } else {
                    result.children = this.childrenBuilder_.g();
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
            public c.b.d.a_2.a_3 mergeFrom(c.b.d.s other) {
                if (other instanceof Attachment) {
                    return mergeFrom((Attachment) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Attachment other) {
                // Merging the shared default instance changes nothing, so it returns before the
                // field checks and the unknown-field merge.
                if (other == Attachment.DEFAULT_INSTANCE) {
                    return this;
                }
                if (!other.packedCodes.isEmpty()) {
                    // An empty target takes other's list by reference with the mutable bit
                    // cleared. A later add then copies it first instead of changing other's
                    // immutable list.
                    if (this.packedCodes_.isEmpty()) {
                        this.packedCodes_ = other.packedCodes;
                        this.bitField0 &= -2;
                    } else {
                        ensureCodesMutable();
                        this.packedCodes_.addAll(other.packedCodes);
                    }
                    onChanged();
                }
                // other's bit 1 (kind) maps to this builder's bit 2, following the same
                // renumbering buildPartial reverses.
                if ((other.bitField0 & 1) == 1) {
                    Direction otherKind = other.kind;
                    Objects.requireNonNull(otherKind);
                    this.bitField0 |= 2;
                    this.kind_ = otherKind;
                    onChanged();
                }
                if ((other.bitField0 & 2) == 2) {
                    Object ref = other.label;
                    String s;
                    // label may hold a String or the raw form. After decoding, the String is
                    // cached back into other only when AppUtils.isValidUtf8 accepts the raw form.
                    // Otherwise other keeps the raw bytes.
                    if (ref instanceof String) {
                        s = (String) ref;
                    } else {
                        c.b.d.c_2 bs = (c.b.d.c_2) ref;
                        s = bs.c();
                        if (AppUtils.isValidUtf8(bs)) {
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
                        c.b.d.c_2 bs = (c.b.d.c_2) ref;
                        s = bs.c();
                        if (AppUtils.isValidUtf8(bs)) {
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
                        c.b.d.c_2 bs = (c.b.d.c_2) ref;
                        s = bs.c();
                        if (AppUtils.isValidUtf8(bs)) {
                            other.kind2 = s;
                        }
                    }
                    Objects.requireNonNull(s);
                    this.bitField0 |= 32;
                    this.kind2_ = s;
                    onChanged();
                }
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
                    FieldType otherCategory = other.category;
                    Objects.requireNonNull(otherCategory);
                    this.bitField0 |= 128;
                    this.category_ = otherCategory;
                    onChanged();
                }
                if ((other.bitField0 & 64) == 64) {
                    ItemGroup otherExtra = other.extra;
                    c.b.d.y<ItemGroup, ItemGroup.Builder, ?> extraFieldBuilder = this.extraBuilder_;
                    if (extraFieldBuilder == null) {
                        ItemGroup currentExtra;
                        // Both values are merged field by field only when extra was set here and
                        // is not the shared default. Otherwise other's value replaces it.
                        if ((this.bitField0 & 256) == 256 && (currentExtra = this.extra_) != ItemGroup.DEFAULT_INSTANCE) {
                            ItemGroup.Builder mergedBuilder = new ItemGroup.Builder();
                            mergedBuilder.mergeFromMessage(currentExtra);
                            mergedBuilder.mergeFromMessage(otherExtra);
                            this.extra_ = mergedBuilder.buildPartial();
                        } else {
                            this.extra_ = otherExtra;
                        }
                        onChanged();
                    } else {
                        extraFieldBuilder.g(otherExtra);
                    }
                    this.bitField0 |= 256;
                }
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
                if ((other.bitField0 & 128) == 128) {
                    this.bitField0 |= 1024;
                    this.seed_ = other.seed;
                    onChanged();
                }
                // The children value lives either in children_ or in childrenBuilder_, never in
                // both, so every path checks which one is active.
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
                    // In this branch the field builder is dropped and other's list is adopted
                    // directly. The builder is rebuilt only when alwaysUseFieldBuilders is set.
                    if (this.childrenBuilder_.s()) {
                        this.childrenBuilder_.a = null;
                        this.childrenBuilder_ = null;
                        this.children_ = other.children;
                        this.bitField0 &= -2049;
                        this.childrenBuilder_ = c.b.d.l.alwaysUseFieldBuilders ? getChildrenFieldBuilder() : null;
                    } else {
                        this.childrenBuilder_.b(other.children);
                    }
                }
                if ((other.bitField0 & 256) == 256) {
                    Object ref = other.note;
                    String s;
                    if (ref instanceof String) {
                        s = (String) ref;
                    } else {
                        c.b.d.c_2 bs = (c.b.d.c_2) ref;
                        s = bs.c();
                        if (AppUtils.isValidUtf8(bs)) {
                            other.note = s;
                        }
                    }
                    Objects.requireNonNull(s);
                    this.bitField0 |= 4096;
                    this.note_ = s;
                    onChanged();
                }
                mergeUnknownFields_2(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Reads tag/value pairs until the tag is 0 or an unrecognised field ends the group.
             * Each tag is field number << 3 | wire type, so field 1 arrives as 8 (one varint) or
             * 10 (length-delimited packed block). Repeated values are appended, and later singular
             * values overwrite earlier ones.
             */
            public Builder mergeFromInput(c.b.d.d_2 input, c.b.d.j extensionRegistry) {
                d0.b_2 unknownFields = d0.c(getUnknownFields());
                while (true) {
                    int tag = input.r();
                    switch (tag) {
                        // Tag 0 marks the end of input. Unknown fields are kept only when the loop
                        // exits at this case or in the default case.
                        case 0:
                            setUnknownFields(unknownFields.build());
                            onChanged();
                            return this;
                        case 8:
                            int v = input.q();
                            ensureCodesMutable();
                            this.packedCodes_.add(Integer.valueOf(v));
                            continue;
                        // Packed form of field 1. limit holds the value put back into input.h once
                        // the block is consumed, so the outer loop resumes reading tags after it.
                        case 10:
                            int length = input.o();
                            int limit = input.d(length);
                            while (input.b() > 0) {
                                int v2 = input.q();
                                ensureCodesMutable();
                                this.packedCodes_.add(Integer.valueOf(v2));
                                onChanged();
                            }
                            input.h = limit;
                            input.s();
                            continue;
                        case 16:
                            // An enum number this build does not know is kept in the unknown
                            // fields under field 2 rather than dropped. In that case kind_ and its
                            // presence bit stay as they were.
                            int rawValue = input.o();
                            Direction value = Direction.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.g(2, rawValue);
                            } else {
                                this.bitField0 |= 2;
                                this.kind_ = value;
                            }
                            continue;
                        case 26:
                            this.bitField0 |= 4;
                            this.label_ = input.f();
                            continue;
                        case 34:
                            this.bitField0 |= 8;
                            this.detail_ = input.f();
                            continue;
                        case 40:
                            this.bitField0 |= 16;
                            this.count_ = input.o();
                            continue;
                        case 50:
                            this.bitField0 |= 32;
                            this.kind2_ = input.f();
                            continue;
                        case 56:
                            int v3 = input.o();
                            ensureIdsMutable();
                            this.packedIds_.add(Integer.valueOf(v3));
                            continue;
                        case 58:
                            int length2 = input.o();
                            int limit2 = input.d(length2);
                            while (input.b() > 0) {
                                int v4 = input.o();
                                ensureIdsMutable();
                                this.packedIds_.add(Integer.valueOf(v4));
                                onChanged();
                            }
                            input.h = limit2;
                            input.s();
                            continue;
                        case 64:
                            int rawValue2 = input.o();
                            // Same rule as field 2: an unrecognised category number is kept as
                            // unknown field 8 and category_ is left unchanged.
                            FieldType value2 = FieldType.valueOf(rawValue2);
                            if (value2 == null) {
                                unknownFields.g(8, rawValue2);
                            } else {
                                this.bitField0 |= 128;
                                this.category_ = value2;
                            }
                            continue;
                        // When field 9 appears again, or extra is already set, the current value
                        // is merged with the parsed one instead of being replaced.
                        case 74:
                            ItemGroup defaultExtra = ItemGroup.DEFAULT_INSTANCE;
                            ItemGroup.Builder subBuilder = new ItemGroup.Builder();
                            if ((this.bitField0 & 256) == 256) {
                                c.b.d.y<ItemGroup, ItemGroup.Builder, ?> currentBuilder = this.extraBuilder_;
                                subBuilder.mergeFromMessage(currentBuilder == null ? this.extra_ : currentBuilder.e());
                            }
                            input.j(subBuilder, extensionRegistry);
                            ItemGroup parsedExtra = subBuilder.buildPartial();
                            c.b.d.y<ItemGroup, ItemGroup.Builder, ?> extraFieldBuilder = this.extraBuilder_;
                            if (extraFieldBuilder == null) {
                                this.extra_ = parsedExtra;
                                onChanged();
                            } else {
                                extraFieldBuilder.i(parsedExtra);
                            }
                            this.bitField0 |= 256;
                            continue;
                        case 82:
                            Child defaultChild = Child.DEFAULT_INSTANCE;
                            Child.Builder subBuilder2 = new Child.Builder();
                            input.j(subBuilder2, extensionRegistry);
                            // Each occurrence of field 10 adds one more child. Children are never
                            // merged into an existing entry.
                            Child parsedChild = subBuilder2.buildPartial();
                            c.b.d.x<Child, Child.Builder, ?> childFieldBuilder = this.childrenBuilder_;
                            if (childFieldBuilder == null) {
                                ensureChildrenMutable();
                                this.children_.add(parsedChild);
                                onChanged();
                            } else {
                                childFieldBuilder.f(parsedChild);
                            }
                            continue;
                        case 90:
                            this.bitField0 |= 4096;
                            this.note_ = input.f();
                            continue;
                        case 112:
                            long longId = input.p();
                            ensureLongIdsMutable();
                            this.longIds_.add(Long.valueOf(longId));
                            continue;
                        // 114 is field 14 in packed form and 112 is field 14 as a single value.
                        // Both forms append to the same list.
                        case 114:
                            int length3 = input.o();
                            int limit3 = input.d(length3);
                            while (input.b() > 0) {
                                long v5 = input.p();
                                ensureLongIdsMutable();
                                this.longIds_.add(Long.valueOf(v5));
                                onChanged();
                            }
                            input.h = limit3;
                            input.s();
                            continue;
                        case 120:
                            this.bitField0 |= 1024;
                            this.seed_ = input.p();
                            continue;
                        // parseUnknownField returning false ends the read, and unknown fields
                        // collected so far are still stored.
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
            public c.b.d.a_2.a_3 mergeFrom_13(c.b.d.d_2 input, c.b.d.j extensionRegistry) {
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            @Override
            public c.b.d.b_2.a_2 mergeFrom_2(c.b.d.d_2 input, c.b.d.j extensionRegistry) {
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            @Override
            public c.b.d.s.a_2 mergeFrom(c.b.d.d_2 input, c.b.d.j extensionRegistry) {
                mergeFromInput(input, extensionRegistry);
                return this;
            }

            /**
             * Copy-on-write: the list is copied only when bit 1 says it is not already a private
             * ArrayList. The lists from Collections.emptyList and from buildPartial cannot be
             * modified.
             */
            public final void ensureCodesMutable() {
                if ((this.bitField0 & 1) != 1) {
                    this.packedCodes_ = new ArrayList<>(this.packedCodes_);
                    this.bitField0 |= 1;
                }
            }

            public final void ensureLongIdsMutable() {
                if ((this.bitField0 & 512) != 512) {
                    this.longIds_ = new ArrayList<>(this.longIds_);
                    this.bitField0 |= 512;
                }
            }

            public final void ensureChildrenMutable() {
                if ((this.bitField0 & 2048) != 2048) {
                    this.children_ = new ArrayList<>(this.children_);
                    this.bitField0 |= 2048;
                }
            }

            public final c.b.d.x<Child, Child.Builder, ?> getChildrenFieldBuilder() {
                if (this.childrenBuilder_ == null) {
                    // Passes whether the current list is already a private mutable copy, then
                    // nulls children_ so the builder owns the only reference.
                    this.childrenBuilder_ = new c.b.d.x<>(this.children_, (this.bitField0 & 2048) == 2048, getParentForChildren(), isClean());
                    this.children_ = null;
                }
                return this.childrenBuilder_;
            }

            public final void ensureIdsMutable() {
                if ((this.bitField0 & 64) != 64) {
                    this.packedIds_ = new ArrayList<>(this.packedIds_);
                    this.bitField0 |= 64;
                }
            }
        }

        @Override
        public void writeTo(c.b.d.e_2 output) throws IOException {
            // packedCodesSize and packedIdsSize start at -1 and are written below as packed
            // lengths, so the size pass has to run before any output.
            getSerializedSize();
            // 10 is field 1 << 3 | 2, the length-delimited tag of the packed block. It and the
            // length are written only for a non-empty list, and the elements follow it.
            if (this.packedCodes.size() > 0) {
                output.I(10);
                output.I(this.packedCodesSize);
            }
            for (int i = 0; i < this.packedCodes.size(); i++) {
                output.K(this.packedCodes.get(i).intValue());
            }
            if ((this.bitField0 & 1) == 1) {
                output.y(2, this.kind.getNumber());
            }
            if ((this.bitField0 & 2) == 2) {
                // The encoded form is cached back into label, so later writes skip re-encoding.
                // The field may therefore hold either a String or the raw form.
                Object obj = this.label;
                c.b.d.c_2 bytes;
                if (obj instanceof String) {
                    bytes = c.b.d.c_2.b((String) obj);
                    this.label = bytes;
                } else {
                    bytes = (c.b.d.c_2) obj;
                }
                output.v(3, bytes);
            }
            if ((this.bitField0 & 4) == 4) {
                Object obj2 = this.detail;
                c.b.d.c_2 bytes2;
                if (obj2 instanceof String) {
                    bytes2 = c.b.d.c_2.b((String) obj2);
                    this.detail = bytes2;
                } else {
                    bytes2 = (c.b.d.c_2) obj2;
                }
                output.v(4, bytes2);
            }
            if ((this.bitField0 & 8) == 8) {
                output.A(5, this.count);
            }
            if ((this.bitField0 & 16) == 16) {
                Object obj3 = this.kind2;
                c.b.d.c_2 bytes3;
                if (obj3 instanceof String) {
                    bytes3 = c.b.d.c_2.b((String) obj3);
                    this.kind2 = bytes3;
                } else {
                    bytes3 = (c.b.d.c_2) obj3;
                }
                output.v(6, bytes3);
            }
            // 58 is field 7 << 3 | 2, so packedIds goes out as one packed block with its cached
            // length.
            if (this.packedIds.size() > 0) {
                output.I(58);
                output.I(this.packedIdsSize);
            }
            for (int i2 = 0; i2 < this.packedIds.size(); i2++) {
                output.B(this.packedIds.get(i2).intValue());
            }
            if ((this.bitField0 & 32) == 32) {
                output.y(8, this.category.getNumber());
            }
            if ((this.bitField0 & 64) == 64) {
                output.D(9, this.extra);
            }
            // Children are written as repeated field 10, one message per element, with no presence
            // bit.
            for (int i3 = 0; i3 < this.children.size(); i3++) {
                output.D(10, this.children.get(i3));
            }
            if ((this.bitField0 & 256) == 256) {
                Object obj4 = this.note;
                c.b.d.c_2 bytes4;
                if (obj4 instanceof String) {
                    bytes4 = c.b.d.c_2.b((String) obj4);
                    this.note = bytes4;
                } else {
                    bytes4 = (c.b.d.c_2) obj4;
                }
                output.v(11, bytes4);
            }
            // longIds is written one tagged value per element, not packed. The reader accepts both
            // forms of field 14.
            for (int i4 = 0; i4 < this.longIds.size(); i4++) {
                output.N(14, this.longIds.get(i4).longValue());
            }
            if ((this.bitField0 & 128) == 128) {
                output.N(15, this.seed);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public Object writeReplace() {
            return super.writeReplace();
        }

        @Override
        public c.b.d.s.a_2 newBuilderForType() {
            return new Builder();
        }

        /**
         * Starts from a fresh builder and merges this message, so lists are shared until the
         * builder first writes to them.
         */
        @Override
        public c.b.d.t.a_2 toBuilder() {
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        @Override
        public c.b.d.s.a_2 newBuilderForType(c.b.d.l.c_2 parent) {
            // The builder is attached to parent, so its changes can reach that parent.
            Builder builder = new Builder(parent, null);
            return builder;
        }
    }
}
