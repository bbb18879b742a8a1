/*
 * Builds a folder layout like the app's under Robolectric's base path, lets DirectoryManager
 * create it, then checks the resolved paths and that each leaf folder exists. DirectoryManager is
 * a singleton set by init(), so init has to run before getInstance().
 */
package com.library.storage.dir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.library.utils.CommonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * DirectoryManager over the app's layout creates the storage folders and hands out their paths.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DirectoryManagerTest {

	/** The layout of the app's AppDirectoryContext, built the same way. */
	static class AppLikeContext extends DirectoryContext {
		AppLikeContext(String baseDir) {
			super(baseDir);
		}

		@Override
		protected List<Directory> initDirectories() {
			List<Directory> directories = new ArrayList<>();
			// AddChild adds .lsd to the top-level list and returns it, so the four children below
			// nest under .lsd.
			Directory resourceDir = AddChild(directories, DirType.RESURCE, ".lsd");
			resourceDir.addChild(DirType.LOG, "log");
			resourceDir.addChild(DirType.HTTP, "http");
			resourceDir.addChild(DirType.DOWNLOAD, "download");
			resourceDir.addChild(DirType.DATA, "data");
			return directories;
		}
	}

	@Test
	public void createsTheFoldersAndHandsOutTheirPaths() {
		String base = CommonUtil.getBasePath(RuntimeEnvironment.getApplication());
		DirectoryManager.init(new AppLikeContext(base));
		DirectoryManager manager = DirectoryManager.getInstance();

		assertTrue(manager.createAll());

		String lsd = base + File.separator + ".lsd";
		// APP_BASE is never added in initDirectories, yet it resolves to the base path given to
		// the constructor.
		assertEquals(base, manager.getDirPath(DirType.APP_BASE));
		assertEquals(lsd, manager.getDirPath(DirType.RESURCE));
		assertEquals(lsd + File.separator + "log", manager.getDirPath(DirType.LOG));
		for (DirType type : new DirType[] { DirType.LOG, DirType.HTTP, DirType.DOWNLOAD, DirType.DATA }) {
			assertTrue(type.name(), manager.getDir(type).isDirectory());
		}
		// DEX is not in this layout, so getDir gives null instead of a folder.
		assertNull(manager.getDir(DirType.DEX));
	}
}
