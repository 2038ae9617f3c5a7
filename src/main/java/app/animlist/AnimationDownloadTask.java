/*
 * Downloads one animation into DynamicAnimations/<category> while a modal progress dialog is
 * shown. onPreExecute shows the dialog on the UI thread, doInBackground streams the bytes and
 * publishes whole percentages as strings, and onProgressUpdate moves the bar. onPostExecute
 * ignores the returned value and checks whether the file exists on disk to choose between a quiet
 * dismiss and a "Downloading Disturbed!" alert. Only the "reminder" and "charging" categories pick
 * an output folder.
 */
package app.animlist;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import remind.charging.wallpaper.MainActivity;

public class AnimationDownloadTask extends AsyncTask<String, String, String> {
    public String category;
    public Context context;
    public File directory;
    public String fileName;
    public ProgressDialog progressDialog;

    public AnimationDownloadTask(Context context, String fileName, String category) {
        this.context = context;
        this.fileName = fileName;
        this.category = category;
        // Only the parent folder is created here; the reminder and charging subfolders must
        // already exist, because FileOutputStream throws when its parent folder is missing.
        directory = new File(MainActivity.appContext.getExternalFilesDir(null) + "/DynamicAnimations");
        if (!directory.exists()) {
            try {
                directory.mkdir();
            } catch (Exception e) {
                Log.e("error", e.toString());
            }
        }
    }

    @Override
    public String doInBackground(String... urls) {
        long downloaded = 0;
        InputStream bufferedInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            URL url = new URL(urls[0]);
            URLConnection openConnection = url.openConnection();
            openConnection.connect();
            // The first connection only supplies the length used for percentages; the bytes come
            // from a second stream opened by openStream.
            int contentLength = openConnection.getContentLength();
            bufferedInputStream = new BufferedInputStream(url.openStream(), 8192);
            // Any other category leaves fileOutputStream null, so the first write throws and the
            // catch closes only the input.
            if (category.equals("reminder")) {
                fileOutputStream = new FileOutputStream(directory.getAbsolutePath() + "/reminder/" + fileName);
            } else if (category.equals("charging")) {
                fileOutputStream = new FileOutputStream(directory.getAbsolutePath() + "/charging/" + fileName);
            }
            byte[] buffer = new byte[102400];
            while (true) {
                int read = bufferedInputStream.read(buffer);
                if (read == -1) {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    bufferedInputStream.close();
                    return null;
                }
                downloaded += read;
                // Multiplying before dividing keeps whole percentages, and a long holds the
                // product for large files; for example, 51,200 of 204,800 bytes gives 5,120,000 /
                // 204,800 = 25.
                publishProgress(new String[]{"" + (int) ((downloaded * 100) / contentLength)});
                fileOutputStream.write(buffer, 0, read);
            }
        } catch (Exception ignored) {
            // A broken download is closed and its partial file removed, so onPostExecute reports
            // it and the next start downloads it again.
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                    // The path is built from the category, so it matches the reminder or charging
                    // folder that the output stream wrote to.
                    new File(directory.getAbsolutePath() + "/" + category + "/" + fileName).delete();
                }
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
            } catch (Exception closeError) {
            }
            return null;
        }
    }

    @Override
    public void onPostExecute(String result) {
        // If the file exists, or the category is neither "reminder" nor "charging", the dialog is
        // dismissed when showing; a missing file closes the dialog and raises the alert instead.
        if (category.equals("reminder")) {
            if (new File(directory + "/reminder/" + fileName).exists()) {
                if (!progressDialog.isShowing()) {
                    return;
                }
            } else {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                showAlert("DynamicAnimations", "Downloading Disturbed!");
                return;
            }
        } else if (!category.equals("charging")) {
            if (!progressDialog.isShowing()) {
                return;
            }
        } else if (new File(directory + "/charging/" + fileName).exists()) {
            if (!progressDialog.isShowing()) {
                return;
            }
        } else {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            showAlert("DynamicAnimations", "Downloading Disturbed!");
            return;
        }
        progressDialog.dismiss();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        this.progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setTitle("Downloading Animations");
        this.progressDialog.setMessage("Please wait patiently for 1-2 minutes. Restart the app after download completes.");
        this.progressDialog.setIndeterminate(false);
        this.progressDialog.setMax(100);
        // The horizontal bar shows the 0 to 100 progress set above.
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Back presses cannot close the dialog, so it stays until onPostExecute dismisses it.
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }

    @Override
    public void onProgressUpdate(String... values) {
        // values[0] is the percentage string built in doInBackground, always a whole number.
        progressDialog.setProgress(Integer.parseInt(values[0]));
    }

    /**
     * Shows a one-button dialog whose "Ok" button just dismisses it.
     */
    public void showAlert(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create();
        builder.show();
    }
}
