// Stand-in for SuperSLiM's com.tonicartos.superslim.LayoutManager (the library is not served by any registry here).
package com.tonicartos.superslim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays out the rows of a sectioned list one under the other (section headers scroll with their
 * rows). Each row carries its section in LayoutManager.LayoutParams.
 */
public class LayoutManager extends LinearLayoutManager {

    public LayoutManager(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context context, AttributeSet attrs) {
        return new LayoutParams(context, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return LayoutParams.from(params);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    /**
     * A row's section: the layout (slm) its section uses and the adapter position where the
     * section starts.
     */
    public static class LayoutParams extends RecyclerView.LayoutParams {
        /**
         * Stored only: this stub lays every row out as one linear list, unlike SuperSLiM, which
         * lays each section out by its slm from its first position.
         */
        private int slm = LinearSLM.ID;
        private int firstPosition;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        private LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        private LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        /**
         * The same params when they are already of this type, otherwise a copy of them (with
         * their margins); new full-width params for null.
         */
        public static LayoutParams from(ViewGroup.LayoutParams params) {
            if (params == null) {
                return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else if (params instanceof LayoutParams) {
                return (LayoutParams) params;
            } else if (params instanceof ViewGroup.MarginLayoutParams) {
                return new LayoutParams((ViewGroup.MarginLayoutParams) params);
            }
            return new LayoutParams(params);
        }

        public void setSlm(int slm) {
            this.slm = slm;
        }

        public void setFirstPosition(int firstPosition) {
            this.firstPosition = firstPosition;
        }
    }
}
