package com.brisanix.yt;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * File helpers for the download tasks: the external storage root, and writing, testing and
 * deleting a file by its path.
 */
public class FileUtil {

	public static String getExternalStorageDir() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/** Writes the text to the path, replacing the file, and creates the missing parent folders. */
	public static void writeFile(String path, String str) {
		File file = new File(path);
		File parent = file.getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		try (FileWriter writer = new FileWriter(file, false)) {
			writer.write(str);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static boolean isFile(String path) {
		return new File(path).isFile();
	}

	public static void deleteFile(String path) {
		new File(path).delete();
	}
}
