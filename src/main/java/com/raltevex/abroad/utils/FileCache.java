/*
 * Maps each key to a file in the FileCache folder, named by the key's hashCode. put writes, the
 * getAs methods read and remove deletes. get(Context) must run before any other call, because it
 * sets the static folder every instance uses. Failures never throw: put prints the stack trace,
 * and reads return null.
 */
package com.raltevex.abroad.utils;

import android.content.Context;

import org.json.JSONArray;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * Key-value cache kept in the app's files (one file per key, see FileNameCache for the keys):
 * strings as UTF-8 text, beans serialized. It survives restarts. One cache per app: every
 * instance reads the folder of the context last passed to get(), also instances held statically.
 */
public class FileCache {
    private static File sCacheDir;

    public static FileCache get(Context context) {
        sCacheDir = new File(context.getApplicationContext().getFilesDir(), "FileCache");
        // mkdirs returns false when the folder already exists; the result is ignored.
        sCacheDir.mkdirs();
        return new FileCache();
    }

    private File file(String key) {
        // Keys with equal hashCode share one file, so the later put overwrites the earlier one;
        // for example, "Aa" and "BB" both hash to 2112.
        return new File(sCacheDir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        // Replaces any earlier content for the key. Any exception, including one from a null
        // value, is only printed.
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            // Reads the whole file in one array sized from the file's length.
            byte[] data = new byte[(int) file.length()];
            in.readFully(data);
            return new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public JSONArray getAsJSONArray(String key) {
        try {
            return new JSONArray(getAsString(key));
        } catch (Exception e) {
            return null;
        }
    }

    public Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        // A file written by put(String, String) lacks the serialization stream header, so reading
        // it here throws and yields null.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public boolean remove(String key) {
        // Returns false when no file existed or when deletion failed.
        return file(key).delete();
    }
}
