/*
 * Models whether a card payment can proceed, as a Parcelable with two cases. Eligible carries a
 * list of preferred CardBrand networks; Ineligible is a single shared instance. Eligible is
 * parceled as a count followed by each brand's enum name, and rebuilt by reading the count and
 * mapping each name back through CardBrand.valueOf. Ineligible writes one placeholder int, and its
 * creator consumes that int and returns INSTANCE.
 */
package payment.eligibility;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.stripe.android.model.CardBrand;

import kotlin.jvm.internal.Intrinsics;

public interface PaymentEligibility extends Parcelable {
  public final class Eligible implements PaymentEligibility {
    public static final Creator<Eligible> CREATOR = new Eligible.EligibleCreator();
    /**
     * Elements must be CardBrand values; writeToParcel casts each one.
     */
    private final List preferredNetworks;

    public Eligible(List preferredNetworks) {
      Intrinsics.checkNotNullParameter(preferredNetworks, "preferredNetworks");
      this.preferredNetworks = preferredNetworks;
    }

    public final List getPreferredNetworks() {
      return this.preferredNetworks;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      } else if (!(o instanceof Eligible)) {
        return false;
      } else {
        Eligible other = (Eligible) o;
        // Two Eligible values are equal when their lists are equal element by element, in order.
        return !Intrinsics.areEqual(this.preferredNetworks, other.preferredNetworks) ? false : true;
      }
    }

    @Override
    public int hashCode() {
      return this.preferredNetworks.hashCode();
    }

    @Override
    public String toString() {
      return "Eligible(preferredNetworks=" + this.preferredNetworks + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      List<CardBrand> networks = this.preferredNetworks;
      // Example: a two-brand list writes the int 2, then two enum names in list order; an empty
      // list writes only 0.
      out.writeInt(networks.size());

      for (CardBrand network : networks) {
        out.writeString(network.name());
      }

    }

    public static final class EligibleCreator implements Creator<Eligible> {
      @Override
      public final Eligible createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        int count = parcel.readInt();
        // A count of 0 gives an empty list and skips the loop.
        List networks = new ArrayList(count);

        // Reads exactly the written count. A name with no matching CardBrand constant makes
        // valueOf throw.
        while (count != 0) {
          networks.add(CardBrand.valueOf(parcel.readString()));
          --count;
        }

        return new Eligible(networks);
      }

      @Override
      public final Eligible[] newArray(int size) {
        return new Eligible[size];
      }
    }
  }

  public final class Ineligible implements PaymentEligibility {
    /**
     * INSTANCE is assigned before CREATOR, so the creator can return it.
     */
    public static final Ineligible INSTANCE;
    public static final Creator<Ineligible> CREATOR;

    static {
      Ineligible instance = new Ineligible();
      INSTANCE = instance;
      CREATOR = new Ineligible.IneligibleCreator();
    }

    /**
     * Private, so INSTANCE is the only Ineligible and reference equality is enough.
     */
    private Ineligible() {
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // The writer and IneligibleCreator must stay in step: one int written, one int read and
      // discarded.
      out.writeInt(1);
    }

    public static final class IneligibleCreator implements Creator<Ineligible> {
      @Override
      public final Ineligible createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.readInt();
        // Returns the shared singleton, so a value read from a parcel is identical to INSTANCE.
        return Ineligible.INSTANCE;
      }

      @Override
      public final Ineligible[] newArray(int size) {
        // The array holds only nulls until filled.
        return new Ineligible[size];
      }
    }
  }
}
