package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the A1c table: the A1C percentage with the average sugar concentration in both
 * units. It travels between the list and the entry screen as the "A1C" extra.
 */
public class A1cRecord implements Parcelable {
    public int id;
    public float a1c;
    public float avgsugconMgdl;
    public float avgsugconMmol;
    public String measured;
    public long dateTime;
    public String note;

    public A1cRecord() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. The three floats are adjacent, so a swap
     * compiles and silently exchanges values.
     */
    protected A1cRecord(Parcel in) {
        id = in.readInt();
        a1c = in.readFloat();
        avgsugconMgdl = in.readFloat();
        avgsugconMmol = in.readFloat();
        measured = in.readString();
        dateTime = in.readLong();
        note = in.readString();
    }

    public static final Creator<A1cRecord> CREATOR = new Creator<A1cRecord>() {
        @Override
        public A1cRecord createFromParcel(Parcel in) {
            return new A1cRecord(in);
        }

        @Override
        public A1cRecord[] newArray(int size) {
            return new A1cRecord[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null strings survive the round trip, since writeString and readString carry null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeFloat(a1c);
        dest.writeFloat(avgsugconMgdl);
        dest.writeFloat(avgsugconMmol);
        dest.writeString(measured);
        dest.writeLong(dateTime);
        dest.writeString(note);
    }
}
