package app.match.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.R;

import app.cricket.scorecard.live.core.match.json.OddsResponse;

import java.util.ArrayList;

/**
 * Binds one odds row per item. The list passed in is kept by reference, so the caller's later
 * changes show once the adapter is notified.
 */
public class OddsAdapter extends RecyclerView.Adapter {
    public ArrayList<OddsResponse.OddsItem> items;

    public OddsAdapter(Context context, ArrayList<OddsResponse.OddsItem> odds) {
        items = odds;


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OddsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_match_odds, parent, false));

    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OddsViewHolder viewHolder = (OddsViewHolder) holder;
        // The time is cut from the first space up to, but not including, the last colon. For "Sat
        // 14:30:00" the indexes are 3 and 9, giving " 14:30" with its leading space. A time with
        // no space, or none at all, leaves the time label as it was. Any exception stops the bind:
        // fields already set keep their new text and the rest keep the recycled row's.
        try {
            OddsResponse.OddsItem oddsItem = items.get(position);
            viewHolder.sessionA.setText(oddsItem.getSessionA());
            viewHolder.sessionB.setText(oddsItem.getSessionB());

            viewHolder.battingTeam.setText(oddsItem.getBattingTeam());
            viewHolder.mrateA.setText(oddsItem.getMrateA());
            viewHolder.mrateB.setText(oddsItem.getMrateB());

            viewHolder.overs.setText(oddsItem.getOvers());
            viewHolder.score.setText(oddsItem.getScore());


            // shows the part of the time between the first space and the last colon
            if (oddsItem.getTime() != null && oddsItem.getTime().contains(" "))
                viewHolder.time.setText(oddsItem.getTime().substring(
                        oddsItem.getTime().indexOf(" "),
                        oddsItem.getTime().lastIndexOf(":")));


        } catch (Exception e) {
        }
    }

    public static class OddsViewHolder extends RecyclerView.ViewHolder {
        public TextView sessionA;
        public TextView sessionB;
        public TextView battingTeam;
        public TextView mrateA;
        public TextView mrateB;
        public TextView time;
        public TextView overs;
        public TextView score;

        public OddsViewHolder(@NonNull View itemView) {
            super(itemView);

            sessionA = itemView.findViewById(R.id.SessionA);
            sessionB = itemView.findViewById(R.id.SessionB);
            battingTeam = itemView.findViewById(R.id.Battingteam);
            mrateA = itemView.findViewById(R.id.MrateA);
            mrateB = itemView.findViewById(R.id.MrateB);
            overs = itemView.findViewById(R.id.oversions);
            score = itemView.findViewById(R.id.Score);
            // This id comes from com.appnext.R, not the app's R. The layout must contain a view
            // with that id, or time is null and its setText throws into the catch.
            time = itemView.findViewById(com.appnext.R.id.time);


        }
    }

}
