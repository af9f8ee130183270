/*
 * Converts each file passed in the starting intent to the chosen AudioFormat by running an FFmpeg
 * command per file, and shows progress as the command callbacks arrive. onCreate reads the file
 * list and target format, then calls convertFile once per file; each command's success or failure
 * callback increments the shared progressStatus counter. When that counter reaches listSize,
 * finishedConversion shows the finished state and enables the up arrow, which
 * onOptionsItemSelected uses to close the screen. getConvertedFile picks each output path and sets
 * the static forbiddenPath flag when it falls back to the public music folder; finishedConversion
 * reads that flag and then clears it.
 */
package pt.priretro.musicconverter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.annotation.Keep;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;
import nl.bravobit.ffmpeg.FFmpeg;

/*
*  Class to call an external FFMPEG build then process all the files selected
*  for conversion.
*
* */

@Keep
public class ProgressActivity extends AppCompatActivity {

    /**
     * Read from the pref_delete_original preference; when true, each original is deleted after its
     * own conversion succeeds.
     */
    private boolean deleteOriginal;

    private ProgressBar progressBar2, main_pb;
    private int listSize;
    /**
     * Number of files that have reported success or failure; compared with listSize to detect the
     * end of the run, then reset to 0 in finishedConversion.
     */
    private int progressStatus = 0;

    private TextView tv_progress, tv_count, tv_progressConversionText;

    /**
     * Static, so it is shared by every instance of this activity; set by getConvertedFile and
     * cleared by finishedConversion.
     */
    private static boolean forbiddenPath = false;

    private Context ctx;

    private InterstitialAd mInterstitialAd;
    /**
     * Target format from the intent; convertFile picks the ffmpeg arguments from it and
     * getConvertedFile the output extension.
     */
    private AudioFormat fileExtensionConvert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress);

        Fabric.with(this, new Answers());
        Fabric.with(this, new Crashlytics());

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);

        AdView mAdViewBottom = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdViewBottom.loadAd(adRequest);

        ctx = this;

        Bundle screenBundle = new Bundle();
        screenBundle.putString("screen_name", "ProgressActivity");
        analytics.logEvent("screenview", screenBundle);
        tv_progress = findViewById(R.id.tv_progress);
        tv_progress.setText(R.string.converting_files);
        tv_count = findViewById(R.id.tv_count);
        tv_progressConversionText = findViewById(R.id.tv_detailedProgress);
        main_pb = findViewById(R.id.main_pb);
        progressBar2 = findViewById(R.id.progressBar2);

        // The intent must carry a serializable ArrayList of File under "list" and an AudioFormat
        // under "convertExtension"; without the list, size() below throws.
        List<File> listToConvert = (ArrayList<File>) this.getIntent().getSerializableExtra("list");
        fileExtensionConvert = (AudioFormat) this.getIntent().getSerializableExtra("convertExtension");

        listSize = listToConvert.size();

        main_pb.setMax(listSize);
        // The total is appended to whatever tv_count already shows; onSuccess later replaces the
        // text with "done/total".
        tv_count.append(String.valueOf(listSize));
        Snackbar.make(tv_progressConversionText, R.string.conversion_started, 3000).show();

        // Results are reported through the handler callbacks in convertFile; with an empty list no
        // callback runs, so finishedConversion is not reached.
        for (int i = 0; i < listToConvert.size(); i++) {
            convertFile(listToConvert.get(i));
        }

        deleteOriginal = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_delete_original", false);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // When the interstitial shown by onSuccess is closed, the success snackbar is shown again
        // over the activity layout.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Snackbar.make(getWindow().getDecorView().findViewById(R.id.activity_progress), R.string.done_convert_success, 3000).show();
            }
        });

    }

    private void convertFile(final File file) {

        // The output path, and possibly forbiddenPath, is fixed before the command is built, so
        // the fallback flag is set even if ffmpeg later fails.
        File fileOutput = getConvertedFile(file, fileExtensionConvert);
        // Default: -y overwrites an existing output and ffmpeg picks the codec from the output
        // extension; formats other than the three in the switch keep this.
        String cmd[] = {"-y", "-i", file.getPath(), fileOutput.getPath()};

        switch (fileExtensionConvert) {
            case MP3:
                // -aq 0 asks the MP3 encoder for its highest variable-bitrate quality.
                cmd = new String[]{"-y", "-i", file.getPath(), "-aq", "0", fileOutput.getPath()};
                break;
            case AAC:
                // Native AAC encoder at a 256 kbit/s audio bitrate.
                cmd = new String[]{"-y", "-i", file.getPath(), "-c:a", "aac", "-b:a", "256k", fileOutput.getPath()};
                break;
            case M4A:
                // ALAC, a lossless codec, written into the .m4a output.
                cmd = new String[]{"-y", "-i", file.getPath(), "-acodec", "alac", fileOutput.getPath()};
                break;
        }

        try {
            FFmpeg ffmpeg = FFmpeg.getInstance(this);
            ffmpeg.execute(cmd, new ExecuteBinaryResponseHandler() {

                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(String message) {
                    tv_progressConversionText.setText(message);

                }

                @Override
                public void onFailure(String message) {
                    // Failures count toward progressStatus too, so the run still ends once every
                    // file has reported.
                    progressStatus = progressStatus + 1;
                    main_pb.setProgress(progressStatus);

                    // The end message depends only on which callback arrives last: a failure here
                    // shows the "some files not converted" text even if earlier files succeeded.
                    if (progressStatus == listSize) {
                        Snackbar.make(getWindow().getDecorView().getRootView(), R.string.done_some_files_not_converted, 3000).show();
                        finishedConversion();
                    }
                    Toast.makeText(ctx, R.string.error_converting, Toast.LENGTH_LONG).show();
                    Log.v("Error converting", message);
                }

                @Override
                public void onSuccess(String message) {
                    progressStatus = progressStatus + 1;
                    main_pb.setProgress(progressStatus);
                    // Only successes update the done/total text; failures move just the progress
                    // bar.
                    tv_count.setText(progressStatus + "/" + listSize);

                    // For three files, the third callback to arrive makes progressStatus 3 ==
                    // listSize and triggers the end-of-run work.
                    if (progressStatus == listSize) {
                        // Show the interstitial ad once every file has been converted
                        if (mInterstitialAd.isLoaded())
                            mInterstitialAd.show();
                        else Log.d("TAG", "The interstitial wasn't loaded yet.");

                        Snackbar.make(getWindow().getDecorView().findViewById(R.id.activity_progress), R.string.done_convert_success, 3000).show();
                        finishedConversion();
                    }

                    // If delete() returns false no toast appears; without deletion enabled a plain
                    // success toast is shown instead.
                    if (deleteOriginal) {
                        if (file.delete()) {
                            Toast.makeText(ctx, R.string.success_original_deleted, Toast.LENGTH_LONG).show();
                        }
                    } else
                        Toast.makeText(ctx, R.string.success, Toast.LENGTH_LONG).show();
                }

                @Override
                public void onFinish() {

                }


            });
        } catch (Exception e) {
            // Errors thrown while obtaining or starting ffmpeg are only printed with their stack
            // trace, not shown to the user.
            e.printStackTrace();
        }
    }


    private void finishedConversion() {

        // Shows an alert dialog when some files could not be written next to the originals
        // and were saved to the public music folder instead
        if (forbiddenPath) {
            // Not cancelable, so the user has to press OK to dismiss it.
            AlertDialog.Builder builder = new AlertDialog.Builder(ctx);

            builder.setMessage(R.string.info_files_conversion_path_message);
            builder.setCancelable(false);
            builder.setIcon(R.drawable.ic_warning_black_24dp);
            builder.setTitle(R.string.info_files_conversion_path_title);
            builder.setPositiveButton(
                    R.string.ok,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();
        }

        // forbiddenPath must be cleared here because it is static and would otherwise carry into
        // the next run.
        tv_progress.setText(R.string.done);
        tv_progressConversionText.setText("");
        main_pb.setProgress(0);
        progressStatus = 0;
        forbiddenPath = false;
        progressBar2.setVisibility(View.GONE);
        // The up arrow is enabled only after the run ends; requireNonNull throws if the theme
        // supplies no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //respond to menu item selection
        if (id == android.R.id.home) {
                // Closes this screen on the up arrow; the event is still passed to the superclass
                // afterward.
                finish();
            }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Swaps the text after the last dot for the format string. For "/m/a.b/song.flac" and format
     * "mp3", the text after the last dot is "flac", the prefix kept is "/m/a.b/song.", and the
     * result is "/m/a.b/song.mp3". Dots in folder names are untouched. A name with no dot keeps
     * the whole name and gets a dot: "/m/a.b/song" gives "/m/a.b/song.mp3".
     */
    private static File getConvertedFile(File originalFile, AudioFormat audioType) {
        String name = originalFile.getName();
        int dot = name.lastIndexOf('.');
        // Replace only the trailing extension of the file name, in the source's folder
        String baseName = dot < 0 ? name + "." : name.substring(0, dot + 1);
        // getAbsoluteFile() gives a relative input such as "song.flac" a parent folder, which
        // getParentFile would otherwise return as null.
        String newPath = new File(originalFile.getAbsoluteFile().getParentFile(), baseName).getPath() + audioType.getFormat();
        Log.v("path", new File(newPath).getParentFile().getPath());

        // The target folder must be writable; otherwise the same file name goes into the public
        // Music directory and forbiddenPath is set. Example: an unwritable /m/a.b gives
        // Music/song.mp3.
        if (new File(new File(newPath).getParent()).canWrite()) return new File(newPath);
        else {
            forbiddenPath = true;
            return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                    new File(newPath).getName());
        }
    }
}
