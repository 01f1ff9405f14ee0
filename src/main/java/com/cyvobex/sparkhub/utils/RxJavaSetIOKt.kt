@file:JvmName("RxJavaSetIOKt")

package com.cyvobex.sparkhub.utils

import io.reactivex.Scheduler
import io.reactivex.functions.Function
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

fun setInitIoSchedulerHandler() {
  RxJavaPlugins.setInitIoSchedulerHandler(Function<Callable<Scheduler>, Scheduler> {
    //队列长度为可用处理器核心数*5,队列满时由提交任务的线程执行新任务
    val coreNum = Runtime.getRuntime().availableProcessors()
    // IO scheduler with 2 core threads and up to 5. Extra threads end after 5 s idle. With 4 cores
    // the queue holds 20 tasks, and further tasks run on the submitting thread.
    Schedulers.from(ThreadPoolExecutor(2,
        5, 5, TimeUnit.SECONDS, LinkedBlockingQueue(coreNum * 5), ThreadPoolExecutor.CallerRunsPolicy()))
  })
}
