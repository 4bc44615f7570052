/*
 * Runs a live chat over Firebase Realtime Database under the node named by the stored chat path.
 * initChat must run before setupMessageList, because the list query and sendMessage both use
 * chatDatabase and chatPath. The adapter listens only between onResume and onPause. New messages
 * are pushed under generated keys, and markMessageRead updates a message by that same key.
 */
package com.zalranix.taxi;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import adapters.ChatAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.firebase.ui.database.SnapshotParser;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import com.zalranix.taxi.models.datamodels.Message;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ChatActivity extends BaseActivity {

    private ChatAdapter chatAdapter;
    private Button sendButton;
    private RecyclerView messageList;
    private EditText messageInput;
    private SimpleDateFormat timestampFormat;
    private DatabaseReference chatDatabase;

    /**
     * Replaced in initChat by the path stored in preferences.
     */
    private String chatPath = "Demo";

    private void setupMessageList() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(ChatActivity.this);
        layoutManager.setStackFromEnd(true);

        SnapshotParser parser = new SnapshotParser<Message>() {
            @Override
            public Message parseSnapshot(DataSnapshot dataSnapshot) {
                return dataSnapshot.getValue(Message.class);
            }
        };

        DatabaseReference messagesRef = chatDatabase.child(chatPath);
        FirebaseRecyclerOptions<Message> options =
                new FirebaseRecyclerOptions.Builder<Message>()
                        .setQuery(messagesRef, parser)
                        .build();


        chatAdapter = new ChatAdapter(ChatActivity.this, options);

        chatAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                // Follow the newest message only when the list was already showing the end
                int lastPosition = chatAdapter.getItemCount() - 1;
                int lastScrolledPos = layoutManager.findLastCompletelyVisibleItemPosition();
                if (lastScrolledPos == -1 ||
                        (positionStart >= lastPosition &&
                                lastScrolledPos == (positionStart - 1))) {
                    messageList.scrollToPosition(positionStart);
                }
            }
        });
        messageList.setLayoutManager(layoutManager);
        messageList.setAdapter(chatAdapter);
    }

    private void initChat() {
        // Timestamps are formatted in UTC, with a literal trailing 'Z'.
        timestampFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        timestampFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        chatDatabase = FirebaseDatabase.getInstance().getReference();
        chatPath = preferenceHelper.getChatPath();
    }

    private void sendMessage() {

        if (chatDatabase != null) {
            // push() creates a new unique child key on the client. The message is then written
            // under that key, so the key stored inside the message matches its node.
            String key = chatDatabase.child(chatPath).push().getKey();
            if (!TextUtils.isEmpty(key)) {
                // The text is trimmed. The send button is enabled only when the trimmed text is
                // non-empty.
                Message chatMessage = new Message(key, messageInput.getText().toString()
                        .trim(), timestampFormat.format(new Date()), 10, false);
                chatDatabase.child(chatPath).child(key).setValue(chatMessage);
                // The field is cleared right after setValue is called, without waiting for the
                // write to finish.
                messageInput.setText("");
            }
        }
    }

    public void markMessageRead(String msgKey) {
        // Sets the message's "is_read" child to true, using the key the message was stored under.
        chatDatabase.child(chatPath).child(msgKey).child("is_read").setValue(true);
    }

    @Override
    public void onNavigateBack() {
        onBackPressed();
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSend)
            sendMessage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        initToolbar();
        setToolbarTitle(getResources().getString(R.string.text_chat_to_driver)
                + " " + currentTrip.getProviderFirstName() + " " + currentTrip.getProviderLastName());

        // Must come before setupMessageList, which queries chatDatabase.child(chatPath).
        initChat();

        messageList = (RecyclerView) findViewById(R.id.rcvChat);
        sendButton = (Button) findViewById(R.id.btnSend);
        sendButton.setOnClickListener(ChatActivity.this);
        sendButton.setEnabled(false);
        sendButton.setAlpha((float) 0.5);
        messageInput = (EditText) findViewById(R.id.messageEditText);
        messageInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Enables and fully shows the button when the text has any non-whitespace
                // character. Otherwise the button is disabled and drawn at half opacity.
                if (charSequence.toString().trim().length() > 0) {
                    sendButton.setEnabled(true);
                    sendButton.setAlpha((float) 1.0);
                    return;
                }
                sendButton.setEnabled(false);
                sendButton.setAlpha((float) 0.5);
            }
        });
        setupMessageList();
    }

    public void onPause() {
        // Stops the Firebase listener while the screen is hidden. onResume starts it again.
        if (chatAdapter != null) chatAdapter.stopListening();
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        if (chatAdapter != null) chatAdapter.startListening();
    }
}
