/*
 * Small working replacement for the ffmpeg wrapper (not served), written from its callers in this
 * project: it runs the machine's ffmpeg program with exactly the given arguments off the main
 * thread, and reports each output line and the result on the main thread.
 */
package nl.bravobit.ffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {

    private static FFmpeg instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    /**
     * True when an executable ffmpeg program is on the PATH; nothing is run.
     */
    public boolean isSupported() {
        for (String dir : System.getenv("PATH").split(File.pathSeparator)) {
            if (new File(dir, "ffmpeg").canExecute()) {
                return true;
            }
        }
        return false;
    }

    public void execute(final String[] args, final ExecuteBinaryResponseHandler handler) {
        handler.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final StringBuilder output = new StringBuilder();
                final boolean success = FFmpeg.this.run(args, new LineListener() {
                    @Override
                    public void onLine(final String line) {
                        output.append(line).append('\n');
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                handler.onProgress(line);
                            }
                        });
                    }
                });
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            handler.onSuccess(output.toString());
                        } else {
                            handler.onFailure(output.toString());
                        }
                        handler.onFinish();
                    }
                });
            }
        }).start();
    }

    /**
     * Runs ffmpeg and hands each line it prints to the listener; true when it exits with 0.
     */
    private boolean run(String[] args, LineListener listener) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(args));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            process.getOutputStream().close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                listener.onLine(line);
            }
            return process.waitFor() == 0;
        } catch (IOException | InterruptedException e) {
            listener.onLine(e.toString());
            return false;
        }
    }

    private interface LineListener {
        void onLine(String line);
    }
}
