package app.lifecycle;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.analytics.events.AnalyticsLogger;
import app.lifecycle2.ActivityTracker;

import com.fenvovel.scout.log.Analytics.AppDeactivatedLog;

/**
 * Activity基类, 分发生命周期事件
 */
public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity
{
	/**
	 * Set in onBackPressed and cleared in onCreate and onResume. onStop copies it into the chain's
	 * finishing flag.
	 */
	public boolean backPressed = false; //响应onbackpress
	public boolean paused;
	public boolean destroyed;

	/**
	 * Registered only between onResume and onPause, and null otherwise.
	 */
	public BroadcastReceiver homeKeyReceiver;

	/**
	 * 将请求码放入intent
	 */
	@Override
	public void startActivityForResult(Intent intent, int requestCode)
	{
		// Both overloads tag the intent the same way, so the started activity can read the code
		// through getRequestCode().
		intent.putExtra("intent.request", requestCode);
		intent.putExtra("intent.isFromExecutor", true);
		super.startActivityForResult(intent, requestCode);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options)
	{
		intent.putExtra("intent.request", requestCode);
		intent.putExtra("intent.isFromExecutor", true);
		super.startActivityForResult(intent, requestCode, options);
	}

	/**
	 * @return 传入的请求码, 没有则为-1
	 */
	public int getRequestCode()
	{
		// Returns -1 when the activity was not started through these overloads.
		return getIntent().getIntExtra("intent.request", -1);
	}

	@Override
	public boolean isDestroyed()
	{
		// Reports this class's flag, which onDestroy sets, rather than the platform's own state.
		return destroyed;
	}

	@Override
	public void onBackPressed()
	{
		backPressed = true;
		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * @Description: 创建访问
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// call super implement
		super.onCreate(savedInstanceState);
		backPressed = false;

		// dispatch sub chains
		ActivityLifecycleChain.instance.dispatchCreated(this, savedInstanceState);
	}

	/**
	 * @Description: 清理
	 */
	@Override
	public void onDestroy()
	{
		// call super implement
		super.onDestroy();

		destroyed = true;

		// dispatch to sub chains..
		ActivityLifecycleChain.instance.dispatchDestroyed(this);
	}

	/**
	 * @Description: 暂停
	 */
	@Override
	public void onPause()
	{
		// call super implement
		super.onPause();

		// unregister HomeKeyReceiver
		if(homeKeyReceiver != null)
		{
			unregisterReceiver(homeKeyReceiver);
			// Nulled so a later onPause without a matching onResume won't unregister the same
			// receiver twice.
			homeKeyReceiver = null;
		}
		paused = true;

		// 分发onPause的应用状态
		ActivityLifecycleChain.instance.dispatchPaused(this);
	}

	/**
	 * @Description: 重新启动
	 */
	@Override public void onRestart()
	{
		// call super
		super.onRestart();

		ActivityLifecycleChain.instance.dispatchRestart(this);
	}
	/**
	 * @Description: 重新访问
	 */
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState)
	{
		// call super implement
		super.onRestoreInstanceState(savedInstanceState);
		ActivityLifecycleChain.instance.dispatchRestoreInstanceState(this, savedInstanceState);
	}

	/**
	 * @Description: 恢复
	 */
	@Override
	public void onResume()
	{
		// call super implement
		super.onResume();

		homeKeyReceiver = new HomeKeyReceiver();
		// Only broadcasters holding this permission reach the receiver. A fresh receiver is
		// registered on every resume.
		registerReceiver(homeKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS), "com.fenvovel.app.android.BROADCAST_PERMISSION",
				null);

		paused = false;
		backPressed = false;

		// 分发onResume事件到相关对象
		ActivityLifecycleChain.instance.dispatchResumed(this);
	}

	/**
	 * @param outState
	 * @Description: 保存访问
	 */
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		// call super implement
		super.onSaveInstanceState(outState);

		// disptach onSaveInstanceState event
		ActivityLifecycleChain.instance.dispatchSaveInstanceState(this, outState);
	}

	/**
	 * @Description: 开始
	 */
	@Override
	public void onStart()
	{
		// call super implement
		super.onStart();

		// dispatch onStart event
		ActivityLifecycleChain.instance.dispatchStarted(this);
	}

	/**
	 * @Description: 结束
	 */
	@Override
	public void onStop()
	{
		// call super implement
		super.onStop();

		// 判断是被手动杀死还是按了后退键
		ActivityLifecycleChain.instance.finishing = backPressed;

		// 当前事件发出的Activity的退出
		ActivityLifecycleChain.instance.dispatchStopped(this);
	}

	public void onClick(View view)
	{
	}

	/**
	 * Hands an event to the fragment named by targetClassName; subclasses that host fragments
	 * route it.
	 */
	public void postFragmentEvent(String targetClassName)
	{
	}

	/**
	 * Hook for subclasses; does nothing here.
	 */
	public void onBaseHook()
	{
	}

	/**
	 * Home Key 广播接收器
	 */
	class HomeKeyReceiver extends BroadcastReceiver
	{
		String SYSTEM_REASON = "reason";
		String SYSTEM_HOME_KEY = "homekey";//home key
		/**
		 * The recent-apps reason is recognized but triggers nothing.
		 */
		String SYSTEM_HOME_KEY_LONG = "recentapps";//recent apps key

		@Override
		public void onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();
			if(action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
			{
				String reason = intent.getStringExtra(SYSTEM_REASON);
				// A Home press logs the deactivation, sets the chain's homeKeyPressed, and marks
				// the next link's firstLaunch.
				if(TextUtils.equals(reason, SYSTEM_HOME_KEY))
				{
					//点击Home
					AnalyticsLogger.logAppDeactivated(AppDeactivatedLog.DeactivationReason.BACKGROUND, "Home Key");
					ActivityLifecycleChain.instance.homeKeyPressed = true;
					// Assumes the next link is an ActivityTracker; any other type throws
					// ClassCastException.
					if(ActivityLifecycleChain.instance.next != null)
						((ActivityTracker)ActivityLifecycleChain.instance.next).firstLaunch = true;
				}
				else if(TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG))
				{
					//最近任务键
				}
			}
		}
	}
}
