/*
 * Feeds payment gateway names to an AdapterView such as a spinner or list, one item_payment_list
 * row each. getView reuses a recycled row when given one, finding its holder through the view's
 * tag instead of looking up the text view again, and getItem returns the gateway's name rather
 * than the gateway object.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalranix.taxi.R;
import com.zalranix.taxi.components.MyFontTextView;
import com.zalranix.taxi.models.datamodels.PaymentGateway;

import java.util.ArrayList;

public class PaymentGatewayAdapter extends BaseAdapter {
    
    private final LayoutInflater          inflater;
    private final ArrayList               gateways;
    /**
     * Holds only the holder of the row last handled by getView; each call reassigns it before use.
     */
    private       PaymentGatewayViewHolder holder;
    
    public PaymentGatewayAdapter(Context context, ArrayList gateways) {
        this.gateways = gateways;
        this.inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }
    
    @Override
    public int getCount() {
        return gateways.size();
    }
    
    @Override
    public String getItem(int position) {
        return ((PaymentGateway) gateways.get(position)).getName();
    }
    
    @Override
    public long getItemId(int position) {
        // Every position has id 0, so callers cannot tell items apart by id and must go by
        // position.
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_payment_list, parent, false);
            holder = new PaymentGatewayViewHolder();
            holder.nameText = convertView.findViewById(R.id.tvPaymentName);
            convertView.setTag(holder);
        } else {
            holder = (PaymentGatewayViewHolder) convertView.getTag();
        }
        
        holder.nameText.setText(((PaymentGateway) gateways.get(position)).getName());
        return convertView;
    }
    
    private
    class PaymentGatewayViewHolder {
        MyFontTextView nameText;
    }
}
