/*
 * Lists emergency contacts in a RecyclerView, each row showing a name, a phone number, a share
 * switch and a delete icon. The adapter only draws the list it was given. What a delete or switch
 * tap does is left to subclasses through deleteContact and onShareToggled, which the row holder
 * calls with its current adapter position. Each bind reads the EmergencyContact at that position
 * afresh.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalranix.taxi.R;
import com.zalranix.taxi.components.MyFontTextView;
import com.zalranix.taxi.models.datamodels.EmergencyContact;

import java.util.ArrayList;

public
abstract class EmergencyContactAdapter extends RecyclerView.Adapter {
    
    private final ArrayList contacts;
    private final Context    context;
    
    public EmergencyContactAdapter(Context context, ArrayList contacts) {
        this.context = context;
        this.contacts = contacts;
    }
    
    
    @Override
    public int getItemCount() {
        return contacts.size();
    }
    
    
    /**
     * Called after the user taps the switch, with the state it has just been set to; the adapter
     * does not write this back into the contact, so the next bind shows only what the subclass
     * stored.
     */
    public abstract void onShareToggled(int position, boolean checked);
    
    public abstract void deleteContact(int position);
    
    
    public void bindContact(EmergencyContactViewHolder viewHolder, int position) {
        viewHolder.nameText.setText(((EmergencyContact) contacts.get(position)).getName());
        viewHolder.phoneText.setText(((EmergencyContact) contacts.get(position)).getPhone());
        // The switch is on only when getIsAlwaysShareRideDetail returns exactly 1; any other
        // value, such as 0, shows it off.
        viewHolder.shareSwitch.setChecked(((EmergencyContact) contacts.get(position)).getIsAlwaysShareRideDetail() == 1);
    }
    
    @NonNull
    @Override
    public EmergencyContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contactView = LayoutInflater.from(parent.getContext())
                                         .inflate(R.layout.item_emergency_contact, parent, false);
        return new EmergencyContactViewHolder(contactView);
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindContact((EmergencyContactViewHolder) holder, position);
    }
    
    
    protected
    class EmergencyContactViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MyFontTextView nameText;
        MyFontTextView phoneText;
        SwitchCompat   shareSwitch;
        ImageView      deleteButton;
        
        public EmergencyContactViewHolder(@NonNull View itemView) {
            super(itemView);
            
            nameText = itemView.findViewById(R.id.tvContactName);
            phoneText = itemView.findViewById(R.id.tvContactNumber);
            deleteButton = itemView.findViewById(R.id.ivDeleteContact);
            shareSwitch = itemView.findViewById(R.id.switchShareDetails);
            
            deleteButton.setOnClickListener(this);
            shareSwitch.setOnClickListener(this);
        }
        
        /**
         * Both listeners share this holder, so the clicked view's id picks the callback. Positions
         * come from getAdapterPosition, which RecyclerView reports as NO_POSITION (-1) for a row
         * whose removal is pending, so implementations may receive that value.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.ivDeleteContact) {
                deleteContact(getAdapterPosition());
            } else if (id == R.id.switchShareDetails) {
                onShareToggled(getAdapterPosition(), shareSwitch.isChecked());
            }
        }
    }
    
    
}
