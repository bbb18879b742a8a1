package com.library.storage.dir;

/**
 * Keys for the directory tree; every Directory node carries one of these as its type.
 */
public enum DirType {
	/**
	 * app
	 */
	APP_BASE,
	/**
	 * 缓存
	 */
	CACHE,
	/**
	 * 图片
	 */
	IMAGE,
	/**
	 * 数据
	 */
	DATA,
	/**
	 * 日志
	 */
	LOG,
	/**
	 * 网络缓存
	 */
	HTTP,
	/**
	 * 启动图片
	 */
	SPLASH,
	/**
	 * 更新
	 */
	UPDATES,
	/**
	 * 数据库
	 */
	DB,
	/**
	 * 截图
	 */
	SCREENSHOT,
	/**
	 * 资源
	 */
	RESURCE,
	/**
	 * 本地结果
	 */
	LOCAL,
	/**
	 * 下载文件
	 */
	DOWNLOAD,
	/**
	 * 用户
	 */
	USER,
	/**
	 * 集成dex
	 */
	DEX,
	/**
	 * 集成res
	 */
	RES
}
