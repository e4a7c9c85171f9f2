/*
 * Wraps an inflated item view as a RecyclerView row holder and adds no fields or binding logic of
 * its own.
 */
package com.meltebex.tamilmatrimonymarriageporutham;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AppInstallNativeAdViewHolder extends RecyclerView.ViewHolder{

    public AppInstallNativeAdViewHolder(View itemView) {
        super(itemView);
    }

}
