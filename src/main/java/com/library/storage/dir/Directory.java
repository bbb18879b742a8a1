/*
 * A mutable tree node describing the directory layout. Trees are built with addChild and read by
 * DirectoryManager.
 */
package com.library.storage.dir;

import java.util.ArrayList;
import java.util.List;

/**
 * 目录节点: a name (one or more path segments; the base node's is an absolute path), its DirType and
 * its child directories.
 */
public class Directory {
	private String name;
	private DirType type;
	/**
	 * The list starts empty, never null, so the tree walk needs no null check.
	 */
	private List<Directory> children = new ArrayList<Directory>();

	public Directory() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public DirType getType() {
		return type;
	}

	public void setType(DirType type) {
		this.type = type;
	}

	/**
	 * This returns the live list, so changes made through it alter the tree.
	 */
	public List<Directory> getChildren() {
		return children;
	}

	public void addChildren(List<Directory> childrens) {
		children.addAll(childrens);
	}

	/**
	 * 新建并添加子目录
	 * 
	 * @return 新建的目录
	 */
	public Directory addChild(DirType type, String name) {
		// The new child is returned so the caller can add deeper levels to it.
		Directory directory = new Directory();
		directory.setType(type);
		directory.setName(name);
		children.add(directory);
		return directory;
	}
}
