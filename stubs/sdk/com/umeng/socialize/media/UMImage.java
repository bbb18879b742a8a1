// Stand-in for com.umeng.socialize.media.UMImage (Umeng social SDK): the image attached to a share.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }
}
