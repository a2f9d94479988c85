/*
 * Extends the shared Address with an address kind, an admin kind and a rich address. The two enum
 * values are written to JSON by their constant names.
 */
package com.fenvovel.entity.service.model.v4;

import com.google.gson.annotations.SerializedName;

import com.fenvovel.entity.service.model.common.Address;

public class EntityAddress extends Address {

    @SerializedName("address_type")
    private AddressType addressType;

    @SerializedName("admin_type")
    private AdminType adminType;

    @SerializedName("rich_address")
    private RichAddress richAddress;

    public AddressType getAddressType() {
        return addressType;
    }

    public AdminType getAdminType() {
        return adminType;
    }

    public RichAddress getRichAddress() {
        return richAddress;
    }

    public void setAddressType(AddressType addressType) {
        this.addressType = addressType;
    }

    public void setAdminType(AdminType adminType) {
        this.adminType = adminType;
    }

    public void setRichAddress(RichAddress richAddress) {
        this.richAddress = richAddress;
    }

}
