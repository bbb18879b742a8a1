/*
 * Defines the app's storage directory layout for the library's DirectoryContext. The base path
 * goes to the superclass, and initDirectories returns a list whose one top-level ".lsd" resource
 * entry holds log, http, screenshot, dex, res, download, user, cache and data children.
 */
package com.telsavik;

import com.library.storage.dir.DirType;
import com.library.storage.dir.Directory;
import com.library.storage.dir.DirectoryContext;

import java.util.ArrayList;
import java.util.List;

public class AppDirectoryContext extends DirectoryContext {

    public AppDirectoryContext(String baseDir) {
        super(baseDir);
    }

    @Override
    protected List<Directory> initDirectories() {
        List<Directory> directories = new ArrayList<>();

        // Only this entry goes into the returned list; every other directory hangs beneath it as a
        // child.
        Directory resourceDir = AddChild(directories, DirType.RESURCE, ".lsd");
        resourceDir.addChild(DirType.LOG, "log");
        resourceDir.addChild(DirType.HTTP, "http");
        resourceDir.addChild(DirType.SCREENSHOT, "screenshot");
        resourceDir.addChild(DirType.DEX, "dex");
        resourceDir.addChild(DirType.RES, "res");
        resourceDir.addChild(DirType.DOWNLOAD, "download");
        resourceDir.addChild(DirType.USER, "user");
        resourceDir.addChild(DirType.CACHE, "cache");
        resourceDir.addChild(DirType.DATA, "data");

        return directories;
    }


}
