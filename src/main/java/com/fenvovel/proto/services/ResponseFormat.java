package com.fenvovel.proto.services;

import proto.builders.g;
import proto.builders.o;
import proto.builders.w;

public enum ResponseFormat implements w
{
    html( 0,
          100 ),
    json( 1,
          200 ),
    protobuf( 2,
              300 ),
    xml( 3,
         400 );

    public static final int html_VALUE = 100;
    public static final int json_VALUE = 200;
    public static final int protobuf_VALUE = 300;
    public static final int xml_VALUE = 400;

    private static o<ResponseFormat> internalValueMap = new o<ResponseFormat>()
    {
        @Override
        public ResponseFormat findValueByNumber( int number )
        {
            return (ResponseFormat.valueOf( number ));
        }
    };

    private static final ResponseFormat[] VALUES = {
            html,
            json,
            protobuf,
            xml, };

    public static final g.e_2 getDescriptor()
    {
        return (g.e_2) ServiceProtocol.getDescriptor().b().get( 0 );
    }

    public static o<ResponseFormat> internalGetValueMap()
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

    private ResponseFormat( int index, int value )
    {
        this.index = index;
        this.value = value;
    }

    public static ResponseFormat valueOf( int value )
    {
        switch (value)
        {
        case 100:
            return html;
        case 200:
            return json;
        case 300:
            return protobuf;
        case 400:
            return xml;
        default:
            return null;
        }
    }

    public static ResponseFormat valueOf( g.f desc )
    {
        if (desc.f != getDescriptor())
        {
            throw new IllegalArgumentException( "EnumValueDescriptor is not for this type." );
        }
        return VALUES[desc.b];
    }

}
