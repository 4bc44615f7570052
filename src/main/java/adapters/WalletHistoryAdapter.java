/*
 * Lists wallet transactions, one row each, showing the date, a 12-hour time, the transaction's
 * unique id, a label chosen by the wallet comment id, and a signed amount coloured by wallet
 * status. The creation time is parsed with the shared ResponseHandler UTC formatter. The whole row
 * is filled inside one try block, so a parse failure stops all binding for that row.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalranix.taxi.R;
import app.helper.ResponseHandler;
import app.util.ErrorLogger;
import com.zalranix.taxi.components.MyAppTitleFontTextView;
import com.zalranix.taxi.components.MyFontTextView;
import com.zalranix.taxi.models.datamodels.WalletHistory;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class WalletHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list whose elements are cast to WalletHistory when bound.
     */
    private final ArrayList walletHistory;
    private final Context context;

    protected class WalletViewHolder extends RecyclerView.ViewHolder {
        MyFontTextView withdrawalId, date, time;
        MyAppTitleFontTextView amount, state;
        View statusIcon;


        WalletViewHolder(final View item) {
            super(item);
            withdrawalId = item.findViewById(R.id.tvWithdrawalID);
            amount = item.findViewById(R.id.tvTransactionAmount);
            date = item.findViewById(R.id.tvTransactionDate);
            state = item.findViewById(R.id.tvTransactionState);
            time = item.findViewById(R.id.tvTransactionTime);
            statusIcon = item.findViewById(R.id.ivWalletStatus);
        }

    }

    @Override
    public WalletViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_wallet_history, parent, false);
        return new WalletViewHolder(view);
    }

    public WalletHistoryAdapter(Context context, ArrayList walletHistory) {
        this.walletHistory = walletHistory;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return walletHistory.size();
    }

    /**
     * Maps comment ids 1 to 4 to their string resources; any other id gives the literal "NA".
     */
    private String statusLabel(int walletStatus) {

        //addedByAdmin, addedByCard, addedByReferral, amountUsedInTrip
        switch (walletStatus) {
            case 1:
                return context.getResources().getString(R.string.text_wallet_status_added_by_admin);
            case 2:
                return context.getResources().getString(R.string.text_wallet_status_added_by_card);
            case 3:
                return context.getResources().getString(R.string.text_wallet_status_added_by_referral);
            case 4:
                return context.getString(R.string.text_wallet_status_amount_used_in_trip);
            default:
                return "NA";
        }

    }

    public void bindWallet(WalletViewHolder viewHolder, int position) {
        WalletHistory item = (WalletHistory) walletHistory.get(position);

        try {
            // Sets the zone on the singleton's formatter before every parse; because that instance
            // is shared, every other user of isoFormatUtc sees this change too.
            ResponseHandler.getInstance().isoFormatUtc.setTimeZone(TimeZone.getTimeZone("UTC"));
            // If this parse throws, none of the following fields are set, and the row keeps
            // whatever its recycled holder last showed.
            Date date = ResponseHandler.getInstance().isoFormatUtc.parse(item.getCreatedAt());
            viewHolder.date.setText(ResponseHandler.getInstance().shortDateFormat.format(date));

            viewHolder.time.setText(ResponseHandler.getInstance().time12Format.format(date));
            viewHolder.withdrawalId.setText(context.getResources().getString(R.string.text_id) + " " + item.getUniqueId());
            // The label is chosen by the wallet comment id, not by the wallet status that the
            // switch below uses.
            viewHolder.state.setText(statusLabel(item.getWalletCommentId()));
            // Status 1 is a credit shown with "+" and the target currency code, for example "+" +
            // price2Format(5) + " " + toCurrencyCode; status 2 is a debit shown with "-" and the
            // source currency code. Any other status leaves the icon, colour and amount as they
            // were.
            switch (item.getWalletStatus()) {
                case 1:
                    viewHolder.statusIcon.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.color_app_wallet_added, null));
                    viewHolder.amount.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.color_app_wallet_added, null));
                    viewHolder.amount.setText("+" + ResponseHandler.getInstance().price2Format.format(item.getAddedWallet()) + " " + item.getToCurrencyCode());
                    break;
                case 2:
                    viewHolder.statusIcon.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.color_app_wallet_deduct, null));
                    viewHolder.amount.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.color_app_wallet_deduct, null));
                    viewHolder.amount.setText("-" + ResponseHandler.getInstance().price2Format.format(item.getAddedWallet()) + " " + item.getFromCurrencyCode());
                    break;
            }

        } catch (ParseException e) {
            ErrorLogger.logException(WalletHistoryAdapter.class.getName(), e);
        }
    }

    /* Called by RecyclerView to display the data at the specified position */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates WalletViewHolder.
        bindWallet((WalletViewHolder) holder, position);
    }
}
