/*
 * Holds one chat message. The no-argument constructor leaves every field null, 0 or false, and the
 * five-argument one sets all of them. There are no setters, so the shown code never changes a
 * message after it is built.
 */
package com.zalranix.taxi.models.datamodels;

/**
 * A chat message between the rider (type 10) and the driver (type 11), as the chat database
 * stores it.
 */
public class Message {

    private String id;
    private String message;
    private String time;
    /**
     * A plain int; nothing here limits it to the two values named for rider and driver.
     */
    private int type;
    private boolean is_read;

    public Message() {
    }

    public Message(String id, String message, String time, int type, boolean isRead) {
        this.id = id;
        this.message = message;
        this.time = time;
        this.type = type;
        this.is_read = isRead;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public boolean isIs_read() {
        return is_read;
    }
}
