/*
 * Displays a list of AutoPermission entries for the user to repair, tracks which ones are granted,
 * and hands control back to the host PermissionListActivity when done. onCreate builds the list
 * from the arguments, onViewCreated wires the views and starts the checker popup, and onResume
 * re-reads grant states through AppOpsHelper and starts the PermissionFlowController. Checker
 * callbacks report each result to PermissionManager, to the host's progress view and to the list
 * row's status (1 allowed, 3 not). The flags mShouldRefresh, mIsWaiting, mFinishOnExit and
 * mFromGuide are shared by these paths and decide whether a repair click starts the flow or
 * finishes the host. The host activity is cast to PermissionListActivity throughout, so the
 * fragment must be hosted there.
 */
package com.test.rommatch.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.rommatch.R;
import com.test.rommatch.activity.HosGuideActivity;
import com.test.rommatch.activity.PermissionGuideActivity;
import com.test.rommatch.activity.PermissionListActivity;
import com.test.rommatch.adapters.PermissionListAdapter;
import com.test.rommatch.entity.AutoPermission;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.AppOpsHelper;
import unnamed.PermissionChecker2;
import unnamed.ColorUtils;
import unnamed.AdConfig2;
import unnamed.HandlerUtils;
import unnamed.PermissionManager;
import unnamed.PermissionHelper2;
import unnamed.RomPermissionHelper;
import unnamed.PermissionStatistics;
import unnamed.PermissionAttemptCounter;
import unnamed.RomDetector;
import unnamed.FileUtils2;
import unnamed.TrackManager;
import unnamed.EventTracker4;
import unnamed.PermissionConstants2;
import unnamed.PermissionCache;
import unnamed.StringDecoder;
import unnamed.PermissionCallbacks;
import unnamed.PermissionFlowController;
import unnamed.GuideToastManager;
import unnamed.Constants;
import unnamed.AppInfo2;

public class PermissionListFragment extends Fragment implements View.OnClickListener {
    /**
     * Static, so shared by every instance: set at the end of onResume and cleared in onPause.
     */
    public static boolean isResumed;
    /**
     * ARG_PERMISSION_LIST carries a whole list; ARG_POSITION is read only when that list is
     * absent.
     */
    public static final String ARG_PERMISSION_LIST = StringDecoder.decode("");
    public static final String ARG_POSITION = StringDecoder.decode("");
    /**
     * Written by onSaveInstanceState when mShouldRefresh is set; onViewCreated uses it to restore
     * the started-flow flags.
     */
    public static final String KEY_SAVED_STATE = StringDecoder.decode("");
    /**
     * The same list instance is handed to the adapter in onCreate, so in-place edits here are what
     * the rows show.
     */
    public ArrayList<AutoPermission> mPermissions = new ArrayList<>();
    /**
     * Position from ARG_POSITION; a non-zero value lets onResume finish the host once
     * mShouldRefresh is set.
     */
    public int mPermissionIndex = 0;
    /**
     * When set, updateRepairButton shows the host's progress view instead of pruning the list and
     * showing the list view.
     */
    public boolean mFinishOnExit = false;
    public PermissionListAdapter mAdapter;
    /**
     * True once requestPermissions has been issued; it blocks a second request in
     * tryRequestPermissions, lets cancelWaiting cancel only once, and silences
     * notifyHostPermissionChanged.
     */
    public boolean mIsWaiting = false;
    public TextView mRepairButton, mTitleView, mTipsView;
    public AnimatorSet mPulseAnimator;
    public boolean mFromGuide;
    /**
     * Marks that the request flow has started, so a later repair click finishes instead of
     * restarting; starts from PermissionListActivity.initialized.
     */
    public boolean mShouldRefresh = false;
    public RecyclerView mRecyclerView;
    public PermissionChecker2 mPermissionChecker;
    public PermissionManager mPermissionManager;
    /**
     * 权限流
     */
    public PermissionFlowController mRequestFlow;
    /**
     * Reset in startPermissionFlow and incremented once per onPermissionChanged callback.
     */
    public int mRetryCount;

    /**
     * A null list leaves the list key unset, and no position is stored either, so onCreate falls
     * back to building the entry for position 0.
     */
    public static PermissionListFragment newInstance(ArrayList<AutoPermission> permissions, boolean isFromGuide) {
        PermissionListFragment fragment = new PermissionListFragment();
        Bundle bundle = new Bundle();
        if (permissions != null) {
            bundle.putParcelableArrayList(ARG_PERMISSION_LIST, permissions);
        }
        bundle.putBoolean(Constants.TAG, isFromGuide);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores only a position; onCreate turns it into a single entry through
     * PermissionHelper2.buildPermission.
     */
    public static PermissionListFragment newInstanceAt(int position, boolean isFromGuide) {
        PermissionListFragment fragment = new PermissionListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(Constants.TAG, isFromGuide);
        bundle.putInt(ARG_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Static accessors used by the anonymous listener in startPermissionCheck; this one returns
     * the value it was given.
     */
    public static boolean setFinishOnExit(PermissionListFragment fragment, boolean finishOnExit) {
        fragment.mFinishOnExit = finishOnExit;
        return finishOnExit;
    }

    public static ArrayList getPermissions(PermissionListFragment fragment) {
        return fragment.mPermissions;
    }

    /**
     * Post-increment: returns the count before adding one, so a field at 0 returns 0 and becomes
     * 1.
     */
    public static int incrementRetryCount(PermissionListFragment fragment) {
        return fragment.mRetryCount++;
    }

    public static void refreshActivityOf(PermissionListFragment fragment, boolean ok) {
        fragment.refreshActivity(ok);
    }

    public static int findPosition(PermissionListFragment fragment, int code) {
        return fragment.findPositionByCode(code);
    }

    public static PermissionManager getPermissionManager(PermissionListFragment fragment) {
        return fragment.mPermissionManager;
    }

    public static PermissionListAdapter getAdapter(PermissionListFragment fragment) {
        return fragment.mAdapter;
    }

    /**
     * Selection is delegated to mRequestFlow, which is created in the first onResume, so clicks
     * depend on that having run.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final AutoPermission autoPermission = mPermissions.get(position);
        mRequestFlow.select(autoPermission);
    }

    private void startPermissionGuide() {
        // The app name is looked up with an empty package name when the fragment is detached.
        PermissionGuideActivity.startGuideAndMark(RomPermissionHelper.getInstance().getContext(),
                String.format(StringDecoder.decode(""),
                        AppInfo2.getAppName(getActivity(),
                                getActivity() == null ? "" : getActivity().getPackageName())));
    }

    private void startGuideScreen() {
        // Performs the same launch as startPermissionGuide; the two are kept as separate call
        // sites.
        PermissionGuideActivity.startGuideAndMark(RomPermissionHelper.getInstance().getContext(),
                String.format(StringDecoder.decode(""),
                        AppInfo2.getAppName(getActivity(),
                                getActivity() == null ? "" : getActivity().getPackageName())));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager gets a weak reference so it does not keep this fragment alive after
        // destruction.
        PermissionManager.getInstance().init();
        mShouldRefresh = PermissionListActivity.initialized;
        PermissionManager.getInstance().attach(new WeakReference<>(this));
        if (getArguments() != null) {
            ArrayList<AutoPermission> permissions = getArguments().getParcelableArrayList(ARG_PERMISSION_LIST);
            if (permissions != null) {
                // The argument list is copied into mPermissions rather than used directly.
                mPermissions.clear();
                mPermissions.addAll(permissions);
            } else {
                mPermissionIndex = getArguments().getInt(ARG_POSITION, 0);
                mPermissions.clear();
                mPermissions.add(PermissionHelper2.buildPermission(mPermissionIndex));
            }
            mFromGuide = getArguments().getBoolean(Constants.TAG, false);
        }
        // Built here, before any view exists, so setupRecyclerView can attach it.
        mAdapter = new PermissionListAdapter(mPermissions, true);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without the helper's context no views are wired, but view creation is still reported to
        // analytics tracking.
        if (RomPermissionHelper.getInstance().getContext() == null) {
            FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        initView(view);
        //权限check
        startPermissionCheck();
        // The checker was given the unfiltered list in startPermissionCheck; only the displayed
        // list is filtered here.
        mPermissions = AppOpsHelper.filterPermissions(mPermissions);
        mAdapter.notifyDataSetChanged();
        if (savedInstanceState != null) {
            // Restoring a started flow re-marks it as coming from the guide, so the next onResume
            // runs handleRepairClick once.
            if (savedInstanceState.getBoolean(KEY_SAVED_STATE, false)) {
                mFromGuide = true;
                mShouldRefresh = true;
                updateRepairButton();
                mFinishOnExit = true;
            }
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    public final void setTitleCount(int cnt) {
        if (mTitleView != null) {
            // Zero or negative counts show a fixed message instead of a number.
            if (cnt <= 0) {
                mTitleView.setText(StringDecoder.decode(""));
                return;
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(String.valueOf(cnt));
            // The suffix differs depending on whether FileUtils2 reports support for the current
            // context.
            if (FileUtils2.isSupported(RomPermissionHelper.getInstance().getContext())) {
                spannableStringBuilder.append(StringDecoder.decode(""));
            } else {
                spannableStringBuilder.append(StringDecoder.decode(""));
            }
            // The span covers only index 0 to 1, so for a count of 12 only the "1" is coloured.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ColorUtils.getColor(RomPermissionHelper.getInstance().getRomCode())), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTitleView.setText(spannableStringBuilder);

        }

    }

    public final boolean isHostAllGranted() {
        // Detached fragments report false; otherwise the host's isFromSettings value is returned.
        if (getActivity() == null) return false;
        return ((PermissionListActivity) getActivity()).isFromSettings();
    }

    public void removeGrantedPermissions() {
        // Keeps only entries whose type appears in PermissionHelper2's selected list and removes
        // the rest with row animations.
        if (mPermissions == null) {
            return;
        }
        String msg = StringDecoder.decode("") + mPermissions.size();

        ArrayList<AutoPermission> selectedPermissions = PermissionHelper2.getSelectedPermissions();
        // If the selection has at least as many entries as the list, nothing is removed.
        if (selectedPermissions.size() >= mPermissions.size()) {
            return;
        }
        for (int i = 0; i < mPermissions.size(); ) {
            AutoPermission pin = mPermissions.get(i);
            boolean isFound = false;
            for (int j = 0; j < selectedPermissions.size(); j++) {
                // The inner loop stops at the first type match, so isFound ends true only for a
                // matching type.
                if (selectedPermissions.get(j).getType() == pin.getType()) {
                    isFound = true;
                } else {
                    isFound = false;
                }
                if (isFound) {
                    break;
                }
            }
            // After a removal the index is not advanced because the next item shifts into slot i;
            // for types [1,2,3] with selection [2], items 1 and 3 are removed and [2] remains.
            if (isFound || mPermissions.isEmpty()) {
                i++;
                continue;
            }
            msg = StringDecoder.decode("") + mPermissions.get(i).getTitle();

            mPermissions.remove(i);
            mAdapter.notifyItemRemoved(i);

        }
    }

    public void resetState() {
        mFromGuide = false;
        mFinishOnExit = false;
        mShouldRefresh = false;
        mIsWaiting = false;
    }

    /**
     * 开启权限申请流程
     */
    public final void startPermissionFlow() {
        mShouldRefresh = true;
        mRetryCount = 0;
        if (RomDetector.isRomTagI()) {
            return;
        } else {
            mPermissionChecker.check();
            // With support, permissions are requested in place and the host shows progress;
            // otherwise a guide screen is opened after a short delay chosen by ROM tag.
            if (FileUtils2.isSupported(RomPermissionHelper.getInstance().getContext())) {
                tryRequestPermissions();
                if (getActivity() != null)
                    ((PermissionListActivity) getActivity()).showProcessFragment();// 显示进度界面;
            } else {
                if (getActivity() != null) {
                    if (RomDetector.isRomTagF()) {
                        // Tag F waits 200 ms; tag E on API 29 waits 500 ms and passes
                        // Constants.KEY; other ROMs wait 500 ms.
                        HandlerUtils.postDelayed(() -> {
                            startPermissionGuide();
                        }, 200L);
                    } else if (RomDetector.isRomTagE() && RomDetector.isRomAndApi29()) {
                        HandlerUtils.postDelayed(() -> {
                            PermissionGuideActivity.startGuideAndMark(RomPermissionHelper.getInstance().getContext(), Constants.KEY);
                        }, 500);
                    } else {
                        // When the cached permissions contain this entry, HosGuideActivity is
                        // launched instead of the generic guide screen.
                        if (PermissionCache.getCachedPermissions().contains(StringDecoder.decode(""))) {
                            HandlerUtils.postDelayed(() -> {
                                HosGuideActivity.startGuide(RomPermissionHelper.getInstance().getContext(), 1);
                            }, 500);
                            return;
                        } else {
                            HandlerUtils.postDelayed(() -> {
                                startGuideScreen();
                            }, 500);
                        }
                    }

                }
            }
        }
    }

    public final int findPositionByCode(int code) {
        // Starts at -1 and increments before comparing, so the first item reports 0; returns -1
        // when no type matches.
        int position = -1;
        for (AutoPermission autoPermission : mPermissions) {
            position += 1;
            if (autoPermission.getType() == code) {
                return position;
            }
        }
        return -1;
    }

    /**
     * 未处于等待状态时提示权限变化
     */
    public void notifyHostPermissionChanged() {
        // Suppressed while a request is pending so the user is not shown a toast in the middle of
        // it.
        if (!mIsWaiting) {
            GuideToastManager.showToast(StringDecoder.decode(""));

        }
    }

    /**
     * 根据权限情况更新按钮状态，并判断是否需要 finish
     */
    public final void updateRepairButton() {
        // Does nothing until the flow has started.
        if (!mShouldRefresh) {
            return;
        }
        // With support, the button is disabled and the host switches to either its progress view
        // or a pruned list view depending on mFinishOnExit.
        if (FileUtils2.isSupported(RomPermissionHelper.getInstance().getContext())) {
            mRepairButton.setText(StringDecoder.decode(""));
            mRepairButton.setEnabled(false);
            if (getActivity() != null) {
                if (mFinishOnExit) {
                    ((PermissionListActivity) getActivity()).showProcessFragment();
                } else {
                    removeGrantedPermissions();
                    ((PermissionListActivity) getActivity()).showListFragment();
                }
            }
        } else {
            mRepairButton.setEnabled(true);
            mRepairButton.setText(StringDecoder.decode(""));

            if (getActivity() != null) {
                // Without support, fewer than two attempts finish the host when the helper's tip
                // flag is set; two or more attempts show the pruned list unless the host reports
                // all granted, in which case the tip flag again decides finishing.
                if (PermissionAttemptCounter.getCount() < 2) {
                    if (RomPermissionHelper.getInstance().isShowTip()) {
                        getActivity().finish();
                    }

                } else if (PermissionAttemptCounter.getCount() >= 2 && !isHostAllGranted()) {
                    removeGrantedPermissions();
                    ((PermissionListActivity) getActivity()).showListFragment();
                } else if (isHostAllGranted()) {
                    if (RomPermissionHelper.getInstance().isShowTip()) {
                        getActivity().finish();
                    }
                }
            }
        }
    }

    public final void refreshActivity(boolean ok) {
        // The host closes itself with the given result; a detached fragment does nothing.
        final PermissionListActivity activity = (PermissionListActivity) getActivity();
        if (activity == null) return;
        activity.finishWithResult(ok);
    }

    @SuppressLint("")
    public final void initView(View view) {
        // The recycler is set up first so the adapter is attached before the click listeners.
        setupRecyclerView(view);
        View viewById = view.findViewById(R.id.close_iv);
        viewById.setOnClickListener(this);
        mRepairButton = view.findViewById(R.id.fragment_permission_list_repair);
        mTitleView = view.findViewById(R.id.fragment_permission_list_title);
        mTipsView = view.findViewById(R.id.fragment_permission_list_tips);

        // The repair listener and pulse animation are installed only when the helper has a context
        // with a package name; otherwise the tips text is filled in.
        if (RomPermissionHelper.getInstance().getContext() != null && RomPermissionHelper.getInstance().getContext().getPackageName() != null) {
            mRepairButton.setOnClickListener(this);
            startRepairAnimation();
        } else {
            mTipsView.setText(StringDecoder.decode("") + AppInfo2.getAppName(
                    RomPermissionHelper.getInstance().getContext(),
                    RomPermissionHelper.getInstance().getContext().getPackageName()) + StringDecoder.decode(""));
        }

    }

    public final void startRepairAnimation() {
        // Both animators run 0.95 to 1 and back forever at 500 ms per leg, so one pulse in and out
        // takes 1 s; they play as one set and are paused in onPause.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mRepairButton, StringDecoder.decode(""), 0.95f, 1f);
        scaleX.setRepeatMode(ValueAnimator.REVERSE);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleX.setDuration(500);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mRepairButton, StringDecoder.decode(""), 0.95f, 1f);
        scaleY.setRepeatMode(ValueAnimator.REVERSE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setDuration(500);
        mPulseAnimator = new AnimatorSet();
        mPulseAnimator.playTogether(scaleX, scaleY);
        mPulseAnimator.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout resource is chosen from the ROM code, so each layout must contain every view
        // id that initView looks up.
        int layoutId = ColorUtils.resolveLayout(RomPermissionHelper.getInstance().getRomCode());
        //通过layoutId加载不同的布局
        return inflater.inflate(layoutId, container, false);

    }

    public final void setupRecyclerView(View view) {
        mRecyclerView = view.findViewById(R.id.permission_list_rv);
        // Vertical list with a fixed size; item clicks are routed to onItemClick.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener((adapter, view1, position) -> PermissionListFragment.this.onItemClick(adapter, view1, position));
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // A fragment built for one position finishes the host successfully once the flow has
        // started, and the rest of onResume still runs.
        if (mPermissionIndex != 0) {
            if (mShouldRefresh) {
                refreshActivity(true);
            }

        }
        GuideToastManager.markDismissed();
        //判断是否已经设置
        if (areAllPermissionsGranted()) {
            cancelWaiting();
        }
        // Created once per fragment; its completion callback finishes the host with success.
        if (mRequestFlow == null) {
            mRequestFlow = new PermissionFlowController(mAdapter, this, () -> refreshActivityNow());
        }
        if (mPermissionManager == null) {
            mPermissionManager = PermissionManager.getInstance();
        }
        setTitleCount(mRequestFlow.countPending(mPermissions));
        // The flow can call back into onResume, which reruns this whole sequence including the
        // title and button updates.
        mRequestFlow.start(mPermissions, new Runnable() {
            @Override
            public void run() {
                PermissionListFragment.this.onResume();
            }
        });
        // handlePendingResume returns true when it has already pruned the list and set the button
        // text, and then updateRepairButton is skipped.
        if (!handlePendingResume()) updateRepairButton();
        // A return from the guide is treated as one repair click; clearing the flag keeps the next
        // resume from repeating it.
        if (mFromGuide) {
            if (mPermissionIndex != 0) {
                mShouldRefresh = true;
            }
            handleRepairClick();
            // flag reset, don't refresh again in next onResume
            mFromGuide = false;
        }
        isResumed = true;
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onDestroy() {
        String msg = StringDecoder.decode("");
        msg = StringDecoder.decode("");
        // Pending requests are cancelled before tracking is released.
        cancelWaiting();
        TrackManager.getInstance().release();
        super.onDestroy();
        // The helper is re-enabled only after at least two attempts or when the host reports
        // everything granted.
        if (PermissionAttemptCounter.getCount() >= 2 || isHostAllGranted()) {
            RomPermissionHelper.setEnabled(true);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        if (mPulseAnimator != null) {
            // The pulse is paused, not cancelled, and nothing here restarts it.
            mPulseAnimator.pause();
        }
        isResumed = false;
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a started flow is saved; the key is absent otherwise, and restoring then reads
        // false.
        if (mShouldRefresh) {
            outState.putBoolean(KEY_SAVED_STATE, true);
        }
    }

    public void handleRepairClick() {
        String msg = StringDecoder.decode("");
        msg = StringDecoder.decode("") + mShouldRefresh + this;
        // After the flow has started, a click re-enables the helper and finishes the host unless
        // the flow reports all entries done.
        if (mShouldRefresh) {
            RomPermissionHelper.setEnabled(true);
            EventTracker4.track(StringDecoder.decode(""), StringDecoder.decode(""), "");
            if (mRequestFlow != null) {
                if (!mRequestFlow.isDone(mPermissions)) {
                    refreshActivityNow();
                }
            }
        } else {
            // Before the flow starts, a click records statistics, resets the guide toast and
            // starts the flow; the attempt counter is reset only after startPermissionFlow
            // returns.
            EventTracker4.track(StringDecoder.decode(""), StringDecoder.decode(""), "");
            PermissionStatistics.record();
            GuideToastManager.reset();
            startPermissionFlow();
            PermissionAttemptCounter.reset();
        }
    }

    public void tryRequestPermissions() {
        // Requests only when supported and no request is already pending.
        if (FileUtils2.isSupported(RomPermissionHelper.getInstance().getContext())) {
            if (!mIsWaiting) {
                // A null activity passes the finishing check; with an alive host, checkOpMode
                // returning 3 for op 1 triggers the request at once.
                if (!(getActivity() != null && (getActivity().isFinishing() || getActivity().isDestroyed()))
                        && AppOpsHelper.checkOpMode(getActivity(), 1, 3) == 3 && mPermissionManager != null) {
                    mIsWaiting = true;
                    mPermissionManager.requestPermissions();
                    return;
                }
                // Otherwise the request is retried after 1600 ms, setting mIsWaiting only when the
                // delayed task runs.
                if (!(getActivity() != null && (getActivity().isFinishing() || getActivity().isDestroyed())) && mPermissionManager != null) {
                    HandlerUtils.postDelayed(() -> {
                        mIsWaiting = true;
                        mPermissionManager.requestPermissions();
                    }, 1600);
                }

            }
        }
    }

    public final void startPermissionCheck() {
        // A new checker is built on each view creation, and its listener turns each result into
        // manager, host and row updates.
        mPermissionChecker = new PermissionChecker2();
        mPermissionChecker.setResultListener(new PermissionCallbacks.ResultListener() {
            @Override
            public void onPermissionChanged(AdConfig2 adConfig2, boolean isAllowed, int step) {
                // Callbacks without a config are ignored entirely.
                if (adConfig2 == null) {
                    return;
                }
                String msg = StringDecoder.decode("");
                msg = "" + isAllowed;
                // The change toast is shown only while the manager reports it is running.
                if (getPermissionManager(PermissionListFragment.this).isRunning()) {
                    notifyHostPermissionChanged();
                }

                // Results are passed as 1 for allowed and 0 for denied; skipped entries use 2.
                getPermissionManager(PermissionListFragment.this).onPermissionResult(adConfig2.getPriority(), isAllowed ? 1 : 0);

                if (getActivity() != null) {
                    ((PermissionListActivity) getActivity()).updateProcess(adConfig2.getPriority(), isAllowed ? 1 : 0);
                }
                // 查找到此变更的 permission 并刷新
                int pos = findPosition(PermissionListFragment.this, adConfig2.getPriority());
                // Rows whose type is not in the list, for example ones removed by pruning, are not
                // updated.
                if (pos != -1) {
                    ((AutoPermission) getPermissions(PermissionListFragment.this).get(pos)).setStatus(isAllowed ? 1 : 3);
                    getAdapter(PermissionListFragment.this).notifyItemChanged(pos);
                }
                EventTracker4.trackResult(adConfig2.getPriority(), isAllowed);
                incrementRetryCount(PermissionListFragment.this);
            }

            @Override
            public void onStep(int step) {
            }

            @Override
            public void onCancel(boolean dontRemind) {
                //取消设置
                cancelWaiting();
                refreshActivityOf(PermissionListFragment.this, true);
                getPermissionManager(PermissionListFragment.this).cancel();
                EventTracker4.trackToggle(PermissionHelper2.isAllPermissionsGranted(), false);
                setFinishOnExit(PermissionListFragment.this, false);
            }

            @Override
            public void onRetry(int step) {

            }

            @Override
            public void onSkipped(AdConfig2 adConfig2) {
                // Skips reach the manager and host as code 2, but no list row is changed.
                getPermissionManager(PermissionListFragment.this).onPermissionResult(adConfig2.getPriority(), 2);
                if (getActivity() != null) {
                    ((PermissionListActivity) getActivity()).updateProcess(adConfig2.getPriority(), 2);
                }
            }

        });
        RomPermissionHelper.getInstance().setPermissions(getActivity(), mPermissions)
                .showPopup(requireActivity(), mPermissionChecker, lastCode -> onPermissionsUpdated(lastCode));
    }

    private void onPermissionsUpdated(int lastCode) {
        // Ends any pending request before re-reading the final statuses.
        cancelWaiting();
        mFinishOnExit = false;
        TrackManager.getInstance().flush();

        String msg = StringDecoder.decode("");
        msg = StringDecoder.decode("");

        boolean allGranted = true;
        // Any entry not at status 1 is forced to 3; the host is finished only when no such entry
        // exists.
        for (AutoPermission pin : mPermissions) {
            if (pin.getStatus() != 1) {
                allGranted = false;
                pin.setStatus(3);
            }
        }
        mAdapter.notifyDataSetChanged();
        if (!allGranted) {
            GuideToastManager.showMessage(StringDecoder.decode(""));

        } else {
            refreshActivityNow();
        }

    }

    public void cancelWaiting() {
        // When the host is finishing or destroyed, nothing is cancelled and mIsWaiting keeps its
        // value.
        if (getActivity() != null &&
                (getActivity().isFinishing() ||
                        getActivity().isDestroyed())) {
            return;
        }
        if (mPermissionManager != null && mIsWaiting) {
            mIsWaiting = false;
            mPermissionManager.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The manager is detached before cancelWaiting, and the popup is dismissed last.
        if (mPermissionManager != null) {
            mPermissionManager.detach();
        }
        cancelWaiting();
        RomPermissionHelper.getInstance().dismissPopup();
    }

    public void enableFinishOnExit() {
        mFinishOnExit = true;
    }

    /**
     * 判断是否已经设置完成
     */
    public final boolean areAllPermissionsGranted() {
        // An entry counts as granted when checkOpMode with mode 1 returns 3; statuses become 1 or
        // 3 accordingly, and an empty list returns true.
        int count = 0;
        for (AutoPermission pin : mPermissions) {
            int check = AppOpsHelper.checkOpMode(getActivity(), pin.getType(), 1);
            if (check == 3) {
                pin.setStatus(1);
            } else {
                ++count;
                pin.setStatus(3);
            }
        }
        if (count == 0) {
            return true;
        }
        return false;
    }

    public final void refreshActivityNow() {
        refreshActivity(true);
    }

    public final boolean handlePendingResume() {
        // Returns false when the host reports all granted; otherwise it handles two or more
        // attempts, tag I ROMs, and tag B ROMs whose action and category both match.
        if (isHostAllGranted()) {
            return false;
        }
        if (PermissionAttemptCounter.getCount() >= 2 ||
                RomDetector.isRomTagI() ||
                (RomDetector.isRomTagB() &&
                        StringDecoder.decode("").equals(PermissionConstants2.getAction()) &&
                        StringDecoder.decode("").equals(PermissionConstants2.getCategory()))) {
            // Marks the flow as started so later repair clicks finish rather than restart.
            mShouldRefresh = true;
            removeGrantedPermissions();
            mRepairButton.setText(StringDecoder.decode(""));
            return true;
        }
        return false;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Hidden state changes are only forwarded to analytics tracking.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both ids are checked independently; the close button finishes the host with the current
        // grant result, and the repair button runs handleRepairClick.
        int id = v.getId();
        if (id == R.id.close_iv) {
            EventTracker4.track(StringDecoder.decode(""), StringDecoder.decode(""), "");
            refreshActivity(areAllPermissionsGranted());
        }
        if (id == R.id.fragment_permission_list_repair) {
            handleRepairClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
