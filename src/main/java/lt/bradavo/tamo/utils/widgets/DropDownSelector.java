/*
 * A header row that opens and closes a vertical list by animating the height of the container view
 * between a fixed collapsed height and a height sized from the adapter's item count, while
 * rotating an icon. Tapping the header calls toggle, which flips the expanded flag only when
 * animate actually starts a new animation. The adapter comes in through setAdapter and must also
 * be a RecyclerView.Adapter because it is cast to one. updateSelectedText copies the adapter's
 * selected label into the title.
 */
package lt.bradavo.tamo.utils.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.RecyclerPageBinding;
import lt.bradavo.tamo.helpers.DimensionUtils;

public class DropDownSelector extends LinearLayout {

    private RecyclerPageBinding binding;

    /**
     * Pixel heights computed lazily; 0 means not yet computed.
     */
    private int collapsedHeight;
    private int expandedHeight;

    private boolean expanded = false;
    /**
     * Set and cleared by the animator's listener callbacks; while true, animate refuses to start
     * another animation.
     */
    private boolean animating = false;

    private DropDownAdapter adapter;

    public DropDownSelector(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    /**
     * Returns true if an animation was started and false if one is already running, so toggle can
     * keep the expanded flag matching the animated state.
     */
    private boolean animate(boolean expand) {
        if(! animating) {
            View helper;
            helper = binding.container;
            ValueAnimator animator;
            if(expand) {
                animator = ValueAnimator.ofInt(getCollapsedHeight(), getExpandedHeight());
            } else {
                animator = ValueAnimator.ofInt(getExpandedHeight(), getCollapsedHeight());
            }
            animator.addUpdateListener(valueAnimator -> {
                int val = (Integer) valueAnimator.getAnimatedValue();
                // Writes the height straight into the layout params on every frame; requestLayout
                // is needed for the new height to take effect.
                helper.getLayoutParams().height = val;
                helper.requestLayout();
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    animating = false;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);

                    animating = true;
                }
            });
            animator.setDuration(200);
            animator.start();

            // Expanding turns the icon from 0 to 180 degrees and collapsing from 180 to 360, which
            // looks the same as 0, so the next expand starting at 0 shows no jump.
            ObjectAnimator
                    .ofFloat(binding.icon, View.ROTATION, expand ? 0 : 180, expand ? 180 : 360)
                    .setDuration(200)
                    .start();

            return true;
        }
        return false;
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_drop_down_selector, this, true);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.layout.setOnClickListener(this::onToggleClick);
    }

    private void onToggleClick(View view) {
        toggle();
    }

    private int getCollapsedHeight() {
        // 48dp, converted to pixels on first use.
        if(collapsedHeight == 0)
            collapsedHeight = DimensionUtils.dpToPx(getContext(), 48);

        return collapsedHeight;
    }

    private int getExpandedHeight() {
        // Recomputed whenever an adapter is set, so a list that was empty earlier gets a
        // proper height once the adapter has items.
        if(expandedHeight == 0 || expandedHeight == collapsedHeight || adapter != null) {
            if(adapter != null) {
                // One extra row is added for the header and the total is capped at 5.5 rows; for
                // example 3 items give 4 rows, 48*4+7 = 199dp, while 10 items give 11, capped to
                // 5.5, 264+7 = 271dp.
                double itemCount = adapter.getItemCount() + 1;

                if(itemCount > 5.5) itemCount = 5.5;

                expandedHeight = DimensionUtils.dpToPx(getContext(), (int) (48*itemCount) + 7);
            } else {
                // Without an adapter the expanded height is also 48dp, the same as the collapsed
                // height.
                expandedHeight = DimensionUtils.dpToPx(getContext(), 48);
            }
        }

        return expandedHeight;
    }

    public void toggle() {
        // The flag flips only if animate started an animation; a tap during an animation changes
        // nothing.
        if(animate(! expanded)) {
            expanded = ! expanded;
        }
    }

    public void updateSelectedText() {
        if(adapter != null) {
            binding.title.setText(adapter.getSelected());
        }
    }

    public void setAdapter(DropDownAdapter adapter) {
        this.adapter = adapter;
        // Raw cast: an adapter that does not extend RecyclerView.Adapter throws ClassCastException
        // here.
        binding.list.setAdapter((RecyclerView.Adapter) adapter);
    }

    public void setDropDownSelectorListener(DropDownSelectorListener dropDownSelectorListener) {
    }

    public interface DropDownAdapter<T> {
        int getItemCount();
        String getSelected();
    }

    public interface DropDownSelectorListener {
    }
}
