package com.fenvovel.entity.proto;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read view shared by the AddressSearchQuery message and its builder: the address lines searched for.
 */
public interface AddressSearchQueryOrBuilder extends
        MessageOrBuilder {

    java.util.List<AddressLine> getLineList();
    AddressLine getLine(int index);
    int getLineCount();
    java.util.List<? extends AddressLineOrBuilder> getLineOrBuilderList();
    AddressLineOrBuilder getLineOrBuilder(int index);

}
