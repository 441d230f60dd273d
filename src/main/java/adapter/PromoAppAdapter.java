package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.br.mivedor.unseen.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import bindings.ItemPromoAppBinding;
import model.PromoApp;

/**
 * The hot-apps list: each promo's icon and name; a tap opens its store page.
 */
public class PromoAppAdapter extends RecyclerView.Adapter<PromoAppAdapter.PromoHolder> {
    private final List<PromoApp> promos = new ArrayList<>();

    public void add(PromoApp promo) {
        promos.add(promo);
        notifyItemInserted(promos.size() - 1);
    }

    @NonNull
    @Override
    public PromoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPromoAppBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_promo_app, parent, false);
        return new PromoHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PromoHolder holder, int position) {
        PromoApp promo = promos.get(position);
        holder.binding.promoName.setText(promo.getAppName());
        Glide.with(holder.itemView.getContext().getApplicationContext()).load(promo.getImageUrl()).into(holder.binding.promoIcon);
        holder.itemView.setOnClickListener(v -> promo.recordClick());
    }

    @Override
    public int getItemCount() {
        return promos.size();
    }

    static class PromoHolder extends RecyclerView.ViewHolder {
        final ItemPromoAppBinding binding;

        PromoHolder(ItemPromoAppBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
