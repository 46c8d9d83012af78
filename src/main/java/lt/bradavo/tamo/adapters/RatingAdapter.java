/*
 * Shows one row per Rating. A static binder, passed to the base adapter, hands the whole item to
 * the row's rating view and the student's first name to the label.
 */
package lt.bradavo.tamo.adapters;

import android.content.Context;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.RatingBinding;
import lt.bradavo.tamo.ui.adapter.BindingListAdapter;
import lt.bradavo.tamo.models.realm.Rating;

public class RatingAdapter extends BindingListAdapter<RatingBinding, Rating> {

    public RatingAdapter(Context context) {
        super(context, R.layout.li_rating_item, Rating.COMPARATOR_OBJECT, binder2);
    }

    private static BindingListAdapter.Binder<RatingBinding, Rating> binder2 = (binding, item) -> {
        binding.ratingView.setRating(item);
        binding.labelView.setText(item.getStudentFirstName());
    };
}
