/*
 * Small working replacement for the ffmpeg wrapper's result handler (not served), written from its
 * callers in this project: FFmpeg.execute calls these on the main thread; they do nothing here and
 * the app overrides them.
 */
package nl.bravobit.ffmpeg;

public class ExecuteBinaryResponseHandler {

    public void onStart() {
    }

    public void onProgress(String message) {
    }

    public void onFailure(String message) {
    }

    public void onSuccess(String message) {
    }

    public void onFinish() {
    }
}
