/*
 * Holds one row's Lottie view, found once by id so the adapter can load animations into it and set
 * its click listener.
 */
package app.animlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import remind.charging.wallpaper.R;

public class AnimationViewHolder extends RecyclerView.ViewHolder {
    public LottieAnimationView animationView;

    public AnimationViewHolder(View view) {
        super(view);
        animationView = view.findViewById(R.id.lav_thumbUp);
    }
}
