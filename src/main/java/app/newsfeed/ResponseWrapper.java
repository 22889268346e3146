package app.newsfeed;

/**
 * represents the response of request
 */
public class ResponseWrapper<T> {
    /**
     * code of error
     */
    @i.j.c.v.b("errno")
    public int errorCode = -1;
    /**
     * data for display
     */
    @i.j.c.v.b("data")
    public T data;

}
