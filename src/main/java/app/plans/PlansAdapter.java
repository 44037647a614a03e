/*
 * RecyclerView adapter that shows plan items as cards with name, price and description, each with
 * a button that starts payment for its own plan. setPlans swaps in the plan list and a helper
 * object together and redraws the whole list. Rows are inflated from the item_plans layout through
 * data binding and held in PlanViewHolder.
 */
package app.plans;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.media.SharedHelpers;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import billing.PlanItem;

import com.pandaflix.R;

import java.util.List;

import bindings.ItemPlansBinding;

import app.dialog.click.AdPaymentClickListener;

import settings.AnimeStatusHelper;

public final class PlansAdapter extends RecyclerView.Adapter {

    /**
     * Null until setPlans is called; getItemCount then reports zero rows.
     */
    public List<PlanItem> plans;
    public AnimeStatusHelper listener;

    @SuppressLint("NotifyDataSetChanged")
    /** The plans alone; the rows keep the settings manager they had. */
    public final void setPlans(plandata.PlanList plans) {
        setPlans(plans, listener);
    }

    public final void setPlans(List<PlanItem> plans, AnimeStatusHelper listener) {
        this.plans = plans;
        this.listener = listener;
        // A full refresh: every visible row rebinds and no diff of old and new lists is made.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return plans != null ? plans.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlanViewHolder viewHolder = (PlanViewHolder) holder;
        PlanItem plan = plans.get(position);
        Context mContext = viewHolder.binding.card.getContext();
        viewHolder.binding.name.setText(plan.getName());
        // The price is prefixed with the fixed text "R$ "; for example, a price of 29 shows as "R$
        // 29".
        viewHolder.binding.price.setText(SharedHelpers.builder("R$ ").append(plan.getPrice()).toString());
        viewHolder.binding.description.setText(plan.getDescription());
        // A new listener is made on each bind and captures this row's plan, so a recycled row
        // never acts on the plan it showed before.
        viewHolder.binding.button.setOnClickListener(new AdPaymentClickListener(viewHolder,mContext,plan));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because the RecyclerView adds the row view itself.
        ItemPlansBinding binding = (ItemPlansBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_plans, parent, false, null);
        return new PlanViewHolder(binding);
    }

    public final class PlanViewHolder extends RecyclerView.ViewHolder {

        public final ItemPlansBinding binding;
        public final PlansAdapter owner = PlansAdapter.this;

        public PlanViewHolder(ItemPlansBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
