/*
 * Builds one shared ThreadPoolExecutor for benefit calculation when the class loads. With 6 core
 * threads and a 128-slot queue, the first 6 tasks start threads, the next 128 wait, and only then
 * are threads added up to 13. Threads above 6 end after 30 idle seconds. A task arriving when all
 * 13 threads are busy and the queue is full runs on the submitting thread.
 */
package com.jalnerix.util;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 利益计算线程池
 */
public class BenefitThreadPoolUtil {

    public static ThreadPoolExecutor BENEFIT_POOL;

    /* ######################## 配置线程池参数 ######## */
    /**
     * 当前CPU总数
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * 核心线程数
     */
    private static final int CORE_POOL_SIZE = 6;
    /**
     * 最大线程数
     */
    private static final int MAXIMUM_POOL_SIZE = 13;
    /**
     * 空闲线程存活时间
     */
    private static final int KEEP_ALIVE_SECONDS = 30;

    /**
     * 阻塞队列，用来存储等待执行的任务
     */
    private static final BlockingQueue<Runnable> POOL_WORK_QUEUE = new LinkedBlockingQueue<>(128);

    /*
     * 用 BENEFIT_POOL.execute(new Runnable() {}) 执行线程
     */
    static {
        BENEFIT_POOL = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE,
                KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, POOL_WORK_QUEUE, new ThreadPoolExecutor.CallerRunsPolicy());
    }

}
