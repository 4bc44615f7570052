/*
 * Carries one document's fields both ways. The id, name and option are read-only. The picture,
 * expiry date, unique code and upload marker have setters, so a caller can change them on an
 * existing object. The success flag and errorCode carry the status of an upload reply.
 */
package com.zalranix.taxi.models.datamodels;

/**
 * A document the user uploads; also the reply of an upload.
 */
public class Document {

    private String id;
    private String name;
    private int option;
    private String documentPicture;
    /**
     * The boolean flags isExpiredDate and isUniqueCode sit beside the expiredDate and uniqueCode
     * strings they pair with; nothing here checks that a string is present when its flag is true.
     */
    private boolean isExpiredDate;
    private String expiredDate;
    private boolean isUniqueCode;
    private String uniqueCode;
    /**
     * Both upload markers are ints, not booleans, so tests compare numbers; only isUploaded can be
     * changed after filling.
     */
    private int isUploaded;
    private boolean success;
    private int errorCode;
    private int isDocumentUploaded;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOption() {
        return option;
    }

    public String getDocumentPicture() {
        return documentPicture;
    }

    public void setDocumentPicture(String documentPicture) {
        this.documentPicture = documentPicture;
    }

    /**
     * The doubled "is" comes from the field name starting with "is"; renaming it changes the
     * public method callers use.
     */
    public boolean isIsExpiredDate() {
        return isExpiredDate;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public boolean isIsUniqueCode() {
        return isUniqueCode;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public int getIsUploaded() {
        return isUploaded;
    }

    public void setIsUploaded(int isUploaded) {
        this.isUploaded = isUploaded;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getIsDocumentUploaded() {
        return isDocumentUploaded;
    }
}
