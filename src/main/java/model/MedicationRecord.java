/*
 * Holds one medication entry and flattens it into a Parcel so it can ride in an Intent. The Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them (id, medication,
 * unit, dosage, time, note, tag), so adding or moving a field means changing both together.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the Medication table. It travels between the list and the entry screen as the "MED"
 * extra.
 */
public class MedicationRecord implements Parcelable {
    public int id;
    public String medication;
    // "mg", "unit", "mL" or "tablet"
    public String unitMeasured;
    public float dosage;
    public long dateTime;
    public String note;
    // tags joined with ","
    public String tag;

    public MedicationRecord() {
    }

    protected MedicationRecord(Parcel in) {
        id = in.readInt();
        medication = in.readString();
        unitMeasured = in.readString();
        dosage = in.readFloat();
        dateTime = in.readLong();
        note = in.readString();
        tag = in.readString();
    }

    /**
     * Parcelable looks up this static field by name to rebuild entries and arrays from a Parcel.
     */
    public static final Creator<MedicationRecord> CREATOR = new Creator<MedicationRecord>() {
        @Override
        public MedicationRecord createFromParcel(Parcel in) {
            return new MedicationRecord(in);
        }

        @Override
        public MedicationRecord[] newArray(int size) {
            return new MedicationRecord[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(medication);
        dest.writeString(unitMeasured);
        dest.writeFloat(dosage);
        dest.writeLong(dateTime);
        dest.writeString(note);
        dest.writeString(tag);
    }
}
