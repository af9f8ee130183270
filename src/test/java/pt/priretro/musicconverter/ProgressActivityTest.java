/*
 * Runs real conversions through ProgressActivity and checks the written files with the external
 * ffmpeg and ffprobe commands. Those tools must be on the path, and the unwritable-folder test
 * also needs chattr and a file system that honours the immutable flag. Each test builds a
 * ProgressActivity from an intent that carries the files and the target format, made here or taken
 * from the main screen. It then polls until the progress text reads done. Setup and teardown reuse
 * MainActivityTest's, so the same temporary folder under /mnt holds the sources and, in most
 * tests, the outputs.
 */
package pt.priretro.musicconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pt.priretro.musicconverter.MainActivityTest.folder;
import static pt.priretro.musicconverter.MainActivityTest.addFiles;
import static pt.priretro.musicconverter.MainActivityTest.idle;
import static pt.priretro.musicconverter.MainActivityTest.start;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProgressActivityTest {

    /**
     * This instance is used only for its setUp and tearDown, which create and delete the shared
     * folder.
     */
    private final MainActivityTest main = new MainActivityTest();

    @Before
    public void setUp() throws IOException {
        main.setUp();
    }

    @After
    public void tearDown() throws IOException {
        main.tearDown();
    }

    /** Runs a command and gives what it printed; fails when it fails. */
    static String run(String... command) throws IOException, InterruptedException {
        // stderr is merged into stdout so that one reader drains everything before waitFor, and
        // the process cannot stall on a full pipe. The output becomes the failure message when the
        // exit code is not 0.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        StringWriter output = new StringWriter();
        try (Reader reader = new InputStreamReader(process.getInputStream())) {
            reader.transferTo(output);
        }
        assertEquals(output.toString(), 0, process.waitFor());
        return output.toString();
    }

    /** Makes a short tone as AIFF, whatever the file name says. */
    static File tone(String name) throws IOException, InterruptedException {
        File file = new File(folder, name);
        // A 0.3 s, 440 Hz sine from ffmpeg's lavfi source. The -f option sets the container, so
        // the extension has no effect, and -v error keeps the output to errors only.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=0.3", "-f", "aiff", file.getPath());
        return file;
    }

    static String codec(File file) throws IOException, InterruptedException {
        // Prints only the codec name of each stream, one per line with no header. trim drops the
        // trailing newline, so a file with one audio stream gives a single word such as mp3.
        return run("ffprobe", "-v", "error", "-show_entries", "stream=codec_name", "-of", "csv=p=0", file.getPath()).trim();
    }

    static ProgressActivity convert(AudioFormat format, File... files) throws InterruptedException {
        // Uses the same extras the main screen sends: "list" holds an ArrayList of files and
        // "convertExtension" holds the AudioFormat.
        Intent intent = new Intent().putExtra("list", new ArrayList<>(Arrays.asList(files))).putExtra("convertExtension", format);
        return waitForEnd(Robolectric.buildActivity(ProgressActivity.class, intent).setup().get());
    }

    static ProgressActivity waitForEnd(ProgressActivity activity) throws InterruptedException {
        TextView progress = activity.findViewById(R.id.tv_progress);
        // Polls up to 3000 times with 10 ms waits, about 30 s in all, and runs main-looper tasks
        // each round so the activity's posted updates reach the view.
        for (int i = 0; i < 3000 && !progress.getText().toString().equals(activity.getString(R.string.done)); i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(activity.getString(R.string.done), progress.getText().toString());
        return activity;
    }

    static String snackbar(ProgressActivity activity) {
        return ((TextView) activity.getWindow().getDecorView().findViewById(R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void convertFromTheMainScreen() throws Exception {
        tone("one.aiff");
        tone("two.aiff");
        MainActivity screen = start();
        addFiles(screen, "one.aiff", "two.aiff");
        // The intent comes from the main screen's convert button, so the extras are exactly what
        // MainActivity sends.
        ProgressActivity activity =
                Robolectric.buildActivity(ProgressActivity.class, MainActivityTest.convert(screen)).setup().get();
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);

        waitForEnd(activity);

        assertEquals("mp3", codec(new File(folder, "one.mp3")));
        assertEquals("mp3", codec(new File(folder, "two.mp3")));
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());
        // Each file shows one toast, and the last one reports success.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.done_convert_success), snackbar(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar2).getVisibility());
        ActionBar actionBar = activity.getSupportActionBar();
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyFormatIsWrittenNextToItsSource() throws Exception {
        // The second file has no dot in its name, and the folder has one: its output still stands
        // beside it.
        File[] sources = {tone("one.aiff"), tone("two")};
        // Indexed by ordinal: MP3 gives mp3, AAC gives aac, M4A gives alac, WAV gives pcm_s16le,
        // WMA gives wmav2 and FLAC gives flac.
        String[] codecs = {"mp3", "aac", "alac", "pcm_s16le", "wmav2", "flac"};
        for (AudioFormat format : AudioFormat.values()) {
            convert(format, sources);

            // The output name is the source name with its extension replaced by getFormat(), so
            // "one.aiff" becomes "one.mp3" and the extensionless "two" becomes "two.mp3".
            assertEquals(codecs[format.ordinal()], codec(new File(folder, "one." + format.getFormat())));
            assertEquals(codecs[format.ordinal()], codec(new File(folder, "two." + format.getFormat())));
        }
    }

    @Test
    public void unreadableFilesAreCountedAndReported() throws Exception {
        File broken = new File(folder, "broken.wav");
        Files.writeString(broken.toPath(), "not audio");

        // Listing the same broken file twice gives two failures, so there are two toasts and a
        // total of 2.
        ProgressActivity activity = convert(AudioFormat.MP3, broken, broken);

        assertEquals(activity.getString(R.string.error_converting), ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.done_some_files_not_converted), snackbar(activity));
        // No file succeeded, so the main progress bar must still be at 0.
        assertEquals(0, ((ProgressBar) activity.findViewById(R.id.main_pb)).getProgress());
        // Failures leave the layout's "0/" with the total appended.
        assertEquals("0/2", ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void unwritableFolderSendsOutputToMusic() throws Exception {
        File source = tone("one.aiff");
        // The Music folder is created beforehand, because the test expects the output there when
        // the source folder cannot be written.
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        music.mkdirs();
        // The immutable flag holds for root too.
        run("chattr", "+i", folder.getPath());
        try {
            // Confirms that the flag took effect before the conversion runs.
            assertFalse(folder.canWrite());
            ProgressActivity activity = convert(AudioFormat.FLAC, source);

            assertEquals("flac", codec(new File(music, "one.flac")));
            Dialog notice = ShadowDialog.getLatestDialog();
            assertTrue(notice.isShowing());
            assertEquals(activity.getString(R.string.info_files_conversion_path_message),
                    ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        } finally {
            // Removing the flag in finally lets tearDown delete the folder even when an assertion
            // above fails.
            run("chattr", "-i", folder.getPath());
        }
    }

    @Test
    public void originalsAreDeletedOnlyAfterTheirOwnSuccess() throws Exception {
        PreferenceActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        CheckBoxPreference delete = (CheckBoxPreference) settings.findPreference("pref_delete_original");
        // The box starts unchecked, so originals are kept unless the user turns deletion on.
        assertFalse(delete.isChecked());
        delete.setChecked(true);
        File good = tone("one.aiff");
        File broken = new File(folder, "broken.aiff");
        Files.writeString(broken.toPath(), "not audio");

        convert(AudioFormat.WAV, good, broken);

        assertEquals("pcm_s16le", codec(new File(folder, "one.wav")));
        // Only the source that converted is gone and the broken one remains, so deleting an
        // original depends on that file's own result.
        assertFalse(good.exists());
        assertTrue(broken.exists());
    }
}
