/*
 * Lazily builds one shared holder of a three-thread background pool and a scheduled pool with five
 * core threads, each with named threads, and getInstance returns it. A lock with a second null
 * check inside means concurrent first calls build a single instance.
 */
package com.cq.mgs.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

public class ThreadPools {
	private static final Object LOCK = new Object();
	private static ThreadPools instance;
	private final ScheduledThreadPoolExecutor scheduledExecutor;
	private final Executor backgroundExecutor;

	private ThreadPools(){
		Executors.newSingleThreadExecutor(new NamedThreadFactory("single"));
		// At most three tasks run at once, and the rest wait in the queue.
		backgroundExecutor = Executors.newFixedThreadPool(3, new NamedThreadFactory("fixed"));
		new MainThreadExecutor();
		// AbortPolicy makes rejected submissions throw RejectedExecutionException.
		scheduledExecutor = new ScheduledThreadPoolExecutor(5, new NamedThreadFactory("sc"), new ThreadPoolExecutor.AbortPolicy());
	}
	public static ThreadPools getInstance() {
		if(instance==null){
			synchronized (LOCK) {
				if(instance==null)
					instance= new ThreadPools();
			}
		}
		return instance;
	}
	public Executor getBackgroundExecutor(){
		return backgroundExecutor;
	}

	private static class MainThreadExecutor implements Executor {
        /**
         * Posted commands run on the main thread's Looper.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        MainThreadExecutor() {}

        @Override
        public void execute(@NonNull Runnable command) {
            handler.post(command);
        }
    }

	static class NamedThreadFactory implements ThreadFactory{
		private int count;

		private final String threadName;

		NamedThreadFactory(String name){
			threadName=name;
			count=0;
		}
		@Override
		public Thread newThread(@NonNull Runnable r) {
			count++;
			// Example: the second thread of the fixed pool is named fixed-2-Thread.
			return new Thread(r, threadName + "-" + count + "-Thread");
		}
	}

	public ScheduledThreadPoolExecutor getScheduledExecutor() {
		return scheduledExecutor;
	}
}
