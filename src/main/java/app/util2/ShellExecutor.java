package app.util2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 * 执行shell 命令的工具类
 */
public class ShellExecutor {
    /**
     * 对外获取实例
     */
    public static final ShellExecutor getInstance() {
        return SingletonHolder.get();
    }

    /**
     * Reads android.os.SystemProperties through reflection. Any failure returns null.
     */
    public String getSystemProperty(String key) {
        try {
            Class cls = Class.forName("android.os.SystemProperties");
            Method get = cls.getMethod("get", String.class);
            Object obj = get.invoke(null, key);
            return obj != null ? (String) obj : null;
        } catch (Throwable ex) {
            return null;
        }
    }

    /**
     * 执行SH命令：启动sh进程写入命令，读取其标准输出直到结束，再等待其结束
     */
    public String execShell(String cmd) {
        Process process = null;
        BufferedOutputStream shOut = null;
        BufferedInputStream shIn = null;
        try {
            // Runs a plain "sh" process and feeds the command on its stdin. Its stderr, which is
            // never read, goes to /dev/null, so that pipe can't fill up either.
            process = new ProcessBuilder("sh").redirectError(new File("/dev/null")).start();
            shOut = new BufferedOutputStream(process.getOutputStream());
            shIn = new BufferedInputStream(process.getInputStream());
            // 写入命令
            shOut.write(cmd.getBytes());
            shOut.write('\n');
            shOut.flush();
            // stdin is closed so the shell sees EOF and exits after the command. Without this,
            // the read below would block forever.
            shOut.close();
            // The output is read before waiting: a shell blocked on a full pipe never exits.
            String result = readStream(shIn);
            // 等待SH命令执行结束
            process.waitFor();
            return result;
        } catch (Exception ex) {
        } finally {
            try {
                if (shOut != null) {
                    shOut.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (shIn != null) {
                    shIn.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            if (process != null) {
                process.destroy();
            }
        }
        // Any exception gives null, while an empty output gives "".
        return null;
    }

    /**
     * Decodes with the platform default charset. Reads until the end of the stream.
     */
    private static String readStream(BufferedInputStream stream) {
        if (stream == null) {
            return "";
        }
        byte[] buffer = new byte[512];
        int bufferRead = 0;
        StringBuilder result = new StringBuilder();
        try {
            while (true) {
                bufferRead = stream.read(buffer);
                if (bufferRead > 0) {
                    result.append(new String(buffer, 0, bufferRead));
                }
                if (bufferRead < 0) {
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result.toString();
    }

    private ShellExecutor() {
    }

    /**
     * 静态内部类持有单例
     */
    public static class SingletonHolder {

        /**
         * The holder class is loaded on first get(), and the JVM's class initialization makes the
         * creation lazy and thread-safe.
         */
        private static final ShellExecutor instance = new ShellExecutor();

        private SingletonHolder() {
        }

        /**
         * 获取单例对象
         */
        public static ShellExecutor get() {
            return instance;
        }
    }

}
