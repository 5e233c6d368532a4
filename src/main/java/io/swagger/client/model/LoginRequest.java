package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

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

  @ApiModelProperty("email.")
  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  @ApiModelProperty("password.")
  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }
}
