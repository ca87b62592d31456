package mvc;

public interface IEncoderAsyn<K extends IEncoderSource>
{
    /**
     * @param asynModel：data source
     *
     *           this data source : working data source
     */
    void initAsynSource(K asynModel);

    void start();
}
