package com.meltebex.tamilmatrimonymarriageporutham.utils;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.meltebex.tamilmatrimonymarriageporutham.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;

/**
 * Shows the wallpapers of the "cat_id" category in a grid. They are shipped in the assets, in the
 * folder wallpapers/ followed by the category id, and loaded through the app's ImageLoader.
 */
public class WallpaperByCatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);
        // Without a cat_id extra the folder becomes wallpapers/null.
        String folder = "wallpapers/" + getIntent().getStringExtra("cat_id");
        String[] names;
        try {
            names = getAssets().list(folder);
        } catch (IOException e) {
            // A folder that cannot be listed shows an empty grid instead of failing.
            names = new String[0];
        }
        // For example, a screen 1080 pixels wide gives squares of 540 pixels.
        int size = getResources().getDisplayMetrics().widthPixels / 2;
        GridView grid = findViewById(R.id.grid);
        // Resource id 0 is never inflated, because getView is overridden and builds its own views.
        grid.setAdapter(new ArrayAdapter<String>(this, 0, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled view is reused, and displayImage binds the new URI to it.
                ImageView image = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                image.setLayoutParams(new AbsListView.LayoutParams(size, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.getInstance().displayImage("assets://" + folder + "/" + getItem(position), image);
                return image;
            }
        });
    }
}
