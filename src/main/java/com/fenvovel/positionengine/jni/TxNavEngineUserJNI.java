/*
 * Declares the native engine calls and forwards log messages and notifications to the userImpl
 * listener, dropping them while userImpl is null.
 */
package com.fenvovel.positionengine.jni;

import com.fenvovel.positionengine.api.TxNavEngineUser;

public class TxNavEngineUserJNI
{

	public TxNavEngineUser userImpl=null;
	
	public void LogPrint(String message)
	{
		// A local copy keeps the null check and the call on one reference even if userImpl is
		// changed in between.
		TxNavEngineUser user=userImpl;
		if (user!=null)
		{
			user.LogPrint(message);
		}
	}
	
	public void gotNotification()
	{
		TxNavEngineUser user=userImpl;
		if (user!=null)
		{
			user.GotNotification();
 
		}
	}
	
	public native void initialize();
	public native String getIndicator();
	public native void freeMemory(); 
	public native void setPredictTime(double dis);
	public native boolean IsTileExisted(long tilekey);
	public native boolean AddTile(String filename, boolean bOnline);
	public native void ClearRouteData();
	public native void SetRoutes(String AllRoute);
}
