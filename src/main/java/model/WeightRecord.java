/*
 * Carries one weight entry, in both kilograms and pounds, through Intents as a Parcelable; no
 * conversion between the two units happens here. The Parcel constructor must read the fields in
 * the same order writeToParcel writes them, so any new field goes into both at the same position.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the Weight table, in both units. It travels between the list and the entry screen as
 * the "WT" extra.
 */
public class WeightRecord implements Parcelable {
    public int id;
    public float weightsKg;
    public float weightsLb;
    public long dateTime;
    public String note;
    // tags joined with ","
    public String tag;

    public WeightRecord() {
    }

    /**
     * The read order is id, kg, lb, time, note, tag, the same as the write order.
     */
    protected WeightRecord(Parcel in) {
        id = in.readInt();
        weightsKg = in.readFloat();
        weightsLb = in.readFloat();
        dateTime = in.readLong();
        note = in.readString();
        tag = in.readString();
    }

    public static final Creator<WeightRecord> CREATOR = new Creator<WeightRecord>() {
        @Override
        public WeightRecord createFromParcel(Parcel in) {
            return new WeightRecord(in);
        }

        @Override
        public WeightRecord[] newArray(int size) {
            return new WeightRecord[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeFloat(weightsKg);
        dest.writeFloat(weightsLb);
        dest.writeLong(dateTime);
        dest.writeString(note);
        dest.writeString(tag);
    }
}
