/*
 * Holds one lazily created, fixed-size pool shared by callers. There is no shutdown here.
 */
package com.library.resource;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池
 */
public class ThreadPoolFactory {

	/**
	 * At most 5 tasks run at once. Later tasks wait in the pool's queue.
	 */
	private static final int POOL_SIZE = 5;

	private static ExecutorService defaultInstance;

	private ThreadPoolFactory() {
	}

	/**
	 * The shared pool for requests, created on first call; every call returns the same one.
	 */
	public static synchronized ExecutorService defaultInstance() {
		if (defaultInstance == null) {
			defaultInstance = Executors.newFixedThreadPool(POOL_SIZE);
		}
		return defaultInstance;
	}
}
