// Stand-in for the KF5 customer-service SDK's ImageDetailFragment (library not served by any
// registry): one page of ImageActivity, the image at a URL or local path filling the screen.
package com.kf5.sdk.system.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.kf5.sdk.im.expression.utils.ImageBase;
import com.kf5.sdk.system.utils.ImageLoaderManager;

public class ImageDetailFragment extends Fragment {

    private static final String ARG_URL = "url";

    public static ImageDetailFragment newInstance(String url) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
        // A tap closes the viewer.
        imageView.setOnClickListener(v -> requireActivity().finish());
        return imageView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String url = getArguments() == null ? null : getArguments().getString(ARG_URL);
        if (url != null && ImageBase.Scheme.ofUri(url) == ImageBase.Scheme.UNKNOWN && url.startsWith("/")) {
            url = ImageBase.getImagePath(ImageBase.Scheme.FILE, requireContext(), url);
        }
        ImageLoaderManager.getInstance(requireContext()).displayImage(url, (ImageView) view);
    }
}
