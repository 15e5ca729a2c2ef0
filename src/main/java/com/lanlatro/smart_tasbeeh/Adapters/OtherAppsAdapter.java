/*
 * Lists other apps in a RecyclerView, one row per OtherAppsModel with title, subtitle, button text
 * and icon. onBindViewHolder fills the row from the model at that position and wires its button to
 * open the app's store page. Picasso loads the icon into the row's ImageView. The list and context
 * come in through the constructor, and the list's size sets the row count.
 */
package com.lanlatro.smart_tasbeeh.Adapters;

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

import com.lanlatro.smart_tasbeeh.Models.OtherAppsModel;
import com.lanlatro.smart_tasbeeh.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class OtherAppsAdapter extends RecyclerView.Adapter<OtherAppsAdapter.MyViewHolder> {
    private ArrayList<OtherAppsModel> otherAppsModels;
    private Context context;

    public OtherAppsAdapter(ArrayList<OtherAppsModel> otherAppsModels, Context context) {
        this.otherAppsModels = otherAppsModels;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final OtherAppsModel otherAppsModel = otherAppsModels.get(position);
        holder.title.setText(otherAppsModel.getTitle());
        holder.subtitle.setText(otherAppsModel.getSubtitle());
        holder.button.setText(otherAppsModel.getButton());
        // A new listener is set on every bind, so a recycled row never opens the store page of the
        // app it showed before.
        holder.button.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                try {
                    // Tries the market scheme first, which opens a store app that handles it
                    // directly.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + otherAppsModel.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // With no activity to handle the market scheme, the same page is opened as a
                    // web link in a browser instead.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + otherAppsModel.getPackageName())));
                }
            }
        });

        // Picasso loads the icon asynchronously and sets it on the ImageView when ready, so
        // binding does not wait for it.
        Picasso.get().load(otherAppsModel.getIcon()).into(holder.icon);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_other_apps_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return otherAppsModels.size();
    }

    /**
     * Static, so holders keep no reference to the adapter, and they look up the row's views once
     * per inflated item.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView title, subtitle, button;
        ImageView icon;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            subtitle = itemView.findViewById(R.id.subtitle);
            button = itemView.findViewById(R.id.button);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}
