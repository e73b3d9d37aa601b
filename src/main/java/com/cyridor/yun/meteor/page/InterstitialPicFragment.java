/*
 * Shows one image ad. It reads the listener key, request ID and ad JSON from the arguments the
 * same way the video page does. The image URL comes from JsonModelParser.getBodyString and is
 * loaded with Glide. The show is reported immediately, and the host activity finishes on close.
 * Unlike the video page, the close view is visible from the start, and the closed flag lets
 * onAdClosed fire once at most.
 */
package com.cyridor.yun.meteor.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.cyridor.yun.R;

import org.json.JSONObject;

import unnamed.AdBean;
import unnamed.AdEventListener5;
import unnamed.AdLoadTracker;
import unnamed.AdManager3;
import unnamed.JsonModelParser;
import unnamed.StringDecoder;

/**
 * 自有插屏广告的图片样式：显示广告图片，点击走广告的转化（AdLoadTracker.loadAd），关闭时回调 onAdClosed
 */
public class InterstitialPicFragment extends Fragment {

    public AdEventListener5 listener;
    public AdBean adBean;
    public String requestId;
    public boolean closed;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.meteor_interstitial_pic, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String key = args.getString(StringDecoder.decode(""));
        requestId = args.getString(StringDecoder.decode(""));
        try {
            // A missing or malformed ad JSON leaves adBean null, and that null still reaches
            // getBodyString and every loadAd call.
            adBean = JsonModelParser.parse(new JSONObject(args.getString(StringDecoder.decode(""), "")), false);
        } catch (Exception ignored) {
        }
        listener = AdManager3.getInstance().getListener(key);

        ImageView imageView = view.findViewById(R.id.meteor_image);
        Glide.with(this).load(JsonModelParser.getBodyString(adBean)).into(imageView);
        // Every tap calls loadAd again; repeated taps are not filtered.
        imageView.setOnClickListener(v -> AdLoadTracker.loadAd(listener, adBean, requestId, null));
        if (listener != null) {
            // onAdShow is reported once the view exists, before Glide has finished loading the
            // image.
            listener.onAdShow();
        }

        View skipView = view.findViewById(R.id.meteor_skip);
        skipView.setVisibility(View.VISIBLE);
        skipView.setOnClickListener(v -> close());
    }

    public void close() {
        // Repeated close taps report onAdClosed only once, but each tap still asks the activity to
        // finish.
        if (!closed) {
            closed = true;
            if (listener != null) {
                listener.onAdClosed();
            }
        }
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
