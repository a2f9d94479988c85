/*
 * Maps the entity search sub-statuses between their wire numbers and Java constants, and links
 * each constant to its value in an EntityProtocol enum descriptor. Each constant carries two
 * numbers: index, its position among the descriptor's values, and value, the number sent on the
 * wire. valueOf(int) and the lite value map go from wire number to constant.
 * valueOf(EnumValueDescriptor) goes from a descriptor value back to a constant through the VALUES
 * array.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public  enum EntitySearchSubStatus 
implements        ProtocolMessageEnum
{
  /**
   * The first number is the index and must match the constant's declared position. The second is
   * the wire number, which has gaps, for example none between 12232 and 12235.
   */
  ADDRESS_MULTI (     0     ,     12220     )     ,
  ADDRESS_EXACTLY (     1     ,     12221     )     ,
  ADDRESS_LATLON (     2     ,     12222     )     ,
  POI_BY_DEFAULT_LOC (     3     ,     12230     )     ,
  POI_BY_USER_INPUT (     4     ,     12231     )     ,
  POI_LANDMARK (     5     ,     12232     )     ,
  POI_AIRPORT (     6     ,     12235     )     ,
  SUGGESTIONS (     7     ,     12240    )    ;
  /**
   * Wire numbers as plain int constants, for comparisons and switch statements without the enum.
   */
  public static final int    ADDRESS_MULTI_VALUE    =     12220     ;
  public static final int    ADDRESS_EXACTLY_VALUE    =     12221     ;
  public static final int    ADDRESS_LATLON_VALUE    =     12222     ;
  public static final int    POI_BY_DEFAULT_LOC_VALUE    =     12230     ;
  public static final int    POI_BY_USER_INPUT_VALUE    =     12231     ;
  public static final int    POI_LANDMARK_VALUE    =     12232     ;
  public static final int    POI_AIRPORT_VALUE    =     12235     ;
  public static final int    SUGGESTIONS_VALUE    =     12240     ;
  @Override
  public final int getNumber (  ) 
  {
    return  this. value ;
  }
  /**
   * Any number with no case, for example 12233, returns null rather than throwing, so callers must
   * check for null.
   */
  public static EntitySearchSubStatus valueOf (    final int  value   ) 
  {
    switch (     value    ) {
      case     12220     : return  ADDRESS_MULTI ;
      case     12221     : return  ADDRESS_EXACTLY ;
      case     12222     : return  ADDRESS_LATLON ;
      case     12230     : return  POI_BY_DEFAULT_LOC ;
      case     12231     : return  POI_BY_USER_INPUT ;
      case     12232     : return  POI_LANDMARK ;
      case     12235     : return  POI_AIRPORT ;
      case     12240     : return  SUGGESTIONS ;
      default     : return  null ;
    }
  }
  public static Internal.EnumLiteMap<EntitySearchSubStatus> internalGetValueMap (  ) 
  {
    return  internalValueMap ;
  }
  /**
   * Lets the protobuf runtime resolve wire numbers by delegating to valueOf(int).
   */
  private static Internal.EnumLiteMap<EntitySearchSubStatus> internalValueMap    =    new Internal.EnumLiteMap<EntitySearchSubStatus>  (  )   {
    public EntitySearchSubStatus findValueByNumber (    final int  number   ) 
    {
      return    EntitySearchSubStatus. valueOf (    number   )  ;
    }
   }  ;
  /**
   * Uses index rather than value, because the descriptor lists its values by position.
   */
  public final EnumValueDescriptor getValueDescriptor (  ) 
  {
    return  getDescriptor (  ) .  getValues (  )  .  get (     index   )  ;
  }
  public final EnumDescriptor getDescriptorForType (  ) 
  {
    return  getDescriptor (  )  ;
  }
  public static final EnumDescriptor getDescriptor (  ) 
  {
    // Position 3 among EntityProtocol's enum types, so reordering enum types there would link this
    // enum to the wrong descriptor.
    return  EntityProtocol. getDescriptor (  ) .  getEnumTypes (  )  .  get (  3   )  ;
  }
  public static EntitySearchSubStatus valueOf (    final EnumValueDescriptor  desc   ) 
  {
    // Rejects descriptors from another enum type before indexing, since another type's index would
    // select an unrelated constant.
    if (         desc .  getType (  )    !=    getDescriptor (  )        )     throw    new  IllegalArgumentException (  "EnumValueDescriptor is not for this type."  )  ;
    return  VALUES [  desc .  getIndex (  )  ]  ;
  }
  private final int index ;
  private final int value ;
  private EntitySearchSubStatus (    final int  index   ,    final int  value   ) 
  {
    this. index    =   index ;
    this. value    =   value ;
  }
  /**
   * Ordered by index, so VALUES[desc.getIndex()] returns the matching constant.
   */
  private static final EntitySearchSubStatus [  ]  VALUES    =     {  ADDRESS_MULTI ,     ADDRESS_EXACTLY ,     ADDRESS_LATLON ,     POI_BY_DEFAULT_LOC ,     POI_BY_USER_INPUT ,     POI_LANDMARK ,     POI_AIRPORT ,     SUGGESTIONS      }      ;
}
