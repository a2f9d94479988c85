/*
 * Its put casts each key to AppEnvironment.Key and passes it to the typed put overload.
 */
package proto.builders;

public final class OrderedFieldMap extends StoreRegistry
{   public OrderedFieldMap(int initialCapacity) 
    {   super(initialCapacity, null);
    }

   @Override
    public Object put(Object key, Object value) 
   {   return put((AppEnvironment.Key)key, value);
    }
}
