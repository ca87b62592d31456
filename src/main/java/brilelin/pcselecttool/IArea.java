/*
 * Declares get and set pairs for a string id and name.
 */
package brilelin.pcselecttool;

/**
 * 包装地区信息
 */

public interface IArea {

    String getId();
    String getName();
    void setId(String id);
    void setName(String name);
}
