/*
 * Main screen: it runs a first-start check that opens IntroActivity once, sets up analytics, ads,
 * the format spinner and the file list, and asks for write-storage permission. The speed-dial menu
 * opens a file picker either for several files or for one folder. For a folder, a dialog asks
 * which extensions to look for, and getAudioFiles walks the folder tree. displayFiles shows the
 * found paths through FilesAdapter and enables the convert button. Its click listener sends the
 * list and the AudioFormat held in fileExtensionConvert to ProgressActivity. The listeners share
 * state through fields such as folderPath and fileExtensionConvert.
 */
package pt.priretro.musicconverter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.github.angads25.filepicker.model.DialogConfigs;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.fabric.sdk.android.Fabric;
import io.github.yavski.fabspeeddial.FabSpeedDial;
import io.github.yavski.fabspeeddial.SimpleMenuListenerAdapter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import nl.bravobit.ffmpeg.FFmpeg;

import pt.priretro.musicconverter.Animations.BounceInterpolator;

import unnamed.ButtonScrollBehavior;

@Keep
public class MainActivity extends AppCompatActivity {

    private TextView tv_empty_view, tv_files_title;
    private RecyclerView recycler_view_files;
    private Button btn_convert;
    private ProgressBar progressBar;
    /**
     * Filled from AudioFormat.values() in onCreate. The folder dialog's checkbox index is used as
     * an index into it.
     */
    private AudioFormat[] audioFormatsList;

    /**
     * Replaced by the chosen folder before any search runs, since getAudioFiles is only reached
     * after folderPath = files[0].
     */
    private String folderPath = "/storage/emulated/0/Music/";
    private Context ctx;
    /**
     * Stays MP3 until the spinner reports a selection that matches one of the labels handled
     * below.
     */
    private AudioFormat fileExtensionConvert = AudioFormat.MP3;
    private FabSpeedDial fabSpeedDial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Preferences are read on a background thread. startActivity is posted back with
        // runOnUiThread. On the first run, getBoolean falls back to true, so the intro opens and
        // false is written. Later runs read false and skip it.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                if (settings.getBoolean("firstStart", true)) {

                    final Intent startIntent = new Intent(MainActivity.this, IntroActivity.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(startIntent);
                        }
                    });

                    SharedPreferences.Editor editor = settings.edit();
                    editor.putBoolean("firstStart", false);
                    editor.apply();
                }
            }
        });
        thread.start();


        Fabric.with(this, new Answers());
        Fabric.with(this, new Crashlytics());
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "MainActivity");
        mFirebaseAnalytics.logEvent("screenview", bundle);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        setSupportActionBar(findViewById(R.id.toolbar));

        final Spinner spinner_convert_format = findViewById(R.id.spinner_convert_format);

        ctx = this;
        audioFormatsList = AudioFormat.values();
        progressBar = findViewById(R.id.progressBar);
        recycler_view_files = findViewById(R.id.recycler_view_files);
        recycler_view_files.setLayoutManager(new GridLayoutManager(this, 1));
        tv_empty_view = findViewById(R.id.tv_empty_view);
        btn_convert = findViewById(R.id.btn_convert);
        tv_files_title = findViewById(R.id.tv_files_title);


        ArrayAdapter<AudioFormat> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, AudioFormat.values());
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_convert_format.setAdapter(arrayAdapter);


        // The cast only holds while the button's parent is a CoordinatorLayout. requestLayout
        // makes the changed params apply.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) btn_convert.getLayoutParams();
        layoutParams.setBehavior(new ButtonScrollBehavior());
        btn_convert.requestLayout();

        // Runtime permission requests exist only from API 23. The code 200 is what
        // onRequestPermissionsResult matches on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // android.Manifest is fully qualified because, inside this package, an unqualified
            // Manifest would resolve to the local Manifest class.
            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        }

        // Support is only logged. Nothing here blocks conversion when it is false.
        if (FFmpeg.getInstance(this).isSupported()) {
            Log.v("FFmpeg support","True");
        } else {
            Log.v("FFmpeg support","False");
        }


        spinner_convert_format.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Matches on the item's toString(). A label that is none of these six leaves
                // fileExtensionConvert unchanged. For example, picking "FLAC" sets FLAC.
                switch(parentView.getItemAtPosition(position).toString()) {
                    case("MP3"):
                        fileExtensionConvert = AudioFormat.MP3;
                        break;
                    case("AAC"):
                        fileExtensionConvert = AudioFormat.AAC;
                        break;
                    case("M4A"):
                        fileExtensionConvert = AudioFormat.M4A;
                        break;
                    case("WAV"):
                        fileExtensionConvert = AudioFormat.WAV;
                        break;
                    case("WMA"):
                        fileExtensionConvert = AudioFormat.WMA;
                        break;
                    case("FLAC"):
                        fileExtensionConvert = AudioFormat.FLAC;
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) { }
        });

        // Kept in a field because onResume animates it, and onResume runs after onCreate has set
        // it.
        fabSpeedDial = findViewById(R.id.fab_speed_dial);
        fabSpeedDial.setMenuListener(new SimpleMenuListenerAdapter() {

            @Override
            public boolean onMenuItemSelected(MenuItem item) {
                // Records which menu item was chosen. It is copied to a final local below because
                // the anonymous listener can only capture final variables.
                Boolean folderSelected = false;

                DialogProperties properties = new DialogProperties();
                properties.root = new File("/mnt");
                properties.error_dir = new File("/mnt");
                properties.offset = new File("/mnt");
                properties.extensions = null;

                final FilePickerDialog dialog = new FilePickerDialog(MainActivity.this, properties);

                switch (item.getItemId()) {

                    case R.id.action_add_file:
                        properties.selection_type = DialogConfigs.FILE_SELECT;
                        properties.selection_mode = DialogConfigs.MULTI_MODE;
                        dialog.setTitle(getString(R.string.select_files_title));
                        break;

                    case R.id.action_add_folder:
                        properties.selection_type = DialogConfigs.DIR_SELECT;
                        folderSelected = true;
                        dialog.setTitle(getString(R.string.select_folder_title));
                        break;
                }

                final Boolean finalFolderSelected = folderSelected;
                dialog.setDialogSelectionListener(new DialogSelectionListener() {
                    @Override
                    public void onSelectedFilePaths(String[] files) {
                        // A new list for each selection. The folder dialog's OK button,
                        // displayFiles and the convert listener all share this same object, so the
                        // search results are what gets sent.
                        final List<File> list = new ArrayList<>();
                        list.clear();
                        // Shown here and hidden at the end of displayFiles. In the folder case it
                        // stays visible until OK is pressed.
                        progressBar.setVisibility(View.VISIBLE);



                        // In folder mode only the first returned path is used as the search root.
                        if(finalFolderSelected) {
                            folderPath = files[0];
                            final ArrayList<String> selectedExtensions = new ArrayList<>();

                            // Not cancelable, so the user must press OK. If no extension is
                            // checked, the loop below runs zero times and displayFiles reports no
                            // files found.
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx).setCancelable(false);
                            alertDialog.setTitle(getString(R.string.search_for))
                                    .setMultiChoiceItems(AudioFormat.getStringArray(), null,
                                            new DialogInterface.OnMultiChoiceClickListener() {
                                                @Override
                                                public void onClick(final DialogInterface dialogInterface, int item, boolean isChecked) {
                                                    // selectedExtensions mirrors the checked boxes,
                                                    // mapping each checkbox index to that format's
                                                    // getFormat() value.
                                                    if (isChecked) {
                                                        selectedExtensions.add(audioFormatsList[item].getFormat());
                                                    } else if (selectedExtensions.contains(audioFormatsList[item].getFormat())) {
                                                        selectedExtensions.remove(audioFormatsList[item].getFormat());
                                                    }
                                                }
                                            })
                                    .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // Each checked extension walks the whole tree again
                                            // and appends to the same list.
                                            for (String extension : selectedExtensions) {
                                                getAudioFiles(new File(folderPath), list, extension);
                                            }
                                            displayFiles(list);
                                        }
                                    });

                            AlertDialog dialog = alertDialog.create();
                            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.rounded_corners);
                            dialog.show();
                        } else {
                           for(String file : files) {
                                list.add(new File(file));
                            }
                            displayFiles(list);
                        }

                        // Replaced on every selection, so a click always sends the list from the
                        // most recent pick. The button is only enabled once displayFiles has found
                        // at least one file.
                        btn_convert.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Clears the shown list and disables the button, so the same
                                // selection cannot be sent twice until a new one is made.
                                btn_convert.setEnabled(false);
                                recycler_view_files.removeAllViewsInLayout();
                                tv_empty_view.setVisibility(View.VISIBLE);
                                recycler_view_files.setVisibility(View.INVISIBLE);
                                tv_files_title.setText("");

                                Intent intent = new Intent(ctx, ProgressActivity.class);
                                // The cast works because the list is an ArrayList of File, both of
                                // which implement Serializable. The enum extra is Serializable
                                // too.
                                intent.putExtra("list", (Serializable) list);
                                intent.putExtra("convertExtension" , fileExtensionConvert);
                                startActivity(intent);
                            }
                        });
                    }
                });

                dialog.show();
                return false;
            }
        });
    }

    /**
     * Converts the found files to path strings for FilesAdapter and updates the empty view, title,
     * snackbar, convert button and progress bar. An empty list shows the no-files message in bold
     * red, clears the adapter and disables the button.
     */
    private void displayFiles(List<File> list) {
        // Created as indefinite, but its duration is changed to 3000 ms before the second show
        // below, so it doesn't stay on screen.
        final Snackbar getFilesSnackbar = Snackbar.make(recycler_view_files, R.string.searching, Snackbar.LENGTH_INDEFINITE);
        getFilesSnackbar.show();
        recycler_view_files.invalidate();

        int filesFound = list.size();

        if(filesFound != 0) {
            List<String> stringList = new ArrayList<>();
            for(int x = 0; x < filesFound; x++) {
                stringList.add(list.get(x).toString());
            }
            FilesAdapter filesAdapter = new FilesAdapter(stringList);
            recycler_view_files.setAdapter(filesAdapter);

            tv_empty_view.setVisibility(View.GONE);
            recycler_view_files.setVisibility(View.VISIBLE);

            getFilesSnackbar.setText(R.string.files_found);
            // Enabled only when at least one file was found, so the convert listener never sends
            // an empty list.
            btn_convert.setEnabled(true);

            Animation myAnim = AnimationUtils.loadAnimation(btn_convert.getContext(), R.anim.bounce);
            BounceInterpolator interpolator = new BounceInterpolator(0.1, 12);
            myAnim.setInterpolator(interpolator);

            btn_convert.startAnimation(myAnim);
        } else {
            View snackbarView = getFilesSnackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.red));
            textView.setTypeface(null, Typeface.BOLD);

            btn_convert.setEnabled(false);
            recycler_view_files.setAdapter(null);
            getFilesSnackbar.setText(R.string.no_files_found);
        }
        getFilesSnackbar.setDuration(3000);
        getFilesSnackbar.show();
        // The count goes into the title's format string, so an empty result shows 0.
        tv_files_title.setText(getString(R.string.files_found_title , filesFound));
        progressBar.setVisibility(View.GONE);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Replayed on each resume, including the first one right after onCreate, to draw attention
        // to the speed-dial button.
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        BounceInterpolator interpolator = new BounceInterpolator(0.2, 22);
        myAnim.setInterpolator(interpolator);

        fabSpeedDial.startAnimation(myAnim);
    }


    /**
     * If the storage permission is denied, shows a dialog explaining it and asks for it again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only one permission is requested, so only the first result is checked. Pressing OK asks
        // again, so the dialog returns after each denial.
        if (requestCode == 200 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
            builder.setMessage(R.string.permissions_message);
            builder.setCancelable(false);
            builder.setIcon(R.drawable.ic_warning_black_24dp);
            builder.setTitle(R.string.permissions_title);

            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int id) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);

                    dialog.cancel();
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();
        }
        // Called for every result, whether or not the dialog was shown.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Depth-first recursive search that appends to files every non-directory whose name ends with
     * extension. A path that is not a directory adds nothing, and a null from listFiles (such as
     * an unreadable folder) is skipped.
     */
    private void getAudioFiles(File folder, List<File> files, String extension) {
        if (folder.isDirectory()) {
            File[] listOfFiles = folder.listFiles();

            if (listOfFiles != null) {
                for (File file : listOfFiles) {
                    if (file.isDirectory()) {
                        getAudioFiles(file, files, extension);
                    } else if (file.getName().endsWith(extension)) {
                        files.add(file);
                    }
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu show.
        return true; }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Settings consumes the event. About shows its dialog and then falls through to the
        // superclass call.
        if (id == R.id.action_settings) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
            return true;
        }

        if (id == R.id.action_about) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.about));
            alertDialog.setMessage(getString(R.string.about_message));
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.close), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) { dialog.dismiss(); } });
            alertDialog.show();
        }
        return super.onOptionsItemSelected(item);
    }
}
