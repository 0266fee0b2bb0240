/*
 * Builds a two-tab soundboard screen in which each tab holds a grid of fifteen labelled sound
 * cells, and tapping a cell plays its raw audio clip. A banner ad is requested at startup and is
 * shown only once an ad loads. The name, image and mp3 arrays are parallel: a grid position
 * indexes both the Player list given to the adapter and the mp3 array read by the click listener,
 * so their orders must match. One MediaPlayer field is shared by every tap, and play() releases
 * the old player before creating the next, so only one clip sounds at a time.
 */
package com.synora.trollprank;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class MainActivity extends Activity {


    /**
     * Labels for the Classic tab, where entry i names the clip at mp3[i].
     */
    String name[] = {"Air Horn", "Gunshot", "Chainsaw","Fly","Mosquito","Annoying",
            "Farting 1","Farting 2","Farting 3","Burping 1","Burping 2","Burping 3","Scream 1","Scream 2","Scream 3"};

    /**
     * Holds five icons, one for each group of three sounds, so grid position p shows images[p /
     * 3].
     */
    int images[] = {R.drawable.cc  ,R.drawable.aa  , R.drawable.ff , R.drawable.bb,R.drawable.dd } ;

    /**
     * The click listener reads this array by grid position, so it must keep the same order and
     * length (15) as name.
     */
    int mp3[] = {R.raw.c1,R.raw.c2,R.raw.c3,R.raw.a1,R.raw.a2,R.raw.a3,R.raw.f1,R.raw.f2,R.raw.f3,R.raw.b1,R.raw.b2,R.raw.b3,R.raw.d1,R.raw.d2,R.raw.d3};

    String name2[] = {"Car Horn", "Gunshot 2", "Car Break","Cips","Yawning","Bicycle Horn",
            "Cat","Dog","Monkey","Horse","Whip","Siren","Laugh 1","Laugh 2","Scream 4"};

    /**
     * Holds the same five icons as images, grouped the same way for the Bonus tab.
     */
    int images2[] = {R.drawable.cc  ,R.drawable.aa  , R.drawable.ff , R.drawable.bb,R.drawable.dd } ;

    int mp3_2[] = {R.raw.c4,R.raw.c5,R.raw.c6,R.raw.a4,R.raw.a5,R.raw.a6,R.raw.f4,R.raw.f5,R.raw.f6,R.raw.b4,R.raw.b5,R.raw.b6,R.raw.d4,R.raw.d5,R.raw.d6};

    GridView gridView;
    GridView gridView2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Hides the banner when loading fails, so it takes no room, and shows it once an ad
        // arrives.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode){
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }
        });



        TabHost tabHost = findViewById(R.id.tabHost);
        // setup() must run before any tab is added, because this TabHost is found by id rather
        // than hosted by a TabActivity.
        tabHost.setup();

        //Tab 1
        TabHost.TabSpec spec1=tabHost.newTabSpec("TAB 1");
        spec1.setIndicator("Classic");
        spec1.setContent(R.id.tab1);
        tabHost.addTab(spec1);

        //Tab 2
        TabHost.TabSpec spec2=tabHost.newTabSpec("TAB 2");
        spec2.setIndicator("Bonus");
        spec2.setContent(R.id.tab2);
        tabHost.addTab(spec2);

        // Recolours the title of each tab added above with a colour state list, so the text colour
        // can follow the tab's selected state.
        for(int i=0; i<tabHost.getTabWidget().getChildCount(); i++){
            TextView tv = tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            tv.setTextColor(ContextCompat.getColorStateList(this, R.color.tab_text));
        }

        gridView = findViewById(R.id.gridView);
        gridView2 = findViewById(R.id.gridView2);

        // The first play() call stops and releases this placeholder player before replacing it.
        m_player = new MediaPlayer();

        Adapter bigAdapter = new Adapter(this, getPlayers1());
        gridView.setAdapter(bigAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // The position comes from the adapter's cell order.
                                                // For example, tapping the fourth cell (position 3)
                                                // plays mp3[3], the same clip that getPlayers1
                                                // paired with name[3].
                                                play(mp3[position]);
                                            }
                                        }
        );

        Adapter bigAdapter2 = new Adapter(this, getPlayers2());
        gridView2.setAdapter(bigAdapter2);
        gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // Uses the same position-to-clip rule as the first
                                                // grid, but with the Bonus arrays.
                                                play(mp3_2[position]);
                                            }
                                        }
        );

    }
    /**
     * Builds one Player per sound, pairing name[i] and mp3[i] with icon images[i / 3]. For
     * example, i = 7 gives name[7], images[2] and mp3[7].
     */
    private ArrayList<Player> getPlayers1()
    {
        ArrayList<Player> players = new ArrayList<>();
        players.add(new Player(name[0], images[0], mp3[0]));
        players.add(new Player(name[1],images[0],mp3[1]));
        players.add(new Player(name[2],images[0],mp3[2]));
        players.add(new Player(name[3],images[1],mp3[3]));
        players.add(new Player(name[4],images[1],mp3[4]));
        players.add(new Player(name[5],images[1],mp3[5]));
        players.add(new Player(name[6],images[2],mp3[6]));
        players.add(new Player(name[7],images[2],mp3[7]));
        players.add(new Player(name[8],images[2],mp3[8]));
        players.add(new Player(name[9],images[3],mp3[9]));
        players.add(new Player(name[10],images[3],mp3[10]));
        players.add(new Player(name[11],images[3],mp3[11]));
        players.add(new Player(name[12],images[4],mp3[12]));
        players.add(new Player(name[13],images[4],mp3[13]));
        players.add(new Player(name[14],images[4],mp3[14]));
        return players ;
    }
    /**
     * Mirrors getPlayers1 for the Bonus tab, using name2, images2 and mp3_2 with the same
     * three-per-icon grouping.
     */
    private ArrayList<Player> getPlayers2()
    {
        ArrayList<Player> players2 = new ArrayList<>();
        players2.add(new Player(name2[0],images2[0],mp3_2[0]));
        players2.add(new Player(name2[1],images2[0],mp3_2[1]));
        players2.add(new Player(name2[2],images2[0],mp3_2[2]));
        players2.add(new Player(name2[3],images2[1],mp3_2[3]));
        players2.add(new Player(name2[4],images2[1],mp3_2[4]));
        players2.add(new Player(name2[5],images2[1],mp3_2[5]));
        players2.add(new Player(name2[6],images2[2],mp3_2[6]));
        players2.add(new Player(name2[7],images2[2],mp3_2[7]));
        players2.add(new Player(name2[8],images2[2],mp3_2[8]));
        players2.add(new Player(name2[9],images2[3],mp3_2[9]));
        players2.add(new Player(name2[10],images2[3],mp3_2[10]));
        players2.add(new Player(name2[11],images2[3],mp3_2[11]));
        players2.add(new Player(name2[12],images2[4],mp3_2[12]));
        players2.add(new Player(name2[13],images2[4],mp3_2[13]));
        players2.add(new Player(name2[14],images2[4],mp3_2[14]));
        return players2 ;
    }
    //music
    private MediaPlayer m_player;

    public void play(int resource_mp3)
    {
        // The old player, if the last create made one, is released before being replaced, which
        // frees its resources. It is stopped first only if it is playing.
        if (m_player != null)
        {
            if (m_player.isPlaying())
                m_player.stop();
            m_player.release();
        }

        // MediaPlayer.create returns null when the resource cannot be prepared. In that case
        // nothing plays, and the field stays null until a later tap succeeds.
        m_player = MediaPlayer.create(this, resource_mp3);
        if (m_player != null)
        {
            m_player.start();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Pausing the activity stops the sound but keeps the player. The next play() call or
        // onDestroy releases it.
        if (m_player != null && m_player.isPlaying())
            m_player.stop();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Frees the last player when the activity is destroyed.
        if (m_player != null)
            m_player.release();
    }
}
