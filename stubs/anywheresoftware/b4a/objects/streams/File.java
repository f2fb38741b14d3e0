package anywheresoftware.b4a.objects.streams;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Stand-in for B4A's File keyword: the app's internal folder and its bundled assets. */
public class File {
    private static final String ASSETS = "AssetsDir";

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {

        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().getAbsolutePath();
    }

    /**
     * The path is only checked on disk, so files in File.DirAssets give false here, whereas B4A's
     * File.Exists also finds bundled asset files.
     */
    public static boolean Exists(String dir, String file) {
        return new java.io.File(dir, file).exists();
    }

    public static boolean Delete(String dir, String file) {
        return new java.io.File(dir, file).delete();
    }

    public static InputStreamWrapper OpenInput(String dir, String file) throws IOException {
        InputStreamWrapper w = new InputStreamWrapper();
        w.setObject(dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(file) : new FileInputStream(new java.io.File(dir, file)));
        return w;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String file, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(new java.io.File(dir, file), append));
        return w;
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        try (InputStream in = OpenInput(dirSource, fileSource).getObject();
             OutputStream out = OpenOutput(dirTarget, fileTarget, false).getObject()) {
            in.transferTo(out);
        }
    }

    /** Copies on a background thread; raises "complete" (success) with the returned sender. */
    public static Object Copy2Async(final BA ba, final InputStream in, final OutputStream out) {
        final Object sender = new Object();
        new Thread(new Runnable() {
            public void run() {
                boolean success;
                try {
                    in.transferTo(out);
                    in.close();
                    success = true;
                } catch (IOException e) {
                    success = false;
                }
                ba.raiseEventFromDifferentThread(sender, null, 0, "complete", true, new Object[] {success});
            }
        }, "b4a-copy").start();
        return sender;
    }

    public static String ReadString(String dir, String file) throws IOException {
        try (InputStream in = OpenInput(dir, file).getObject()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static void WriteString(String dir, String file, String text) throws IOException {
        try (OutputStream out = OpenOutput(dir, file, false).getObject()) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
