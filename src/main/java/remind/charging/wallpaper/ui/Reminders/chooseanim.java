/*
 * Lets the user pick a reminder animation and returns its name to the calling activity with result
 * code 3. On creation it fills a three-column grid with the .json files found in the app's
 * external DynamicAnimations/reminder folder, registers a local receiver for "chooseanim"
 * broadcasts and starts loading an interstitial ad. A pick from the grid arrives through that
 * receiver. The custom button shows a loaded ad if there is one, otherwise it opens CustomActivity
 * with request code 5. Both the receiver and onActivityResult copy the "anim" string into the
 * result and finish. The receiver stays registered from onCreate until onDestroy.
 */
package remind.charging.wallpaper.ui.Reminders;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.animlist.AnimationAdapter;
import app.animlist.AnimationItem;
import app.shared.common.ui.ads.AdFullScreenCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import remind.charging.wallpaper.CustomActivity;
import remind.charging.wallpaper.MainActivity;
import remind.charging.wallpaper.R;

public class chooseanim extends AppCompatActivity {
    public AnimationAdapter adapter;
    public AnimationItem selectedAnimation;
    public List<AnimationItem> animations;
    public Button customButton;
    public RecyclerView recyclerView;
    /**
     * Null until the ad load succeeds, and set back to null if loading fails; the custom button
     * checks it to choose between showing the ad and opening CustomActivity.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseanim);

        this.recyclerView = findViewById(R.id.recyclerview0);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        this.recyclerView.setLayoutManager(mLayoutManager);
        // With VERTICAL orientation the decoration draws a horizontal divider under each item,
        // using the divider drawable set on the next line.
        DividerItemDecoration decoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.divider));
        this.recyclerView.addItemDecoration(decoration);
        customButton = findViewById(R.id.custom0);
        animations = new ArrayList<AnimationItem>();
        // List every reminder animation stored as a .json file
        File file = new File(MainActivity.appContext.getExternalFilesDir(null) + "/DynamicAnimations/reminder");
        // If the folder is missing, no adapter is attached, so the grid stays empty and only the
        // custom button does anything.
        if (file.exists()) {
            for (File f : file.listFiles()) {
                if (f.getName().endsWith(".json")) {
                    // The item is built from the bare file name with its .json extension kept;
                    // after the loop this field points at the last file that matched.
                    selectedAnimation = new AnimationItem(f.getName());
                    animations.add(selectedAnimation);
                }
            }
            // The adapter gets "chooseanim" as its third argument, the same action string the
            // receiver below is registered for.
            adapter = new AnimationAdapter(this, animations, "chooseanim");
            this.recyclerView.setAdapter(adapter);
        }
        customButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show the interstitial ad if one is loaded, otherwise open the custom screen
                if (interstitialAd != null) {
                    interstitialAd.show(chooseanim.this);
                } else {
                    Intent intent = new Intent(chooseanim.this, CustomActivity.class);
                    startActivityForResult(intent, 5);
                }
            }
        });
        // Registered during creation, before the user can tap any grid item, and matched only on
        // the action "chooseanim".
        LocalBroadcastManager.getInstance(this).registerReceiver(animReceiver, new IntentFilter("chooseanim"));

        // The completion callback is empty, and the ad load below starts without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field here makes the custom button fall back to opening
                        // CustomActivity directly.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this));
                    }
                });
    }

    // Returns the animation picked in the list to the caller
    public BroadcastReceiver animReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent returnIntent = new Intent();
            // The extra is copied as it is, so the result carries null if the broadcast had no
            // "anim".
            returnIntent.putExtra("anim", intent.getStringExtra("anim"));
            // Result code 3 is also what onActivityResult uses, so the caller handles a grid pick
            // and a custom pick the same way.
            chooseanim.this.setResult(3, returnIntent);
            finish();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 5 (the custom screen) that carries "anim" is passed back;
        // anything else leaves this screen open.
        if (requestCode == 5 && data != null && data.hasExtra("anim")) {
            Intent intent = new Intent();
            intent.putExtra("anim", data.getStringExtra("anim"));
            setResult(3, intent);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver registered in onCreate; without this the LocalBroadcastManager
        // would keep a reference to the receiver and, through it, to this destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(animReceiver);
        super.onDestroy();
    }
}
