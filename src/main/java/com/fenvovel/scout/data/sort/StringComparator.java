/*
 * Orders two objects as Strings with String.compareTo; non-String arguments throw
 * ClassCastException.
 */
package com.fenvovel.scout.data.sort;

import java.io.Serializable;
import java.util.Comparator;

/**
 * String comparator
 */
public class StringComparator implements Comparator, Serializable {

	@Override
	public int compare(Object o1, Object o2) {
		return ((String)o1).compareTo((String) o2);
	}

}
