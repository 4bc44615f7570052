/*
 * Lists invoice lines, each with a title, a price and a sub-title, and shows a discount label only
 * on the referral bonus line. The context needed to look up that string is captured in
 * onCreateViewHolder, which RecyclerView calls before binding any holder, so bindInvoice can rely
 * on it being set.
 */
package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalranix.taxi.R;
import com.zalranix.taxi.models.datamodels.Invoice;

import java.util.ArrayList;

public
class InvoiceAdapter extends RecyclerView.Adapter {
    
    private final ArrayList invoices;
    private Context context;
    
    public InvoiceAdapter(ArrayList invoices) {
        this.invoices = invoices;
    }
    
    @Override
    public int getItemCount() {
        return invoices.size();
    }
    
    public void bindInvoice(InvoiceViewHolder viewHolder, int position) {
        Invoice invoice = (Invoice) invoices.get(position);
        
        viewHolder.titleText.setText(invoice.getTitle());
        viewHolder.priceText.setText(invoice.getPrice());
        // The sub-title is written into the sub-price view, not into a second title view.
        viewHolder.subPriceText.setText(invoice.getSubTitle());
        // TextUtils.equals compares against the exact localized text of text_referral_bonus, so
        // the label appears only when the title equals that string in the current locale; GONE
        // rather than INVISIBLE removes the label's space on every other row.
        viewHolder.discountText.setVisibility(
                TextUtils.equals(invoice.getTitle(), context.getResources()
                                                            .getString(R.string.text_referral_bonus)) ? View.VISIBLE
                                                                                                      : View.GONE);
    }
    
    @NonNull
    @Override
    public InvoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View contactView = LayoutInflater.from(parent.getContext())
                                         .inflate(R.layout.item_invoice, parent, false);
        return new InvoiceViewHolder(contactView);
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindInvoice((InvoiceViewHolder) holder, position);
    }
    
    
    protected
    class InvoiceViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        
        TextView priceText, subPriceText, discountText;
        
        
        public InvoiceViewHolder(@NonNull View itemView) {
            super(itemView);
            
            subPriceText = itemView.findViewById(R.id.tvSubPriceValue);
            priceText = itemView.findViewById(R.id.tvPriceValue);
            titleText = itemView.findViewById(R.id.tvTitle);
            discountText = itemView.findViewById(R.id.tvDiscount);
        }
    }
}
