/*
 * Binds a list of match summaries to RecyclerView rows and gives each row one of four states:
 * Result, Today, Upcoming or Live. onBindViewHolder first decodes the item's optional match JSON
 * with Gson and fills names and team images from the list item. It then picks Result when result
 * text is present, and otherwise Today or Upcoming by comparing the item's date with a date string
 * fixed when the adapter is built. A decoded match payload can then turn the row Live and replace
 * names, scores, overs, rates and images with its own values. LiveMatchViewHolder caches the row's
 * child views, so a bind only sets text, visibility and images.
 */
package app.match.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.google.gson.Gson;

import app.cricket.scorecard.json.MatchData;
import app.cricket.scorecard.json.InningsStats;
import app.cricket.scorecard.json.MatchResponse;
import app.cricket.scorecard.json.RunsResponse;

import app.cricket.scorecard.json.list.MatchListItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Rows are recycled, so each state branch sets the visibility of the scores, overs, rate row and
 * result views itself; a branch that skipped one would show whatever the previous row left there.
 */
@SuppressLint("WrongConstant")
public class LiveMatchesAdapter extends RecyclerView.Adapter {
    /**
     * Stored by reference from the constructor and read directly by getItemCount and binding, so
     * the caller must notify the adapter after changing it.
     */
    public ArrayList<MatchListItem> matches;
    public Context context;
    /**
     * Prefix joined to every image path by plain string concatenation, with nothing inserted
     * between the two.
     */
    public String baseUrl;
    /**
     * Today's date as dd-MM-yyyy in the default locale, computed once in the constructor; an item
     * is Today only when its trimmed date string equals this exactly, so a date in any other
     * format falls to Upcoming.
     */
    public String today;

    public LiveMatchesAdapter(Context context, ArrayList<MatchListItem> matches, String baseUrl) {
        today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        this.matches = matches;
        this.context = context;
        this.baseUrl = baseUrl;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses this one layout whatever the viewType, so the cast in onBindViewHolder
        // always holds.
        return new LiveMatchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_live_matches_demo, parent, false));

    }


    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LiveMatchViewHolder viewHolder = (LiveMatchViewHolder) holder;
        // An exception anywhere in the body is swallowed and ends the bind at that point; title
        // and time are set last, so they then keep the recycled row's text.
        try {
            MatchListItem matchItem = matches.get(position);

            MatchResponse matchResponse = null;
            // A null or empty match JSON leaves matchResponse null, so the row stays Today or
            // Upcoming.
            if (!TextUtils.isEmpty(matchItem.getMatchJson())) {
                Gson gson = new Gson();
                // The decoded response is read only in the non-Result branch further down; a
                // Result row ignores it.
                matchResponse = gson.fromJson(matchItem.getMatchJson(), MatchResponse.class);
            }

            // Appending an empty string turns a null name into the text "null" instead of passing
            // null to setText; a decoded live payload later replaces both names.
            viewHolder.teamAName.setText(matchItem.getTeamAName() + "");
            viewHolder.teamBName.setText(matchItem.getTeamBName() + "");

            //team images

            if (matchItem.getTeamAImage() != null)
                Glide.with(context)
                        .load(baseUrl + matchItem.getTeamAImage())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.icon)
                                .centerCrop()
                                .error(R.mipmap.icon))

                        .into(viewHolder.teamAImage);

            // A live payload's banner, when present, loads into the same ImageView after this
            // request and replaces it.
            if (matchItem.getTeamBImage() != null)
                Glide.with(context)
                        .load(baseUrl + matchItem.getTeamBImage())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.icon)
                                .centerCrop()
                                .error(R.mipmap.icon))

                        .into(viewHolder.teamBImage);


            // Only non-whitespace text counts as a result: for " " the trimmed length is 0, so the
            // row goes to Today or Upcoming instead. The Result state hides scores, overs and the
            // rate row and shows the result text.
            if (matchItem.getResult() != null && matchItem.getResult().trim().length() > 0) {
                viewHolder.liveText.setVisibility(View.VISIBLE);
                viewHolder.liveText.setText("Result");
                viewHolder.liveText.setTextColor(Color.parseColor("#000000"));
                viewHolder.rateLayout.setVisibility(View.GONE);
                viewHolder.oversA.setVisibility(View.GONE);

                viewHolder.result.setVisibility(View.VISIBLE);
                viewHolder.result.setText(matchItem.getResult() + "");
                viewHolder.scoreA.setVisibility(View.GONE);
                viewHolder.scoreB.setVisibility(View.GONE);
            } else {
                // Both sides are trimmed before comparing, so spaces around the item's date do not
                // matter; a null date goes straight to Upcoming.
                if (matchItem.getDate() != null && today.trim().equals(matchItem.getDate().trim())) {
                    viewHolder.liveText.setText("Today");
                    viewHolder.scoreA.setVisibility(View.GONE);
                    viewHolder.scoreB.setVisibility(View.GONE);
                    viewHolder.rateLayout.setVisibility(View.GONE);
                    viewHolder.oversA.setVisibility(View.GONE);

                    viewHolder.result.setVisibility(View.GONE);
                } else {
                    viewHolder.liveText.setText("Upcoming");
                    viewHolder.scoreA.setVisibility(View.GONE);
                    viewHolder.scoreB.setVisibility(View.GONE);
                    viewHolder.rateLayout.setVisibility(View.GONE);
                    viewHolder.oversA.setVisibility(View.GONE);

                    viewHolder.result.setVisibility(View.GONE);
                }
                viewHolder.liveText.setTextColor(Color.parseColor("#000000"));


                // Only a payload with a non-null jsondata section can make the row Live or
                // overwrite names, scores and images; otherwise the Today or Upcoming state set
                // above stands.
                if (matchResponse != null && matchResponse.getJsondata() != null) {

                    MatchData matchData = matchResponse.getJsondata();

                    // The runs JSON is parsed only here, and only for its two rates. If it is null
                    // Gson returns null, and if it is malformed Gson throws; either way the
                    // exception is caught below and the bind stops before names, scores and rates
                    // are updated.
                    RunsResponse runsResponse = new Gson().fromJson(matchItem.getRunsJson(), RunsResponse.class);
                    InningsStats inningsStats = runsResponse.getJsonruns();

                    // A bowler value of "0", in any case, keeps the row as Today or Upcoming; any
                    // other value marks the match Live and shows scores, overs and the rate row. A
                    // null bowler throws and ends the bind.
                    if (!matchData.getBowler().equalsIgnoreCase("0")) {
                        viewHolder.liveText.setText("Live");
                        viewHolder.rateLayout.setVisibility(View.VISIBLE);
                        viewHolder.oversA.setVisibility(View.VISIBLE);

                        viewHolder.scoreA.setVisibility(View.VISIBLE);
                        viewHolder.scoreB.setVisibility(View.VISIBLE);

                        viewHolder.result.setVisibility(View.GONE);
                        viewHolder.liveText.setTextColor(Color.parseColor("#000000"));
                    }

                    // This check runs after the Live check. A Test match therefore hides the rate
                    // row even while live, and any other type shows it only while live.
                    if (matchData.getMatchtype().equals("Test")) {
                        viewHolder.rateLayout.setVisibility(View.GONE);

                    } else if (!matchData.getBowler().equalsIgnoreCase("0")) {
                        viewHolder.rateLayout.setVisibility(View.VISIBLE);
                    }

                    // These names from the payload overwrite the list item's names even when the
                    // row is not Live.
                    viewHolder.teamAName.setText(matchData.getTeamA() + "");
                    viewHolder.teamBName.setText(matchData.getTeamB() + "");

                    // In a Today or Upcoming row the score views stay hidden, so this text appears
                    // only once the bowler check has made the row Live.
                    viewHolder.scoreA.setText(matchData.getWicketA() + "");
                    viewHolder.scoreB.setText(matchData.getWicketB() + "");

                    // For oversA " 18.2 " this shows "Overs (18.2)", and for a null one "Overs (null)".
                    viewHolder.oversA.setText("Overs (" + String.valueOf(matchData.getOversA()).trim() + ")");
                    // Unlike oversA, this view's visibility is never set by any branch, so it
                    // keeps the visibility given by the layout.
                    viewHolder.oversB.setText(matchData.getOversB() + "");

                    // The rates come from the separately parsed runs JSON, not from the match
                    // payload.
                    viewHolder.rateA.setText(inningsStats.getRate1() + "");
                    viewHolder.rateB.setText(inningsStats.getRate2() + "");


                    // Banners load into the same views as the team images above and replace them
                    // for this row.
                    if (matchData.getTeamABanner() != null)
                        Glide.with(context)
                                .load(baseUrl + matchData.getTeamABanner())
                                .apply(new RequestOptions()
                                        .placeholder(R.mipmap.icon)
                                        .centerCrop()
                                        .error(R.mipmap.icon))

                                .into(viewHolder.teamAImage);

                    if (matchData.getTeamBBanner() != null)
                        Glide.with(context)
                                .load(baseUrl + matchData.getTeamBBanner())
                                .apply(new RequestOptions()
                                        .placeholder(R.mipmap.icon)
                                        .centerCrop()
                                        .error(R.mipmap.icon))

                                .into(viewHolder.teamBImage);


                }


            }
            // Set after both state branches so that every state shows the title and time, unless
            // an earlier exception has ended the bind.
            viewHolder.title.setText(matchItem.getTitle() + "");
            viewHolder.time.setText(matchItem.getTime() + "");


        } catch (Exception e) {
        }
    }

    /**
     * Looks up each child view once per inflated row so that binds only assign values. If an id is
     * missing from the row layout, findViewById gives null and the first use of that field in a
     * bind throws, which the bind's catch swallows.
     */
    public static class LiveMatchViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView result;
        public LinearLayout rateLayout;
        public TextView liveText;
        public TextView scoreA;
        public TextView scoreB;
        public TextView rateA;
        public TextView rateB;
        public TextView oversA;
        public TextView oversB;
        public TextView teamAName;
        public TextView teamBName;
        public ImageView teamAImage;
        public ImageView teamBImage;
        public TextView time;

        public LiveMatchViewHolder(@NonNull View itemView) {
            super(itemView);

            time = itemView.findViewById(R.id.txtTime);
            result = itemView.findViewById(R.id.txtResult);
            rateLayout = itemView.findViewById(R.id.rateLL);
            liveText = itemView.findViewById(R.id.liveTxt);
            title = itemView.findViewById(R.id.txtTitle);
            scoreA = itemView.findViewById(R.id.scorea);
            scoreB = itemView.findViewById(R.id.scoreb);
            rateA = itemView.findViewById(R.id.rate);
            rateB = itemView.findViewById(R.id.rate2);
            oversA = itemView.findViewById(R.id.overs);
            oversB = itemView.findViewById(R.id.oversb);

            teamAName = itemView.findViewById(R.id.txtLeftSideTeam);
            teamBName = itemView.findViewById(R.id.txtRightSideTeam);

            teamAImage = itemView.findViewById(R.id.leftSideTeamImg);
            teamBImage = itemView.findViewById(R.id.rightSideTeamImg);


        }
    }

}
