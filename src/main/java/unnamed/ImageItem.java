/*
 * An animation step that shows one image loaded by Glide and turns a tap into a try-play callback;
 * CloseReason keeps the times and the listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 动画序列：一张图片（地址 imageUrl），点击即试玩
 */
public class ImageItem extends CloseReason {
    public final String imageUrl;
    public final String text;

    public ImageItem(String imageUrl, String text, long startTime, long endTime, AnimListener listener) {
        super(startTime, endTime, listener);
        this.imageUrl = imageUrl;
        this.text = text;
    }

    @Override
    public View onCreateView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setContentDescription(text);
        // Glide is bound to the application context, so the load is not tied to one activity's
        // lifecycle.
        Glide.with(context.getApplicationContext()).load(imageUrl).into(imageView);
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickForTryPlay(4);
            }
        });
        return imageView;
    }
}
