package com.lorritia.videocollage.closeutils;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams in finally blocks; null arguments are skipped and close errors ignored.
 */
public class CloseUtils {

	public static void closIO(Closeable... closeables) {
		for (Closeable closeable : closeables) {
			if (closeable != null) {
				try {
					closeable.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
