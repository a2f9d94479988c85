package app.proto.messages;

import proto.builders.d0;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class AreaProto {

	/**
	 * Message with an optional name, major and minor. Bits 0x1, 0x2 and 0x4 of bitField mark which
	 * fields are present; an unset field still holds its default.
	 */
	public static final class NameInfo extends c.b.d.l implements c.b.d.v {
		// optional string name = 1; holds a String or a c.b.d.c_2 until it is converted
		public java.lang.Object name;

		// optional int32 major = 2;
		public int major;

		// optional int32 minor = 3;
		public int minor;

		public int bitField;
		public byte memoizedInitialized = -1;

		@Override
		public final boolean isInitialized() {
			// The answer is cached after the first call. There are no required fields, so it is
			// always true.
			byte isInitialized = memoizedInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;
			memoizedInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(c.b.d.e_2 output) throws java.io.IOException {
			// Fills the memoized size before anything is written, so the size pass and the write
			// pass agree.
			getSerializedSize();
			if ((bitField & 0x00000001) == 0x00000001) {
				java.lang.Object ref = name;
				c.b.d.c_2 nameBytes;
				if (ref instanceof String) {
					nameBytes = c.b.d.c_2.b((String) ref);
					// The converted bytes replace the String, so later writes and size calls skip
					// the conversion.
					name = nameBytes;
				} else {
					nameBytes = (c.b.d.c_2) ref;
				}
				output.v(1, nameBytes);
			}
			if ((bitField & 0x00000002) == 0x00000002) {
				output.M(2, major);
			}
			if ((bitField & 0x00000004) == 0x00000004) {
				output.M(3, minor);
			}
			getUnknownFields().writeTo(output);
		}

		public int memoizedSerializedSize = -1;

		@Override
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			if ((bitField & 0x00000001) == 0x00000001) {
				java.lang.Object ref = name;
				c.b.d.c_2 nameBytes;
				if (ref instanceof String) {
					nameBytes = c.b.d.c_2.b((String) ref);
					name = nameBytes;
				} else {
					nameBytes = (c.b.d.c_2) ref;
				}
				// Tag 10 is (1 << 3) | 2, a length-delimited field 1.
				size += c.b.d.e_2.c(1, nameBytes);
			}
			if ((bitField & 0x00000002) == 0x00000002) {
				// Tag 16 is (2 << 3) | 0 and tag 24 is (3 << 3) | 0, both varint fields.
				size += c.b.d.e_2.q(2, major);
			}
			if ((bitField & 0x00000004) == 0x00000004) {
				size += c.b.d.e_2.q(3, minor);
			}
			size += getUnknownFields().getSerializedSize();
			// Cached with no invalidation, so the message must not change once it has been sized.
			memoizedSerializedSize = size;
			return size;
		}

		@Override
		public Object writeReplace() {
			return super.writeReplace();
		}

		@Override
		public c.b.d.l.g internalGetFieldAccessorTable() {
			return AreaProto.extensionRegistry;
		}

		@Override
		public c.b.d.s.a_2 newBuilderForType() {
			return new Builder();
		}

		@Override
		public c.b.d.s.a_2 newBuilderForType(c.b.d.l.c_2 parent) {
			return new Builder(parent);
		}

		@Override
		public c.b.d.t.a_2 toBuilder() {
			return new Builder().mergeFromMessage(this);
		}

		public static final class Builder extends c.b.d.l.b_2 implements c.b.d.v {
			public Builder() {
				// reading the default instance makes sure the message class is initialized
				NameInfo defaults = NameInfo.defaultInstance;
			}

			public Builder(c.b.d.l.c_2 parent) {
				super(parent);
				NameInfo defaults = NameInfo.defaultInstance;
			}

			/**
			 * Resets every field to its default and clears its presence bit, so the builder
			 * matches a fresh one.
			 */
			public Builder clearFields() {
				super.clear_4();
				name = "";
				bitField = (bitField & ~0x00000001);
				major = 0;
				bitField = (bitField & ~0x00000002);
				minor = 0;
				bitField = (bitField & ~0x00000004);
				return this;
			}

			@Override
			public c.b.d.l.b_2 clear_4() {
				clearFields();
				return this;
			}

			@Override
			public c.b.d.a_2.a_3 clear_3() {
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
				return new Builder().mergeFromMessage(buildPartial());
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
			public c.b.d.s getDefaultInstanceForType() {
				return NameInfo.defaultInstance;
			}

			@Override
			public c.b.d.g.b_2 getDescriptorForType() {
				NameInfo defaults = NameInfo.defaultInstance;
				return AreaProto.secondDescriptor;
			}

			@Override
			public c.b.d.l.g internalGetFieldAccessorTable() {
				return AreaProto.extensionRegistry;
			}

			@Override
			public c.b.d.s build() {
				NameInfo result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public NameInfo buildPartial() {
				// Values are copied whether or not they are set. The presence bits alone decide
				// what gets serialized.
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
			public c.b.d.a_2.a_3 mergeFrom(c.b.d.s other) {
				if (other instanceof NameInfo) {
					return mergeFromMessage((NameInfo) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFromMessage(NameInfo other) {
				// Compared by identity: merging the shared default instance changes nothing.
				if (other == NameInfo.defaultInstance)
					return this;
				if ((other.bitField & 0x00000001) == 0x00000001) {
					java.lang.Object ref = other.name;
					java.lang.String value;
					if (ref instanceof String) {
						value = (String) ref;
					} else {
						c.b.d.c_2 nameBytes = (c.b.d.c_2) ref;
						value = nameBytes.c();
						// The String is cached back on the source only when the bytes are valid
						// UTF-8. Invalid bytes keep their original form, so reserializing
						// reproduces them.
						if (AppUtils.isValidUtf8(nameBytes)) {
							other.name = value;
						}
					}
					// A present name may never be null.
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
				mergeUnknownFields_2(other.getUnknownFields());
				return this;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public c.b.d.s.a_2 mergeFrom(c.b.d.d_2 input, c.b.d.j extensionRegistry) {
				Builder mergeFromStream = mergeFromStream(input, extensionRegistry);
				return mergeFromStream;
			}

			@Override
			public c.b.d.a_2.a_3 mergeFrom_13(c.b.d.d_2 input, c.b.d.j extensionRegistry) {
				mergeFromStream(input, extensionRegistry);
				return this;
			}

			@Override
			public c.b.d.b_2.a_2 mergeFrom_2(c.b.d.d_2 input, c.b.d.j extensionRegistry) {
				mergeFromStream(input, extensionRegistry);
				return this;
			}

			public Builder mergeFromStream(c.b.d.d_2 input,
					c.b.d.j extensionRegistry) {
				d0.b_2 unknownFields = d0.c(this.getUnknownFields());
				while (true) {
					// Tag 0 means the input is exhausted.
					int tag = input.r();
					switch (tag) {
					case 0:
						this.setUnknownFields(unknownFields.build());
						onChanged();
						return this;
					default: {
						// A false return ends parsing at this point. Unknown fields collected so
						// far are kept either way.
						if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
							this.setUnknownFields(unknownFields.build());
							onChanged();
							return this;
						}
						break;
					}
					case 10: {
						bitField |= 0x00000001;
						name = input.f();
						break;
					}
					case 16: {
						bitField |= 0x00000002;
						major = input.o();
						break;
					}
					case 24: {
						bitField |= 0x00000004;
						minor = input.o();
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

		public static final NameInfo defaultInstance = new NameInfo();

		static {
			defaultInstance.name = "";
			defaultInstance.major = 0;
			defaultInstance.minor = 0;
		}

		@Override
		public c.b.d.s getDefaultInstanceForType() {
			return defaultInstance;
		}

		public NameInfo(Builder builder) {
			super(builder);
		}

		public NameInfo() {
		}

	} // END of NameInfo

	/**
	 * Message with a repeated int32 list written packed, plus an optional Orientation. The message
	 * marks the encoding with bit 0x1, while its builder uses 0x2.
	 */
	public static final class Footer extends c.b.d.l
			implements c.b.d.v {
		public java.util.List<java.lang.Integer> values_;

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
		public void writeTo(c.b.d.e_2 output) throws java.io.IOException {
			getSerializedSize();
			// The packed block is written as tag 10, the payload length, then the values. The
			// length comes from memoizedValuesSize, so getSerializedSize must have run first.
			if (values_.size() > 0) {
				output.I(10);
				output.I(memoizedValuesSize);
			}
			for (int i = 0; i < values_.size(); i++) {
				output.K(values_.get(i));
			}
			if ((bitField & 0x00000001) == 0x00000001) {
				output.y(2, encoding_.getNumber());
			}
			getUnknownFields().writeTo(output);
		}

		public int memoizedSerializedSize = -1;

		@Override
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			{
				// In the packed encoding, values 1 and 300 take 1 + 2 = 3 payload bytes. With one
				// tag byte and one length byte the field adds 5.
				int dataSize = 0;
				for (int i = 0; i < values_.size(); i++) {
					dataSize += c.b.d.e_2.o(values_.get(i));
				}
				size += dataSize;
				// An empty list writes nothing at all, not even a zero length.
				if (!values_.isEmpty()) {
					size += 1;
					size += c.b.d.e_2.i(dataSize);
				}
				memoizedValuesSize = dataSize;
			}
			if ((bitField & 0x00000001) == 0x00000001) {
				size += c.b.d.e_2.f(2, encoding_.getNumber());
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
		public c.b.d.l.g internalGetFieldAccessorTable() {
			return AreaProto.intListAccessorTable;
		}

		@Override
		public c.b.d.s.a_2 newBuilderForType() {
			return new Builder();
		}

		@Override
		public c.b.d.s.a_2 newBuilderForType(c.b.d.l.c_2 parent) {
			return new Builder(parent);
		}

		@Override
		public c.b.d.t.a_2 toBuilder() {
			return new Builder().mergeFromMessage(this);
		}

		public static final class Builder extends c.b.d.l.b_2
				implements c.b.d.v {
			public Builder() {
				// reading the default instance makes sure the message class is initialized
				Footer defaults = Footer.defaultInstance;
			}

			public Builder(c.b.d.l.c_2 parent) {
				super(parent);
				Footer defaults = Footer.defaultInstance;
			}

			public Builder clearFields() {
				super.clear_4();
				// In the builder, bit 0x1 means values_ is a private mutable copy. It is cleared
				// here because the shared empty list must never be modified.
				values_ = Collections.emptyList();
				bitField = (bitField & ~0x00000001);
				encoding_ = Orientation.OR_UNKNOWN;
				bitField = (bitField & ~0x00000002);
				return this;
			}

			@Override
			public c.b.d.l.b_2 clear_4() {
				clearFields();
				return this;
			}

			@Override
			public c.b.d.a_2.a_3 clear_3() {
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
				return new Builder().mergeFromMessage(buildPartial());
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
			public c.b.d.s getDefaultInstanceForType() {
				return Footer.defaultInstance;
			}

			@Override
			public c.b.d.g.b_2 getDescriptorForType() {
				Footer defaults = Footer.defaultInstance;
				return AreaProto.thirdDescriptor;
			}

			@Override
			public c.b.d.l.g internalGetFieldAccessorTable() {
				return AreaProto.intListAccessorTable;
			}

			@Override
			public c.b.d.s build() {
				Footer result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public Footer buildPartial() {
				Footer result = new Footer(this);
				int from_bitField = bitField;
				// The list is frozen and handed to the message. The builder's mutable bit is
				// cleared, so a later add copies the list instead of altering the built message.
				if ((bitField & 0x00000001) == 0x00000001) {
					values_ = Collections.unmodifiableList(values_);
					bitField = (bitField & ~0x00000001);
				}
				result.values_ = values_;
				// Remaps the builder's encoding bit 0x2 to the message's bit 0x1.
				int to_bitField = ((from_bitField & 0x00000002) == 0x00000002) ? 0x00000001 : 0;
				result.encoding_ = encoding_;
				result.bitField = to_bitField;
				onBuilt();
				return result;
			}

			@Override
			public c.b.d.a_2.a_3 mergeFrom(c.b.d.s other) {
				if (other instanceof Footer) {
					return mergeFromMessage((Footer) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFromMessage(Footer other) {
				if (other == Footer.defaultInstance)
					return this;
				if (!other.values_.isEmpty()) {
					// An empty builder shares the other message's list without copying. The
					// mutable bit is cleared so the first later add makes a copy.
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
					// A present encoding may never be null.
					Objects.requireNonNull(value);
					bitField |= 0x00000002;
					encoding_ = value;
					onChanged();
				}
				mergeUnknownFields_2(other.getUnknownFields());
				return this;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public c.b.d.s.a_2 mergeFrom(c.b.d.d_2 input, c.b.d.j extensionRegistry) {
				Builder mergeFromStream = mergeFromStream(input, extensionRegistry);
				return mergeFromStream;
			}

			@Override
			public c.b.d.a_2.a_3 mergeFrom_13(c.b.d.d_2 input, c.b.d.j extensionRegistry) {
				mergeFromStream(input, extensionRegistry);
				return this;
			}

			@Override
			public c.b.d.b_2.a_2 mergeFrom_2(c.b.d.d_2 input, c.b.d.j extensionRegistry) {
				mergeFromStream(input, extensionRegistry);
				return this;
			}

			public Builder mergeFromStream(c.b.d.d_2 input,
					c.b.d.j extensionRegistry) {
				d0.b_2 unknownFields = d0.c(this.getUnknownFields());
				while (true) {
					int tag = input.r();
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
					// Tag 8 is an unpacked value of field 1. It is accepted alongside the packed
					// form, and both may appear in one stream.
					case 8: {
						ensureValuesIsMutable();
						values_.add(input.q());
						break;
					}
					// Tag 10 is field 1 in packed, length-delimited form.
					case 10: {
						// packed block: read values until the pushed limit is reached
						int length = input.o();
						int limit = input.d(length);
						while (input.b() > 0) {
							int value = input.q();
							ensureValuesIsMutable();
							values_.add(value);
							onChanged();
						}
						// Restores the limit that d returned before the block, so later fields are
						// read against the outer limit.
						input.h = limit;
						input.s();
						break;
					}
					case 16: {
						int rawValue = input.o();
						// A number with no matching Orientation is kept in the unknown fields
						// rather than dropped. encoding stays unset in that case.
						Orientation value = Orientation.valueOf(rawValue);
						if (value == null) {
							unknownFields.g(2, rawValue);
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
			 * Copies the list on the first write after it was shared or frozen, so another holder
			 * of the old list never sees the change.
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

		/**
		 * Shared default instance: merges from it are skipped by identity, and builders read it to
		 * force class initialization.
		 */
		public static final Footer defaultInstance = new Footer();

		static {
			defaultInstance.values_ = Collections.emptyList();
			defaultInstance.encoding_ = Orientation.OR_UNKNOWN;
		}

		@Override
		public c.b.d.s getDefaultInstanceForType() {
			return defaultInstance;
		}

		public Footer(Builder builder) {
			super(builder);
		}

		public Footer() {
		}

	} // END of Footer

	// Descriptor
	public static c.b.d.g.b_2 rootDescriptor;
	public static c.b.d.g.b_2 secondDescriptor;
	public static c.b.d.g.b_2 thirdDescriptor;

	public static c.b.d.l.g rootAccessorTable;
	public static c.b.d.l.g intListAccessorTable;
	public static c.b.d.l.g extensionRegistry;
	public static c.b.d.l.g attachmentAccessorTable;

} // END
