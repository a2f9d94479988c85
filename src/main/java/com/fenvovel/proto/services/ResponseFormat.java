/*
 * Enum of response formats, each pairing a position index with a wire number: html 100, json 200,
 * protobuf 300, xml 400. Numbers resolve through valueOf(int) and the value map, and descriptors
 * resolve through their index into VALUES.
 */
package com.fenvovel.proto.services;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum ResponseFormat implements ProtocolMessageEnum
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

    private static Internal.EnumLiteMap<ResponseFormat> internalValueMap = new Internal.EnumLiteMap<ResponseFormat>()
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

    public static final Descriptors.EnumDescriptor getDescriptor()
    {
        // Enum type 0 of ServiceProtocol's file descriptor, so the order of enums declared there
        // decides which descriptor each of the two enums gets.
        return ServiceProtocol.getDescriptor().getEnumTypes().get( 0 );
    }

    public static Internal.EnumLiteMap<ResponseFormat> internalGetValueMap()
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
        // index must equal the value's position in the descriptor, or this returns another
        // constant's descriptor.
        return getDescriptor().getValues().get( index );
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
        // Numbers sit 100 apart, so anything not listed, such as 150, returns null.
        default:
            return null;
        }
    }

    public static ResponseFormat valueOf( Descriptors.EnumValueDescriptor desc )
    {
        // Rejects a descriptor from another enum, whose index would otherwise pick an unrelated
        // constant.
        if (desc.getType() != getDescriptor())
        {
            throw new IllegalArgumentException( "EnumValueDescriptor is not for this type." );
        }
        // getIndex is the position, not the number: the json descriptor has index 1 and yields
        // VALUES[1], json.
        return VALUES[desc.getIndex()];
    }

}
