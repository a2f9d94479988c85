/*
 * Getter-only contract shared by a search category message and its builder. A category holds a
 * display label, an id, an icon, a search query, two sortable flags and a repeated list of child
 * SearchCategory nodes, so categories form a tree. The reflective MessageOrBuilder accessors close
 * out the contract.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface SearchCategoryOrBuilder extends MessageOrBuilder {
  boolean hasDisplayLabel();

  String getDisplayLabel();

  /**
   * Children are SearchCategory messages themselves, so the tree can nest to any depth; a leaf
   * reports getChildNodesCount() of 0.
   */
  List<SearchCategory> getChildNodesList();

  SearchCategory getChildNodes(int index);

  int getChildNodesCount();

  List<? extends SearchCategoryOrBuilder> getChildNodesOrBuilderList();

  SearchCategoryOrBuilder getChildNodesOrBuilder(int index);

  boolean hasCategoryId();

  String getCategoryId();

  /**
   * The sortable flags say whether results in this category can be ordered by best match or by
   * price; check has* first to tell an unset flag from false.
   */
  boolean hasSortableByBestMatch();

  boolean getSortableByBestMatch();

  boolean hasSortableByPrice();

  boolean getSortableByPrice();

  boolean hasSearchQuery();

  String getSearchQuery();

  boolean hasIcon();

  String getIcon();

  @Override
  boolean isInitialized();

  @Override
  Message getDefaultInstanceForType();


  @Override
  Map<Descriptors.FieldDescriptor, Object> getAllFields();

  @Override
  UnknownFieldSet getUnknownFields();

  @Override
  Descriptors.Descriptor getDescriptorForType();

  @Override
  boolean hasField(Descriptors.FieldDescriptor field);

  @Override
  Object getField(Descriptors.FieldDescriptor field);

  int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

  Object getRepeatedField(Descriptors.FieldDescriptor field, int index);
}
