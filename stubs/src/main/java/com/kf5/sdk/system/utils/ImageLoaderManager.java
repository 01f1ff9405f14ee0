// Stand-in for the KF5 customer-service SDK's ImageLoaderManager (library not served by any
// registry): shows an image given as a URI in an ImageView, through Glide. It understands the
// "drawable://<id>" and "file://<path>" forms that ImageBase builds, and plain http(s) and content
// URIs.
package com.kf5.sdk.system.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.kf5.sdk.im.expression.utils.ImageBase;
import com.kf5.sdk.system.widget.drawable.PlaceHolderDrawable;

import java.io.File;

public class ImageLoaderManager {

    private static volatile ImageLoaderManager instance;
    private final Context context;

    private ImageLoaderManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ImageLoaderManager getInstance(Context context) {
        synchronized (ImageLoaderManager.class) {
            if (instance == null || instance.context != context.getApplicationContext()) {
                instance = new ImageLoaderManager(context);
            }
            return instance;
        }
    }

    public void displayImage(String uri, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Object model = toModel(uri);
        RequestBuilder<Drawable> request = Glide.with(imageView).load(model);
        // A view with a fixed size gets the SDK's grey placeholder while the image loads.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (params != null && params.width > 0 && params.height > 0) {
            PlaceHolderDrawable placeHolder = new PlaceHolderDrawable(context, params.width, params.height, false, false);
            request = request.placeholder(placeHolder).error(placeHolder);
        }
        request.into(imageView);
    }

    private static Object toModel(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        ImageBase.Scheme scheme = ImageBase.Scheme.ofUri(uri);
        switch (scheme) {
            case DRAWABLE:
                try {
                    return Integer.valueOf(scheme.crop(uri));
                } catch (NumberFormatException e) {
                    return null;
                }
            case FILE:
                return new File(scheme.crop(uri));
            case CONTENT:
                return Uri.parse(uri);
            case ASSETS:
                return Uri.parse("file:///android_asset/" + scheme.crop(uri));
            default:
                return uri;
        }
    }
}
