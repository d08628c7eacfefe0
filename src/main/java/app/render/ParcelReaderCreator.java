/*
 * Rebuilds a RequestParcel from a parcel of tagged fields. It reads each header, dispatches on its
 * low 16 bits as the field id, and stops at the end position read first.
 */
package app.render;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelReader;

public final class ParcelReaderCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        // The loop compares this value with the parcel's data position, so fields are read only up
        // to it.
        int end = ParcelReader.readEnd(parcel);
        // These defaults stand for absent fields. For example, a parcel holding only field 2
        // yields isIncognito false and requestId 0.
        boolean isIncognito = false;
        String appId = null;
        int ignoredInt = 0;
        byte[] ignoredBytes = null;
        String[] testIds = null;

        String[] ignoredStrings = null;

        long requestId = 0;
        boolean allowLeaf = false;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The whole header, not just the id, is passed to each read call.
            switch (0xFFFF & header) {
                case 1:
                    isIncognito = ParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    appId = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    ignoredInt = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    ignoredBytes = ParcelReader.readByteArray(parcel, header);
                    break;
                case 5:
                    testIds = ParcelReader.readStringArray(parcel, header);
                    break;
                case 6:
                    ignoredStrings = ParcelReader.readStringArray(parcel, header);
                    break;
                case 7:
                    allowLeaf = ParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    requestId = ParcelReader.readLong(parcel, header);
                    break;
                // Unknown ids are skipped rather than rejected, so extra fields don't stop
                // parsing.
                default:
                    ParcelReader.skip(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes allowLeaf before requestId, the reverse of their field ids 7 and
        // 8.
        return new RequestParcel(isIncognito, appId, ignoredInt, ignoredBytes, testIds, ignoredStrings, allowLeaf, requestId);
    }

    @Override // android.os.Parcelable$Creator
    public final Object[] newArray(int i) {
        return new RequestParcel[i];
    }
}
