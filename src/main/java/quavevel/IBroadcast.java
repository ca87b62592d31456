/*
 * Lets popup content hand back a result and close the popup.
 */
package quavevel;

/**
 * 弹出框的回调:传回结果并关闭
 */
public interface IBroadcast {
    //设置回调参数
    void setTag(Object o);

    void close();
}
