package com.library.storage.dir;

import java.util.ArrayList;
import java.util.List;

/**
 * 目录上下文
 */
public abstract class DirectoryContext {

	/**
	 * 基础目录
	 */
	protected Directory mBaseDirectory;

	/**
	 * 获取目录对象
	 * 
	 * @return 基础目录
	 */
	public Directory getBaseDirectory() {
		return mBaseDirectory;
	}

	/**
	 * 构造方法
	 * 
	 * @param name
	 *            基础目录名
	 */
	public DirectoryContext(String name) {
		// initDirectories is called from this constructor, so subclass field initialisers have not
		// run when it executes.
		Directory baseDir = new Directory();
		baseDir.setName(name);
		baseDir.setType(DirType.APP_BASE);
		this.mBaseDirectory = baseDir;
		List<Directory> childrens = initDirectories();
		// A null or empty list leaves the base directory with no children.
		if (childrens != null && childrens.size() > 0) {
			baseDir.addChildren(childrens);
		}
	}

	/**
	 * 初始化各子目录
	 */
	protected abstract List<Directory> initDirectories();

	/**
	 * 新建并添加目录
	 * 
	 * @param addTarget
	 *            目标列表
	 * @param type
	 *            目录类型
	 * @param name
	 *            目录名
	 * @return 新建的目录
	 */
	protected Directory AddChild(List<Directory> addTarget, DirType type,
			String name) {
		// Adds to the given list, not to the base directory; the constructor attaches that list
		// afterwards.
		Directory directory = new Directory();
		directory.setType(type);
		directory.setName(name);
		addTarget.add(directory);
		return directory;
	}
}
