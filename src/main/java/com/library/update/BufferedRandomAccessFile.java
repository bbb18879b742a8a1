/*
 * Wraps a RandomAccessFile with a 64 KB write buffer. Every path that changes the position or ends
 * the file flushes first, so buffered bytes land where they were written.
 */
package com.library.update;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A RandomAccessFile whose writes are gathered in a buffer, so a "rwd" file is not synced once per
 * small write. The buffer is written out on seek, when full, and on close.
 */
public class BufferedRandomAccessFile {
	private final RandomAccessFile file;
	private final byte[] buffer = new byte[64 * 1024];
	/**
	 * This counts the buffered bytes not yet written, from 0 to 65536.
	 */
	private int count;

	public BufferedRandomAccessFile(String path, String mode) throws IOException {
		file = new RandomAccessFile(path, mode);
	}

	public void seek(long pos) throws IOException {
		// Flushing before the seek writes the pending bytes at the old position.
		flushBuffer();
		file.seek(pos);
	}

	public void write(byte[] b, int off, int len) throws IOException {
		// With 65000 bytes buffered and len 1000, the buffer is flushed first, then the 1000 bytes
		// are copied.
		if (len > buffer.length - count) {
			flushBuffer();
		}
		// A write of 65536 bytes or more goes straight to the file after the flush and is never
		// copied.
		if (len >= buffer.length) {
			file.write(b, off, len);
		} else {
			System.arraycopy(b, off, buffer, count, len);
			count += len;
		}
	}

	public void close() throws IOException {
		try {
			flushBuffer();
		} finally {
			// The file is closed even if the final flush throws.
			file.close();
		}
	}

	private void flushBuffer() throws IOException {
		if (count > 0) {
			file.write(buffer, 0, count);
			count = 0;
		}
	}
}
