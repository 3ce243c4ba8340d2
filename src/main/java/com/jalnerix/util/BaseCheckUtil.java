/*
 * Guard helpers that throw BusinessException with the caller's message, one when StrUtil.isNull
 * judges a string null-like and one for a null reference.
 */
package com.jalnerix.util;

import com.jalnerix.msg.exception.BusinessException;
import com.jalnerix.util.string.StrUtil;

public class BaseCheckUtil {
    private BaseCheckUtil() {
    }

    public static void checkStringParamIsNull(String param, String msg) {
        if (StrUtil.isNull(param)) {
            throw new BusinessException(msg);
        }
    }

    public static void checkObjectIsNull(Object obj, String msg) {
        if (obj == null) {
            throw new BusinessException(msg);
        }
    }
}
