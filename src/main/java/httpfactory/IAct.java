package httpfactory;

/**
 *  receiver of request results
 *  @param <T> type of the delivered data
 */
public interface IAct <T> {
    /**
     *  pass the loaded data to the view
     */
    public void setEnity(T t);

    /**
     *  show a tip message
     */
    public void showTip(String info);
}
