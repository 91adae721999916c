/*
 * Binds a batting card, one row per player, with runs, balls, fours, sixes, a computed strike
 * rate, how the player was out and a photo. A captain's row gets an asterisk after the name and
 * the random colour on the name and four stat columns; other rows get black. Both branches set all
 * five colours because rows are recycled. Any exception during a bind is swallowed, so views not
 * yet set keep the recycled row's values.
 */
package app.match.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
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

import app.cricket.scorecard.live.core.match.json.response.PlayerResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PlayerAdapter extends RecyclerView.Adapter {
    public ArrayList<PlayerResponse.PlayerItem> players;
    public Context context;
    /**
     * Prefix joined to each image path by plain string concatenation.
     */
    public String baseUrl;

    public PlayerAdapter(Context context, ArrayList<PlayerResponse.PlayerItem> players, String baseUrl) {

        this.players = players;
        this.context = context;
        this.baseUrl = baseUrl;


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlayerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_player_item, parent, false));

    }


    @Override
    public int getItemCount() {
        return players.size();
    }


    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlayerViewHolder viewHolder = (PlayerViewHolder) holder;
        try {
            PlayerResponse.PlayerItem playerItem = players.get(position);
            // Only the value 1 selects the captain style; any other value, such as 0 or 2, gives
            // the plain black style.
            if (playerItem.getCaptain() == 1) {
                viewHolder.name.setText(playerItem.getName() + "*");
                viewHolder.name.setTextColor(context.getResources().getColor(R.color.random));
                viewHolder.score.setTextColor(context.getResources().getColor(R.color.random));
                viewHolder.balls.setTextColor(context.getResources().getColor(R.color.random));
                viewHolder.fours.setTextColor(context.getResources().getColor(R.color.random));
                viewHolder.sixes.setTextColor(context.getResources().getColor(R.color.random));


            } else {
                viewHolder.name.setText(playerItem.getName());
                viewHolder.name.setTextColor(context.getResources().getColor(R.color.black));

                viewHolder.score.setTextColor(context.getResources().getColor(R.color.black));
                viewHolder.balls.setTextColor(context.getResources().getColor(R.color.black));
                viewHolder.fours.setTextColor(context.getResources().getColor(R.color.black));
                viewHolder.sixes.setTextColor(context.getResources().getColor(R.color.black));


            }

            // Whitespace-only dismissal text counts as empty and hides the line; hiding it in the
            // else branch clears the dismissal a recycled row showed.
            if (playerItem.getOutBy() != null && playerItem.getOutBy().trim().length() > 0) {

                viewHolder.outBy.setText(playerItem.getOutBy() + "");
                viewHolder.outBy.setVisibility(View.VISIBLE);
            } else {
                viewHolder.outBy.setVisibility(View.GONE);


            }

            // Appending "" turns the numbers into text, because setText with a bare int would read
            // it as a string resource id.
            viewHolder.score.setText(playerItem.getRuns() + "");
            viewHolder.balls.setText(playerItem.getBalls() + "");
            viewHolder.fours.setText(playerItem.getFours() + "");
            viewHolder.sixes.setText(playerItem.getSixes() + "");

            // Strike rate is runs divided by balls times 100, printed with at most one decimal.
            // For 45 runs off 30 balls it is 150.0, printed as "150"; for 7 off 3 it is 233.33…,
            // printed as "233.3". Zero runs skip the division and show the fixed text "0.00".
            if (playerItem.getRuns() != 0)
                viewHolder.strikeRate.setText(new DecimalFormat("#.#").format((((double) playerItem.getRuns()) / ((double) playerItem.getBalls())) * 100.0) + "");
            else
                viewHolder.strikeRate.setText("0.00");

            // TextUtils.isEmpty covers both null and "", so a missing image makes no request and
            // clears the recycled one.
            if (!TextUtils.isEmpty(playerItem.getImage()))
                Glide.with(context)
                        .load(baseUrl + playerItem.getImage())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.icon)
                                .centerCrop()
                                .error(R.mipmap.icon))
                        .into(viewHolder.image);
            else Glide.with(context).clear(viewHolder.image);


        } catch (Exception e) {
        }
    }

    public static class PlayerViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView score;
        public TextView balls;
        public TextView fours;
        public TextView sixes;
        public TextView strikeRate;
        public TextView outBy;
        public ImageView image;

        public PlayerViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.txtPlayerName);
            score = itemView.findViewById(R.id.txtPlayerScore);
            balls = itemView.findViewById(R.id.txtPlayerBalls);
            fours = itemView.findViewById(R.id.txtPlayerFours);
            sixes = itemView.findViewById(R.id.txtPlayerSix);
            strikeRate = itemView.findViewById(R.id.txtPlayerSR);
            outBy = itemView.findViewById(R.id.outBy);
            image = itemView.findViewById(R.id.img_player);

        }
    }

}
