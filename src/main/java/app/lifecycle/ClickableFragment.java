/*
 * Fragment base with an empty onClick for subclasses to override.
 */
package app.lifecycle;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Fragment的封装, 提供onClick回调
 */
public class ClickableFragment extends Fragment
{
	public void onClick(View v)
	{
	}
}
