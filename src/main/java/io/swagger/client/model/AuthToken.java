package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * Reply of the sign-in, and the empty reply of the status actions: the token and the signed-in user.
 */
@ApiModel(description = "")
public class AuthToken implements Serializable {

  @SerializedName("token")
  private String token = null;

  @SerializedName("user")
  private User user = null;

  public String getToken() { return token; }
  public void setToken(String token) { this.token = token; }
  public User getUser() { return user; }
  public void setUser(User user) { this.user = user; }
}
