/*
 * Binds a list of Player items to grid cells. A cell layout is inflated only when no recycled view
 * is offered, and each cell's image and name are then set from the player at that position.
 */
package com.synora.trollprank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each player of a grid as its image above its name.
 */
public class Adapter extends ArrayAdapter<Player> {

    public Adapter(Context context, ArrayList<Player> players) {
        // Resource id 0 is passed because getView inflates its own layout instead of using
        // ArrayAdapter's default text view.
        super(context, 0, players);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item, parent, false);
        }
        Player player = getItem(position);
        ((ImageView) convertView.findViewById(R.id.image)).setImageResource(player.getImage());
        ((TextView) convertView.findViewById(R.id.name)).setText(player.getName());
        return convertView;
    }
}
