/*
 * ObjectInputStream subclass whose overrides only delegate to the superclass, so reading behaves
 * like the standard stream; the three overrides are widened from protected to public.
 */
package storage;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

public class PlainObjectInputStream extends ObjectInputStream{
	public PlainObjectInputStream(InputStream in) throws IOException{
		super(in);
	}
	
	@Override
	public boolean enableResolveObject(boolean enable){
		return super.enableResolveObject(enable);
	}
	
	@Override
	public Class<?> resolveClass(ObjectStreamClass desc)
			throws IOException, ClassNotFoundException{
		return super.resolveClass(desc);
	}
	
	@Override
	public Object resolveObject(Object obj) throws IOException{
		return super.resolveObject(obj);
	}
	
}
