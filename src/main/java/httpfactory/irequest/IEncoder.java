package httpfactory.irequest;

import org.json.JSONException;

/**
 * Keys are read lazily, so missing fields throw only when getEnity runs.
 */
public interface IEncoder<T> {


    /**
     * 获取解析后的实体
     *
     * @return
     * @throws JSONException
     */
    T  getEnity() throws JSONException;
}
