package app.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtils {

    public static boolean createDir(String path) {
        File dir = new File(path);
        // true when the folder exists or was made; false when mkdirs fails.
        return dir.isDirectory() || dir.mkdirs();
    }

    public static File createFile(String dir, String name) {
        createDir(dir);
        File file = new File(dir, name);
        try {
            // The file is returned even if creation failed. A file already there is kept as it is.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Deletes the folder with everything in it.
     */
    public static void deleteDir(File dir) {
        // listFiles() is null for a plain file or an unreadable folder, so the recursion stops
        // there.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        // delete() only removes an empty folder, so a folder with a child that could not be
        // deleted stays.
        dir.delete();
    }

    /**
     * Deletes the files in the folder whose names do not carry the given date, keeping today's.
     */
    public static void deleteFilesByDate(File dir, String date) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // This is a plain substring test: a name holding the date anywhere is kept. Other
                // subfolders go whole.
                if (!child.getName().contains(date)) {
                    deleteDir(child);
                }
            }
        }
    }

    public static String readFile(String path) throws IOException {
        // Reads the whole file into memory as UTF-8.
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }
}
