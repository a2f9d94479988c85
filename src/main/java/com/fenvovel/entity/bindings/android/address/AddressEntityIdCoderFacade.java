package com.fenvovel.entity.bindings.android.address;

import android.annotation.TargetApi;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * The address entity id coder facade
 *
 */
public class AddressEntityIdCoderFacade
{

    private final static String VERSION_PREFIX = "V";

    private final static String currentVersion = VERSION_PREFIX + 2;

    private static AddressEntityIdCoderFacade instance = new AddressEntityIdCoderFacade();

    private Map<String, AddressEntityIdCoder> coderMap = new HashMap<String, AddressEntityIdCoder>();

    private AddressEntityIdCoder base64KeyValueAddressIdCoder = new Base64KeyValueAddressIdCoder();


    private AddressEntityIdCoderFacade()
    {
        this.coderMap.put(currentVersion, new Base64KeyValueAddressIdCoder());
    }

    /**
     * @return the shared facade instance
     */
    public static AddressEntityIdCoderFacade getInstance()
    {
        return instance;
    }

    /**
     * Decode the input value.
     * 
     * @param input the encoded id with its version suffix
     * @return the decoded id, or null if it cannot be decoded
     */
    public AddressEntityId decode(String input)
    {
        if (input == null)
        {
            return null;
        }
        int index = input.lastIndexOf(VERSION_PREFIX);
        if (index == -1)
        {
            return null;
        }

        //version number
        AddressEntityIdCoder coder = this.coderMap.get(currentVersion);
        if (coder == null)
        {
            return null;
        }

        String deCodeStr = input.substring(0, index);
        try
        {
            return coder.decode(deCodeStr.getBytes("utf-8"));
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
            return null;
        } 

    }

    /**
     * Encode the input value.
     * 
     * @param val the id to encode
     * @return the encoded id with the current version appended
     */
    @TargetApi(9)
    public String encode(AddressEntityId val)
    {
        AddressEntityIdCoder coder = this.coderMap.get(currentVersion);
        if (coder == null)
        {
            return null;
        }

        String rt = coder.encode(val);
        if (rt != null && !rt.isEmpty())
        {
            rt = rt + currentVersion;
        }

        return rt;
    }

}
