/*
 * A parcelable pair of a result code and an optional Intent. writeToParcel writes the code, then a
 * 0/1 presence flag, then the intent when present, and CREATOR reads them back in that same order.
 */
package result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

// The result code and data an activity finished with.
public final class ActivityResultData implements Parcelable {
    public static final Creator<ActivityResultData> CREATOR = new Creator<ActivityResultData>() {
        @Override
        public ActivityResultData createFromParcel(Parcel in) {
            // The code is read before the flag, because fields come back in the order
            // writeToParcel wrote them.
            int resultCode = in.readInt();
            // A flag of 0 means no intent follows, so nothing more is read; any other value reads
            // one Intent.
            return new ActivityResultData(resultCode, in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in));
        }

        @Override
        public ActivityResultData[] newArray(int size) {
            return new ActivityResultData[size];
        }
    };

    public final int resultCode;
    public final Intent data;

    public ActivityResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        // The flag lets a null intent make the round trip, since there is no Intent object to
        // write itself.
        dest.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(dest, flags);
        }
    }
}
