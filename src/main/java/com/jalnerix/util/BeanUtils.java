/*
 * Deep-copies a calculation context by Java serialization, so Context and everything it references
 * must be Serializable or the copy throws.
 */
package com.jalnerix.util;

import com.jalnerix.context.Context;

import org.springframework.util.SerializationUtils;

/**
 * 对象复制工具类
 */
public class BeanUtils {

	private BeanUtils() {
	}

	/**
	 * 通过序列化深度复制计算上下文
	 */
	public static Context clone(Context context) {
		return (Context) SerializationUtils.deserialize(SerializationUtils.serialize(context));
	}
}
