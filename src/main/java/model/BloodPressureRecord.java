package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the BloodPressure table. It travels between the list and the entry screen as the
 * "BP" extra. A pulse of 0 means none was recorded.
 */
public class BloodPressureRecord implements Parcelable {
    public int id;
    public float systolicPressure;
    public float diastolicPressure;
    public Integer pulse;
    // "Right" or "Left"
    public String measuredArm;
    public long dateTime;
    public String note;
    // tags joined with ","
    public String tag;

    public BloodPressureRecord() {
    }

    protected BloodPressureRecord(Parcel in) {
        id = in.readInt();
        systolicPressure = in.readFloat();
        diastolicPressure = in.readFloat();
        // Never null after unparceling: a null pulse comes back as 0.
        pulse = in.readInt();
        measuredArm = in.readString();
        dateTime = in.readLong();
        note = in.readString();
        tag = in.readString();
    }

    public static final Creator<BloodPressureRecord> CREATOR = new Creator<BloodPressureRecord>() {
        @Override
        public BloodPressureRecord createFromParcel(Parcel in) {
            return new BloodPressureRecord(in);
        }

        @Override
        public BloodPressureRecord[] newArray(int size) {
            return new BloodPressureRecord[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the constructor's read order. Systolic and diastolic are adjacent floats, so a
     * swap would compile.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeFloat(systolicPressure);
        dest.writeFloat(diastolicPressure);
        // Null is written as 0, so after the round trip readers must treat 0 as none.
        dest.writeInt(pulse == null ? 0 : pulse);
        dest.writeString(measuredArm);
        dest.writeLong(dateTime);
        dest.writeString(note);
        dest.writeString(tag);
    }
}
