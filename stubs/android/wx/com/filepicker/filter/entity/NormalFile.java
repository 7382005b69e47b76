// Stand-in for the file picker's NormalFile (wx.com.filepicker, not served): a picked file, handed back by NormalFilePickActivity
// under the extra "ResultPickFILE".
package wx.com.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class NormalFile implements Parcelable {

    private final String path;
    private final String name;
    private final long size;

    public NormalFile(File file) {
        this(file.getAbsolutePath(), file.getName(), file.length());
    }

    private NormalFile(String path, String name, long size) {
        this.path = path;
        this.name = name;
        this.size = size;
    }

    /** The file's absolute path. */
    public String getPath() {
        return path;
    }

    /** The file's name, with its extension. */
    public String getName() {
        return name;
    }

    /** The file's size in bytes. */
    public long getSize() {
        return size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(size);
    }

    public static final Creator<NormalFile> CREATOR = new Creator<NormalFile>() {
        @Override
        public NormalFile createFromParcel(Parcel source) {
            return new NormalFile(source.readString(), source.readString(), source.readLong());
        }

        @Override
        public NormalFile[] newArray(int size) {
            return new NormalFile[size];
        }
    };
}
