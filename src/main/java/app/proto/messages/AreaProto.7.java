package app.proto.messages;

import app.util.AppUtils;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.BuilderParent;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.Objects;

public final class AreaProto
{
	public static final class Child extends GeneratedMessage
		implements MessageOrBuilder
	{
		/**
		 * Shared empty instance; mergeFromMessage returns early when handed this exact object.
		 */
		public static final Child defaultInstance = new Child();

		@Override
		public final boolean isInitialized()
		{
			// No field is required, so the check always passes; -1 means not yet evaluated, and
			// the result is memoized as 1.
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
				Child defaultMessage = Child.defaultInstance;
			}

			/**
			 * Values are copied whether or not their bit is set, so an unset field reaches the
			 * message as the builder's default "". Presence bits map one to one: builder bit 0x1
			 * becomes message bit 0x1, and so on.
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
			 * super.clear() drops unknown fields; each field then returns to "" with its presence
			 * bit cleared, so a later build writes none of them.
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
			 * Copies through buildPartial, so onBuilt runs on this builder, and only fields with
			 * presence bits set carry over to the copy.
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
				return detailAccessors;
			}

			@Override
			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
			{
				return mergeFromStream(input, extensionRegistry);
			}

			@Override
			public Builder mergeFrom(Message other)
			{
				// Another Child merges field by field; any other message type goes through the
				// reflective merge of the base class.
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
			 * Copies only the fields whose presence bit is set in other; fields absent there keep
			 * this builder's value. For fields present in both, the value from other wins.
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
						// into other only when the bytes pass AppUtils.isValidUtf8; otherwise the
						// bytes stay in place and are decoded again on each later merge.
						ByteString bs = (ByteString) ref;
						s = bs.toStringUtf8();

						if (AppUtils.isValidUtf8(bs))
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

						if (AppUtils.isValidUtf8(bs))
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

						if (AppUtils.isValidUtf8(bs))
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

			public Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
			{
				// Starts from the builder's current unknown fields, so parsing merges into them
				// instead of replacing them.
				UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());

				while (true)
				{
					int tag = input.readTag();

					switch (tag)
					{
						// Tag 0 means the input is exhausted; unknown fields gathered so far are
						// committed before returning.
						case 0:
						{
							setUnknownFields(unknownFields.build());
							onChanged();

							return this;
						}

						default:
						{
							// A false return ends this message, as for an end-group tag. Any other
							// unrecognised field is kept in unknownFields so it survives
							// re-serialisation.
							if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
							{
								setUnknownFields(unknownFields.build());
								onChanged();
								return this;
							}

							break;
						}

						// Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2. The
						// raw bytes are stored without a UTF-8 check, and a field repeated in the
						// input keeps its last value.
						case 10:
						{
							this.bitField |= 0x1;
							this.first = input.readBytes();
							break;
						}

						// Tag 18 = (2 << 3) | 2, field 2 as length-delimited bytes.
						case 18:
						{
							this.bitField |= 0x2;
							this.second = input.readBytes();
							break;
						}

						// Tag 26 = (3 << 3) | 2, field 3 as length-delimited bytes.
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

		/**
		 * Message fields hold either a String or a ByteString. Writing replaces a String with its
		 * UTF-8 bytes, so later writes and size calls reuse the encoding.
		 */
		@Override
		public void writeTo(CodedOutputStream output) throws IOException
		{
			// Computes and memoizes the size first; this also converts every present String field
			// to a ByteString before the writes below.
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

			// Unknown fields are written last, after the known fields in field-number order.
			getUnknownFields().writeTo(output);
		}

		@Override
		public int getSerializedSize()
		{
			// -1 marks the size as not yet computed. Once set, it is returned unchanged, so field
			// contents must not change after the first call.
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

				// Each entry costs tag + length varint + payload; for example, a 3-byte value in
				// field 1 takes 1 + 1 + 3 = 5 bytes.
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
		 * The no-argument constructor leaves the fields null, so the shared default instance gets
		 * "" to read as empty text. Its presence bits stay 0, so it serialises no fields.
		 */
		static
		{
			Child.defaultInstance.first = "";
			Child.defaultInstance.second = "";
			Child.defaultInstance.third = "";
		}
	}

	/**
	 * Same layout as Child, but with two string fields, 1 and 2. Input with tag 26 (field 3) is
	 * not recognised here and is kept among the unknown fields.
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

						if (AppUtils.isValidUtf8(bs))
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

						if (AppUtils.isValidUtf8(bs))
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

		static
		{
			ShieldIcon.defaultInstance.first = "";
			ShieldIcon.defaultInstance.second = "";
		}
	}

	public static Descriptor rootDescriptor;
	public static FieldAccessorTable rootAccessorTable;
	public static Descriptor secondDescriptor;
	public static FieldAccessorTable extensionRegistry;
	public static Descriptor thirdDescriptor;
	public static Descriptor tagDescriptor;
	/**
	 * Child builders report kindDescriptor and Child uses detailAccessors; ShieldIcon pairs
	 * categoryDescriptor with shieldIconType.
	 */
	public static Descriptor kindDescriptor;
	public static FieldAccessorTable detailAccessors;
	public static Descriptor categoryDescriptor;
	public static FieldAccessorTable shieldIconType;
	public static FieldAccessorTable attachmentAccessorTable;
}
