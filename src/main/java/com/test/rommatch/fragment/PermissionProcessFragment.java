/*
 * Shows repair progress as a bar and a done-of-total text. updateProgress records each
 * permission's result in results and calls render, which reads the total from
 * RomPermissionHelper.permissionList. Results can arrive before the view exists; render skips
 * drawing until onViewCreated finds the views and draws the stored state.
 */
package com.test.rommatch.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.test.rommatch.R;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.RomPermissionHelper;

/**
 * 自动修复进度：每项权限有结果后更新
 */
public class PermissionProcessFragment extends Fragment {
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    /**
     * 权限类型 -> 结果（1 已开启，0 未开启，2 跳过）
     */
    public final Map<Integer, Integer> results = new LinkedHashMap<>();
    public ProgressBar progressBar;
    public TextView progressText;

    /**
     * Stores both strings in the arguments bundle under ARG_PARAM1 and ARG_PARAM2.
     */
    public static PermissionProcessFragment newInstance(String param1, String param2) {
        PermissionProcessFragment fragment = new PermissionProcessFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_permission_process, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.process_progress);
        progressText = view.findViewById(R.id.process_text);
        // Draws any results that were recorded before the view existed.
        render();
    }

    public void updateProgress(int code, int state) {
        // Keyed by permission type, so a repeated code replaces its old state and does not raise
        // the count.
        results.put(code, state);
        render();
    }

    public void render() {
        // Before onViewCreated the views are still null; results stay stored and are drawn later.
        if (progressBar == null) {
            return;
        }
        // A null permission list counts as zero total.
        int total = RomPermissionHelper.permissionList == null ? 0 : RomPermissionHelper.permissionList.size();
        // Clamped so the text never shows more done than total; example: 7 results with total 5
        // gives done 5.
        int done = Math.min(results.size(), total);
        // Floors the maximum at 1, so a total of 0 gives a bar of max 1 with progress 0.
        progressBar.setMax(Math.max(total, 1));
        progressBar.setProgress(done);
        progressText.setText(getString(R.string.permission_process_progress, done, total));
    }
}
