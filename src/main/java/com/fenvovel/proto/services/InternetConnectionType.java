package com.fenvovel.proto.services;

import proto.builders.g;
import proto.builders.o;
import proto.builders.w;

public enum InternetConnectionType implements w
{
    OFFLINE( 0,
             10 ),
    CELLULAR( 1,
              11 ),
    WIFI( 2,
          12 );

    public static final int CELLULAR_VALUE = 11;
    public static final int OFFLINE_VALUE = 10;
    public static final int WIFI_VALUE = 12;

    private static o<InternetConnectionType> internalValueMap = new o<InternetConnectionType>()
    {
        @Override
        public InternetConnectionType findValueByNumber( int number )
        {
            return (InternetConnectionType.valueOf( number ));
        }
    };

    private static final InternetConnectionType[] VALUES = {
            OFFLINE,
            CELLULAR,
            WIFI, };

    public static final g.e_2 getDescriptor()
    {
        return (g.e_2) ServiceProtocol.getDescriptor().b().get( 1 );
    }

    public static o<InternetConnectionType> internalGetValueMap()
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

    public final g.e_2 getDescriptorForType()
    {
        return getDescriptor();
    }

    public final g.f getValueDescriptor()
    {
        return (g.f) getDescriptor().d().get( index );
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
        default:
            return null;
        }
    }

    public static InternetConnectionType valueOf( g.f desc )
    {
        if (desc.f != getDescriptor())
        {
            throw new IllegalArgumentException( "EnumValueDescriptor is not for this type." );
        }
        return VALUES[desc.b];
    }

}
