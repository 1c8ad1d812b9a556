// Replacement for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter, written from the app's callers.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter that inflates layoutResId for every item and lets convert fill the row.
 * While the list is empty an empty view, once set, is shown as the only row. Load-more asks its
 * listener for the next page when the last row is bound or when a drag ends at the bottom of the
 * list; it asks once until loadMoreComplete, loadMoreFail or setNewData, and never after
 * loadMoreEnd. Rows are plain BaseViewHolder instances, so K must be BaseViewHolder.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int EMPTY_VIEW = 0x10000555;

    private final int layoutResId;
    private List<T> data = new ArrayList<>();
    private FrameLayout emptyLayout;
    private OnItemClickListener onItemClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private boolean loadMoreEnable;
    private boolean loading;
    private boolean loadEnd;
    private Runnable pendingRequest;

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return data;
    }

    /**
     * Shows the list given (kept, not copied) and opens load-more again.
     */
    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        loading = false;
        loadEnd = false;
        pendingRequest = null;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        data.addAll(newData);
        if (data.size() == newData.size()) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(data.size() - newData.size(), newData.size());
        }
    }

    /**
     * The view replaces the previous empty view and is shown while there is no data.
     */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        if (emptyView.getParent() != null) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setEnableLoadMore(boolean enable) {
        this.loadMoreEnable = enable;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !view.canScrollVertically(1)) {
                    requestLoadMore();
                }
            }
        });
    }

    /**
     * The page asked for has arrived; the next one may be asked for.
     */
    public void loadMoreComplete() {
        loading = false;
    }

    /**
     * No more pages: nothing more is asked for until setNewData. No footer is drawn, so gone
     * changes nothing.
     */
    public void loadMoreEnd(boolean gone) {
        loading = false;
        loadEnd = true;
        pendingRequest = null;
    }

    /**
     * The page asked for failed; it is asked for again the next time the list reaches its end.
     */
    public void loadMoreFail() {
        loading = false;
    }

    @Override
    public int getItemCount() {
        if (data.isEmpty() && emptyLayout != null) {
            return 1;
        }
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (data.isEmpty() && emptyLayout != null) {
            return EMPTY_VIEW;
        }
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) {
            return (K) new BaseViewHolder(emptyLayout);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        final K holder = (K) new BaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getBindingAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) {
            return;
        }
        convert(holder, data.get(position));
        if (position == data.size() - 1) {
            requestLoadMore();
        }
    }

    /**
     * Asks outside the layout pass, since the listener usually changes the data; a request still
     * pending when setNewData or loadMoreEnd comes is dropped.
     */
    private void requestLoadMore() {
        if (loadMoreListener == null || !loadMoreEnable || loading || loadEnd || data.isEmpty()) {
            return;
        }
        loading = true;
        pendingRequest = new Runnable() {
            @Override
            public void run() {
                if (pendingRequest == this) {
                    pendingRequest = null;
                    loadMoreListener.onLoadMoreRequested();
                }
            }
        };
        recyclerView.post(pendingRequest);
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
