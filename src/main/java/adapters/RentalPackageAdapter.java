/*
 * Lists rental packages for the current trip as rows with a name, a base price, the time and
 * distance included, and the extra-charge rates, plus a radio button showing which single package
 * is chosen. Selection lives in each CityTypeRental's selected flag and in selectedPosition: a row
 * tap clears every flag, sets the tapped one and refreshes the whole list, and the radio button
 * only mirrors the flag. Context and the currency formatter are captured in onCreateViewHolder,
 * which runs before any bind.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalranix.taxi.R;
import com.zalranix.taxi.models.datamodels.CityTypeRental;
import com.zalranix.taxi.models.singleton.CurrentTrip;

import java.text.NumberFormat;
import java.util.ArrayList;

import app.helper.ResponseHandler;
import app.util.AppUtils;
import app.util.CurrencyFormatter;

public class RentalPackageAdapter extends RecyclerView.Adapter {
    
    
    private final ArrayList packages;
    private       Context            context;
    private       CurrencyFormatter formatProvider;
    /**
     * -1 until a row is tapped, which is the value getSelectedPosition reports when nothing is
     * chosen.
     */
    private       int                selectedPosition = -1;
    
    public RentalPackageAdapter(ArrayList packageList) {
        packages = packageList;
        // Starts with no package chosen even if the models arrive with flags set, matching
        // selectedPosition's -1.
        clearSelection();
    }
    
    private void clearSelection() {
        for (CityTypeRental rental : (ArrayList<CityTypeRental>) packages) {
            rental.setSelected(false);
        }
    }
    
    private void selectPackage(int position) {
        ((CityTypeRental) packages.get(position)).setSelected(true);
        selectedPosition = position;
        // A full refresh is needed because the previously chosen row, wherever it is, has to
        // redraw its radio button as unchecked.
        notifyDataSetChanged();
    }
    
    @Override
    public int getItemCount() {
        return packages == null ? 0 : packages.size();
    }
    
    public int getSelectedPosition() {
        return selectedPosition;
    }
    
    public void bindPackage(RentalPackageViewHolder viewHolder, final int position) {
        // Money amounts use the formatter for the trip's currency code, while the included time
        // and distance use price2Format.
        final NumberFormat format = formatProvider.getFormat(CurrentTrip.getInstance().getCurrencyCode());
        final CityTypeRental cityType = (CityTypeRental) packages.get(position);
        
        String basePrice = format.format(cityType.getBasePrice());
        // Gives the included time and distance: a base time of 60 and a base distance of 10 read
        // as 60, the minute unit text, " & ", 10 and the trip's distance unit, with both numbers
        // shaped by price2Format.
        String info1 = ResponseHandler.getInstance().price2Format.format(
                cityType.getBasePriceTime()) + context.getResources()
                                                      .getString(R.string.text_unit_min)
                + " & " + ResponseHandler.getInstance().price2Format.format(
                cityType.getBasePriceDistance()) + AppUtils.getUnitString(context,
                                                                          CurrentTrip.getInstance()
                                                                                     .getUnit());
        String upTo = format.format(cityType.getPriceForTotalTime())
                + context.getResources()
                         .getString(R.string.text_unit_per_min);
        
        // Per-distance rate as the formatted price, a slash and the unit name, which
        // msg_for_extra_charge combines with the per-minute rate.
        String unitPrice = format.format(cityType.getPricePerUnitDistance()) + "/" + AppUtils.getUnitString(context,
                                                                                                           CurrentTrip.getInstance()
                                                                                                                      .getUnit());
        
        String info2 = context.getResources()
                              .getString(R.string.msg_for_extra_charge, unitPrice, upTo);
        viewHolder.nameText.setText(cityType.getTypeName());
        viewHolder.priceText.setText(basePrice);
        viewHolder.unitPriceText.setText(info1);
        viewHolder.infoText.setText(info2);
        
        viewHolder.radioButton.setChecked(cityType.isSelected());
        
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelection();
                // Uses the position captured when this row was bound; clearing first keeps only
                // one flag true.
                selectPackage(position);
            }
        });
    }
    
    @NonNull
    @Override
    public RentalPackageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        formatProvider = CurrencyFormatter.getInstance(context);
        
        View itemView = LayoutInflater.from(parent.getContext())
                                      .inflate(R.layout.item_packages, parent, false);
        return new RentalPackageViewHolder(itemView);
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindPackage((RentalPackageViewHolder) holder, position);
    }
    
    
    class RentalPackageViewHolder extends RecyclerView.ViewHolder {
        TextView    nameText;
        TextView    priceText, unitPriceText, infoText;
        RadioButton radioButton;
        
        RentalPackageViewHolder(View itemView) {
            super(itemView);
            
            this.nameText = itemView.findViewById(R.id.tvPackageName);
            priceText = itemView.findViewById(R.id.tvPackagePrice);
            unitPriceText = itemView.findViewById(R.id.tvPackageUnitPrice);
            infoText = itemView.findViewById(R.id.tvPackageInfo);
            radioButton = itemView.findViewById(R.id.cbSelectedPackages);
            
            // Not clickable so that a tap on the button itself cannot change its checked state
            // apart from the model; the tap reaches the row's click listener instead.
            radioButton.setClickable(false);
        }
        
        
    }
}
