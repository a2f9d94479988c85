package app.proto.messages;

import proto.builders.d0;
import support.text.util.ByteStringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Holds one message type, AreaFeature, and the static descriptor and accessor tables it and its
 * builder read.
 */
public final class AreaProto {
   public static c.b.d.l.g aliasFieldAccessors;
   public static c.b.d.g.b_2 rootDescriptor;
   public static c.b.d.l.g attachmentAccessorTable;
   public static c.b.d.g.b_2 secondDescriptor;
   public static c.b.d.l.g rootAccessorTable;
   public static c.b.d.g.b_2 thirdDescriptor;
   public static c.b.d.g.b_2 tagDescriptor;
   public static c.b.d.g.b_2 areaFeatureDescriptor;
   public static c.b.d.l.g areaFeatureAccessorTable;
   public static c.b.d.l.g tagAccessorTable;

   public static final class AreaFeature extends c.b.d.l implements c.b.d.v {
      /**
       * Shared empty instance. The static block below fills its fields, and mergeFromInfo treats
       * merging it as a no-op.
       */
      public static final AreaFeature defaultInstance = new AreaFeature();
      public int bitField;
      public List<AreaProto.Footer> items;
      public Object name;
      public AreaProto.AreaType area;
      public Object title;
      public long updatedAt;
      public List<AreaProto.Child> links;
      /**
       * -1 means not yet computed. Both caches are never reset, so a message must not change after
       * it is built.
       */
      public byte memoizedIsInitialized = -1;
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
      public c.b.d.s getDefaultInstanceForType() {
         return defaultInstance;
      }

      @Override
      public c.b.d.l.g internalGetFieldAccessorTable() {
         return AreaProto.areaFeatureAccessorTable;
      }

      @Override
      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized != -1) {
            return isInitialized == 1;
         }
         // Nothing here can fail the check, so build() never throws for this type.
         this.memoizedIsInitialized = 1;
         return true;
      }

      @Override
      public void writeTo(c.b.d.e_2 output) throws IOException {
         // Fills memoizedSize before anything is written. The loops below must keep the same field
         // set as getSerializedSize.
         this.getSerializedSize();

         // Fields are written in number order (1, 2, 3, 4, 5, 15), and unknown fields are written
         // last.
         for(int i = 0; i < this.items.size(); ++i) {
            output.D(1, this.items.get(i));
         }

         // Message bits are 1 = name, 2 = area, 4 = title and 8 = updatedAt. The repeated fields
         // have no bit, and an empty list writes nothing.
         if ((this.bitField & 1) == 1) {
            Object ref = this.name;
            c.b.d.c_2 bytes;
            if (ref instanceof String) {
               // The encoded bytes replace the String in the field, so later writes and size
               // counts reuse them.
               bytes = c.b.d.c_2.b((String)ref);
               this.name = bytes;
            } else {
               bytes = (c.b.d.c_2)ref;
            }
            output.v(2, bytes);
         }

         if ((this.bitField & 2) == 2) {
            output.y(3, this.area.getNumber());
         }

         if ((this.bitField & 4) == 4) {
            Object ref = this.title;
            c.b.d.c_2 bytes;
            if (ref instanceof String) {
               bytes = c.b.d.c_2.b((String)ref);
               this.title = bytes;
            } else {
               bytes = (c.b.d.c_2)ref;
            }
            output.v(4, bytes);
         }

         for(int i = 0; i < this.links.size(); ++i) {
            output.D(5, this.links.get(i));
         }

         if ((this.bitField & 8) == 8) {
            output.N(15, this.updatedAt);
         }

         this.getUnknownFields().writeTo(output);
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;

            for(int i = 0; i < this.items.size(); ++i) {
               size += c.b.d.e_2.l(1, this.items.get(i));
            }

            if ((this.bitField & 1) == 1) {
               Object ref = this.name;
               c.b.d.c_2 bytes;
               if (ref instanceof String) {
                  bytes = c.b.d.c_2.b((String)ref);
                  this.name = bytes;
               } else {
                  bytes = (c.b.d.c_2)ref;
               }
               size += c.b.d.e_2.c(2, bytes);
            }

            if ((this.bitField & 2) == 2) {
               size += c.b.d.e_2.f(3, this.area.getNumber());
            }

            if ((this.bitField & 4) == 4) {
               Object ref = this.title;
               c.b.d.c_2 bytes;
               if (ref instanceof String) {
                  bytes = c.b.d.c_2.b((String)ref);
                  this.title = bytes;
               } else {
                  bytes = (c.b.d.c_2)ref;
               }
               size += c.b.d.e_2.c(4, bytes);
            }

            for(int i = 0; i < this.links.size(); ++i) {
               size += c.b.d.e_2.l(5, this.links.get(i));
            }

            if ((this.bitField & 8) == 8) {
               size += c.b.d.e_2.r(15, this.updatedAt);
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      @Override
      public c.b.d.s.a_2 newBuilderForType() {
         return new AreaProto.AreaFeature.Builder();
      }

      @Override
      public c.b.d.t.a_2 toBuilder() {
         AreaProto.AreaFeature.Builder builder = new AreaProto.AreaFeature.Builder();
         builder.mergeFromInfo(this);
         return builder;
      }

      @Override
      public c.b.d.s.a_2 newBuilderForType(c.b.d.l.c_2 parent) {
         return new AreaProto.AreaFeature.Builder(parent);
      }

      @Override
      public Object writeReplace() {
         return super.writeReplace();
      }

      /**
       * Builder bits are laid out differently from message bits. Bit 1 means items is privately
       * owned and mutable, 2 = name, 4 = area, 8 = title, 16 = updatedAt, and 32 means links is
       * privately owned and mutable.
       */
      public static final class Builder extends c.b.d.l.b_2 implements c.b.d.v {
         public int bitField;
         public c.b.d.x<AreaProto.Footer, AreaProto.Footer.Builder, ?> itemsBuilder;
         public long updatedAt;
         public c.b.d.x<AreaProto.Child, AreaProto.Child.Builder, ?> linksBuilder;
         public List<AreaProto.Footer> items = Collections.emptyList();
         public Object name = "";
         public AreaProto.AreaType area = AreaProto.AreaType.BK_AREA_UNKNOWN;
         public Object title = "";
         public List<AreaProto.Child> links = Collections.emptyList();

         public Builder() {
            // reading the default instance makes sure the message class is initialized
            AreaProto.AreaFeature defaultMessage = AreaProto.AreaFeature.defaultInstance;
            if (c.b.d.l.alwaysUseFieldBuilders) {
               this.getItemsFieldBuilder();
               this.getLinksFieldBuilder();
            }
         }

         public Builder(c.b.d.l.c_2 parent) {
            super(parent);
            AreaProto.AreaFeature defaultMessage = AreaProto.AreaFeature.defaultInstance;
            if (c.b.d.l.alwaysUseFieldBuilders) {
               this.getItemsFieldBuilder();
               this.getLinksFieldBuilder();
            }
         }

         @Override
         public c.b.d.l.g internalGetFieldAccessorTable() {
            return AreaProto.areaFeatureAccessorTable;
         }

         /**
          * Each mask clears one builder bit; for example, -3 is ~2 and clears the name bit. When a
          * field builder exists, the list is left to it and the list field stays null.
          */
         public AreaProto.AreaFeature.Builder clearFields() {
            super.clear_4();
            if (this.itemsBuilder == null) {
               this.items = Collections.emptyList();
               this.bitField &= -2;
            } else {
               this.itemsBuilder.h();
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
               this.linksBuilder.h();
            }

            return this;
         }

         @Override
         public AreaProto.AreaFeature.Builder clone_4() {
            AreaProto.AreaFeature.Builder builder = new AreaProto.AreaFeature.Builder();
            // After buildPartial the lists are frozen, so the clone shares them and copies only on
            // its first add.
            builder.mergeFromInfo(this.buildPartial());
            return builder;
         }

         @Override
         public c.b.d.g.b_2 getDescriptorForType() {
            AreaProto.AreaFeature defaultMessage = AreaProto.AreaFeature.defaultInstance;
            return AreaProto.areaFeatureDescriptor;
         }

         @Override
         public c.b.d.s getDefaultInstanceForType() {
            return AreaProto.AreaFeature.defaultInstance;
         }

         @Override
         public c.b.d.s build() {
            AreaProto.AreaFeature result = this.buildPartial();
            if (!result.isInitialized()) {
               throw c.b.d.a_2.a_3.newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         @Override
         public AreaProto.AreaFeature buildPartial() {
            AreaProto.AreaFeature result = new AreaProto.AreaFeature(this);
            // Builder bits are shifted down to message bits. For example, builder bits 2|16 = 18
            // (name and updatedAt) become message bits 1|8 = 9.
            int from_bitField = this.bitField;
            // Starts with the name bit set and clears it on the next line when the builder has no
            // name.
            int to_bitField = 1;
            if (this.itemsBuilder == null) {
               if ((from_bitField & 1) == 1) {
                  // The result shares this list. Clearing the ownership bit makes the builder copy
                  // it before its next add, so the built message never changes.
                  this.items = Collections.unmodifiableList(this.items);
                  this.bitField &= -2;
               }

               result.items = this.items;
            } else {
               result.items = this.itemsBuilder.g();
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
               result.links = this.linksBuilder.g();
            }

            result.bitField = to_bitField;
            this.onBuilt();
            return result;
         }

         @Override
         public c.b.d.a_2.a_3 mergeFrom(c.b.d.s other) {
            if (other instanceof AreaProto.AreaFeature) {
               this.mergeFromInfo((AreaProto.AreaFeature)other);
            } else {
               super.mergeFrom(other);
            }
            return this;
         }

         public AreaProto.AreaFeature.Builder mergeFromInfo(AreaProto.AreaFeature other) {
            // Merging the empty default adds nothing, so the work is skipped.
            if (other == AreaProto.AreaFeature.defaultInstance) {
               return this;
            } else {
               if (this.itemsBuilder == null) {
                  if (!other.items.isEmpty()) {
                     // An empty list here adopts the other message's list without copying it. Its
                     // ownership bit is cleared, so a later add copies it first.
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
                  // When s() is true, the field builder is dropped and the other list is adopted
                  // directly. A field builder is made again only when alwaysUseFieldBuilders is
                  // set.
                  if (this.itemsBuilder.s()) {
                     this.itemsBuilder.a = null;
                     this.itemsBuilder = null;
                     this.items = other.items;
                     this.bitField &= -2;
                     this.itemsBuilder = c.b.d.l.alwaysUseFieldBuilders ? this.getItemsFieldBuilder() : null;
                  } else {
                     this.itemsBuilder.b(other.items);
                  }
               }

               // Singular fields are copied only when set in other, and each sets its builder bit
               // (name = 2, area = 4, title = 8, updatedAt = 16). Repeated fields are appended,
               // not replaced.
               if ((other.bitField & 1) == 1) {
                  Object ref = other.name;
                  String value;
                  if (ref instanceof String) {
                     value = (String)ref;
                  } else {
                     c.b.d.c_2 bytes = (c.b.d.c_2)ref;
                     value = bytes.c();
                     // The decoded String is cached back into other only for valid UTF-8. Invalid
                     // bytes stay as they are, so other re-encodes its original bytes.
                     if (ByteStringUtils.isValidUtf8(bytes)) {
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
                     c.b.d.c_2 bytes = (c.b.d.c_2)ref;
                     value = bytes.c();
                     if (ByteStringUtils.isValidUtf8(bytes)) {
                        other.title = value;
                     }
                  }
                  Objects.requireNonNull(value);
                  this.bitField |= 8;
                  this.title = value;
                  this.onChanged();
               }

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
                  if (this.linksBuilder.s()) {
                     this.linksBuilder.a = null;
                     this.linksBuilder = null;
                     this.links = other.links;
                     this.bitField &= -33;
                     this.linksBuilder = c.b.d.l.alwaysUseFieldBuilders ? this.getLinksFieldBuilder() : null;
                  } else {
                     this.linksBuilder.b(other.links);
                  }
               }

               // Unknown fields are merged last, after every known field.
               this.mergeUnknownFields_2(other.getUnknownFields());
               return this;
            }
         }

         @Override
         public final boolean isInitialized() {
            return true;
         }

         public AreaProto.AreaFeature.Builder mergeFromInput(c.b.d.d_2 input, c.b.d.j extensionRegistry) {
            // Starts from the builder's current unknown fields so earlier ones are kept.
            d0.b_2 unknownFields = d0.c(this.getUnknownFields());
            while (true) {
               int tag = input.r();
               // Tag 0 ends the input.
               if (tag == 0) {
                  break;
               }
               // Each tag is the field number shifted left by 3, plus the wire type. For example,
               // 10 = 1<<3 | 2, 24 = 3<<3 | 0 and 120 = 15<<3 | 0.
               if (tag == 10) {
                  AreaProto.Footer defaultFooter = AreaProto.Footer.defaultInstance;
                  AreaProto.Footer.Builder itemBuilder = new AreaProto.Footer.Builder();
                  input.j(itemBuilder, extensionRegistry);
                  // buildPartial is used, so a nested message is never rejected for missing
                  // fields.
                  AreaProto.Footer item = itemBuilder.buildPartial();
                  if (this.itemsBuilder == null) {
                     this.ensureItemsMutable();
                     this.items.add(item);
                     this.onChanged();
                  } else {
                     this.itemsBuilder.f(item);
                  }
               } else if (tag == 18) {
                  this.bitField |= 2;
                  // The raw bytes are stored and decoded to a String only when read or merged.
                  this.name = input.f();
               } else if (tag == 24) {
                  int number = input.o();
                  AreaProto.AreaType type = AreaProto.AreaType.valueOf(number);
                  if (type == null) {
                     // unknown enum values are kept as unknown fields
                     unknownFields.g(3, number);
                  } else {
                     this.bitField |= 4;
                     this.area = type;
                  }
               } else if (tag == 34) {
                  this.bitField |= 8;
                  this.title = input.f();
               } else if (tag == 42) {
                  AreaProto.Child defaultChild = AreaProto.Child.defaultInstance;
                  AreaProto.Child.Builder linkBuilder = new AreaProto.Child.Builder();
                  input.j(linkBuilder, extensionRegistry);
                  AreaProto.Child link = linkBuilder.buildPartial();
                  if (this.linksBuilder == null) {
                     this.ensureLinksMutable();
                     this.links.add(link);
                     this.onChanged();
                  } else {
                     this.linksBuilder.f(link);
                  }
               } else if (tag == 120) {
                  this.bitField |= 16;
                  this.updatedAt = input.p();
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
          * Copy-on-write: bit 32 marks links as this builder's own list. Until it is set, the list
          * may be shared with a built message or the default, and must not be changed in place.
          */
         public final void ensureLinksMutable() {
            if ((this.bitField & 32) != 32) {
               this.links = new ArrayList<>(this.links);
               this.bitField |= 32;
            }

         }

         /**
          * Same rule as ensureLinksMutable, using bit 1 for items.
          */
         public final void ensureItemsMutable() {
            if ((this.bitField & 1) != 1) {
               this.items = new ArrayList<>(this.items);
               this.bitField |= 1;
            }

         }

         public final c.b.d.x<AreaProto.Child, AreaProto.Child.Builder, ?> getLinksFieldBuilder() {
            if (this.linksBuilder == null) {
               // The list and its ownership bit pass to the field builder. Setting links to null
               // afterwards means that all later access must go through linksBuilder.
               this.linksBuilder = new c.b.d.x<>(this.links, (this.bitField & 32) == 32, this.getParentForChildren(), this.isClean());
               this.links = null;
            }

            return this.linksBuilder;
         }

         public final c.b.d.x<AreaProto.Footer, AreaProto.Footer.Builder, ?> getItemsFieldBuilder() {
            if (this.itemsBuilder == null) {
               // Hands items and its ownership bit to the field builder. From then on items stays
               // null.
               this.itemsBuilder = new c.b.d.x<>(this.items, (this.bitField & 1) == 1, this.getParentForChildren(), this.isClean());
               this.items = null;
            }

            return this.itemsBuilder;
         }

         /**
          * Every clear variant is the same reset through clearFields.
          */
         @Override
         public c.b.d.a_2.a_3 clear_3() {
            this.clearFields();
            return this;
         }

         @Override
         public c.b.d.l.b_2 clear_4() {
            this.clearFields();
            return this;
         }

         @Override
         public c.b.d.s.a_2 clear() {
            this.clearFields();
            return this;
         }

         @Override
         public c.b.d.t.a_2 clear_2() {
            this.clearFields();
            return this;
         }

         /**
          * Every clone variant returns a copy made by clone_4.
          */
         @Override
         public c.b.d.b_2.a_2 clone_2() {
            return this.clone_4();
         }

         @Override
         public c.b.d.s.a_2 clone() {
            return this.clone_4();
         }

         @Override
         public c.b.d.t.a_2 clone_3() {
            return this.clone_4();
         }

         /**
          * Every stream merge variant parses through mergeFromInput.
          */
         @Override
         public c.b.d.a_2.a_3 mergeFrom_13(c.b.d.d_2 input, c.b.d.j extensionRegistry) {
            this.mergeFromInput(input, extensionRegistry);
            return this;
         }

         @Override
         public c.b.d.b_2.a_2 mergeFrom_2(c.b.d.d_2 input, c.b.d.j extensionRegistry) {
            this.mergeFromInput(input, extensionRegistry);
            return this;
         }

         @Override
         public c.b.d.s.a_2 mergeFrom(c.b.d.d_2 input, c.b.d.j extensionRegistry) {
            this.mergeFromInput(input, extensionRegistry);
            return this;
         }
      }
   }

}
