/*
 * Drives MainActivity under Robolectric the way a user would. Each test starts the activity, adds
 * files through the speed dial and the picker dialog, ticks rows of the formats dialog and presses
 * convert, then reads the views and the started intents. Each test gets a new temporary folder
 * under /mnt, where the picker begins. setUp marks the first start as done, so the intro opens
 * only where a test clears the preferences. ProgressActivityTest reuses these static helpers and
 * the folder field, and a helper that opens a dialog has to run before the next helper reads
 * ShadowDialog.getLatestDialog().
 */
package pt.priretro.musicconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.angads25.filepicker.model.FileListItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** A folder under /mnt, where the app's file picker starts. */
    static File folder;

    @Before
    public void setUp() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Only read access is granted here, and startShowsTheMainScreen expects the activity to
        // ask for write access when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // commit writes synchronously, so the flag is stored before any activity is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("firstStart", false).commit();
        // The folder sits directly under /mnt, so the picker can step into it by name, as
        // pick(folder.getName(), ...) does.
        folder = Files.createTempDirectory(Paths.get("/mnt"), "music.").toFile();
    }

    @After
    public void tearDown() throws IOException {
        try (Stream<Path> paths = Files.walk(folder.toPath())) {
            // Reverse order puts each path's children before the path itself, so every folder is
            // already empty when it is deleted.
            paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }

    static MainActivity start() {
        // setup() takes the activity through creation to the resumed state, and idle() then runs
        // the tasks it posted to the main looper.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static File touch(File dir, String name) throws IOException {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    /** Opens the speed dial's menu and chooses the item. */
    static void speedDial(MainActivity activity, int itemId) {
        ((android.view.ViewGroup) activity.findViewById(R.id.fab_speed_dial)).getChildAt(0).performClick();
        // Child 0 of the speed dial opens its menu. The latest shadow popup is that menu, and its
        // click listener is called directly with the chosen item.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem item = popup.getMenu().findItem(itemId);
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        idle();
    }

    /** Clicks the picker's row of the file with this name, then, when select is true, Select. */
    static void pick(String name, boolean select) {
        // The most recently shown dialog has to be the picker, so the caller must open it just
        // before this call.
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView list = picker.findViewById(com.github.angads25.filepicker.R.id.fileList);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            FileListItem item = (FileListItem) list.getAdapter().getItem(i);
            if (item.getFilename().equals(name)) {
                View row = list.getAdapter().getView(i, null, list);
                // While browsing, a folder row is clicked to open it. In every other case the
                // row's mark is clicked to select it, and this is how addFolder selects the folder
                // itself.
                if (new File(item.getLocation()).isDirectory() && !select) {
                    list.performItemClick(row, i, i);
                } else {
                    row.findViewById(com.github.angads25.filepicker.R.id.file_mark).performClick();
                }
                break;
            }
        }
        // Select is pressed only once, after the last mark, so every earlier call just marks a
        // row.
        if (select) {
            picker.findViewById(com.github.angads25.filepicker.R.id.select).performClick();
        }
        idle();
    }

    /** Adds files of the test folder through the speed dial's "add file" and the picker. */
    static void addFiles(MainActivity activity, String... names) {
        speedDial(activity, R.id.action_add_file);
        // Steps into the test folder first. The loop then marks each name and presses Select with
        // the last one.
        pick(folder.getName(), false);
        for (int i = 0; i < names.length; i++) {
            pick(names[i], i == names.length - 1);
        }
    }

    /** Picks the test folder through "add folder", then checks these rows of the formats dialog. */
    static void addFolder(MainActivity activity, int... rows) {
        speedDial(activity, R.id.action_add_folder);
        // Marks the folder itself and confirms. The activity then shows the formats dialog, which
        // is read below as the latest dialog.
        pick(folder.getName(), true);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        for (int row : rows) {
            // Each click toggles its row, so a row that is given twice ends unchecked.
            list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    static int listed(MainActivity activity) {
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(R.id.recycler_view_files)).getAdapter();
        // Until the activity sets an adapter, the list counts as zero files.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    static Intent convert(MainActivity activity) {
        activity.findViewById(R.id.btn_convert).performClick();
        // Returns the intent that the convert button started, or null when the click started
        // nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startShowsTheMainScreen() throws IOException {
        MainActivity activity = start();
        // What the screen shows, drawn for the reader of the README's start command.
        View screen = activity.getWindow().getDecorView();
        // Native graphics mode makes draw() put real pixels into this bitmap. The PNG goes under
        // target, which must already exist for the stream to open.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        assertTrue(activity.findViewById(R.id.toolbar) instanceof Toolbar);
        // MP3 comes first in AudioFormat.values(), so it is the spinner's default selection.
        assertEquals(AudioFormat.MP3, ((Spinner) activity.findViewById(R.id.spinner_convert_format)).getSelectedItem());
        TextView empty = activity.findViewById(R.id.tv_empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(activity.getString(R.string.no_files_selected), empty.getText().toString());
        assertFalse(activity.findViewById(R.id.btn_convert).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab_speed_dial).getVisibility());
        // Only the first permission of the most recent request is checked.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    /** Whether IntroActivity is among the activities started so far. */
    static boolean introStarted() {
        boolean started = false;
        // Drains every queued started intent from the application, so a later call sees only newer
        // starts.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started |= intent.getComponent() != null
                    && IntroActivity.class.getName().equals(intent.getComponent().getClassName());
        }
        return started;
    }

    @Test
    public void introOpensOnTheFirstStartOnly() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing removes firstStart, so this start counts as the first one.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        start();
        boolean started = false;
        // Polls for up to about 2 s, in 200 rounds of 10 ms, running main-looper tasks in each
        // round until the intro's intent appears.
        for (int i = 0; i < 200 && !started; i++) {
            Thread.sleep(10);
            idle();
            started = introStarted();
        }
        assertTrue(started);

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        intro.findViewById(R.id.btn_intro_start).performClick();
        assertTrue(intro.isFinishing());

        // The waits around the second start leave time for a late intro start to be queued before
        // introStarted drains and checks the queue.
        Thread.sleep(500);
        start();
        Thread.sleep(500);
        idle();
        assertFalse(introStarted());
    }

    @Test
    public void addFileFillsTheList() throws IOException {
        touch(folder, "one.flac");
        touch(folder, "two.wav");
        touch(folder, "three.ogg");
        MainActivity activity = start();

        // three.ogg is in the folder but is never picked, so exactly two rows are listed.
        addFiles(activity, "one.flac", "two.wav");

        assertEquals(2, listed(activity));
        // The title string is formatted with the number of listed files, 2 here.
        assertEquals(activity.getString(R.string.files_found_title, 2),
                ((TextView) activity.findViewById(R.id.tv_files_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty_view).getVisibility());
        assertTrue(activity.findViewById(R.id.btn_convert).isEnabled());
    }

    @Test
    public void addFolderScansForTheCheckedFormats() throws IOException {
        touch(folder, "a.mp3");
        touch(folder, "deep/er/b.mp3");
        touch(folder, "deep/c.flac");
        touch(folder, "deep/d.wav");
        touch(folder, "e.ogg");
        MainActivity activity = start();

        // Rows follow AudioFormat.values(): MP3 is row 0, FLAC row 5; WAV (row 3) is checked twice,
        // so it ends unchecked.
        addFolder(activity, 0, 5, 3, 3);

        // MP3 and FLAC stay checked, so a.mp3, deep/er/b.mp3 and deep/c.flac are found at every
        // depth, while d.wav and e.ogg are left out: 3 rows.
        assertEquals(3, listed(activity));
        assertTrue(activity.findViewById(R.id.btn_convert).isEnabled());
    }

    @Test
    public void addFolderWithoutMatchShowsNoFilesFound() throws IOException {
        touch(folder, "a.ogg");
        MainActivity activity = start();

        // The first round checks no format, and the second checks MP3, AAC and M4A, none of which
        // matches a.ogg. Both rounds must end with an empty list and the same red, bold snackbar.
        for (int[] rows : new int[][]{{}, {0, 1, 2}}) {
            addFolder(activity, rows);

            assertEquals(0, listed(activity));
            assertFalse(activity.findViewById(R.id.btn_convert).isEnabled());
            TextView snackbar = activity.findViewById(android.support.design.R.id.snackbar_text);
            assertEquals(activity.getString(R.string.no_files_found), snackbar.getText().toString());
            assertEquals(activity.getResources().getColor(R.color.red), snackbar.getCurrentTextColor());
            assertEquals(Typeface.BOLD, snackbar.getTypeface().getStyle());
        }
    }

    @Test
    public void spinnerSetsTheFormatThatConvertSends() throws IOException {
        File one = touch(folder, "one.wav");
        MainActivity activity = start();
        addFiles(activity, "one.wav");
        Spinner spinner = activity.findViewById(R.id.spinner_convert_format);

        // Before any selection is made, the intent carries MP3.
        assertEquals(AudioFormat.MP3, convert(activity).getSerializableExtra("convertExtension"));
        for (AudioFormat format : new AudioFormat[]{AudioFormat.FLAC, AudioFormat.AAC}) {
            // Spinner positions follow the AudioFormat ordinals, just as the rows of the formats
            // dialog do.
            spinner.setSelection(format.ordinal());
            idle();
            Intent intent = convert(activity);

            assertEquals(ProgressActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(format, intent.getSerializableExtra("convertExtension"));
            assertEquals(List.of(one), intent.getSerializableExtra("list"));
        }
        // The spinner has one entry per format, six in all. After these conversions the convert
        // button is expected to be disabled again.
        assertEquals(6, spinner.getAdapter().getCount());
        assertFalse(activity.findViewById(R.id.btn_convert).isEnabled());
    }

    @Test
    public void convertSlidesOutWhileTheListScrollsDown() {
        MainActivity activity = start();
        CoordinatorLayout coordinator = (CoordinatorLayout) activity.findViewById(R.id.btn_convert).getParent();
        View list = activity.findViewById(R.id.recycler_view_files);
        View convert = activity.findViewById(R.id.btn_convert);

        for (int dy : new int[]{40, -40}) {
            // Calls the coordinator's nested-scroll entry points as the list would, first 40 px
            // down and then 40 px up. One second of looper time lets the animation finish.
            coordinator.onStartNestedScroll(list, list, ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
            coordinator.onNestedScroll(list, 0, dy, 0, 0, ViewCompat.TYPE_TOUCH);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            // A downward scroll moves the button by at least its height, and an upward one brings
            // it back to 0.
            assertEquals(dy > 0, convert.getTranslationY() >= convert.getHeight());
        }
        assertEquals(0, convert.getTranslationY(), 0);
    }

    @Test
    public void menuOpensSettingsAndAbout() {
        MainActivity activity = start();

        // The settings item must start SettingsActivity, and the about item must show a dialog
        // with the about text.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(activity).clickMenuItem(R.id.action_about);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertEquals(activity.getString(R.string.about_message),
                ((TextView) about.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void refusedPermissionIsExplainedAndAskedAgain() {
        MainActivity activity = start();
        Object firstRequest = shadowOf(activity).getLastRequestedPermission();

        // Request code 200 with result -1, which is PackageManager.PERMISSION_DENIED, stands in
        // for the user refusing.
        activity.onRequestPermissionsResult(200, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.permissions_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertFalse(dialog.isShowing());
        // A new request object that still has code 200 shows the permission was requested again
        // after the positive button.
        assertNotSame(firstRequest, shadowOf(activity).getLastRequestedPermission());
        assertEquals(200, shadowOf(activity).getLastRequestedPermission().requestCode);
    }
}
