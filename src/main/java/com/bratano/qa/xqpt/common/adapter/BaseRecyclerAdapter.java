/*
 * Generic RecyclerView adapter whose holder class names its own layout through
 * @RecyclerItemViewId. Holders are created by reflection from a constructor taking a View, their
 * fields are bound with ButterKnife, and each holder's convert draws one item. The add, remove and
 * replace methods change mDatas and then notify the view.
 */
package com.bratano.qa.xqpt.common.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView enhance to Adapter
 *
 * @param <VH> view holder type
 * @param <T> item data type
 */
public class BaseRecyclerAdapter<VH extends BaseRecyclerAdapter.BaseViewHolder, T> extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder> {
    /**
     * Held by reference when passed to the constructor, so getItems and every mutation act on the
     * caller's list.
     */
    protected List<T> mDatas = new ArrayList<>();

    /**
     * Filled lazily from the first parent seen in onCreateViewHolder, so convert gets a non-null
     * context from then on.
     */
    protected Context mContext;

    protected int mLayoutId;

    private Class<? extends BaseViewHolder> viewHolderClass;

    public BaseRecyclerAdapter(Class<VH> holderClass) {
        this.viewHolderClass = holderClass;
        // The holder class must carry @RecyclerItemViewId. Without it getAnnotation returns null
        // and this line throws.
        this.mLayoutId = holderClass.getAnnotation(RecyclerItemViewId.class).value();
    }

    public BaseRecyclerAdapter(Class<VH> holderClass, List<T> mDatas) {
        this.viewHolderClass = holderClass;
        this.mDatas = mDatas;
        this.mLayoutId = holderClass.getAnnotation(RecyclerItemViewId.class).value();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        BaseViewHolder holder = null;
        try {
            View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
            // getConstructor finds only public constructors, and a non-static nested holder has no
            // (View) constructor, so holders must be public static classes with a public (View)
            // constructor. Any failure is printed and null is returned.
            holder = viewHolderClass.getConstructor(View.class).newInstance(view);
            ButterKnife.bind(holder, view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.convert(mDatas.get(position), this, mContext,position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void add(int position, final T item) {
        mDatas.add(position, item);
        notifyItemInserted(position);
        // The full refresh 500 ms later lets the insert animation run, then rebinds every row so
        // the positions passed to convert are current. new Handler() uses the calling thread's
        // Looper, so callers must be on a Looper thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        }, 500L);
    }

    public void add(final T item) {
        mDatas.add(item);
        notifyDataSetChanged();
    }

    /**
     * Unlike addAll, this replaces the whole contents.
     */
    public void add(final List<T> list) {
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        }, 500L);
    }

    public void removeAll() {
        mDatas.clear();
        notifyDataSetChanged();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        }, 500L);
    }

    /**
     * The position must already exist. Remove then insert at the same index keeps the size
     * unchanged.
     */
    public void replace(int position, final T item) {
        mDatas.remove(position);
        mDatas.add(position, item);
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return mDatas;
    }

    public static abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void convert(T item, BaseRecyclerAdapter adapter, Context mContext, int position);
    }
}
