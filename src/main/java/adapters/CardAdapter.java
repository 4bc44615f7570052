/*
 * Shows card rows with the card type and last four digits, and hands taps back to the subclass,
 * which must supply onDeleteClick and onSelect. Each holder wires its listeners once, when it is
 * created, and reads getAdapterPosition() at tap time, so the reported position follows later
 * inserts and removals. The subclass receives only a position and looks the card up in its own
 * list. Both flags are fixed at construction: hideDelete is applied on every bind, and hideSelect
 * is checked inside the row's tap handler.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalranix.taxi.R;
import com.zalranix.taxi.models.datamodels.Card;

import java.util.List;

/**
 * The user's cards: a tap makes a card the default (its tick shows), the cross deletes it. The
 * flags hide those two actions.
 */
public abstract class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {

    private final Context context;
    private final List cards;
    private final boolean hideSelect;
    private final boolean hideDelete;

    public CardAdapter(Context context, List cards, boolean hideSelect, boolean hideDelete) {
        this.context = context;
        this.cards = cards;
        this.hideSelect = hideSelect;
        this.hideDelete = hideDelete;
    }

    public abstract void onDeleteClick(int position);

    public abstract void onSelect(int position);

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        Card card = (Card) cards.get(position);
        // For example, type "VISA" with last four "4242" gives "VISA **** 4242".
        holder.cardNumber.setText(String.format("%s **** %s", card.getCardType(), card.getLastFour()));
        // Only isDefault equal to 1 shows the tick. INVISIBLE rather than GONE keeps the row's
        // layout the same either way.
        holder.selected.setVisibility(card.getIsDefault() == 1 ? View.VISIBLE : View.INVISIBLE);
        // GONE removes the cross together with its space.
        holder.delete.setVisibility(hideDelete ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    class CardViewHolder extends RecyclerView.ViewHolder {
        final TextView cardNumber;
        final ImageView selected;
        final ImageView delete;

        CardViewHolder(@NonNull View itemView) {
            super(itemView);
            cardNumber = itemView.findViewById(R.id.tvCardNumber);
            selected = itemView.findViewById(R.id.ivSelectCard);
            delete = itemView.findViewById(R.id.ivDeleteCard);
            // getAdapterPosition() is NO_POSITION (-1) while a row is being removed, and the
            // callback receives that value unchanged.
            delete.setOnClickListener(view -> onDeleteClick(getAdapterPosition()));
            itemView.setOnClickListener(view -> {
                // With hideSelect set, the row still takes taps but ignores them.
                if (!hideSelect) {
                    onSelect(getAdapterPosition());
                }
            });
        }
    }
}
