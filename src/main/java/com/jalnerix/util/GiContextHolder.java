/*
 * Keeps the current GlobalInput per thread in two thread-locals: a plain one and one that child
 * threads inherit. setGI writes both, getGI reads the plain one first and falls back to the
 * inherited one, and removeGI clears both.
 */
package com.jalnerix.util;

import com.jalnerix.model.GlobalInput;

import org.springframework.core.NamedInheritableThreadLocal;
import org.springframework.core.NamedThreadLocal;

public class GiContextHolder {

	/**
	 * 定义一个私有构造方法.
	 */
	private GiContextHolder() {
	}

	/**
	 * 线程变量.
	 */
	private static final ThreadLocal<GlobalInput> GI_CONTEXT_HOLDER = new NamedThreadLocal<>("GI Context Holder");

	/**
	 * 可继承的线程变量.
	 */
	private static final ThreadLocal<GlobalInput> INHERITABLE_GI_CONTEXT_HOLDER = new NamedInheritableThreadLocal<>(
			"Inheritable GI Context Holder");

	/**
	 * 获取线程变量或可继承线程变量.
	 * @return GlobalInput
	 */
	public static GlobalInput getGI() {
		GlobalInput globalInput = GI_CONTEXT_HOLDER.get();
		if (null == globalInput) {
			// Reached in a thread that only has a copy inherited from its parent.
			globalInput = INHERITABLE_GI_CONTEXT_HOLDER.get();
		}
		return globalInput;
	}

	/**
	 * 同时设置线程变量和可继承线程变量.
	 * @param globalInput 全局变量 
	 */
	public static void setGI(GlobalInput globalInput) {
		GI_CONTEXT_HOLDER.set(globalInput);
		INHERITABLE_GI_CONTEXT_HOLDER.set(globalInput);
	}

	/**
	 * 同时移除线程变量和可继承线程变量.
	 */
	public static void removeGI() {
		GI_CONTEXT_HOLDER.remove();
		INHERITABLE_GI_CONTEXT_HOLDER.remove();
	}

}
