package app.proto.messages;

import proto.builders.d0;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class AreaProto {
    public static c.b.d.g.b_2 rootDescriptor;
    public static c.b.d.g.b_2 intPairListDescriptor;
    public static c.b.d.l.g intPairListAccessorTable;
    public static c.b.d.g.b_2 intPairDescriptor;
    public static c.b.d.l.g intPairAccessorTable;
    public static c.b.d.g.b_2 secondDescriptor;
    public static c.b.d.g.b_2 thirdDescriptor;
    public static c.b.d.l.g thirdAccessorTable;
    public static c.b.d.g.b_2 fourthDescriptor;
    public static c.b.d.l.g fourthAccessorTable;

    /**
     * Immutable message with two optional int fields. Bit 1 of presence marks first as set and bit
     * 2 marks second. Only fields whose bit is set are sized and written, so a field set to 0 is
     * still sent.
     */
    public static final class IntPair extends c.b.d.l implements c.b.d.v {
        public static final IntPair defaultInstance = new IntPair();
        public int presence;
        public int first;
        public int second;
        public byte initState = -1;
        /**
         * Holds -1 until the size is first computed. After that the cached value is returned
         * unchanged, which holds only because the built message is never changed.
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
        public c.b.d.s getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            int fieldsSize = 0;
            // An unset field adds nothing. With presence 2, only field 2 and the unknown fields
            // count.
            if ((presence & 1) == 1) {
                fieldsSize = 0 + c.b.d.e_2.h(1, first);
            }
            int total = (presence & 2) == 2 ? fieldsSize + c.b.d.e_2.h(2, second) : fieldsSize;
            return memoizedSize = getUnknownFields().getSerializedSize() + total;
        }

        @Override
        public c.b.d.l.g internalGetFieldAccessorTable() {
            return AreaProto.intPairAccessorTable;
        }

        @Override
        public final boolean isInitialized() {
            // -1 means not yet checked and 1 means initialized. No field is required, so the first
            // call stores 1 and every later call returns true.
            byte state = initState;
            boolean initialized = true;
            if (state != -1) {
                return state != 1 ? false : initialized;
            }
            initState = 1;
            return true;
        }

        @Override
        public c.b.d.s.a_2 newBuilderForType(c.b.d.l.c_2 parent) {
            return new IntPair.Builder(parent);
        }

        @Override
        public c.b.d.t.a_2 toBuilder() {
            IntPair.Builder builder = new IntPair.Builder();
            builder.mergeFromPair(this);
            return builder;
        }

        @Override
        public Object writeReplace() {
            return super.writeReplace();
        }

        @Override
        public void writeTo(c.b.d.e_2 output) throws IOException {
            // Called only to fill memoizedSize before writing; its result is not used.
            getSerializedSize();
            if ((presence & 1) == 1) {
                output.A(1, first);
            }
            if ((presence & 2) == 2) {
                output.A(2, second);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public c.b.d.s.a_2 newBuilderForType() {
            return new IntPair.Builder();
        }

        public IntPair() {}

        /**
         * Mutable counterpart of IntPair. Its presence bits mean the same as in the message and
         * are copied into it by buildPartial.
         */
        public static final class Builder extends c.b.d.l.b_2 implements c.b.d.v {
            public int presence;
            public int first;
            public int second;

            public Builder() {
                // Touches the default instance so the message class is initialised.
                IntPair defaults = IntPair.defaultInstance;
            }

            @Override
            public IntPair buildPartial() {
                IntPair result = new IntPair(this);
                // Both values are copied whether or not they are set, but only bits 1 and 2 carry
                // over. For example, presence 2 gives result.presence 2, and presence 3 gives 3.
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
             * Clears both values and both presence bits. For example, presence 3 becomes 3 & ~1 =
             * 2, then 2 & ~2 = 0.
             */
            public IntPair.Builder reset() {
                super.clear_4();
                first = 0;
                int bits = presence &= ~1;
                second = 0;
                presence = bits & ~2;
                return this;
            }

            @Override
            public c.b.d.s build() {
                IntPair result = buildPartial();
                // Always succeeds, since isInitialized always returns true. The check only keeps
                // build() in line with the generic contract.
                if (!result.isInitialized()) {
                    throw c.b.d.a_2.a_3.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public IntPair.Builder clone_4() {
                IntPair.Builder builder = new IntPair.Builder();
                // Copies through a built snapshot, so only fields whose bits are set reach the
                // clone.
                builder.mergeFromPair(buildPartial());
                return builder;
            }

            @Override
            public c.b.d.a_2.a_3 clear_3() {
                reset();
                return this;
            }

            /**
             * Reads until tag 0. A repeated tag overwrites the earlier value, so the last one
             * wins. Unrecognised fields are kept and reattached. If a read throws, the unknown
             * fields gathered so far are not stored.
             */
            public IntPair.Builder mergeFromInput(c.b.d.d_2 input, c.b.d.j registry) {
                d0.b_2 unknownFields = d0.c(getUnknownFields());
                while (true) {
                    int tag = input.r();
                    if (tag == 0) {
                        break;
                    }
                    // Tag 8 carries field 1 (first), tag 16 carries field 2 (second).
                    if (tag != 8) {
                        if (tag != 16) {
                            // A false result stops parsing early, but the unknown fields read up
                            // to that point are still stored.
                            if (!parseUnknownField(input, unknownFields, registry, tag)) {
                                setUnknownFields(unknownFields.build());
                                onChanged();
                                return this;
                            }
                            continue;
                        }
                        presence |= 2;
                        second = input.o();
                        continue;
                    }
                    presence |= 1;
                    first = input.o();
                }
                setUnknownFields(unknownFields.build());
                onChanged();
                return this;
            }

            public IntPair.Builder mergeFromPair(IntPair other) {
                // The default instance has no set fields, so merging it would change nothing.
                if (other == IntPair.defaultInstance) {
                    return this;
                }
                int otherPresence = other.presence;
                int flag = 1;
                // Only fields set on other are copied, so its unset fields never clear values
                // already in this builder.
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
                mergeUnknownFields_2(other.getUnknownFields());
                return this;
            }

            @Override
            public c.b.d.s getDefaultInstanceForType() {
                return IntPair.defaultInstance;
            }

            @Override
            public c.b.d.g.b_2 getDescriptorForType() {
                IntPair defaults = IntPair.defaultInstance;
                return AreaProto.intPairDescriptor;
            }

            @Override
            public c.b.d.l.g internalGetFieldAccessorTable() {
                return AreaProto.intPairAccessorTable;
            }

            @Override
            public c.b.d.a_2.a_3 mergeFrom_13(c.b.d.d_2 input, c.b.d.j registry) {
                mergeFromInput(input, registry);
                return this;
            }

            @Override
            public c.b.d.l.b_2 clear_4() {
                reset();
                return this;
            }

            @Override
            public c.b.d.b_2.a_2 clone_2() {
                return clone_4();
            }

            @Override
            public c.b.d.b_2.a_2 mergeFrom_2(c.b.d.d_2 input, c.b.d.j registry) {
                mergeFromInput(input, registry);
                return this;
            }

            public Builder(c.b.d.l.c_2 parent) {
                super(parent);
                IntPair defaults = IntPair.defaultInstance;
            }

            @Override
            public c.b.d.s.a_2 clear() {
                reset();
                return this;
            }

            @Override
            public c.b.d.s.a_2 mergeFrom(c.b.d.d_2 input, c.b.d.j registry) {
                mergeFromInput(input, registry);
                return this;
            }

            @Override
            public c.b.d.t.a_2 clear_2() {
                reset();
                return this;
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
            public c.b.d.a_2.a_3 mergeFrom(c.b.d.s message) {
                if (message instanceof IntPair) {
                    mergeFromPair((IntPair) message);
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
     * Message holding a repeated field of IntPair entries. It has no presence bits of its own. An
     * empty list writes nothing but unknown fields.
     */
    public static final class IntPairList extends c.b.d.l implements c.b.d.v {
        public static final IntPairList defaultInstance = new IntPairList();
        public List<IntPair> pairs;
        public byte memoizedInit = -1;
        public int memoizedSize = -1;

        static {
            Objects.requireNonNull(defaultInstance);
            // Gives the default instance an empty list rather than null, so size and write loops
            // work on it.
            defaultInstance.pairs = Collections.emptyList();
        }

        public IntPairList(IntPairList.Builder builder) {
            super(builder);
        }

        @Override
        public c.b.d.s getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            int fieldsSize = 0;
            // Each entry adds its own framed size. An empty list adds 0.
            for (int i = 0; i < pairs.size(); i++) {
                fieldsSize += c.b.d.e_2.l(1, pairs.get(i));
            }
            return memoizedSize = getUnknownFields().getSerializedSize() + fieldsSize;
        }

        @Override
        public c.b.d.l.g internalGetFieldAccessorTable() {
            return AreaProto.intPairListAccessorTable;
        }

        @Override
        public final boolean isInitialized() {
            byte state = memoizedInit;
            boolean initialized = true;
            if (state != -1) {
                return state != 1 ? false : initialized;
            }
            memoizedInit = 1;
            return true;
        }

        @Override
        public c.b.d.s.a_2 newBuilderForType(c.b.d.l.c_2 parent) {
            return new IntPairList.Builder(parent);
        }

        @Override
        public c.b.d.t.a_2 toBuilder() {
            IntPairList.Builder builder = new IntPairList.Builder();
            builder.mergeFromList(this);
            return builder;
        }

        @Override
        public Object writeReplace() {
            return super.writeReplace();
        }

        @Override
        public void writeTo(c.b.d.e_2 output) throws IOException {
            getSerializedSize();
            for (int i = 0; i < pairs.size(); i++) {
                output.D(1, pairs.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public c.b.d.s.a_2 newBuilderForType() {
            return new IntPairList.Builder();
        }

        public IntPairList() {}

        /**
         * Bit 1 of presence here means that pairs is a private ArrayList this builder may change.
         * It does not mean that the field is set. While pairsBuilder is non-null, it holds the
         * entries and pairs is null.
         */
        public static final class Builder extends c.b.d.l.b_2 implements c.b.d.v {
            public int presence;
            public c.b.d.x<IntPair, IntPair.Builder, ?> pairsBuilder;
            public List<IntPair> pairs = Collections.emptyList();

            public Builder() {
                // Touches the default instance so the message class is initialised.
                IntPairList defaults = IntPairList.defaultInstance;
                // Creates the field builder up front when that global switch is on. From then on,
                // every access to the entries goes through pairsBuilder.
                if (c.b.d.l.alwaysUseFieldBuilders) {
                    getPairsFieldBuilder();
                }
            }

            @Override
            public IntPairList buildPartial() {
                IntPairList result = new IntPairList(this);
                int bits = presence;
                c.b.d.x<IntPair, IntPair.Builder, ?> builder = pairsBuilder;
                if (builder == null) {
                    // Hands the built message a read-only view and clears bit 1. The next change
                    // in this builder must then copy the list first, so the message's contents
                    // cannot shift under it.
                    if ((bits & 1) == 1) {
                        pairs = Collections.unmodifiableList(pairs);
                        presence &= ~1;
                    }
                    result.pairs = pairs;
                } else {
                    result.pairs = builder.g();
                }
                onBuilt();
                return result;
            }

            public IntPairList.Builder reset() {
                super.clear_4();
                c.b.d.x<IntPair, IntPair.Builder, ?> builder = pairsBuilder;
                if (builder == null) {
                    pairs = Collections.emptyList();
                    presence &= ~1;
                } else {
                    builder.h();
                }
                return this;
            }

            @Override
            public c.b.d.s build() {
                IntPairList result = buildPartial();
                if (!result.isInitialized()) {
                    throw c.b.d.a_2.a_3.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public IntPairList.Builder clone_4() {
                IntPairList.Builder builder = new IntPairList.Builder();
                builder.mergeFromList(buildPartial());
                return builder;
            }

            @Override
            public c.b.d.a_2.a_3 clear_3() {
                reset();
                return this;
            }

            // Replaces a shared list with a private, growable copy before it is modified.
            public final void ensurePairsIsMutable() {
                // Copies only while bit 1 is clear, so a list shared with a built message or with
                // another IntPairList is never changed in place.
                if ((presence & 1) != 1) {
                    pairs = new ArrayList<>(pairs);
                    presence |= 1;
                }
            }

            public final c.b.d.x<IntPair, IntPair.Builder, ?> getPairsFieldBuilder() {
                if (pairsBuilder == null) {
                    // Hands the current list and its ownership bit to the field builder. pairs is
                    // then nulled so the entries are kept in one place only.
                    pairsBuilder = new c.b.d.x<>(pairs, (presence & 1) == 1, getParentForChildren(), isClean());
                    pairs = null;
                }
                return pairsBuilder;
            }

            public IntPairList.Builder mergeFromInput(c.b.d.d_2 input, c.b.d.j registry) {
                d0.b_2 unknownFields = d0.c(getUnknownFields());
                while (true) {
                    int tag = input.r();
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
                    input.j(pairBuilder, registry);
                    // buildPartial skips the initialization check, which is harmless because
                    // IntPair has no required fields.
                    IntPair pair = pairBuilder.buildPartial();
                    c.b.d.x<IntPair, IntPair.Builder, ?> builder = pairsBuilder;
                    if (builder == null) {
                        ensurePairsIsMutable();
                        pairs.add(pair);
                        onChanged();
                        continue;
                    }
                    builder.f(pair);
                }
                setUnknownFields(unknownFields.build());
                onChanged();
                return this;
            }

            public IntPairList.Builder mergeFromList(IntPairList other) {
                if (other == IntPairList.defaultInstance) {
                    return this;
                }
                if (pairsBuilder == null) {
                    if (!other.pairs.isEmpty()) {
                        // When this builder has no entries, it adopts other's list without
                        // copying. Bit 1 is cleared so that a later add copies the list first.
                        if (pairs.isEmpty()) {
                            pairs = other.pairs;
                            presence &= ~1;
                        } else {
                            ensurePairsIsMutable();
                            // Entries from other are appended after the existing ones, and
                            // duplicates are kept.
                            pairs.addAll(other.pairs);
                        }
                        onChanged();
                    }
                } else if (!other.pairs.isEmpty()) {
                    // When this holds, the field builder is dropped and other's list is adopted
                    // directly, as in the branch above. It is then recreated only if
                    // alwaysUseFieldBuilders is on.
                    if (pairsBuilder.s()) {
                        pairsBuilder.a = null;
                        pairsBuilder = null;
                        pairs = other.pairs;
                        presence &= ~1;
                        pairsBuilder = c.b.d.l.alwaysUseFieldBuilders ? getPairsFieldBuilder() : null;
                    } else {
                        pairsBuilder.b(other.pairs);
                    }
                }
                mergeUnknownFields_2(other.getUnknownFields());
                return this;
            }

            @Override
            public c.b.d.s getDefaultInstanceForType() {
                return IntPairList.defaultInstance;
            }

            @Override
            public c.b.d.g.b_2 getDescriptorForType() {
                IntPairList defaults = IntPairList.defaultInstance;
                return AreaProto.intPairListDescriptor;
            }

            @Override
            public c.b.d.l.g internalGetFieldAccessorTable() {
                return AreaProto.intPairListAccessorTable;
            }

            @Override
            public c.b.d.a_2.a_3 mergeFrom_13(c.b.d.d_2 input, c.b.d.j registry) {
                mergeFromInput(input, registry);
                return this;
            }

            @Override
            public c.b.d.l.b_2 clear_4() {
                reset();
                return this;
            }

            @Override
            public c.b.d.b_2.a_2 clone_2() {
                return clone_4();
            }

            @Override
            public c.b.d.b_2.a_2 mergeFrom_2(c.b.d.d_2 input, c.b.d.j registry) {
                mergeFromInput(input, registry);
                return this;
            }

            @Override
            public c.b.d.s.a_2 clear() {
                reset();
                return this;
            }

            @Override
            public c.b.d.s.a_2 mergeFrom(c.b.d.d_2 input, c.b.d.j registry) {
                mergeFromInput(input, registry);
                return this;
            }

            @Override
            public c.b.d.t.a_2 clear_2() {
                reset();
                return this;
            }

            @Override
            public c.b.d.s.a_2 clone() {
                return clone_4();
            }

            public Builder(c.b.d.l.c_2 parent) {
                super(parent);
                IntPairList defaults = IntPairList.defaultInstance;
                if (c.b.d.l.alwaysUseFieldBuilders) {
                    getPairsFieldBuilder();
                }
            }

            @Override
            public c.b.d.t.a_2 clone_3() {
                return clone_4();
            }

            @Override
            public c.b.d.a_2.a_3 mergeFrom(c.b.d.s message) {
                // Any other message type falls back to the superclass's generic merge.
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
}
