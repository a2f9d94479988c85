/*
 * Enum of connection types that pairs each constant with a position index and a wire number:
 * OFFLINE 10, CELLULAR 11, WIFI 12. valueOf(int) maps a number to a constant, and the value map
 * hands that lookup to the protobuf runtime. valueOf(descriptor) maps a descriptor through its
 * index into VALUES.
 */
package com.fenvovel.proto.services;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum InternetConnectionType implements ProtocolMessageEnum
{
    /**
     * The first argument is the position used by getValueDescriptor and VALUES, the second the
     * number getNumber returns.
     */
    OFFLINE( 0,
             10 ),
    CELLULAR( 1,
              11 ),
    WIFI( 2,
          12 );

    public static final int CELLULAR_VALUE = 11;
    public static final int OFFLINE_VALUE = 10;
    public static final int WIFI_VALUE = 12;

    private static Internal.EnumLiteMap<InternetConnectionType> internalValueMap = new Internal.EnumLiteMap<InternetConnectionType>()
    {
        @Override
        public InternetConnectionType findValueByNumber( int number )
        {
            return (InternetConnectionType.valueOf( number ));
        }
    };

    /**
     * Must list constants in index order, since valueOf(descriptor) reads VALUES[desc.getIndex()];
     * index 2 gives WIFI.
     */
    private static final InternetConnectionType[] VALUES = {
            OFFLINE,
            CELLULAR,
            WIFI, };

    public static final Descriptors.EnumDescriptor getDescriptor()
    {
        // Enum type 1 of ServiceProtocol's file descriptor; ResponseFormat sits at 0.
        return ServiceProtocol.getDescriptor().getEnumTypes().get( 1 );
    }

    public static Internal.EnumLiteMap<InternetConnectionType> internalGetValueMap()
    {
        return internalValueMap;
    }

    private final int index;
    private final int value;

    @Override
    public final int getNumber()
    {
        return value;
    }

    public final Descriptors.EnumDescriptor getDescriptorForType()
    {
        return getDescriptor();
    }

    public final Descriptors.EnumValueDescriptor getValueDescriptor()
    {
        return getDescriptor().getValues().get( index );
    }

    private InternetConnectionType( int index, int value )
    {
        this.index = index;
        this.value = value;
    }

    public static InternetConnectionType valueOf( int value )
    {
        switch (value)
        {
        case 10:
            return OFFLINE;
        case 11:
            return CELLULAR;
        case 12:
            return WIFI;
        // Any other number, such as 13, yields null rather than an exception, and
        // findValueByNumber passes that null on.
        default:
            return null;
        }
    }

    public static InternetConnectionType valueOf( Descriptors.EnumValueDescriptor desc )
    {
        if (desc.getType() != getDescriptor())
        {
            throw new IllegalArgumentException( "EnumValueDescriptor is not for this type." );
        }
        return VALUES[desc.getIndex()];
    }

}
