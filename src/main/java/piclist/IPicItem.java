/*
 * Describes one picture item that can travel through a Parcel: its position, the total count, an
 * image path and caption text.
 */
package piclist;

import android.os.Parcelable;

/**
 * Function:可放入Parcel中传递的图片项
 */
public interface IPicItem extends Parcelable {

    int getIndex();

    void setIndex(int index);

    int getTotal();

    void setTotal(int total);

    String getImgUrl();

    void setImgUrl(String imgUrl);

    String getContent();

    void setContent(String content);
}
