/*
 * Gson shape of a response body: the payload under "res", plus a "version" string.
 */
package app.newsfeed;

import com.google.gson.annotations.SerializedName;

public final class ApiResponse<T> {

  @SerializedName("res")
  public T data;

  @SerializedName("version")
  public String version = "";
}
