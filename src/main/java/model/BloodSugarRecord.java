package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the BloodSugar table, with the name of its event. It travels between the list and
 * the entry screen as the "BS" extra.
 */
public class BloodSugarRecord implements Parcelable {
    public int id;
    public float sugarConcentrationMgdL;
    public float sugarConcentrationMmol;
    // the ID of the Event row, as text
    public String measured;
    // the name of that event
    public String measuredName;
    public long dateTime;
    public String note;
    // tags joined with ","
    public String tag;

    public BloodSugarRecord() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. The two concentration floats are adjacent,
     * so swapping them compiles and exchanges the units.
     */
    protected BloodSugarRecord(Parcel in) {
        id = in.readInt();
        sugarConcentrationMgdL = in.readFloat();
        sugarConcentrationMmol = in.readFloat();
        measured = in.readString();
        // The event name travels with its ID, so both are set after unparceling.
        measuredName = in.readString();
        dateTime = in.readLong();
        note = in.readString();
        tag = in.readString();
    }

    public static final Creator<BloodSugarRecord> CREATOR = new Creator<BloodSugarRecord>() {
        @Override
        public BloodSugarRecord createFromParcel(Parcel in) {
            return new BloodSugarRecord(in);
        }

        @Override
        public BloodSugarRecord[] newArray(int size) {
            return new BloodSugarRecord[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeFloat(sugarConcentrationMgdL);
        dest.writeFloat(sugarConcentrationMmol);
        dest.writeString(measured);
        dest.writeString(measuredName);
        dest.writeLong(dateTime);
        dest.writeString(note);
        dest.writeString(tag);
    }
}
