/*
 * Lists documents in item_document rows: the name, a label shown only when the option flag is 1,
 * an uploaded or not-uploaded status, and the picture loaded with Glide. The picture path is
 * appended to ApiConfig.BASE_URL as it is, with no separator added. Glide is tied to the given
 * context, so loads follow that context's lifecycle.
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

import com.bumptech.glide.Glide;
import com.zalranix.taxi.R;
import com.zalranix.taxi.models.datamodels.Document;

import java.util.ArrayList;

import app.util.ApiConfig;

/**
 * The user's documents: name, whether it is required, whether it is uploaded, and its picture.
 */
public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder> {

    private final Context context;
    private final ArrayList<Document> documents;

    public DocumentAdapter(Context context, ArrayList<Document> documents) {
        this.context = context;
        this.documents = documents;
    }

    @NonNull
    @Override
    public DocumentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DocumentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_document, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentViewHolder holder, int position) {
        Document document = documents.get(position);
        holder.name.setText(document.getName());
        // Both flags are compared with 1. Any other value hides the label or shows the
        // not-uploaded status.
        holder.option.setVisibility(document.getOption() == 1 ? View.VISIBLE : View.GONE);
        holder.status.setText(document.getIsUploaded() == 1 ? R.string.text_uploaded : R.string.text_not_uploaded);
        // The uploading drawable shows both while loading and when the load fails, so a failed
        // load looks the same as a pending one.
        Glide.with(context).load(ApiConfig.BASE_URL + document.getDocumentPicture())
                .placeholder(R.drawable.uploading).error(R.drawable.uploading).into(holder.picture);
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    static class DocumentViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView option;
        final TextView status;
        final ImageView picture;

        DocumentViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvDocumentName);
            option = itemView.findViewById(R.id.tvDocumentOption);
            status = itemView.findViewById(R.id.tvDocumentStatus);
            picture = itemView.findViewById(R.id.ivDocumentPicture);
        }
    }
}
