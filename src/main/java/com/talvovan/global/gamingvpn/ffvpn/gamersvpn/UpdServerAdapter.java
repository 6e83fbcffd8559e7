/*
 * Turns a list of UpdServerData into rows for a ListView. Each row is inflated from the layout id
 * given to the constructor. Its myimg image view then gets the item's drawable id, and its mytxt
 * view gets the item's name.
 */
package com.talvovan.global.gamingvpn.ffvpn.gamersvpn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public class UpdServerAdapter extends ArrayAdapter<UpdServerData> {
    Context mContext;
    int mResourece;

    /**
     * resource is kept in mResourece for getView to use, while the ArrayAdapter base holds the
     * objects list and serves getItem.
     */
    public UpdServerAdapter(@NonNull Context context, int resource,@NonNull ArrayList<UpdServerData> objects) {
        super(context, resource, objects);
        this.mContext = context;
        this.mResourece = resource;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View rowView = layoutInflater.inflate(mResourece, parent, false);

        ImageView imageView = rowView.findViewById(R.id.myimg);
        TextView textView = rowView.findViewById(R.id.mytxt);

        imageView.setImageResource(getItem(position).getImage());
        textView.setText(getItem(position).getName());

        return rowView;
    }
}
