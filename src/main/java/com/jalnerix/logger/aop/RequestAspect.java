/*
 * Around advice that logs each call into the controller package and its subpackages with its
 * arguments, result and elapsed time. printRequestParam serializes the arguments through initparam
 * unless haveServletRequest finds a ServletRequest among the first two, runs the method, then
 * writes one log line; if the method throws, nothing is logged and the exception propagates.
 */
package com.jalnerix.logger.aop;

import com.jalnerix.log.Ulog;
import com.jalnerix.util.json.JsonUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.ServletRequest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.InputStreamSource;

@Aspect // for aop
@Configuration
public class RequestAspect {

	@Pointcut("execution(* com.jalnerix.controller..*.*(..))")
	public void controllerAspect() {

	}

	@Around("controllerAspect()")
	public Object printRequestParam(ProceedingJoinPoint joinPoint) throws Throwable {
    	Long startTime=System.currentTimeMillis();
		StringBuilder requestMethod = new StringBuilder("请求方法：");
		StringBuilder requestParam = new StringBuilder("请求入参：");
		String className = joinPoint.getTarget().getClass().getName();
		String method = joinPoint.getSignature().getName();
		StringBuilder message=new StringBuilder();
		if (!haveServletRequest(joinPoint.getArgs())) {				
				String methodParam = JsonUtil.toJson(initparam(joinPoint));
				requestParam.append(methodParam);
				// substring keeps the leading dot, so class com.jalnerix.controller.FooController
				// and method save give .FooController.save.
				requestMethod.append(className.substring(className.lastIndexOf('.')) + "." + method);
			
		}	
		Object proceed =  joinPoint.proceed(joinPoint.getArgs());    
		// Strings are logged as returned; any other result, including null, goes through
		// JsonUtil.toJson.
		if (proceed instanceof String) {
			message.append("返回参数:" + proceed.toString());
		}else{
			message.append("返回参数:" + JsonUtil.toJson(proceed));
		}
		Long endTime=System.currentTimeMillis();
		Ulog.info(requestMethod.append("耗时：").append(endTime-startTime).append(requestParam).append("响应结果："+message).toString());	
		return proceed;

	}

	private Map<String, Object> initparam(JoinPoint jp) {
		Signature signature = jp.getSignature();
		MethodSignature methodSignature = (MethodSignature) signature;
		String[] parameterNames = methodSignature.getParameterNames();
		Object[] parameterValues = jp.getArgs();
		Map<String, Object> parameter = new LinkedHashMap<>();
		for (int i = 0; i < parameterNames.length; i++) {
			// Upload streams such as multipart files are replaced by their class name, so file
			// content is not serialized into the log.
			if (parameterValues[i] instanceof InputStreamSource ) {
				parameter.put(parameterNames[i], "文件类型"+parameterValues[i].getClass().getName());
			}else{
				parameter.put(parameterNames[i], parameterValues[i]);
			}
		}
		return parameter;
	}

	//验证servletrequest 属性
	private boolean haveServletRequest(Object[] args) {
		// Only positions 0 and 1 are inspected: (request, form) returns true, while (form, id,
		// request) returns false and its arguments get logged.
		if (args.length <= 0) {
			return false;
		}
		for (int i = 0; i < args.length; i++) {
			if (i >= 2) {
				return false;
			}
			if (args[i] instanceof ServletRequest) {
				return true;
			}
		}
		return false;
	}

}
