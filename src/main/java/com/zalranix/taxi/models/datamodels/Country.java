/*
 * Gson maps the snake_case keys to the camelCase fields through @SerializedName, and Parcelable
 * carries the same five fields between activities. writeToParcel and CREATOR must handle the
 * fields in the same order and with the same types, because a Parcel is read by position. Adding a
 * field means adding it to both at the same place. The two length setters are the only mutators.
 */
package com.zalranix.taxi.models.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A country the app serves, with its phone code and the lengths a phone number there may have.
 * Read from the server's settings and from res/raw/country_list; passed between screens.
 */
public class Country implements Parcelable {

    /**
     * The serialized names are the JSON keys. Renaming the Java fields leaves parsing unchanged,
     * but changing these strings breaks reading both the settings and the raw country file.
     */
    @SerializedName("country_name")
    private String countryName;
    @SerializedName("country_phone_code")
    private String countryPhoneCode;
    @SerializedName("country_code2")
    private String countryCode2;
    @SerializedName("phone_number_length")
    private int phoneNumberLength;
    @SerializedName("phone_number_min_length")
    private int phoneNumberMinLength;

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            // Built with the implicit no-argument constructor and filled directly; the nested
            // creator can reach the private fields.
            Country country = new Country();
            country.countryName = in.readString();
            country.countryPhoneCode = in.readString();
            country.countryCode2 = in.readString();
            // The ints are read after the three strings, matching the order in writeToParcel.
            country.phoneNumberLength = in.readInt();
            country.phoneNumberMinLength = in.readInt();
            return country;
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    public String getCountryName() {
        return countryName;
    }

    public String getCountryPhoneCode() {
        return countryPhoneCode;
    }

    public String getCountryCode2() {
        return countryCode2;
    }

    public int getPhoneNumberLength() {
        return phoneNumberLength;
    }

    /**
     * Lets a caller overwrite the length limits that a parsed country came with.
     */
    public void setPhoneNumberLength(int phoneNumberLength) {
        this.phoneNumberLength = phoneNumberLength;
    }

    public int getPhoneNumberMinLength() {
        return phoneNumberMinLength;
    }

    public void setPhoneNumberMinLength(int phoneNumberMinLength) {
        this.phoneNumberMinLength = phoneNumberMinLength;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryName);
        dest.writeString(countryPhoneCode);
        dest.writeString(countryCode2);
        dest.writeInt(phoneNumberLength);
        dest.writeInt(phoneNumberMinLength);
    }
}
