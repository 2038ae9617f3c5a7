/*
 * Binds a RecyclerView of Lottie animations stored under the app's external files folder, loading
 * each row's file from a folder chosen by the adapter's category. Categories "custom" and
 * "charging" read from folders of the same name, "chooseanim" reads from the reminder folder, and
 * any other category loads nothing. Every bound row also gets an AnimationClickListener that reads
 * this adapter's category and list when tapped.
 */
package app.animlist;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileInputStream;
import java.util.List;

import remind.charging.wallpaper.MainActivity;
import remind.charging.wallpaper.R;

public class AnimationAdapter extends RecyclerView.Adapter<AnimationViewHolder> {
    public Context context;
    public List<AnimationItem> items;
    public String category;

    public AnimationAdapter(Context context, List<AnimationItem> list, String category) {
        this.context = context;
        this.items = list;
        this.category = category;
    }

    @Override
    public void onBindViewHolder(AnimationViewHolder lavViewHolder, int i) {
        try {
            FileInputStream fileInputStream;
            if (this.category.equals("custom")) {
                fileInputStream = new FileInputStream(MainActivity.appContext.getExternalFilesDir(null) + "/DynamicAnimations/custom/" + this.items.get(i).name);
                lavViewHolder.animationView.setAnimation(fileInputStream, this.items.get(i).name);
            } else if (this.category.equals("charging")) {
                fileInputStream = new FileInputStream(MainActivity.appContext.getExternalFilesDir(null) + "/DynamicAnimations/charging/" + this.items.get(i).name);
                lavViewHolder.animationView.setAnimation(fileInputStream, this.items.get(i).name);
            } else if (this.category.equals("chooseanim")) {
                // The "chooseanim" category maps to the reminder folder, not to a folder named
                // after itself.
                fileInputStream = new FileInputStream(MainActivity.appContext.getExternalFilesDir(null) + "/DynamicAnimations/reminder/" + this.items.get(i).name);
                lavViewHolder.animationView.setAnimation(fileInputStream, this.items.get(i).name);
            }
        } catch (Exception e) {
            // A missing or unreadable file is only logged, so the row shows no animation but still
            // gets its click listener below.
            Log.e("error", e.toString());
        }
        // A new listener is set on every bind, so a recycled holder drops the one from its
        // previous row.
        lavViewHolder.animationView.setOnClickListener(new AnimationClickListener(this, lavViewHolder));
    }

    @Override
    public AnimationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AnimationViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_row_item, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
