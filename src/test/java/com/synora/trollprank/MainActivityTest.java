/*
 * Robolectric tests that fully set up MainActivity and check its two tabs, its banner's
 * visibility, both sound grids and playback. A shadow create listener records every MediaPlayer,
 * so a tap can return the newest one. A media info provider decides whether a sound loads: 300 ms
 * with no preparation delay loads, and null fails.
 */
package com.synora.trollprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.*;

import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowViewGroup;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MainActivityTest.RealTabHost.class, MainActivityTest.RealTabSpec.class})
public class MainActivityTest {

    /** Empty shadows, so that the real TabHost makes its tab title views. */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    // Like RealTabHost, an empty shadow for TabSpec, so its real methods run.
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    // Filled in creation order by the create listener, so the last element is always the most
    // recently created player.
    private final List<MediaPlayer> players = new ArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // Registered before setup, so any player created while the activity starts is recorded
        // too.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private ShadowMediaPlayer tap(int gridId, int position) {
        shadowOf((GridView) activity.findViewById(gridId)).performItemClick(position);
        // Assumes the click created a player. If the list is empty, get throws
        // IndexOutOfBoundsException instead of returning a stale player.
        return shadowOf(players.get(players.size() - 1));
    }

    private View entry(int gridId, int position) {
        GridView grid = activity.findViewById(gridId);
        // A null convertView forces the adapter to inflate a fresh cell, independent of what the
        // grid has laid out.
        return grid.getAdapter().getView(position, null, grid);
    }

    private String name(View entry) {
        return ((TextView) entry.findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void opensOnClassicTabWithColouredTitles() {
        TabHost tabHost = activity.findViewById(R.id.tabHost);
        TextView classic = tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
        TextView bonus = tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
        assertEquals(0, tabHost.getCurrentTab());
        assertEquals("Classic", classic.getText().toString());
        assertEquals("Bonus", bonus.getText().toString());
        ColorStateList colours = activity.getColorStateList(R.color.tab_text);
        int selected = colours.getColorForState(new int[] {android.R.attr.state_selected}, 0);
        // Guards the next two asserts: if both colours were equal, they could not tell the
        // selected tab from the other.
        assertNotEquals(selected, colours.getDefaultColor());
        assertEquals(selected, classic.getCurrentTextColor());
        assertEquals(colours.getDefaultColor(), bonus.getCurrentTextColor());
    }

    @Test
    public void bannerHidesWhenNoAdLoadsAndShowsWhenOneDoes() {
        AdView adView = activity.findViewById(R.id.adView);
        // Runs the failure callback that the stub AdView posts from loadAd. The listener hides the
        // banner when that callback fires.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, adView.getVisibility());
        // Calling the listener directly stands in for a successful load.
        adView.getAdListener().onAdLoaded();
        assertEquals(View.VISIBLE, adView.getVisibility());
    }

    @Test
    public void classicGridShowsEntriesAndPlaysTheTappedSound() {
        assertEquals(15, ((GridView) activity.findViewById(R.id.gridView)).getAdapter().getCount());
        for (int i = 0; i < 15; i++) {
            View entry = entry(R.id.gridView, i);
            assertEquals(activity.name[i], name(entry));
            ImageView image = entry.findViewById(R.id.image);
            // Images are indexed by i / 3, so three entries share each image. For example, entries
            // 0–2 use images[0] and entries 12–14 use images[4].
            assertEquals(activity.images[i / 3], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        ShadowMediaPlayer first = tap(R.id.gridView, 7);
        assertEquals(R.raw.f2, first.getSourceResId());
        assertEquals(STARTED, first.getState());
        ShadowMediaPlayer second = tap(R.id.gridView, 0);
        // Tapping a second entry releases the first player, which reaches END before the new one
        // starts.
        assertEquals(END, first.getState());
        assertEquals(R.raw.c1, second.getSourceResId());
        assertEquals(STARTED, second.getState());
    }

    @Test
    public void aSoundThatFailsToLoadLeavesTheNextPlayable() {
        // With no media info, the player created by the next tap cannot load its source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        tap(R.id.gridView, 1);
        controller.pause().resume();
        // Restored before the next tap, so only the earlier player fails.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        assertEquals(STARTED, tap(R.id.gridView, 2).getState());
    }

    @Test
    public void bonusGridPlaysItsOwnSound() {
        ((TabHost) activity.findViewById(R.id.tabHost)).setCurrentTab(1);
        // The bonus tab is selected first. Its entry 13 must be named "Laugh 2" and play raw d5.
        assertEquals("Laugh 2", name(entry(R.id.gridView2, 13)));
        ShadowMediaPlayer player = tap(R.id.gridView2, 13);
        assertEquals(R.raw.d5, player.getSourceResId());
        assertEquals(STARTED, player.getState());
    }

    @Test
    public void pausingStopsThePlayingSound() {
        // One pause and resume cycle runs before the tap, so the sound is started on a resumed
        // activity.
        controller.pause().resume();
        ShadowMediaPlayer player = tap(R.id.gridView, 3);
        controller.pause();
        // Pausing stops the playing player rather than releasing it, so its state is STOPPED and
        // not END.
        assertEquals(STOPPED, player.getState());
    }
}
