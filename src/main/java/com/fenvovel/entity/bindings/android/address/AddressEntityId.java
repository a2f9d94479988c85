/*
 * Holds an address together with the name of its geocoding source, with plain getters and setters;
 * Base64KeyValueAddressIdCoder fills it on decode and reads both fields on encode.
 */
package com.fenvovel.entity.bindings.android.address;

import com.fenvovel.entity.service.model.v4.EntityAddress;

/**
 * The address entity id
 *
 */
public class AddressEntityId
{
    private EntityAddress address;

    private String geoCodingSource;


    public EntityAddress getAddress()
    {
        return address;
    }

    public String getGeoCodingSource()
    {
        return geoCodingSource;
    }

    public void setAddress(EntityAddress address)
    {
        this.address = address;
    }

    public void setGeoCodingSource(String geoSource)
    {
        this.geoCodingSource = geoSource;
    }

}
