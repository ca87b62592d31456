/*
 * Holds one picture's values (an int image id, a Boolean internet flag, a note, large and small
 * image paths, and the small image's height and width) in private fields that only getters read.
 * Instances are filled through the nested Builder: chain its setters, then call creat, which makes
 * a new model and copies every builder field into it through apply. Fields never set keep their
 * defaults: 0 for the ints and null for the strings.
 */
package brilelin.uimodel;

/**
 * 用于包装图片信息
 */

public class CarPictrueModel {
    //接口中的imgID
    private int imgID;
    //区别于在本地拍照还是网络的图
    private Boolean isInternet;
    //备注信息
    private String info;
    //大图片路径
    private String bigPath;
    //小图片路径
    private String smallPath;
    //小图片的信息
    private int imgHeight;
    private int imgWidth;

    public int getImgID() {
        return imgID;
    }

    /**
     * Models made by the Builder report false here unless setInternet was called.
     */
    public Boolean getInternet() {
        // Returns the boxed value, so unboxing it throws NullPointerException when setInternet
        // received null or the model was made with the implicit constructor instead of the
        // Builder.
        return isInternet;
    }

    public String getInfo() {
        return info;
    }

    public String getBigPath() {
        return bigPath;
    }

    public String getSmallPath() {
        return smallPath;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    /**
     * Starts isInternet at false, unlike the model's own field, which stays null in an instance
     * made directly; every setter returns this so calls can be chained.
     */
    public static class Builder {
        //接口中的imgID
        private int imgID;
        //区别于在本地拍照还是网络的图
        private Boolean isInternet=false;
        //备注信息
        private String info;
        //大图片路径
        private String bigPath;
        //小图片路径
        private String smallPath;
        //小图片的信息
        private int imgHeight;
        private int imgWidth;

        public Builder() {

        }

        public Builder setImgID(int imgID) {
            this.imgID = imgID;
            return this;
        }

        public Builder setInternet(Boolean internet) {
            isInternet = internet;
            return this;
        }

        public Builder setInfo(String info) {
            this.info = info;
            return this;
        }

        public Builder setBigPath(String bigPath) {
            this.bigPath = bigPath;
            return this;
        }

        public Builder setSmallPath(String smallPath) {
            this.smallPath = smallPath;
            return this;
        }

        public Builder setImgHeight(int imgHeight) {
            this.imgHeight = imgHeight;
            return this;
        }

        public Builder setImgWidth(int imgWidth) {
            this.imgWidth = imgWidth;
            return this;
        }

        /**
         * Each call makes a fresh model, so one builder can yield several models, and setters
         * called afterwards leave models already made unchanged.
         */
        public CarPictrueModel creat() {
            CarPictrueModel carPictrueModel = new CarPictrueModel();
            apply(carPictrueModel);
            return carPictrueModel;
        }

        /**
         * Writes the model's private fields directly, which a nested class may do; the model
         * declares no setters, so this copy is where its fields get their values.
         */
        private void apply(CarPictrueModel carPictrueModel) {
            carPictrueModel.imgID = imgID;
            carPictrueModel.isInternet = isInternet;
            carPictrueModel.info = info;
            carPictrueModel.bigPath = bigPath;
            carPictrueModel.smallPath = smallPath;
            carPictrueModel.imgHeight = imgHeight;
            carPictrueModel.imgWidth = imgWidth;
        }
    }
}
