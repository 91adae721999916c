/*
 * Binds schedule entries to rows showing title, venue, match time, both team names with flag
 * images, and a result line shown only when the entry has result text. Flag URLs come from the
 * item's own base URL rather than from an adapter-wide prefix.
 */
package app.match.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.cricket.scorecard.live.main.common.json.schedule.ScheduleResponse;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class UpcomingAdapter extends RecyclerView.Adapter {
    /**
     * Stored by reference from the constructor, so the caller must notify the adapter after
     * changing the list.
     */
    public ArrayList<ScheduleResponse.ScheduleItem> items;
    public Context context;

    public UpcomingAdapter(Context context, ArrayList<ScheduleResponse.ScheduleItem> schedule, boolean is_match) {

        items = schedule;
        this.context = context;


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UpcomingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_upcoming_home, parent, false));

    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UpcomingViewHolder viewHolder = (UpcomingViewHolder) holder;
        // Any exception ends the bind, leaving the views not yet set with the recycled row's
        // content.
        try {
            ScheduleResponse.ScheduleItem scheduleItem = items.get(position);
            // Strings go to setText without appending "", so a null value shows as empty text
            // rather than "null".
            viewHolder.matchTime.setText(scheduleItem.getMatchTime());
            viewHolder.venue.setText(scheduleItem.getVenue());

            viewHolder.leftTeam.setText(scheduleItem.getTeamA());
            viewHolder.rightTeam.setText(scheduleItem.getTeamB());
            viewHolder.title.setText(scheduleItem.getTitle());


            // Image URLs are built from each item's own base URL. A null image clears the recycled
            // image.
            if (scheduleItem.getTeamAFlag() != null)
                Glide.with(context)
                        .load(scheduleItem.getImageBaseUrl() + scheduleItem.getTeamAFlag())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.icon)
                                .centerCrop()
                                .error(R.mipmap.icon))

                        .into(viewHolder.leftImage);
            else Glide.with(context).clear(viewHolder.leftImage);

            if (scheduleItem.getTeamBFlag() != null)
                Glide.with(context)
                        .load(scheduleItem.getImageBaseUrl() + scheduleItem.getTeamBFlag())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.icon)
                                .centerCrop()
                                .error(R.mipmap.icon))

                        .into(viewHolder.rightImage);
            else Glide.with(context).clear(viewHolder.rightImage);

          // The result is not trimmed here, so a result of only spaces still shows the line. A
          // null or empty result hides it, which also clears a recycled row's result.
          if (scheduleItem.getResult()!=null && scheduleItem.getResult().length()>0){
              viewHolder.result.setText(scheduleItem.getResult());
              viewHolder.result.setVisibility(View.VISIBLE);

          }else {
              viewHolder.result.setVisibility(View.GONE);
          }


        } catch (Exception e) {
        }
    }

    /**
     * Looks up each child view once per inflated row; every id must exist in the row layout, or
     * that field is null and the first bind that uses it throws into the bind's catch.
     */
    public static class UpcomingViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView result;
        public TextView venue;
        public TextView matchTime;
        public TextView leftTeam;
        public TextView rightTeam;
        public ImageView leftImage;
        public ImageView rightImage;

        public UpcomingViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.txtTitle);
            result = itemView.findViewById(R.id.txtResult);
            venue = itemView.findViewById(R.id.txtVenue);
            matchTime = itemView.findViewById(R.id.txtMatchTime);
            leftTeam = itemView.findViewById(R.id.txtLeftSideTeam);
            rightTeam = itemView.findViewById(R.id.txtRightSideTeam);
            leftImage = itemView.findViewById(R.id.leftSideTeamImg);
            rightImage = itemView.findViewById(R.id.rightSideTeamImg);
        }
    }

}
