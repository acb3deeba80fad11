/*
 * Constructing an instance starts a Glide load of the URL into the given ImageView.
 */
package com.lornelio.scjjrb.Utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideLoadImg {

    public GlideLoadImg(Context mContext, String url, ImageView ImgView) {
        Glide.with(mContext).load(url).into(ImgView);
    }
}
