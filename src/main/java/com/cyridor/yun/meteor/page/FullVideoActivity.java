/*
 * Hosts the full-screen video ad. onCreate calls AppHelper.hideActionBarFullscreen and sets a
 * container layout. It then places a FullVideoFragment in that container and passes on the
 * launching intent's extras as the fragment's arguments. onBackPressed is overridden without
 * calling super, so the system back key does not close this screen.
 */
package com.cyridor.yun.meteor.page;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cyridor.yun.R;

import unnamed.AppHelper;

public class FullVideoActivity extends AppCompatActivity {

    /**
     * Apart from timing, the body does no work and super.onBackPressed() is not called, so back
     * presses are absorbed while this activity is shown.
     */
    @Override
    public void onBackPressed() {
final long startMs = System.currentTimeMillis();
        final long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1732262845819L) {
            System.out.println(elapsedMs + "ms)");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
final long startMs = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        AppHelper.hideActionBarFullscreen(this);
        setContentView(R.layout.meteor_container);
        Fragment fragment = new FullVideoFragment();
        fragment.setArguments(getIntent().getExtras());
        // commitAllowingStateLoss does not throw if the activity's state was already saved. On a
        // recreate, replace() swaps in a fresh fragment rather than adding a second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
        final long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1732262845819L) {
            System.out.println(elapsedMs + "ms)");
        }
    }
}
