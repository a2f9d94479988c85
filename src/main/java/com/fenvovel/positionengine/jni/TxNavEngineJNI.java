package com.fenvovel.positionengine.jni;

public class TxNavEngineJNI
{
	public native void Initialize(String config);
	public native void FreeMemory();
	public native void Start(boolean standby, int neMode);
	public native void Stop();
	public native int getneMode();
	public native void setFix(String fix, boolean force);
	public native void setUser(TxNavEngineUserJNI user, int type);
}
