/*
 * Renders chat messages that FirebaseUI streams from the query in its options, so the base adapter
 * supplies the list and its updates. Each bind sets the text and a 12-hour time, and aligns the
 * row by sender: END for the rider, START for the other side. For an unread message from the other
 * side, it asks the hosting ChatActivity to mark that message read, using the database key at that
 * position. The context must therefore be a ChatActivity, or the cast fails.
 */
package adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.zalranix.taxi.ChatActivity;
import com.zalranix.taxi.R;
import com.zalranix.taxi.models.datamodels.Message;

import java.text.ParseException;

import app.helper.ResponseHandler;
import app.util.ErrorLogger;

/**
 * The messages of the chat with the driver: the rider's own (type 10) on the right, the driver's
 * on the left; a driver's message that is shown is marked read.
 */
public class ChatAdapter extends FirebaseRecyclerAdapter<Message, ChatAdapter.MessageViewHolder> {

    /**
     * Any other type value, including unknown ones, is treated as a message from the other side.
     */
    private static final int TYPE_USER = 10;
    private final Context context;

    public ChatAdapter(Context context, @NonNull FirebaseRecyclerOptions<Message> options) {
        super(options);
        this.context = context;
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MessageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull MessageViewHolder holder, int position, @NonNull Message message) {
        holder.text.setText(message.getMessage());
        // If parsing fails, the error is logged and the time text is left as it was.
        try {
            ResponseHandler formats = ResponseHandler.getInstance();
            // Reads the ISO UTC time string and shows it in the 12-hour format.
            holder.time.setText(formats.time12Format.format(formats.isoFormatUtc.parse(message.getTime())));
        } catch (ParseException e) {
            ErrorLogger.logException(ChatAdapter.class.getSimpleName(), e);
        }
        ((LinearLayout) holder.itemView).setGravity(message.getType() == TYPE_USER ? Gravity.END : Gravity.START);
        // Runs on every bind until the stored is_read becomes true. Rebinds that happen before the
        // database update reaches the list repeat the call.
        if (message.getType() != TYPE_USER && !message.isIs_read()) {
            ((ChatActivity) context).markMessageRead(getKey(position));
        }
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {
        final TextView text, time;

        MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tvChatMessage);
            time = itemView.findViewById(R.id.tvChatTime);
        }
    }
}
