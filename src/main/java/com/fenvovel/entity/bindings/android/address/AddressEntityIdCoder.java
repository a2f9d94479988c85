package com.fenvovel.entity.bindings.android.address;

/**
 * The address entity id coder
 *
 */
public interface AddressEntityIdCoder
{

    public AddressEntityId decode(byte[] bytes);

    public String encode(AddressEntityId val);

}
