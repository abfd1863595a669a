/*
 * Shows a popup at the top of its host activity with the app's icon and name, and fetches content
 * text in the background. Several paths close the popup: a swipe on the root of more than 20 px, a
 * key press, a 10-second timer, or a drag of the ad area of more than 10 px. Each of these slides
 * the root upward and then finishes the activity, while a tap on the ad area opens RouteActivity
 * and finishes at once. The first show, the tap and the key, timer and ad-drag dismiss each store
 * the current time under the popup's last-show-time key. One main-looper handler carries both the
 * delayed dismiss and the content updates, and onDestroy clears it.
 */
package com.wellenex.skin.scene;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

import analytics.sdk.core.EventAgent;

import com.dratetia.support.network.ServiceFactory;
import com.wellenex.skin.AppContext;
import com.wellenex.skin.R;
import com.wellenex.skin.activity.RouteActivity;
import com.wellenex.skin.ad.AdCallack;
import com.wellenex.skin.api.ContentService;
import com.wellenex.skin.bean.AdApkInfo;
import com.wellenex.skin.data.sp.SpKeys;
import com.wellenex.skin.data.sp.SpSet;

import java.util.List;

public final class NewsTopLocalStyleFragment extends BaseFragment {

    public TextView tvTitle;

    public ImageView ivAppIcon;

    public ImageView contentIcon;

    public ImageView ivTitleIcon;

    public TextView tvContentTitle;

    public TextView tvContent;

    public ConstraintLayout rootView;

    /**
     * Changed only through setData; the fetched list goes straight to ContentUpdater and is not
     * stored here.
     */
    private List<AdApkInfo> data;

    /**
     * Bound to the main looper so that posted work and the delayed dismiss run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public NewsTopLocalStyleFragment() {
        super(R.layout.fragment_news_top_style);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending auto-dismiss, which would outlive this fragment.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    @RequiresApi(Build.VERSION_CODES.Q)
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initContext(view.getContext());
        // Both reporters are told of a show each time the view is created, including after
        // recreation.
        AdCallack.INSTANCE.onClTktShow();
        EventAgent.onEvent(getActivity(), "cl_tkt_show", "顶部弹框展示");
    }

    private void initContext(Context context) {
        // Nothing depends on the context yet.
    }

    private void initViews(View view) {
        ConstraintLayout adView = view.findViewById(R.id.ad_view);
        ivAppIcon = view.findViewById(R.id.iv_app_icon);
        ivTitleIcon = view.findViewById(R.id.iv_title_icon);
        contentIcon = view.findViewById(R.id.content_icon);
        tvContentTitle = view.findViewById(R.id.tv_content_title);
        tvContent = view.findViewById(R.id.tv_content);
        tvTitle = view.findViewById(R.id.tv_title);
        rootView = view.findViewById(R.id.rootview);

        // Without app info, both icons keep whatever the layout gives them.
        AppContext.AppInfo appInfo = AppContext.INSTANCE.getPackageInfo();
        if (appInfo != null) {
            ivAppIcon.setImageResource(appInfo.getAppIcon());
            contentIcon.setImageResource(appInfo.getAppIcon());
        }
        tvTitle.setText(getAppName());
        // The request runs asynchronously, so the content texts change only later through
        // ContentCallback.
        requestContent();

        // Single-element arrays let the touch lambda change values captured from this method,
        // which Java requires to be effectively final.
        final float[] startY = {0f};
        final float[] startX = {0f};
        final Animator[] animatorHolder = {null};

        rootView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    startY[0] = event.getRawY();
                    startX[0] = event.getRawX();
                    // A new press stops a running swipe-out. Animator.cancel also calls
                    // onAnimationEnd, so the listener below still finishes the activity.
                    if (animatorHolder[0] != null) {
                        animatorHolder[0].cancel();
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    float dy = event.getRawY() - startY[0];
                    float dx = event.getRawX() - startX[0];

                    // Either axis counts, so a move of 25 px sideways and 3 px down is a swipe;
                    // smaller moves are consumed and do nothing.
                    if (Math.abs(dy) > 20 || Math.abs(dx) > 20) {
                        rootView.setBackgroundColor(AppContext.INSTANCE.ctx().getResources().getColor(R.color.transparent));

                        // The target is top minus height: with top 0 and height 300 the root ends
                        // at -300, just above its own slot, after 500 ms.
                        animatorHolder[0] =
                                ObjectAnimator.ofFloat(
                                        rootView,
                                        "translationY",
                                        (float) (rootView.getTop() - rootView.getHeight())
                                )
                                        .setDuration(500L);
                        if (animatorHolder[0] != null) {
                            animatorHolder[0].addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    Activity activity = getActivity();
                                    if (activity != null) {
                                        activity.finish();
                                    }
                                }
                            });
                        }
                        if (animatorHolder[0] != null) {
                            animatorHolder[0].start();
                        }
                    }
                    break;
                }
            }
            // Returning true consumes every event, which is what keeps the later UP or CANCEL
            // arriving here.
            return true;
        });

        // A key listener only sees keys while its view has focus, and this lets the root take
        // focus in touch mode.
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the down half of a key starts the dismiss; the matching up event is passed
                // on.
                if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                    animateDismiss();
                    return true;
                }
                return false;
            }
        });

        final float[] startAdY = {0f};

        final Animator[] animatorHolderAdY = {null};

        // The ad area follows the finger upward only. A finger going from 500 to 450 gives
        // translationY -50, while going to 520 is clamped to 0, so the popup can't be pulled down.
        adView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    startAdY[0] = event.getRawY();
                    if (animatorHolderAdY[0] != null) {
                        animatorHolderAdY[0].cancel();
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    float dy = event.getRawY() - startAdY[0];
                    if (dy > 0) {
                        dy = 0f;
                    }
                    rootView.setTranslationY(dy);
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    // Total vertical travel on release decides the case: 12 px in either direction
                    // is a slide, and 8 px counts as a tap.
                    float dy = Math.abs(event.getRawY() - startAdY[0]);
                    if (dy > 10) {// slide
                        animateDismiss();
                    } else {// onclick
                        EventAgent.onEvent(getActivity(), "cl_tkt_click", "顶部弹框点击");
                        startActivity(new Intent(AppContext.INSTANCE.ctx(), RouteActivity.class));
                        // The click stores the time before finishing, because this path does not
                        // go through animateDismiss.
                        SpSet.INSTANCE.putLong(SpKeys.TopPopup.LAST_SHOW_TIME, System.currentTimeMillis());
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                    break;
                }
            }
            return true;
        });

        // Auto-dismiss after 10 s unless the popup closes earlier; onDestroy drops it if the
        // fragment goes first.
        handler.postDelayed(() -> animateDismiss(), 10000L);
        // The time is stored as soon as the popup is set up, and later paths may overwrite it.
        SpSet.INSTANCE.putLong(SpKeys.TopPopup.LAST_SHOW_TIME, System.currentTimeMillis());
    }

    /**
     * The package name of the app selects the content, and the reply is handled by ContentCallback
     * off the calling thread.
     */
    private void requestContent() {
        ServiceFactory.create(ContentService.class)
                .getContent(AppContext.INSTANCE.ctx().getPackageName())
                .enqueue(new ContentCallback(this));
    }

    /**
     * Slides the root off upward over 1000 ms. At the end it stores the time and finishes the host
     * activity, so a call from a key, the timer or the ad drag all close the same way. Any
     * exception thrown while building or starting the animation is caught and dropped.
     */
    private void animateDismiss() {
        try {
            // The background is cleared first, so only the sliding content is seen to move away.
            rootView.setBackgroundColor(AppContext.INSTANCE.ctx().getResources().getColor(R.color.transparent));
            ObjectAnimator animator = ObjectAnimator.ofFloat(
                    rootView,
                    "translationY",
                    (float) (rootView.getTop() - rootView.getHeight())
            ).setDuration(1000L);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    SpSet.INSTANCE.putLong(SpKeys.TopPopup.LAST_SHOW_TIME, System.currentTimeMillis());
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animator.start();
        } catch (Exception e) {
        }
    }

    /**
     * Resolves the app's label resource for its own package and returns an empty string if any
     * step throws.
     */
    private String getAppName() {
        try {
            PackageInfo packageInfo = AppContext.INSTANCE.ctx().getPackageManager().getPackageInfo(
                    AppContext.INSTANCE.ctx().getPackageName(), 0
            );
            // labelRes is 0 when the label is a literal string, so getString then throws and the
            // result is an empty string.
            int labelRes = packageInfo.applicationInfo.labelRes;
            return AppContext.INSTANCE.ctx().getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public final ImageView getContentIcon() {
        return contentIcon;
    }

    public final List<AdApkInfo> getData() {
        return data;
    }

    /**
     * ContentCallback posts its updates here, on the same handler that holds the delayed dismiss.
     */
    public final Handler getHandler() {
        return handler;
    }

    public final ImageView getIvAppIcon() {
        return ivAppIcon;
    }

    public final ImageView getIvTitleIcon() {
        return ivTitleIcon;
    }

    public final ConstraintLayout getRootView() {
        return rootView;
    }

    public final TextView getTvContent() {
        return tvContent;
    }

    public final TextView getTvContentTitle() {
        return tvContentTitle;
    }

    public final TextView getTvTitle() {
        return tvTitle;
    }

    public final void setContentIcon(ImageView view) {
        contentIcon = view;
    }

    public final void setData(List<AdApkInfo> list) {
        data = list;
    }

    /**
     * onDestroy clears whichever handler is set at that moment, so a replacement made after
     * onViewCreated would not hold the pending dismiss.
     */
    public final void setHandler(Handler handler) {
        this.handler = handler;
    }

    public final void setIvAppIcon(ImageView view) {
        ivAppIcon = view;
    }

    public final void setIvTitleIcon(ImageView view) {
        ivTitleIcon = view;
    }

    public final void setRootView(ConstraintLayout layout) {
        rootView = layout;
    }

    public final void setTvContent(TextView view) {
        tvContent = view;
    }

    public final void setTvContentTitle(TextView view) {
        tvContentTitle = view;
    }

    public final void setTvTitle(TextView view) {
        tvTitle = view;
    }

    public final void setTouch(boolean touch) {
    }
}
