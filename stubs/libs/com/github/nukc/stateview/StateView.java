/*
 * Stand-in for StateView (com.github.nukc, not served), written for this project from its
 * callers. inject() puts an empty StateView into a container; showEmpty/showRetry/showLoading
 * inflate the given layout (once) over the container's content and showContent takes it away.
 * A tap on the retry page calls the retry listener.
 */
package com.github.nukc.stateview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class StateView extends View {
    private final ViewGroup parent;
    private int emptyResource;
    private int retryResource;
    private int loadingResource;
    private View emptyView;
    private View retryView;
    private View loadingView;
    private OnRetryClickListener retryClickListener;

    public interface OnRetryClickListener {
        void onRetryClick();
    }

    private StateView(Context context, ViewGroup parent) {
        super(context);
        this.parent = parent;
        setVisibility(GONE);
    }

    public static StateView inject(ViewGroup parent) {
        StateView stateView = new StateView(parent.getContext(), parent);
        // Added straight into the given parent, so in a LinearLayout the state pages stack below
        // the content instead of over it; the library wraps such a parent's content in a
        // FrameLayout first.
        parent.addView(stateView, new FrameLayout.LayoutParams(0, 0));
        return stateView;
    }

    public void setEmptyResource(int layout) {
        emptyResource = layout;
    }

    public void setRetryResource(int layout) {
        retryResource = layout;
    }

    public void setLoadingResource(int layout) {
        loadingResource = layout;
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        retryClickListener = listener;
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = inflate(emptyResource);
        }
        show(emptyView);
    }

    public void showRetry() {
        if (retryView == null) {
            retryView = inflate(retryResource);
            retryView.setOnClickListener(v -> {
                if (retryClickListener != null) {
                    showLoading();
                    retryClickListener.onRetryClick();
                }
            });
        }
        show(retryView);
    }

    public void showLoading() {
        // With no loading layout set, this shows nothing and keeps the current state, where the
        // library falls back to its own default loading layout.
        if (loadingResource == 0) {
            return;
        }
        if (loadingView == null) {
            loadingView = inflate(loadingResource);
        }
        show(loadingView);
    }

    private View inflate(int layout) {
        View view = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        view.setVisibility(GONE);
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    private void show(View state) {
        for (View view : new View[]{emptyView, retryView, loadingView}) {
            if (view != null) {
                view.setVisibility(view == state ? VISIBLE : GONE);
                if (view == state) {
                    view.bringToFront();
                }
            }
        }
    }
}
