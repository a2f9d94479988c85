/*
 * Maps the entity service statuses between wire numbers and Java constants, and links each one to
 * its value in an EntityProtocol enum descriptor. Each constant stores a descriptor index and a
 * wire number. Lookups by number go through valueOf(int) and the lite value map, and lookups by
 * descriptor value go through the VALUES array.
 */
package com.fenvovel.entity.proto;

import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public  enum EntityServiceStatus 
implements        ProtocolMessageEnum
{
  /**
   * The index comes first, running 0 to 4 in declaration order, followed by the wire number.
   */
  OK (     0     ,     12200     )     ,
  ZERO_RESULTS (     1     ,     12204     )     ,
  INVALID_REQUEST (     2     ,     12400     )     ,
  UNKNOWN_ENTITY (     3     ,     12404     )     ,
  UNKNOWN_ERROR (     4     ,     12500    )    ;
  public static final int    OK_VALUE    =     12200     ;
  public static final int    ZERO_RESULTS_VALUE    =     12204     ;
  public static final int    INVALID_REQUEST_VALUE    =     12400     ;
  public static final int    UNKNOWN_ENTITY_VALUE    =     12404     ;
  public static final int    UNKNOWN_ERROR_VALUE    =     12500     ;
  @Override
  public final int getNumber (  ) 
  {
    return  this. value ;
  }
  /**
   * Any number without a case, such as 12300, gives null rather than an exception.
   */
  public static EntityServiceStatus valueOf (    final int  value   ) 
  {
    switch (     value    ) {
      case     12200     : return  OK ;
      case     12204     : return  ZERO_RESULTS ;
      case     12400     : return  INVALID_REQUEST ;
      case     12404     : return  UNKNOWN_ENTITY ;
      case     12500     : return  UNKNOWN_ERROR ;
      default     : return  null ;
    }
  }
  public static Internal.EnumLiteMap<EntityServiceStatus> internalGetValueMap (  ) 
  {
    return  internalValueMap ;
  }
  private static Internal.EnumLiteMap<EntityServiceStatus> internalValueMap    =    new Internal.EnumLiteMap<EntityServiceStatus>  (  )   {
    public EntityServiceStatus findValueByNumber (    final int  number   ) 
    {
      return    EntityServiceStatus. valueOf (    number   )  ;
    }
   }  ;
  public final EnumValueDescriptor getValueDescriptor (  ) 
  {
    // Descriptor values are found by position, so this uses index rather than the wire number.
    return  getDescriptor (  ) .  getValues (  )  .  get (     index   )  ;
  }
  public final EnumDescriptor getDescriptorForType (  ) 
  {
    return  getDescriptor (  )  ;
  }
  public static final EnumDescriptor getDescriptor (  ) 
  {
    // Position 2 among EntityProtocol's enum types.
    return  EntityProtocol. getDescriptor (  ) .  getEnumTypes (  )  .  get (  2   )  ;
  }
  public static EntityServiceStatus valueOf (    final EnumValueDescriptor  desc   ) 
  {
    // The type check runs first, so an index from another enum cannot select a constant here.
    if (         desc .  getType (  )    !=    getDescriptor (  )        )     throw    new  IllegalArgumentException (  "EnumValueDescriptor is not for this type."  )  ;
    return  VALUES [  desc .  getIndex (  )  ]  ;
  }
  private final int index ;
  private final int value ;
  private EntityServiceStatus (    final int  index   ,    final int  value   ) 
  {
    this. index    =   index ;
    this. value    =   value ;
  }
  /**
   * Same order as the indexes, which valueOf(EnumValueDescriptor) relies on.
   */
  private static final EntityServiceStatus [  ]  VALUES    =     {  OK ,     ZERO_RESULTS ,     INVALID_REQUEST ,     UNKNOWN_ENTITY ,     UNKNOWN_ERROR      }      ;
}
