/*
 * Models one alarm. It is read from JSON by Gson, where title comes from the "name" key, and it is
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle fields in the same order: id, title, terminalId, date, active, location, type, latitude,
 * longitude. Each nullable boxed number is preceded by a flag byte, 0 for null and 1 for a value.
 */
package apploading.domain.alarm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AlarmItem implements Parcelable {

    public Integer id;
    public Integer terminalId;
    public Double latitude;
    public Double longitude;
    public boolean active;
    public String type;

    public String location;

    public String date;

    @SerializedName("name")
    public String title;

    /**
     * Parameters follow the parcel order rather than the field declaration order, so title comes
     * second and terminalId third.
     */
    public AlarmItem(Integer id, String title, Integer terminalId, String date, boolean active, String location, String type, Double latitude, Double longitude) {
        this.id = id;
        this.title = title;
        this.terminalId = terminalId;
        this.date = date;
        this.active = active;
        this.location = location;
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Mirrors writeToParcel step by step. A new field must be added at the same position in both,
     * or every later field is read from the wrong place in the parcel.
     */
    protected AlarmItem(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        title = in.readString();
        if (in.readByte() == 0) {
            terminalId = null;
        } else {
            terminalId = in.readInt();
        }
        date = in.readString();
        // active is a primitive, so it has no null flag; any nonzero byte reads back as true.
        active = in.readByte() != 0;
        location = in.readString();
        type = in.readString();
        if (in.readByte() == 0) {
            latitude = null;
        } else {
            latitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            longitude = null;
        } else {
            longitude = in.readDouble();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(title);
        if (terminalId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(terminalId);
        }
        dest.writeString(date);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(location);
        dest.writeString(type);
        if (latitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(latitude);
        }
        if (longitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(longitude);
        }
    }

    /**
     * Android looks up this static CREATOR field to rebuild AlarmItem objects and arrays from a
     * parcel.
     */
    public static final Creator<AlarmItem> CREATOR = new Creator<AlarmItem>() {
        @Override
        public AlarmItem createFromParcel(Parcel in) {
            return new AlarmItem(in);
        }

        @Override
        public AlarmItem[] newArray(int size) {
            return new AlarmItem[size];
        }
    };
}
