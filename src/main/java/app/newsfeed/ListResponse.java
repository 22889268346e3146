package app.newsfeed;

/**
 * news response
 */
public final class ListResponse<T> extends ResponseWrapper<ApiResponse<T>> {
}
