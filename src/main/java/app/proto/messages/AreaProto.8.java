package app.proto.messages;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import proto.builders.RepeatedFieldBuilder;
import proto.builders.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import common.base.text.Utf8Checks;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class AreaProto {
  public static GeneratedMessage.FieldAccessorTable aliasFieldAccessors;

  public static Descriptors.Descriptor rootDescriptor;

  public static GeneratedMessage.FieldAccessorTable rootAccessorTable;

  public static Descriptors.Descriptor secondDescriptor;

  public static GeneratedMessage.FieldAccessorTable secondAccessorTable;

  public static Descriptors.Descriptor thirdDescriptor;

  public static GeneratedMessage.FieldAccessorTable thirdAccessorTable;

  public static Descriptors.Descriptor documentDescriptor;

  public static GeneratedMessage.FieldAccessorTable childAccessor;

  public static GeneratedMessage.FieldAccessorTable packedIntListAccessorTable;

  public static final class Document extends GeneratedMessage implements MessageOrBuilder {
    public static final Document defaultInstance = new Document();

	public int bitField0;

	public List<Node> nodes;

	public List<AreaFeature> links;

	public List<LineData> tags;

	public List<Attachment> attachments;

	public Header2 header;

	// holds either a String or its UTF-8 ByteString
	public Object title;

	public byte memoizedIsInitialized = -1;

	public int memoizedSerializedSize = -1;

	static {
		// The default instance uses shared empty lists and an empty title so reads never see null;
		// its bitField0 stays 0, so header and title count as unset.
		Objects.requireNonNull(defaultInstance);
		defaultInstance.nodes = Collections.emptyList();
		defaultInstance.links = Collections.emptyList();
		defaultInstance.tags = Collections.emptyList();
		defaultInstance.attachments = Collections.emptyList();
		defaultInstance.header = Header2.defaultInstance;
		defaultInstance.title = "";
	}

	public Document(Builder builder) {
		super(builder);
	}

	public static Document parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
		// Tag 0 or end of data stops the read; fields seen more than once are appended, or merged
		// for the header.
		Document result = ((Builder) new Builder().mergeFrom(bytes)).buildPartial();
		// Parsing goes through buildPartial so that an uninitialised result is reported as
		// InvalidProtocolBufferException rather than the exception build throws.
		if (!result.isInitialized()) {
			throw AbstractMessage.Builder.newUninitializedMessageException(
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
		// -1 means not yet computed; a built message does not change, so the first result holds
		// for its lifetime.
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
			// The String is encoded once and cached back as a ByteString, so later size and write
			// calls reuse the bytes.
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

	@Override
	public final boolean isInitialized() {
		// -1 means unknown and 1 true. No field of Document is checked here, so the result is
		// always true.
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
		// Computes and caches the sizes, and encodes the title, before writing, so length prefixes
		// of nested messages reuse the cached sizes.
		getSerializedSize();
		// Fields go out in field-number order, 1 to 6, then unknown fields, the same order the
		// size was summed in.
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

	public static final class Builder extends GeneratedMessage.Builder
			implements MessageOrBuilder {

		public int bitField0;

		public RepeatedFieldBuilder<Node, Node.Builder, ?> nodesBuilder;

		public RepeatedFieldBuilder<AreaFeature, AreaFeature.Builder, ?> linksBuilder;

		public RepeatedFieldBuilder<LineData, LineData.Builder, ?> tagsBuilder;

		public RepeatedFieldBuilder<Attachment, Attachment.Builder, ?> attachmentsBuilder;

		public SingleFieldBuilder<Header2, Header2.Builder, ?> headerBuilder;

		public List<Node> nodes = Collections.emptyList();

		public List<AreaFeature> links = Collections.emptyList();

		public List<LineData> tags = Collections.emptyList();

		public List<Attachment> attachments = Collections.emptyList();

		public Header2 header = Header2.defaultInstance;

		// holds either a String or its UTF-8 ByteString
		public Object title = "";

		public Builder() {
			maybeForceBuilderInitialization();
		}

		public Builder(BuilderParent parent) {
			super(parent);
			maybeForceBuilderInitialization();
		}

		@Override
		public Document buildPartial() {
			Document result = new Document(this);
			// Builder bits differ from message bits. Here 1, 2, 4 and 8 mark that nodes, links,
			// tags and attachments are lists this builder owns and may change, while 0x10 and 0x20
			// mark header and title as set. The message keeps only presence, so 0x10 becomes 1 and
			// 0x20 becomes 2; builder bits 0x31 give message bits 3.
			int from_bitField0 = bitField0;
			int to_bitField0 = 0;
			if (nodesBuilder == null) {
				if (((bitField0) & 1) == 1) {
					// The built message shares this list, so it is sealed and the ownership bit
					// dropped; a later add on this builder copies it first instead of changing the
					// message.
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

		@Override
		public Builder clear() {
			// Field builders already created are kept and emptied; plain lists return to the
			// shared empty list with their ownership bits cleared.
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
				header = Header2.defaultInstance;
			} else {
				headerBuilder.clear();
			}
			// Clearing the presence bits makes the default header and empty title count as unset.
			bitField0 = (bitField0 & ~0x10);
			title = "";
			bitField0 = (bitField0 & ~0x20);
			return this;
		}

        @Override
        public Message build() {
            Document result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Builder clone() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        public final void ensureLinksMutable() {
            // Copy on write: the first change after sharing or building takes a private ArrayList
            // and sets the ownership bit.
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
			return documentDescriptor;
		}

		public final RepeatedFieldBuilder<AreaFeature, AreaFeature.Builder, ?> getLinksFieldBuilder() {
			// Hands the list and its ownership bit to the field builder, which then holds the only
			// copy; the plain list is nulled so later access goes through linksBuilder.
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

		@Override
		public Builder mergeFrom(CodedInputStream codedinputstream,
				ExtensionRegistryLite extensionregistrylite)
				throws IOException {
			UnknownFieldSet.Builder builder = UnknownFieldSet
					.newBuilder(getUnknownFields());
			while (true) {
				// Each tag is the field number shifted left by 3 plus wire type 2 for
				// length-delimited data: field 1 gives 10, field 6 gives 50. Tag 0 means end of
				// input.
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
					Attachment defaultAttachment = Attachment.defaultInstance;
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
					Header2 defaultHeader = Header2.defaultInstance;
					Header2.Builder builder2 = new Header2.Builder();
					// A header already read from this stream is merged with the new one rather
					// than replaced, so two header records combine field by field.
					if ((bitField0 & 0x10) == 0x10) {
						builder2.mergeFrom(headerBuilder == null ? header : headerBuilder.getMessage());
					}
					codedinputstream.readMessage(builder2,
							extensionregistrylite);
					Header2 i = builder2.buildPartial();
					if (headerBuilder == null) {
						header = i;
						onChanged();
					} else {
						headerBuilder.setMessage(i);
					}
					// Set after the merge so the first header in a stream is taken whole and later
					// ones merge into it.
					bitField0 |= 0x10;
				} // end of 5 : This is "Header"
					break;
				case 50: {
					// 6 : This is "Title"
					bitField0 |= 0x20;
					// The bytes are stored as read, with no UTF-8 check at this point.
					title = codedinputstream.readBytes();
				} // end of 6 : This is "Title"
					break;
				default: {
				     // A false return also ends parsing; the unknown fields gathered so far are
				     // kept.
				     if (!parseUnknownField(codedinputstream, builder, extensionregistrylite, tag)) {
			          setUnknownFields(builder.build());
			          onChanged();
			          return this;
				     }
				}
				}
			}

		}

		public Builder mergeFrom(Document other) {
			// Merging the default instance would change nothing, so it returns early.
			if (other == Document.defaultInstance)
				return this;

            if (nodesBuilder == null) {
                if (!other.nodes.isEmpty()) {
                    // Taking other's immutable list avoids a copy; the cleared bit makes
                    // ensureNodesMutable copy it before any later add.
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
                    // An empty field builder is dropped in favour of sharing other's list; it is
                    // recreated only when alwaysUseFieldBuilders is set, otherwise the plain list
                    // path takes over.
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

			if ((other.bitField0 & 1) == 1) {
				Header2 otherHeader = other.header;
				if (headerBuilder == null) {
					Header2 current;
					// A set, non-default header is merged field by field with other's; otherwise
					// other's immutable header is taken as it is.
					if ((bitField0 & 0x10) == 0x10 && (current = header) != Header2.defaultInstance) {
						Header2.Builder headerMerger = new Header2.Builder();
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
			// A title present in other replaces this builder's title, stored as a String.
			if ((other.bitField0 & 2) == 2) {
				Object ref = other.title;
				String str;
				if (ref instanceof String) {
					str = (String) ref;
				} else {
					ByteString byteString = (ByteString) ref;
					str = byteString.toStringUtf8();
					// The decoded String is cached back into other only for valid UTF-8, so
					// invalid bytes stay as read and other still serialises them unchanged.
					if (Utf8Checks.isValidUtf8(byteString)) {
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
		 * Reading the default instance first makes sure Document's static setup has run. With
		 * alwaysUseFieldBuilders set, every field moves into a field builder at once and the plain
		 * header field is nulled.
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
}
