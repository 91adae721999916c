/*
 * A RecyclerView adapter over a list of AdConfig entries. Each bind sets a cell's name and logo
 * and attaches a tap handler that opens the store page for that entry's package. Holders are
 * reused as the grid scrolls, so every bind rewrites all three.
 */
package app.cricket.live.score.tv.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.R;

import app.ads.AdConfig;

import java.util.ArrayList;

/**
 * The "more apps" grid of the exit screen: each cell shows an app's logo and name, and a tap opens
 * that app's store page.
 */
public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.ViewHolder> {
    /**
     * Public and mutable; a different context or list set here is used from the next bind on.
     */
    public Context context;
    /**
     * Kept by reference, not copied, so changes to the caller's list show only after the adapter
     * is notified.
     */
    public ArrayList<AdConfig> appList;

    public MoreAppAdapter(Context context, ArrayList<AdConfig> appList) {
        this.context = context;
        this.appList = appList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout parameters but not attached, since
        // RecyclerView attaches the cell itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_app, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click listener below can capture this entry.
        final AdConfig app = appList.get(position);
        holder.name.setText(app.appName);
        // Glide replaces any load already pending on a reused ImageView, so a recycled cell does
        // not show the previous app's logo.
        Glide.with(context).load(app.appLogo).into(holder.logo);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter holds the application context, so the store page opens in a new task.
                try {
                    // The market scheme opens the store app directly; without an app that handles
                    // it, ActivityNotFoundException sends the same id to the web address below.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.appPackageName))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.appPackageName))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return appList.size();
    }

    /**
     * Looks up the logo and name views once per inflated cell, so a bind only sets values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView logo;
        public TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.more_app_logo);
            name = itemView.findViewById(R.id.more_app_name);
        }
    }
}
