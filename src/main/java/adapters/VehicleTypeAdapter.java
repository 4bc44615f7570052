/*
 * Shows the vehicle types (CityType entries) for a ride as cards, each with the type image, name,
 * seat count, estimated minutes, fare and a highlight when selected. The currency symbol comes
 * from the format for CurrentTrip's currency code: it is captured at construction and re-read by
 * refreshCurrencyFormat. With setHideInactive(true), cards whose price type is not 1 are
 * collapsed. Neither setter triggers a rebind, so their effect appears only when rows are bound
 * again.
 */
package adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.zalranix.taxi.MainDrawerActivity;
import com.zalranix.taxi.R;
import app.util.ApiConfig;
import com.zalranix.taxi.models.datamodels.CityType;
import com.zalranix.taxi.models.datamodels.TypeDetails;
import com.zalranix.taxi.models.singleton.CurrentTrip;

import java.text.NumberFormat;
import java.util.ArrayList;

public class VehicleTypeAdapter extends RecyclerView.Adapter<VehicleTypeAdapter.VehicleViewHolder> {
    private final MainDrawerActivity activity;
    private final ArrayList vehicles;
    /**
     * Defaults to false, so all cards show until setHideInactive(true) is called.
     */
    private boolean hideInactive;
    private NumberFormat currencyFormat;

    public VehicleTypeAdapter(MainDrawerActivity activity, ArrayList vehicles) {
        this.activity = activity;
        this.vehicles = vehicles;
        // Captures the format for the currency code that CurrentTrip holds at this moment; a later
        // currency change needs refreshCurrencyFormat.
        currencyFormat = activity.currencyFormats.getFormat(CurrentTrip.getInstance().getCurrencyCode());
    }

    public class VehicleViewHolder extends RecyclerView.ViewHolder {
        MaterialCardView card;
        AppCompatImageView vehicleImage;
        AppCompatTextView typeName, price, estimatedTime, spaceSize;

        public VehicleViewHolder(View item) {
            super(item);
            card = item.findViewById(R.id.container);
            vehicleImage = item.findViewById(R.id.ivVehicle);
            typeName = item.findViewById(R.id.tvVehicleTypeFancy);
            price = item.findViewById(R.id.tvPrice);
            estimatedTime = item.findViewById(R.id.tvEstTime);
            spaceSize = item.findViewById(R.id.tvSpaceSize);

            // Visibility is decided once per holder, at creation, from appConfig; INVISIBLE keeps
            // the text's space in the layout, so card sizes do not change.
            if (!activity.appConfig.isEstimatedTimeVisible()) {
                estimatedTime.setVisibility(View.INVISIBLE);
            } else {
                estimatedTime.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public VehicleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_vehicle, parent, false);
        return new VehicleViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    public void refreshCurrencyFormat() {
        // Rows already on screen keep the old symbol until they are bound again.
        currencyFormat = activity.currencyFormats.getFormat(CurrentTrip.getInstance().getCurrencyCode());
    }

    public void setHideInactive(boolean hideInactive) {
        this.hideInactive = hideInactive;
    }

    public void bindVehicle(VehicleViewHolder viewHolder, int position) {
        TypeDetails typeDetails = ((CityType) vehicles.get(position)).getTypeDetails();
        // Logs the full image URL at info level under the tag "AAA" on every bind.
        Log.i("AAA", " : " + ApiConfig.BASE_URL + typeDetails.getTypeImageUrl());
        Glide.with(activity)
                .load(ApiConfig.BASE_URL + typeDetails.getTypeImageUrl())
                .error(R.drawable.ellipse)
                .into(viewHolder.vehicleImage);

        viewHolder.typeName.setText(typeDetails.getTypename());
        // Fills the text_seats string with the type's maximum space.
        viewHolder.spaceSize.setText(activity.getString(R.string.text_seats, ((CityType) vehicles.get(position)).getMaxSpace()));
        if (((CityType) vehicles.get(position)).getEstimatedDistanceAndTime() != null) {
            // The duration is rounded to whole minutes, and 0 is shown as 1: 0.4 rounds to 0 and
            // displays 1, while 2.6 displays 3.
            long round = Math.round(((CityType) vehicles.get(position)).getEstimatedDistanceAndTime().getDuration());
            viewHolder.estimatedTime.setText(activity.getString(R.string.text_min, round == 0 ? 1 : round));

        } else {
            // Shown when the type has no distance and time estimate.
            viewHolder.estimatedTime.setText("-");
        }

        // Both branches set the stroke and text colours so that a recycled holder never keeps the
        // previous card's highlight.
        if (((CityType) vehicles.get(position)).isSelected) {
            viewHolder.card.setStrokeColor(ResourcesCompat.getColor(activity.getResources(), R.color.color_orange, null));
            viewHolder.typeName.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.color_orange, null));
        } else {
            viewHolder.card.setStrokeColor(ResourcesCompat.getColor(activity.getResources(), R.color.color_white, null));
            viewHolder.typeName.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.color_gray_2, null));
        }

        String fare;
        // Uses the estimated fare when one exists and the base price otherwise, both formatted
        // with price3Format and followed by a space and the current currency symbol.
        if (((CityType) vehicles.get(position)).getFareEstimation() != null) {
            fare = activity.responseHandler.price3Format.format(((CityType) vehicles.get(position)).getFareEstimation().getEstimatedFare())+" "+currencyFormat.getCurrency().getSymbol();
        } else {
            fare = activity.responseHandler.price3Format.format(((CityType) vehicles.get(position)).getBasePrice())+" "+currencyFormat.getCurrency().getSymbol();
        }
        viewHolder.price.setText(fare);

        // Collapse the card when only price type 1 is to be shown
        if (hideInactive && ((CityType) vehicles.get(position)).getVehiclePriceType() != 1) {
            // Besides GONE, the width and height are forced to 0 so the card takes no space; the
            // else branch restores WRAP_CONTENT for holders recycled from a collapsed card.
            viewHolder.itemView.setVisibility(View.GONE);
            viewHolder.itemView.getLayoutParams().width = 0;
            viewHolder.itemView.getLayoutParams().height = 0;
        } else {
            viewHolder.itemView.setVisibility(View.VISIBLE);
            viewHolder.itemView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            viewHolder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull VehicleViewHolder holder, int position) {
        // All binding is in bindVehicle, which is public and can also be called directly with a
        // holder.
        bindVehicle(holder, position);
    }
}
