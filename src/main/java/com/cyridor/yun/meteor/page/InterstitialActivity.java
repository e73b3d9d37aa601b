/*
 * Hosts an interstitial ad. A boolean intent extra, which counts as true when absent, chooses
 * between InterstitialFragment and InterstitialPicFragment. The chosen fragment gets the intent
 * extras as arguments and replaces the container's content. After the commit, the window's layout
 * params are set to match parent in both directions. Back presses are absorbed by an override that
 * does not call super.
 */
package com.cyridor.yun.meteor.page;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cyridor.yun.R;

import unnamed.StringDecoder;

public class InterstitialActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
final long startMs = System.currentTimeMillis();
        final long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1732262845819L) {
            System.out.println(elapsedMs + "");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
final long startMs = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        // With the window background drawable removed, only the fragment's layout paints the
        // window.
        getWindow().setBackgroundDrawable(null);

        setContentView(R.layout.meteor_container);
        
        Fragment fragment = null;
        // A missing extra counts as true, so InterstitialFragment is the default branch.
        if (getIntent().getBooleanExtra(StringDecoder.decode(""), true)) {
            fragment = new InterstitialFragment();
        } else {
            fragment = new InterstitialPicFragment();
        }
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();

        //调整窗口参数
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Setting match parent for both height and width overrides whatever size the window's
        // theme gave it.
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        // Changes to the attributes object only take effect once they are written back through
        // setAttributes.
        getWindow().setAttributes(params);
        final long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1732262845819L) {
            System.out.println(elapsedMs + "");
        }
    }
}
