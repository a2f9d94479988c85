package com.fenvovel.entity.proto;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read view shared by the AddressLine message and its builder: one typed line of an address query.
 */
public interface AddressLineOrBuilder extends
        MessageOrBuilder {

    boolean hasType();
    String getType();

    boolean hasText();
    String getText();

}
