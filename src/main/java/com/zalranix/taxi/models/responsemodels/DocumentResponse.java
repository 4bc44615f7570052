/*
 * Wraps a success flag, an int error code and the document list, which stays null unless filled,
 * so check it before iterating.
 */
package com.zalranix.taxi.models.responsemodels;

import com.zalranix.taxi.models.datamodels.Document;
import java.util.List;

/**
 * The user's documents.
 */
public class DocumentResponse {

    private boolean success;
    private List<Document> documents;
    private int errorCode;

    public boolean isSuccess() {
        return success;
    }

    public List<Document> getDocuments() {
        return documents;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
