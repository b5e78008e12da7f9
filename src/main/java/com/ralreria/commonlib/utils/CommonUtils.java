/*
 * Compares two lists by size and by whether every hash code in the second appears among the
 * first's. Order and duplicate counts are ignored, so [a, a, b] and [a, b, b] compare equal.
 */
package com.ralreria.commonlib.utils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CommonUtils {

	/**
	 * 比较两个对象的list是否相同（按元素hashCode比较）
	 */
	public static <T> boolean compareList(List<T> ts1, List<T> ts2) {
		// A null first list gives false, while a null second list is dereferenced just below.
		if (ts1 == null) {
			return false;
		}
		if (ts1.size() != ts2.size()) {
			return false;
		}
		Set<Integer> set = new HashSet<>();
		for (T t : ts1) {
			set.add(t.hashCode());
		}
		for (T t : ts2) {
			if (!set.contains(t.hashCode())) {
				return false;
			}
		}
		return true;
	}
}
