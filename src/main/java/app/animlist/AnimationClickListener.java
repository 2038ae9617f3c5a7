/*
 * Turns a tap on an animation row into a local broadcast whose action follows the adapter's
 * category, carrying the row's file name in the "anim" extra. "charging" and "chooseanim" send
 * their own names, "custom" sends "customactivity", and any other category sends nothing.
 */
package app.animlist;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class AnimationClickListener implements View.OnClickListener {
    public final AnimationAdapter adapter;
    public final AnimationViewHolder holder;

    public AnimationClickListener(AnimationAdapter adapter, AnimationViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent;
            if (adapter.category.equals("charging")) {
                intent = new Intent("charging");
                // The position is read at tap time; an unbound holder returns -1, and the failing
                // list lookup ends in the catch below.
                intent.putExtra("anim", adapter.items.get(holder.getAdapterPosition()).name);
                LocalBroadcastManager.getInstance(adapter.context).sendBroadcast(intent);
            } else if (adapter.category.equals("chooseanim")) {
                intent = new Intent("chooseanim");
                intent.putExtra("anim", adapter.items.get(holder.getAdapterPosition()).name);
                LocalBroadcastManager.getInstance(adapter.context).sendBroadcast(intent);
            } else {
                if (!adapter.category.equals("custom")) {
                    return;
                }
                intent = new Intent("customactivity");
                intent.putExtra("anim", adapter.items.get(holder.getAdapterPosition()).name);
                LocalBroadcastManager.getInstance(adapter.context).sendBroadcast(intent);
            }
        } catch (Exception e) {
            Log.e("error", e.toString());
        }
    }
}
