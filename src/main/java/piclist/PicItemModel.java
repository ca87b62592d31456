/*
 * Stores one picture entry's position, total count, url and text, and is Parcelable so it can be
 * passed between Android components: writeToParcel writes the four fields and the Parcel
 * constructor, reached through CREATOR, reads them back.
 */
package piclist;

import android.os.Parcel;

/**
 * One photo of a car: its place in the list, its url and its text.
 */
public class PicItemModel implements IPicItem {
    private int index;
    private int total;
    private String imgUrl;
    private String content;

    public PicItemModel() {
    }

    /**
     * Reads must follow writeToParcel's order exactly, two ints then two strings; a new field has
     * to be added at the same point in both.
     */
    protected PicItemModel(Parcel in) {
        index = in.readInt();
        total = in.readInt();
        imgUrl = in.readString();
        content = in.readString();
    }

    public static final Creator<PicItemModel> CREATOR = new Creator<PicItemModel>() {
        @Override
        public PicItemModel createFromParcel(Parcel in) {
            return new PicItemModel(in);
        }

        @Override
        public PicItemModel[] newArray(int size) {
            return new PicItemModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeInt(total);
        dest.writeString(imgUrl);
        dest.writeString(content);
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int getTotal() {
        return total;
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }
}
