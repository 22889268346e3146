package app.newsfeed;

/**
 * represents the response of request
 */
public class ResponseWrapper<T> {
    /**
     * code of error
     */
    @com.google.gson.annotations.SerializedName("errno")
    public int errorCode = -1;
    /**
     * data for display
     */
    @com.google.gson.annotations.SerializedName("data")
    public T data;

}
