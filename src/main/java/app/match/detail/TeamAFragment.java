/*
 * Holds the Team A player list of the playing-eleven screen. onCreateView only creates a vertical
 * RecyclerView from the fragment_team layout, so recyclerView is null until the view exists.
 * PlayingXiFragment assigns adapter and sets it on recyclerView when the players arrive, so
 * adapter stays null until then.
 */
package app.match.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.Main.fragments.BaseFragment;
import com.pribevex.livecrickettv.cricketliveline.hdlivecricket2021.R;

import app.match.adapters.PlayerAdapter;

public class TeamAFragment extends BaseFragment
{
    public PlayerAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        View v = inflater.inflate(R.layout.fragment_team, container, false);

        recyclerView = v.findViewById(R.id.recyclerTeamA);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));

        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());

        return v;
    }
}
