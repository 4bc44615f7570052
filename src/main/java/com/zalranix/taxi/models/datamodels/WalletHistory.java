/*
 * Read-only wallet entry that Android can pass between components as a Parcelable. writeToParcel
 * writes the ten fields in a fixed order (five strings, two ints, then three doubles), and CREATOR
 * reads them back in exactly that order into a new object. The write and read lists must therefore
 * change together. There are no setters, so values arrive only by outside filling or through a
 * parcel.
 */
package com.zalranix.taxi.models.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An entry of the wallet: what was added or used, when and why (wallet_comment_id 1 admin,
 * 2 card, 3 referral, 4 used in a trip; wallet_status 1 credit, 2 debit).
 */
public class WalletHistory implements Parcelable {

    private String uniqueId;
    private String createdAt;
    private String walletDescription;
    private String fromCurrencyCode;
    private String toCurrencyCode;
    private int walletCommentId;
    private int walletStatus;
    private double currentRate;
    private double addedWallet;
    private double totalWalletAmount;

    /**
     * Android looks up this public static field by the name CREATOR to rebuild the object;
     * renaming or removing it breaks unparceling.
     */
    public static final Creator<WalletHistory> CREATOR = new Creator<WalletHistory>() {
        @Override
        public WalletHistory createFromParcel(Parcel in) {
            // Uses the implicit no-argument constructor and sets the private fields directly,
            // which works because the creator is nested in the class.
            WalletHistory entry = new WalletHistory();
            entry.uniqueId = in.readString();
            entry.createdAt = in.readString();
            entry.walletDescription = in.readString();
            entry.fromCurrencyCode = in.readString();
            entry.toCurrencyCode = in.readString();
            // The ints must be read after the five strings; reading them earlier would shift every
            // later value and give misaligned data.
            entry.walletCommentId = in.readInt();
            entry.walletStatus = in.readInt();
            entry.currentRate = in.readDouble();
            entry.addedWallet = in.readDouble();
            entry.totalWalletAmount = in.readDouble();
            return entry;
        }

        @Override
        public WalletHistory[] newArray(int size) {
            // Only allocates the array; its entries start as null.
            return new WalletHistory[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored, so every field is written the same way in every case.
        dest.writeString(uniqueId);
        dest.writeString(createdAt);
        dest.writeString(walletDescription);
        dest.writeString(fromCurrencyCode);
        dest.writeString(toCurrencyCode);
        dest.writeInt(walletCommentId);
        dest.writeInt(walletStatus);
        dest.writeDouble(currentRate);
        dest.writeDouble(addedWallet);
        dest.writeDouble(totalWalletAmount);
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getWalletDescription() {
        return walletDescription;
    }

    public String getFromCurrencyCode() {
        return fromCurrencyCode;
    }

    public String getToCurrencyCode() {
        return toCurrencyCode;
    }

    public int getWalletCommentId() {
        return walletCommentId;
    }

    public int getWalletStatus() {
        return walletStatus;
    }

    public double getCurrentRate() {
        return currentRate;
    }

    public double getAddedWallet() {
        return addedWallet;
    }

    public double getTotalWalletAmount() {
        return totalWalletAmount;
    }
}
