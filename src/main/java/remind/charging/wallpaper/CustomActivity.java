/*
 * Lists the .json animation files found in the app's external DynamicAnimations/custom folder in a
 * three-column grid and sends a chosen name back to the activity that started this screen.
 * onCreate builds the list, hands it to AnimationAdapter with the "custom" tag, registers
 * animReceiver and loads a banner ad. A "customactivity" broadcast ends the screen with the "anim"
 * name as its result, while the back button ends it with an empty result intent.
 */
package remind.charging.wallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.animlist.AnimationAdapter;
import app.animlist.AnimationItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CustomActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public List<AnimationItem> animations;
    public AnimationItem selectedAnimation;
    public AdView adView;
    /**
     * A broadcast on "customactivity" returns the "anim" extra to the caller and closes this
     * screen. It is registered with the local broadcast manager in onCreate and unregistered in
     * onDestroy.
     */
    public BroadcastReceiver animReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent returnIntent = new Intent();

            returnIntent.putExtra("anim",intent.getStringExtra("anim"));
            // setResult keeps only the last code given, so the caller gets result code 5. The
            // "anim" extra is copied from the broadcast, so a broadcast without it yields a null
            // extra.
            CustomActivity.this.setResult(4,returnIntent);
            CustomActivity.this.setResult(5,returnIntent);

            // The result is set before finish so it is delivered when the screen closes.
            finish();

        }
    };


    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        // The result is set before super.onBackPressed finishes the activity, so the caller gets
        // code 5 with no "anim" extra.
        setResult(4,returnIntent);
        setResult(5,returnIntent);
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom);
        recyclerView = findViewById(R.id.recyclerview2);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(gridLayoutManager);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getApplicationContext(),
                DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.divider);
        mDividerItemDecoration.setDrawable(dividerDrawable);
        recyclerView.addItemDecoration(mDividerItemDecoration);

        animations = new ArrayList<>();

        try {

            // The path is built by string concatenation, so a null getExternalFilesDir gives a
            // path starting with "null/" that does not exist, and the grid stays empty.
            File animationsDir = new File(getExternalFilesDir(null) + "/DynamicAnimations/"+"custom");

            // With no folder, no adapter is set and the grid shows nothing. If listFiles returns
            // null, the loop throws, the catch below logs it, and no adapter is set either.
            if (animationsDir.exists()) {
                for (File singleAnimationFile : animationsDir.listFiles()) {
                    // The suffix match is case-sensitive, so a name ending in ".JSON" is skipped.
                    if (singleAnimationFile.getName().endsWith(".json")) {
                        selectedAnimation = new AnimationItem(singleAnimationFile.getName())  ;
                        animations.add(selectedAnimation);
                    }
                }
                // Items appear in listFiles order, which is not sorted.
                AnimationAdapter animationAdapter = new AnimationAdapter(CustomActivity.this, animations,"custom");
                recyclerView.setAdapter(animationAdapter);
            }
        } catch (Exception e) {
            Log.e("eses", e.toString());
        }
        // The receiver is registered even when the folder is missing, so the unregister in
        // onDestroy always has a matching registration.
        LocalBroadcastManager.getInstance(this).registerReceiver(animReceiver,
                new IntentFilter("customactivity"));

        // The completion listener is empty, and the ad request below is sent without waiting for
        // initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {

            }

        });


        adView = findViewById(R.id.adView5);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();

        adView.loadAd(adRequest);

    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(animReceiver);
        super.onDestroy();
    }

}
