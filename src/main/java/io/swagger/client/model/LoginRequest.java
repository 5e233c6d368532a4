/*
 * Holds the email and password that the sign-in sends, which Gson writes under those same key
 * names. Both stay null until set, and the class is Serializable, so it can be passed whole in an
 * Intent.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * Sign-in request: email and password.
 */
@ApiModel(description = "")
public class LoginRequest implements Serializable {

  @SerializedName("email")
  private String email = null;

  @SerializedName("password")
  private String password = null;

  public String getEmail() { return email; }
  public void setEmail(String email) { this.email = email; }
  public String getPassword() { return password; }
  public void setPassword(String password) { this.password = password; }
}
